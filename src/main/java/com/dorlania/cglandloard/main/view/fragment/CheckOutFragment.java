/*
 * A message list for list type 2 that uses tap mode 2, so tapping a message opens the check-out
 * dialogs from BaseListFragment.
 */
package com.dorlania.cglandloard.main.view.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

public final class CheckOutFragment extends BaseListFragment {

    public HashMap _$_findViewCache;

    @Override
    public int getListType() {
        return 2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The mode is set after the base setup, but before any tap can be handled.
        this.setListMode(2);
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
