/*
 * Application class built on LitePalApplication, whose own onCreate runs first through super.
 */
package com.fenvatra.keylibrary.base;

import android.content.Context;
import android.os.Handler;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;

public class GlobalApplication extends LitePalApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Get the Android Context.
        Context myApplicationContext = getApplicationContext();
        List<Object> validators = new ArrayList<Object>();

        // 获取主线程
        Handler mainHandler = new Handler();
        // 获取当前线程
        int nowIdThread = Process.myTid();
    }
}
