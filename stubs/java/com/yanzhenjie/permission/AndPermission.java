// Stand-in for AndPermission (com.yanzhenjie:permission 2.x, not served): entry point. The request itself is
// handed on to ContextCompat / the AndroidX activity-result API (runtime/PermissionRequest).
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.option.Option;

public final class AndPermission {
    private AndPermission() {
    }

    public static Option with(Context context) {
        return new Option(context);
    }

    public static Option with(Activity activity) {
        return new Option(activity);
    }

    public static Option with(Fragment fragment) {
        return new Option(fragment.getActivity());
    }
}
