/*
 * Passed with the policy-grant result to MobSDK; it ignores both success and failure.
 */
package com.dorlania.cglandloard.page;

import com.mob.OperationCallback;

public final class SplashActivity$PolicyCallback extends OperationCallback<Void> {
    @Override
    public void onComplete(Void result) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
