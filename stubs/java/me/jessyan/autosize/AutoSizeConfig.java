// Stand-in for AndroidAutoSize (not served): global settings (screen size, design size, listener).
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    private int screenWidth;
    private int screenHeight;
    /**
     * Here the defaults of 360 by 640 dp stay when the manifest meta-data is absent.
     * AndroidAutoSize instead requires design_width_in_dp and design_height_in_dp in the manifest
     * and fails at init without them.
     */
    private int designWidthInDp = 360;
    private int designHeightInDp = 640;
    private float initDensity = -1;
    private float initScaledDensity;
    private boolean customFragment;
    private onAdaptListener onAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    AutoSizeConfig init(Context context) {
        if (initDensity > 0) {
            return this;
        }
        application = (Application) context.getApplicationContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        initDensity = metrics.density;
        initScaledDensity = metrics.scaledDensity;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidthInDp = meta.getInt("design_width_in_dp", designWidthInDp);
                designHeightInDp = meta.getInt("design_height_in_dp", designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // the defaults stay
        }
        return this;
    }

    public Application getApplication() {
        return application;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public float getInitDensity() {
        return initDensity;
    }

    public float getInitScaledDensity() {
        return initScaledDensity;
    }
}
