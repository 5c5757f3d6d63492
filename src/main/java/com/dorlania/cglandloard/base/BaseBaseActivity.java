/*
 * Applies AndroidAutoSize density conversion each time resources are fetched, with a 384 dp design
 * width, unless autoSizeEnabled is false.
 */
package com.dorlania.cglandloard.base;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseBaseActivity extends AppCompatActivity {
    /**
     * 是否启用AutoSize适配
     */
    public boolean autoSizeEnabled = true;

    /**
     * 这里方便进行适配
     * @return
     */
    @Override
    public Resources getResources() {
        if (autoSizeEnabled) {
            // Adjusts the density before returning, so sizes resolved from these resources follow
            // the 384 dp width base.
            AutoSizeCompat.autoConvertDensity(super.getResources(), 384f, true);
        }
        return super.getResources();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
