// Stand-in for MobPush (com.mob.pushsdk.MobPush; not on a public registry). There is no push service:
// the registration id is made locally (a random id kept in the app's preferences, so it stays the same
// across starts), and no message arrives unless code hands one to the receivers (see dispatch* below).
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {

    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static String registrationId;

    public static void initMobPush() {
        registrationId();
    }

    /** The id is handed to the callback later on the main thread, as the SDK does after registering. */
    public static void getRegistrationId(final MobPushCallback<String> callback) {
        final String id = registrationId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(id);
            }
        });
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    /** Hands a notification to every added receiver, as the SDK does when one comes in. */
    public static void dispatchNotifyMessage(Context context, MobPushNotifyMessage message) {
        for (MobPushReceiver receiver : receivers) {
            receiver.onNotifyMessageReceive(context, message);
        }
    }

    /** Hands a custom (pass-through) message to every added receiver. */
    public static void dispatchCustomMessage(Context context, MobPushCustomMessage message) {
        for (MobPushReceiver receiver : receivers) {
            receiver.onCustomMessageReceive(context, message);
        }
    }

    private static synchronized String registrationId() {
        if (registrationId == null) {
            Context context = MobSDK.getContext();
            SharedPreferences prefs = context == null ? null : context.getSharedPreferences("mobpush_standin", Context.MODE_PRIVATE);
            registrationId = prefs == null ? null : prefs.getString("registrationId", null);
            if (registrationId == null) {
                registrationId = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    prefs.edit().putString("registrationId", registrationId).apply();
                }
            }
        }
        return registrationId;
    }
}
