package com.dorlania.cglandloard;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app: runs StartAppTest (stand-in server, SplashActivity under Robolectric, screenshots) through JUnit. */
public final class Launch {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartAppTest.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("Launch: " + (result.wasSuccessful() ? "app started" : "FAILED") + " in " + result.getRunTime() + " ms");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
