// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.IHeaderView): the header
// view a TwinklingRefreshLayout shows while it refreshes; reset() when a refresh ends.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    void reset();
}
