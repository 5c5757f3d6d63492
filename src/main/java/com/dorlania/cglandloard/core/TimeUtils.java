package com.dorlania.cglandloard.core;

import java.util.Date;

public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * The current time as a Date; pickers use it as the latest selectable date.
     */
    public static Date getCurTimeDate() {
        return new Date(System.currentTimeMillis());
    }
}
