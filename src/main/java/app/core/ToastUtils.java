/*
 * Shows long toasts through one shared Toast built from the application context; later calls
 * replace its text and show it again.
 */
package app.core;

import android.widget.Toast;

import com.dorlania.cglandloard.App;

public class ToastUtils {

    public static Toast toast;

    public static Toast showToast(CharSequence charSequence) {
        if (toast == null) {
            toast = Toast.makeText(App.Companion.getApp().getApplicationContext(), charSequence, Toast.LENGTH_LONG);
        }else {
            toast.setText(charSequence);
        }

        toast.show();
        return toast;
    }


    public static void showToast(String msg) {
        // The cast selects the CharSequence overload; without it, this call would recurse into
        // itself.
        showToast((CharSequence) msg);
    }
}
