// Stand-in for MobPush's com.mob.pushsdk.MobPushCallback: the answer of an asynchronous MobPush query.
package com.mob.pushsdk;

public interface MobPushCallback<T> {

    void onCallback(T result);
}
