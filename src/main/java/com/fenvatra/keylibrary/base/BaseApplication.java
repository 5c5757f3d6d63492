/*
 * Stores the application instance in a static context field during onCreate. The field is null
 * until onCreate runs.
 */
package com.fenvatra.keylibrary.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    static {
        new Companion();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once per process, for code that has no Context of its own.
        context = this;

    }

}
