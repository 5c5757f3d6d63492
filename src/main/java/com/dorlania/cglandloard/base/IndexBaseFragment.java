/*
 * Final fragment that inflates fragment_index_base with no parent, so any layout_ attributes on
 * that layout's root are ignored. The String constructor ignores its argument. viewCache is
 * cleared when the view is destroyed, though nothing in this class fills it.
 */
package com.dorlania.cglandloard.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorlania.cglandloard.R;

import java.util.HashMap;

public final class IndexBaseFragment extends Fragment {
    public HashMap viewCache;

    public IndexBaseFragment() {
    }

    public IndexBaseFragment(String des) {
        this();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_base, (ViewGroup)null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
