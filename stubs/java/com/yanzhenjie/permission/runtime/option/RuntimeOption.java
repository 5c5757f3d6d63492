// Stand-in for AndPermission (not served): chooses the runtime permissions to ask for.
package com.yanzhenjie.permission.runtime.option;

import android.content.Context;

import com.yanzhenjie.permission.runtime.PermissionRequest;

public class RuntimeOption {
    private final Context context;

    public RuntimeOption(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(context).permission(permissions);
    }

    public PermissionRequest permission(String[]... groups) {
        return new PermissionRequest(context).permission(groups);
    }
}
