/*
 * Shows the bills of one type, chosen by the constructor argument, from the bill history held in a
 * view model. The view model is scoped to the activity, so every fragment of the same activity
 * reads the same map from bill type to list. onViewCreated creates the adapter, and
 * refreshBillList copies the map's current entry for billType into it, so it must be called after
 * the view exists. Views are looked up through an id cache that is cleared when the view is
 * destroyed.
 */
package com.dorlania.cglandloard.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.adapter.NewBillAdapter;
import com.dorlania.cglandloard.main.view_model.BillHistoryModel;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlania.cglandloard.widget.recyclerview.itemdecoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;

public class BillFragment extends Fragment {

    public String billType;
    /**
     * ViewModelProviders.of(activity) returns the same instance to every fragment of that
     * activity.
     */
    public BillHistoryModel historyModel;

    public NewBillAdapter adapter;
    public HashMap _$_findViewCache;

    public final void setupRecyclerView() {
        this.adapter = new NewBillAdapter();
        RecyclerView list = (RecyclerView)findCachedView(R.id.list);
        list.addItemDecoration(new SpacesItemDecoration(1, 30, false));
        list = (RecyclerView)findCachedView(R.id.list);
        list.setAdapter(this.adapter);
    }

    /**
     * Reads the LiveData's value at the time of the call, without observing it. A map that is not
     * set yet, or one with no entry for billType, both give the adapter null.
     */
    public final void refreshBillList() {
        BaseQuickAdapter billAdapter = this.adapter;
        BillHistoryModel model = this.historyModel;
        HashMap history = (HashMap)model.getHistory().getValue();
        List bills;
        if (history != null) {
            bills = (List)history.get(this.billType);
        } else {
            bills = null;
        }

        billAdapter.setNewData(bills);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        this.historyModel = ViewModelProviders.of(activity).get(BillHistoryModel.class);
        View view = inflater.inflate(R.layout.fragment_bill, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupRecyclerView();
    }

    public BillFragment(String type) {
        super();
        this.billType = type;
    }

    /**
     * Returns null while there is no view, that is before onCreateView returns and after
     * onDestroyView. Otherwise the first lookup of an id is stored.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view;
        if ((view = (View)this._$_findViewCache.get(id)) == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * The cache is emptied so that a newly created view is not served views from the old one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
