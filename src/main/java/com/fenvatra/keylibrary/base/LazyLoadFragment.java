/*
 * Tracks when a fragment first becomes visible so subclasses can defer their loading to lazyLoad.
 * Visibility comes from the user-visible hint. In onViewCreated the fragment counts as visible
 * only when its own hint and its parent's hint are both true. lazyLoad runs at most once while
 * firstLoad stays false: either in onViewCreated or at the first setUserVisibleHint(true) after
 * the view exists. onVisibilityChanged reports the transitions, and onDestroy resets the flags so
 * loading can happen again.
 */
package com.fenvatra.keylibrary.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class LazyLoadFragment extends Fragment {

    /**
     * 是否对用户可见
     */
    public boolean hasBeenVisible;
    /**
     * 首次加载的标志
     */
    public boolean firstLoad = true;
    /**
     * 是否复用View
     */
    public boolean reuseView = true;

    /**
     * 布局view
     */
    public View rootView;

    public final void resetState() {
        // Restores the initial flags, so the next visible moment triggers lazyLoad again.
        firstLoad = true;
        reuseView = true;
        hasBeenVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the first view is stored. Later onViewCreated calls keep the original rootView and
        // skip the visibility check.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint() && (getParentFragment() == null || getParentFragment().getUserVisibleHint())) {
                if (firstLoad) {
                    lazyLoad();
                    firstLoad = false;
                }
                onVisibilityChanged(true);
                hasBeenVisible = true;
            }

        }
        if (reuseView) {
            // When reuseView is true, the superclass receives the stored first view rather than
            // the new one.
            super.onViewCreated(this.rootView, savedInstanceState);
        } else {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            // Hints that arrive before the view exists are ignored, because onViewCreated checks
            // getUserVisibleHint itself.
            return;
        }
        if (firstLoad && isVisibleToUser) {
            lazyLoad();
            firstLoad = false;
        }
        if (isVisibleToUser) {
            hasBeenVisible = true;
            onVisibilityChanged(hasBeenVisible);
        } else {
            // Reports hidden only after a visible state, so repeated false hints do not fire
            // onVisibilityChanged(false).
            if (hasBeenVisible) {
                hasBeenVisible = false;
                onVisibilityChanged(hasBeenVisible);
            }
        }
    }

    /**
     * 可见或不可见
     *
     * @param isVisibleToUser
     */
    public void onVisibilityChanged(boolean isVisibleToUser) {
    }

    /**
     * 在fragment首次可见时回调，可在这里进行加载数据，保证只在第一次打开Fragment时才会加载数据
     */
    public abstract void lazyLoad();
}
