// Stand-in for LitePal (org.litepal.guolindev:core 3.x, not served): an Application that hands its context to LitePal.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        if (sContext == null) {
            // The app may not extend LitePalApplication: use the running Application.
            try {
                sContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("LitePal has no application context", e);
            }
        }
        return sContext;
    }
}
