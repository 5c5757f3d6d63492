// Stand-in for AndPermission (not served): permission names and the groups the app asks for.
package com.yanzhenjie.permission.runtime;

/**
 * Only five names and three groups here; AndPermission also defines calendar, contacts, phone, SMS
 * and more groups.
 */
public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {
    }

    public static final class Group {
        public static final String[] CAMERA = new String[]{Permission.CAMERA};
        public static final String[] LOCATION = new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
        public static final String[] STORAGE = new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

        private Group() {
        }
    }
}
