/*
 * Decides at launch whether to show a swipeable guide and, once shown, routes the user on from it.
 * initArgs reads the first stored FirstBean. A non-empty appStartInfo that names an existing file
 * inflates the guide, sets useLocalImages and fills the banner through setupBanner. No record, a
 * null first record or a missing file starts MainActivity instead. The banner's enter button and
 * the skip text both go to MainActivity when getUserInfo returns a user and to LoginActivity
 * otherwise, then finish this screen. All view lookups go through one per-activity id cache.
 */
package com.dorlania.cglandloard.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.base.BaseActivity;
import com.dorlania.cglandloard.bean.FirstBean;
import com.dorlania.cglandloard.main.view.activity.LoginActivity;
import com.dorlania.cglandloard.main.view.activity.MainActivity;

import com.bumptech.glide.Glide;
import app.common.StoragePaths;
import app.common.WeakHolder;
import app.core.FileUtils;
import app.core.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public final class GuidActivity extends BaseActivity<WeakHolder<AppCompatActivity>> {
    /**
     * Set only just before setupBanner; when true, setupBanner prefers image files from the upload
     * directory over the bundled drawables.
     */
    public boolean useLocalImages;
    /**
     * Raw map from Integer id to View, created lazily on the first lookup and kept for the
     * activity's life.
     */
    public HashMap viewCache;

    @Override
    public void initArgs() {
        boolean notEmpty;
        // No ids are passed, so every FirstBean row is loaded, but only the first row is ever
        // read.
        List findAll = LitePal.findAll(FirstBean.class, new long[0]);
        if (findAll.size() > 0) {
            FirstBean firstBean = (FirstBean) findAll.get(0);
            if (firstBean != null) {
                String appStartInfo = firstBean.getAppStartInfo();
                if (appStartInfo != null) {
                    if (appStartInfo.length() > 0) {
                        notEmpty = true;
                    } else {
                        notEmpty = false;
                    }
                    if (notEmpty) {
                        // The path must name an existing file; a stored path whose file is absent
                        // sends the user straight to MainActivity.
                        if (FileUtils.fileExists(appStartInfo)) {
                            // The layout is set here so that the banner and skip views exist when
                            // setupBanner looks them up.
                            View inflate = View.inflate(this, R.layout.activity_guid, null);
                            this.setContentView(inflate);
                            this.useLocalImages = true;
                            setupBanner();
                            return;
                        }
                        // No layout is set on this path, and the activity is not finished after
                        // MainActivity is started.
                        startActivity(new Intent(this, MainActivity.class));
                        return;
                    }
                    // A null or empty appStartInfo returns with neither a layout nor any
                    // navigation.
                    return;
                }
                return;
            }
            startActivity(new Intent(this, MainActivity.class));
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void initView() {
    }

    @Override
    public void initOnceEvents() {
        // Returns null when initArgs set no layout, so the delegate is attached only when the
        // guide was inflated.
        BGABanner banner = (BGABanner) _$_findCachedViewById(R.id.banner_guide_fore);
        if (banner != null) {
            // The skip-view id is given as 0; the skip text gets its own listener in setupBanner.
            banner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
                @Override
                public void onClickEnterOrSkip() {
                    // Only the enter path stores "first" as false; the skip listener leaves that
                    // preference alone.
                    SpUtils.put(GuidActivity.this, "first", false);
                    try {
                        // A logged-in user also gets "firstguid" stored as the string "true", not
                        // a boolean, before going to MainActivity.
                        if (GuidActivity.this.getUserInfo() != null) {
                            SpUtils.put(GuidActivity.this, "firstguid", "true");
                            Intent intent = new Intent(GuidActivity.this, MainActivity.class);
                            GuidActivity.this.startActivity(intent);
                            GuidActivity.this.finish();
                            // Called after finish so that this transition replaces the default
                            // exit animation.
                            GuidActivity.this.overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
                        } else {
                            Intent intent = new Intent(GuidActivity.this, LoginActivity.class);
                            GuidActivity.this.startActivity(intent);
                            GuidActivity.this.finish();
                            GuidActivity.this.overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
                        }
                    } catch (Exception e) {
                        // Any exception from the user lookup or the navigation is only printed; a
                        // failure before startActivity leaves the user on the guide.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void initOnceData() {
    }

    @Override
    public void onNetworkRecovered() {
    }

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public WeakHolder<AppCompatActivity> createPresenter() {
        return new WeakHolder<>();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    // Looks up a view by id, caching the result.
    public View _$_findCachedViewById(int id) {
        // A missing view is stored as null, which reads back as a miss, so absent ids are searched
        // again on each call; cached views stay in the map even if the content view is later
        // replaced.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final void setupBanner() {
        // Raw list of page views in display order; the banner receives it once, at the end.
        ArrayList arrayList = new ArrayList();
        // The paths are read even when useLocalImages is false, but they are used only when it is
        // true.
        List<String> paths = FileUtils.getFilePaths(StoragePaths.instance.getUpDir());
        if (this.useLocalImages) {
            // Example: three files in the upload directory give three pages, in the order
            // getFilePaths returns them; an empty directory falls back to the four bundled
            // backgrounds.
            if (paths.size() > 0) {
                for (String str : paths) {
                    arrayList.add(createFileImageView(str));
                }
            } else {
                arrayList.add(createResourceImageView(R.drawable.uoko_guide_background_1));
                arrayList.add(createResourceImageView(R.drawable.uoko_guide_background_2));
                arrayList.add(createResourceImageView(R.drawable.uoko_guide_background_3));
                arrayList.add(createResourceImageView(R.drawable.uoko_guide_background_4));
            }
        } else {
            arrayList.add(createResourceImageView(R.drawable.uoko_guide_background_1));
            arrayList.add(createResourceImageView(R.drawable.uoko_guide_background_2));
            arrayList.add(createResourceImageView(R.drawable.uoko_guide_background_3));
            arrayList.add(createResourceImageView(R.drawable.uoko_guide_background_4));
        }
        // Unchecked cast: this lookup and the banner lookup assume activity_guid is the content
        // view, which holds when setupBanner runs from initArgs.
        TextView skip = (TextView) _$_findCachedViewById(R.id.skip);
        // Routes the same way as the enter button, except that it does not write the "first"
        // preference.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (GuidActivity.this.getUserInfo() != null) {
                        SpUtils.put(GuidActivity.this, "firstguid", "true");
                        Intent intent = new Intent(GuidActivity.this, MainActivity.class);
                        GuidActivity.this.startActivity(intent);
                        GuidActivity.this.finish();
                        GuidActivity.this.overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
                    } else {
                        Intent intent = new Intent(GuidActivity.this, LoginActivity.class);
                        GuidActivity.this.startActivity(intent);
                        GuidActivity.this.finish();
                        GuidActivity.this.overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        BGABanner banner = (BGABanner) _$_findCachedViewById(R.id.banner_guide_fore);
        banner.setData(arrayList);
    }

    public final View createFileImageView(String str) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide decodes the file asynchronously, so the view is returned empty and shows the image
        // once loading completes.
        Glide.with(this).load(new File(str)).into(imageView);
        return imageView;
    }

    public final View createResourceImageView(@DrawableRes int resId) {
        ImageView imageView = new ImageView(this);
        // The drawable is set synchronously, unlike in the file-based variant.
        imageView.setImageResource(resId);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
