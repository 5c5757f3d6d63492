/*
 * Serves a fixed array of fragments to a pager by position, with optional titles and icon resource
 * ids read at the same index. Null or empty title and icon arrays fall back to the superclass
 * title and to icon id 0.
 */
package com.flyco.tablayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentAdapter extends FragmentPagerAdapter {
    public Fragment[] fragments;
    public String[] titles = {};
    public int[] iconResIds = {};

    public FragmentAdapter(FragmentManager fm, Fragment[] fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

    public FragmentAdapter(FragmentManager fm, Fragment[] fragmentList, String[] titles, int[] iconResIds) {
        super(fm);
        this.fragments = fragmentList;
        this.titles = titles;
        this.iconResIds = iconResIds;
    }

    /**
     * A non-empty icon array must hold an entry for every page index, since the check only guards
     * the null and empty cases.
     */
    public int getIconResId(int index) {
        int icon = 0;
        if (iconResIds != null && iconResIds.length > 0) {
            icon = iconResIds[index];
        }
        return icon;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && titles.length > 0) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
