/*
 * Shows the shared base list with list type 4 and never calls setListMode. Its own view cache is
 * cleared when its view is destroyed.
 */
package com.dorlania.cglandloard.main.view.fragment;

import java.util.HashMap;

public final class WithdrawFragment extends BaseListFragment {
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
        return 4;
    }
}
