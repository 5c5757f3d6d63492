// Stand-in for MobPush's com.mob.pushsdk.MobPushReceiver: what a receiver added with
// MobPush.addPushReceiver hears about incoming messages.
package com.mob.pushsdk;

import android.content.Context;

public interface MobPushReceiver {

    void onCustomMessageReceive(Context context, MobPushCustomMessage message);

    void onNotifyMessageReceive(Context context, MobPushNotifyMessage message);

    void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message);
}
