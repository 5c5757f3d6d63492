/*
 * Shows a web page inside the app, reached through the "/app/web" route. initView reads the "url"
 * and "title" extras, turns the url into a full address, puts the title in the action bar and lets
 * AgentWeb load the page into the R.id.web LinearLayout using CacheWebSettings. The back key first
 * steps back through the page history and closes the screen only when no history is left. There is
 * no presenter or view model: both factory methods return null, and the loading hooks are empty.
 */
package com.dorlania.cglandloard.main.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlania.cglandloard.R;
import com.just.agentweb.AgentWeb;
import com.fenvatra.keylibrary.base.BaseActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import java.util.HashMap;

import kotlin.text.StringsKt;
import app.rx.Marker2;
import app.rx.RequestFactory;
import app.api2.ApiConfig;

@Route(path = "/app/web")
public final class WebActivity extends BaseActivity<ViewDataBinding, ViewModel, BasePresenter<Marker2, RequestFactory>> {

    /**
     * Maps a view id to the view found for it. findCachedView creates it on first use.
     */
    public HashMap viewCache;
    /**
     * Set in initView. onBackPressed reads it, so it must run after initView.
     */
    public AgentWeb agentWeb;

    @Override
    public boolean isStatusBarFontDark() {
        return false;
    }

    @Override
    public void setData(Object c) {

    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void loadData(boolean force) {
    }

    @Override
    public BasePresenter<Marker2, RequestFactory> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        Intent intent = this.getIntent();
        String intent2 = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String url = intent2;

        // A url with no "www" is taken as a path on the API server, for example "help/faq" becomes
        // getBaseUrl() + "help/faq".
        if (!StringsKt.contains((CharSequence) intent2, (CharSequence) "www", false)) {
            url = ApiConfig.INSTANCE.getBaseUrl() + intent2;
        }

        if (!StringsKt.contains((CharSequence) url, (CharSequence) "http", false)) {
            url = "http://" + intent2;
        }

        ActionBar it = this.getSupportActionBar();
        it.setTitle(title);
        // The web view fills the parent (-1, -1 is MATCH_PARENT for both sides), shows AgentWeb's
        // default progress bar in R.color.main, and uses CacheWebSettings, so no page comes from
        // the cache.
        this.agentWeb = AgentWeb.with(this).setAgentWebParent((LinearLayout) this.findCachedView(R.id.web), new LinearLayout.LayoutParams(-1, -1)).useDefaultIndicator(this.getResources().getColor(R.color.main)).setAgentWebWebSettings(new CacheWebSettings()).createAgentWeb().ready().go(url);
    }

    @Override
    public void onBackPressed() {
        AgentWeb web = this.agentWeb;
        // back() returns true when the WebView could go back in its history. Only when it returns
        // false does the activity handle the key and close.
        if (!web.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    /**
     * The first lookup of an id calls findViewById and stores the result, and later calls return
     * the stored view. A null result is stored as null, so that id is looked up again on the next
     * call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();

        }
        View view;
        if ((view = (View) viewCache.get(id)) == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
