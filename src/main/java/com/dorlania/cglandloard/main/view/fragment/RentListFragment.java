/*
 * Shows the shared base list with list type 0 from getListType and sets list mode 1 once its view
 * exists. Its own view cache is cleared when the view is destroyed.
 */
package com.dorlania.cglandloard.main.view.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

public final class RentListFragment extends BaseListFragment {
    public HashMap findViewCache;

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public int getListType() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after super.onViewCreated, so the base view setup is done first.
        setListMode(1);
    }
}
