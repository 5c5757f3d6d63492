/*
 * Fetches the home screen data for the current year from OrderRepository, sorts the first view's
 * building list, then passes the result to the NewHomeFragment view. The request is bound to the
 * presenter's scope provider, and the view's refresh indicator is finished on both success and
 * error, so a pull-to-refresh never stays spinning.
 */
package com.dorlania.cglandloard.main.presenter

import com.dorlania.cglandloard.bean.HomeData
import com.dorlania.cglandloard.bean.MainOtherBuildingArrBean
import com.dorlania.cglandloard.main.view.fragment.NewHomeFragment
import com.fenvatra.keylibrary.base.BasePresenter
import app.common.ErrorHandlingObserver
import app.core.MainOtherBuildingComparator
import app.dialog.StateViewHolder
import app.repository.OrderRepository
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

class HomePresenter : BasePresenter<OrderRepository, NewHomeFragment>() {
  init {
    model = OrderRepository()
  }

  fun loadHomeData(isShowLoading: Boolean) {
    val date = Date()
    // Locale.US keeps the four-digit year in ASCII digits whatever the device locale is, which
    // matches what the request parameter expects.
    val formatter = SimpleDateFormat("yyyy", Locale.US)
    model.getHomeData(formatter.format(date))
        .`as`(getScopeProvider())
        .subscribe(subscribe(object : ErrorHandlingObserver<HomeData>(StateViewHolder(), isShowLoading) {
          override fun onSuccess(homeData: HomeData) {
            // The list inside homeData is sorted in place before showHomeData runs, so the view
            // sees the sorted order without any copy being made.
            sortHomeDataList(homeData.viewDatas?.get(0)?.mainOtherBuildingArr as MutableList<MainOtherBuildingArrBean>)
            this@HomePresenter.view.showHomeData(homeData)
            this@HomePresenter.view.finishRefresh()
          }

          override fun onError(e: Throwable) {
            // Only the refresh indicator is stopped here; any error display is left to
            // ErrorHandlingObserver.
            this@HomePresenter.view.finishRefresh()
          }
        }))
  }

  /**
   * Collections.sort is stable, so buildings that MainOtherBuildingComparator ranks as equal keep
   * the order the server sent.
   */
  fun sortHomeDataList(mHomeDataList: MutableList<MainOtherBuildingArrBean>) {
    Collections.sort(mHomeDataList, MainOtherBuildingComparator())
  }
}
