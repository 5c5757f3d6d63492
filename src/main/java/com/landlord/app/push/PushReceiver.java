package com.landlord.app.push;

import android.content.Context;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the landlord's push messages. A new message makes the message lists reload: the
 * sticky "refresh" event reaches them also when they register later.
 */
public class PushReceiver implements MobPushReceiver {
    public static final String REFRESH = "refresh";

    @Override
    public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
        EventBus.getDefault().postSticky(REFRESH);
    }

    @Override
    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
        EventBus.getDefault().postSticky(REFRESH);
    }

    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
    }
}
