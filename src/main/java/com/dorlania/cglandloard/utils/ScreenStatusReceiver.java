package com.dorlania.cglandloard.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by MainActivity for ACTION_SCREEN_ON and ACTION_SCREEN_OFF; keeps whether the screen
 * is on and when it was last turned off.
 */
public class ScreenStatusReceiver extends BroadcastReceiver {
    public static volatile boolean screenOn = true;
    public static volatile long lastScreenOffTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            screenOn = true;
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            screenOn = false;
            lastScreenOffTime = System.currentTimeMillis();
        }
    }
}
