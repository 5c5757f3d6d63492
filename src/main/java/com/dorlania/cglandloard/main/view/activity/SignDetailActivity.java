/*
 * Screen that shows R.layout.activity_sign_detail under the title "签约明细" and does nothing more:
 * BaseActivity receives null from both createPresenter and createViewModel, and the data hooks
 * initData, loadData and setData have empty bodies.
 */
package com.dorlania.cglandloard.main.view.activity;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModel;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.databinding.ActivitySignDetailBinding;
import com.fenvatra.keylibrary.base.BaseActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.rx.Marker2;
import app.rx.RequestFactory;

/**
 * Signing details (签约明细), opened from the mine screen's function list.
 */
public final class SignDetailActivity extends
        BaseActivity<ActivitySignDetailBinding, ViewModel, BasePresenter<Marker2, RequestFactory>> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_detail;
    }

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
        // getSupportActionBar returns null when the activity's theme has no action bar, and the
        // title is then simply not set.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("签约明细");
        }
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void setData(Object action) {

    }
}
