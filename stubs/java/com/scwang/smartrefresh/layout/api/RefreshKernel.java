// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshKernel): the
// handle a RefreshHeader gets in onInitialized; the project calls none of its members.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
