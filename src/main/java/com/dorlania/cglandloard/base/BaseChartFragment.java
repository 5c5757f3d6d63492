/*
 * Base for lazily loaded chart fragments: it inflates fragment_line, takes a ChartViewModel scoped
 * to the host activity, and registers itself as the JavaScript interface "android" on the
 * AAChartView with id chart. When the fragment lazy-loads, initChartView runs and then
 * loadChartData. Views found by id are cached in a map that is cleared when the view is destroyed.
 */
package com.dorlania.cglandloard.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.main.view_model.ChartViewModel;
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartView;
import com.fenvatra.keylibrary.base.LazyLoadFragment;

import java.util.HashMap;

/**
 * 图表fragment基类
 */
public abstract class BaseChartFragment extends LazyLoadFragment {

    /**
     * 视图缓存
     */
    public HashMap viewCache;
    /**
     * 视图model;
     */
    public ChartViewModel viewModel;


    /**
     * 初始化fragment布局（此处作用为获取布局的引用，后续可通过返回的view来操作UI）
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            // Scoped to the activity, so all fragments of the same activity share one
            // ChartViewModel instance.
            viewModel = ViewModelProviders.of(fragmentActivity).get(ChartViewModel.class);
            return inflater.inflate(R.layout.fragment_line, container, false);
        } else {
            // throw null raises a NullPointerException when the fragment has no activity.
            throw null;
        }
    }

    @Override
    public void lazyLoad() {
        // The chart view is set up before its data is loaded.
        initChartView();
        loadChartData();
    }

    public abstract void refreshData();


    /**
     * 初始化显示
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    @SuppressLint("JavascriptInterface")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //为图表网页视图注册JS接口
        AAChartView chartView = (AAChartView) findCachedView(R.id.chart);
        if (chartView == null) {
            throw null;
        }
        // Exposes this fragment to the chart page's JavaScript under the name "android"; on API 17
        // and above, only methods annotated with @JavascriptInterface are reachable.
        chartView.addJavascriptInterface(this, "android");

    }

    //--------------------------------子类重写------------------------------------------------------------

    /**
     * 初始化图表视图
     */
    public abstract void initChartView();

    /**
     * 加载图表数据
     */
    public abstract void loadChartData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; after clearing, the next lookup searches
        // the new view.
        clearViewCache();
    }
    //--------------------------------getter,setter------------------------------------------------------------

    public final ChartViewModel getViewModel() {
        return viewModel;
    }
    //--------------------------------get 常用封装---------------------------------------------------------------

    /**
     * 获取某个视图
     *
     * @param resourID
     * @return
     */
    public View findCachedView(int resourID) {
        if (viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) viewCache.get(resourID);
        if (view == null) {
            View viewSon = getView();
            if (viewSon == null) {
                return null;
            }
            view = viewSon.findViewById(resourID);
            // A miss stores null, so the next call for that id searches again.
            viewCache.put(resourID, view);
        }
        return view;
    }

    /**
     * 清除视图缓存
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
