package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Dials a number straight away; the caller must hold the CALL_PHONE permission.
 */
public class PhoneUtils {

    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
