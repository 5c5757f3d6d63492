// Stand-in for MobSDK (com.mob.MobSDK, Mob's push/share base SDK; not on a public registry).
// Keeps the context the app hands it and answers the privacy-consent call at once (nothing is collected
// either way); it talks to no server.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
