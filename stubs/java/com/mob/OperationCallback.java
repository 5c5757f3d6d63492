// Stand-in for MobSDK's com.mob.OperationCallback: the result callback of MobSDK calls.
package com.mob;

public abstract class OperationCallback<T> {

    public abstract void onComplete(T result);

    public abstract void onFailure(Throwable t);
}
