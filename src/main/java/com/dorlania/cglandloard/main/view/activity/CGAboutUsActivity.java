/*
 * Shows the about page. It sets the action bar title, builds a tip line with two clickable links
 * that open the privacy and agreement pages through the /app/web route, and fills in the app's
 * version name and version number. No presenter or view model is created, and views are looked up
 * through findCachedViewById, which keeps each result in a map keyed by view id.
 */
package com.dorlania.cglandloard.main.view.activity;

import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlania.cglandloard.R;
import com.fenvatra.keylibrary.base.BaseActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxTextTool;
import app.rx.Marker2;
import app.rx.RequestFactory;

import java.util.HashMap;

@Route(path = "/app/about")
public final class CGAboutUsActivity extends
        BaseActivity<ViewDataBinding, ViewModel, BasePresenter<Marker2, RequestFactory>> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    /**
     * No presenter is used on this page; createViewModel likewise returns null.
     */
    @Override
    public BasePresenter<Marker2, RequestFactory> createPresenter() {
        return null;
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Throws NullPointerException when the activity has no support action bar, before anything
        // else is set up.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            throw new NullPointerException();
        }
        supportActionBar.setTitle("关于我们");

        TextView tv = (TextView) findCachedViewById(R.id.tips);
        // LinkMovementMethod is needed for the ClickableSpans below to receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the web route with a localized title and a relative page path.
                ARouter.getInstance().build("/app/web")
                        .withString("title", getResources().getString(R.string.privacy))
                        .withString("url", "/chl/reult/hide-zhen.html")
                        .navigation();
            }

            // Draws the link in the main colour without the default underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.main));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/app/web")
                        .withString("title", getResources().getString(R.string.agreement))
                        .withString("url", "/chl/reult/serve-zhen.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.main));
                ds.setUnderlineText(false);
            }
        };
        // RxTextTool's builder applies each set call to the segment appended just before it, so
        // each click span attaches to the link text before it, and the "and" text between them
        // stays plain.
        RxTextTool.Builder spannableStringBuilder = RxTextTool.getBuilder("");
        spannableStringBuilder.setBold();
        spannableStringBuilder.append((CharSequence) getResources().getString(R.string.privacy_1));
        spannableStringBuilder.setClickSpan(privacy);
        spannableStringBuilder.append((CharSequence) getResources().getString(R.string.and));
        spannableStringBuilder.append((CharSequence) getResources().getString(R.string.agreement_1));
        spannableStringBuilder.setClickSpan(agreement);
        // into writes the built text into the same tips view that was given the movement method
        // above.
        spannableStringBuilder.into((TextView) findCachedViewById(R.id.tips));

        TextView versionTv = (TextView) findCachedViewById(R.id.version);
        versionTv.setText(getString(R.string.version, RxDeviceTool.getAppVersionName(this)));
        TextView codeTv = (TextView) findCachedViewById(R.id.build);
        // The version number is passed as a one-element array to fill the single format argument
        // of version_code.
        Object[] objs = new Object[1];
        objs[0] = RxDeviceTool.getAppVersionNo(this);
        codeTv.setText(getString(R.string.version_code, objs));
    }

    @Override
    public void loadData(boolean action) {

    }

    @Override
    public void setData(Object action) {

    }

    /**
     * Lazily created map from view id, boxed as an Integer key, to the view found for it.
     */
    public HashMap viewCache;

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = (new HashMap<>());
        }

        // A cached null counts as a miss, so an id with no matching view is searched for again on
        // every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
