/*
 * Presents a picker offering camera, album or cancel above a scalable preview image. The preview's
 * height is fixed at half the screen. Its content arrives as a sticky Bitmap event, which is shown
 * on the UI thread and then removed so it is not delivered again. Choosing camera or album closes
 * this screen without animation, opens CGTakePhotoActivity with the chosen way and posts a sticky
 * BusImageFlag.
 */
package com.dorlania.cglandloard.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.base.BaseActivity;
import com.dorlania.cglandloard.bean.BusImageFlag;
import com.vondear.rxui.view.scaleimage.RxScaleImageView;

import com.vondear.rxui.view.scaleimage.ImageSource;
import app.common.WeakHolder;
import app.core.UiHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ShowImageActivity extends BaseActivity<WeakHolder<AppCompatActivity>> {
    /**
     * Lazily created map from id to View, used by every view lookup in this activity.
     */
    public HashMap viewCache;

    @Override
    public void initArgs() {
        // initView relies on this layout already being the content view when it looks up camera,
        // album, cancel and scale_image.
        this.setContentView(R.layout.item_dialog_take_picture_2);
    }

    @Override
    public void initView() {
        ((TextView) _$_findCachedViewById(R.id.camera)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 selects the camera and 1 the album; the number is passed unchanged as the
                // "way" extra.
                openTakePhoto(0);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.album)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTakePhoto(1);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowImageActivity.this.finish();
            }
        });
        // The preview takes half of the screen height.
        RxScaleImageView rxScaleImageView = (RxScaleImageView) _$_findCachedViewById(R.id.scale_image);
        ViewGroup.LayoutParams layoutParams = rxScaleImageView.getLayoutParams();
        // Example: a 1920-pixel screen gives a 960-pixel preview; integer division drops the half
        // pixel on odd heights.
        layoutParams.height = UiHelper.getScreenHeight((Activity) this) / 2;
        RxScaleImageView rxScaleImageView2 = (RxScaleImageView) _$_findCachedViewById(R.id.scale_image);
        // Assigning the params back makes the view lay out again with the new height; changing the
        // field alone would not request a new layout.
        rxScaleImageView2.setLayoutParams(layoutParams);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes both the enter and exit animations when the screen closes.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public void initOnceEvents() {
    }

    @Override
    public void initOnceData() {
    }

    @Override
    public void onNetworkRecovered() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back navigation also closes the screen with no animation, matching finish.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    // Looks up a view by id, caching the result.
    public View _$_findCachedViewById(int id) {
        // A null lookup result is stored but reads back as a miss, so missing ids are searched
        // again.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public WeakHolder<AppCompatActivity> createPresenter() {
        return new WeakHolder<>();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Sticky delivery hands over the latest posted Bitmap even if it was posted before this
     * activity registered; ASYNC runs this method off the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public final void onMessageReceive(final Bitmap bitmap) {
        // Views may only be changed on the UI thread, so setting the image is posted there.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view is looked up again inside run; a null result means the layout is not
                // set, and the image is dropped.
                if ((RxScaleImageView) _$_findCachedViewById(R.id.scale_image) != null) {
                    ((RxScaleImageView) _$_findCachedViewById(R.id.scale_image)).setImage(ImageSource.bitmap(bitmap));
                }
            }
        });
        // Removal runs on the async thread right after the runnable is queued, so the Bitmap is
        // not redelivered on a later registration, while the queued runnable still holds it.
        EventBus.getDefault().removeStickyEvent(bitmap);
    }

    public final void openTakePhoto(int way) {
        // finish and startActivity only schedule work, so closing first still opens the photo
        // screen; the overridePendingTransition below suppresses the animation for both.
        this.finish();
        Intent intent = new Intent(this, CGTakePhotoActivity.class);
        intent.putExtra("way", way);
        this.startActivity(intent);
        // Posted sticky, and after the start call, so a subscriber that registers later in the new
        // activity still receives flag 2 with imageFlag true.
        BusImageFlag event = new BusImageFlag();
        event.setFlag(2);
        this.overridePendingTransition(0, 0);
        event.setImageFlag(true);
        EventBus.getDefault().postSticky(event);
    }
}
