package com.landlord.app.push;

import android.content.Context;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

import app.data.holder.RoomLocation;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the landlord's push messages. A new message makes the message lists reload: the
 * sticky "refresh" event reaches them also when they register later. A push whose extras name a
 * floor and a room (floorNo, roomNo) also goes to the screen shown as a RoomLocation, its title the label.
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
        if (message.getExtrasMap().containsKey("floorNo") && message.getExtrasMap().containsKey("roomNo")) {
            RoomLocation location = new RoomLocation();
            location.setLabel(message.getTitle());
            location.setFloorNo(Integer.parseInt(message.getExtrasMap().get("floorNo")));
            location.setRoomNo(Integer.parseInt(message.getExtrasMap().get("roomNo")));
            EventBus.getDefault().post(location);
        }
    }

    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
    }
}
