// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the
// refresh layout a RefreshHeader is told about; the project calls none of its members.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
