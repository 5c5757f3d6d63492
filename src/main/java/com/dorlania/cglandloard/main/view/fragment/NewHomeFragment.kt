/*
 * Shows a set of buildings two ways, as a list in a quick adapter and as markers on a Tencent map,
 * switched by a two-tab segment control. loadData hands the work to the presenter. showHomeData
 * takes a HomeData, fills the view model, replaces the adapter's list, rebuilds the markers from
 * that same list and animates the progress ring; finishRefresh closes the pull-to-refresh header.
 * Each building marker carries its bean as a tag, so the info window and its click read from it,
 * and list taps open the same detail route. A one-shot location fix is asked for on setup and on
 * each switch to the map tab, only once the location permission group is granted, and it recenters
 * the camera.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlania.cglandloard.R
import app.util.dp2px
import com.dorlania.cglandloard.adapter.CGLHomeAdapter
import com.dorlania.cglandloard.bean.HomeData
import com.dorlania.cglandloard.bean.MainOtherBuildingArrBean
import com.dorlania.cglandloard.databinding.FragmentHomefBinding
import com.dorlania.cglandloard.main.presenter.HomePresenter
import com.dorlania.cglandloard.main.view_model.HomeViewModel
import com.dorlania.cglandloard.widget.recyclerview.itemdecoration.SpacesItemDecoration
import com.dorlania.cglandloard.widget.refresh.LogoLayout
import com.dorlania.cglandloard.widget.view.EmptyView
import com.google.android.material.appbar.AppBarLayout
import com.fenvatra.keylibrary.base.BaseFragment
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.launcher.ARouter
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_homef.*

class NewHomeFragment : BaseFragment<FragmentHomefBinding, HomeViewModel, HomePresenter>(), BaseQuickAdapter.OnItemClickListener, TencentLocationListener {

    companion object {
        fun newInstance(): NewHomeFragment = NewHomeFragment()
    }

    // Created in initView. showHomeData replaces its list and refreshMarkers reads that same list,
    // so the markers are built from exactly the rows the list shows.
    private var adapter: CGLHomeAdapter? = null
    // Set in initMap from map_view; the map callbacks, refreshMarkers and onDestroyView use it
    // with !!, so they rely on initView having run first.
    private var tencentMap: TencentMap? = null
    // Created in initMap together with locationRequest; the same request object is reused for
    // every one-shot fix, from setup and from the map tab.
    private var locationManager: TencentLocationManager? = null
    private var locationRequest: TencentLocationRequest? = null
    // zoom of the last finished camera change, reused when centering on a clicked marker
    private var mapZoom=-1f

    override fun getContentView(): View = home_list

    override fun initOptions() {
        ImmersionBar.setTitleBar(this, tool_bar)
    }

    override fun getLayoutId(): Int = R.layout.fragment_homef

    // The pattern holds only year and month, so the label shows the month in which the fragment
    // was set up, in the device locale.
    override fun initData() {
        mBinding.viewModel = viewModel
        val date = Date()
        val simpleDateFormat = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
        viewModel.year.value = simpleDateFormat.format(date)
    }

    override fun onDestroy() {
        locationManager!!.removeUpdates(this)
        super.onDestroy()
    }


    override fun loadData(refresh: Boolean) {
        presenter.loadHomeData(refresh)
    }

    override fun createPresenter(): HomePresenter = HomePresenter()

    override fun createViewModel(): HomeViewModel {
        return ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }


    // Wires the adapter, tabs, refresh header and map; showHomeData and refreshMarkers later use
    // the adapter and map with !!, so this must run before any data arrives.
    override fun initView(view: View) {
        slope_progress.setProgress(100f)
        tool_bar.setLogo(R.mipmap.icons_networking_manager)
        tool_bar.title = "收益汇总"
        btn_right.visibility = View.VISIBLE
        btn_right.setImageResource(R.mipmap.icons_money_bag_yen)
        btn_right.setOnClickListener(BalanceNavigationClick())
        no_get.setOnClickListener(CollectionNavigationClick())

        adapter = CGLHomeAdapter()

        // The adapter shows this view in place of rows whenever its list is empty, for example
        // after a load that returns no buildings.
        val view = EmptyView(activity)
        adapter!!.setEmptyView(view)


        adapter!!.setOnItemClickListener(this)
        home_list.adapter = adapter
        home_list.addItemDecoration(SpacesItemDecoration(1, 30, true))

        initTabs()

        initRefreshLayout()

        initMap()
    }


    private fun initMap() {
        tencentMap = map_view.map
        tencentMap!!.uiSettings.setCompassExtraPadding(dp2px(8), dp2px(8))
        // Turns on the my-location layer; onDestroyView turns it off again before the map view is
        // destroyed.
        tencentMap!!.isMyLocationEnabled = true
        locationManager = TencentLocationManager.getInstance(activity)
        locationRequest = TencentLocationRequest.create()

        locationRequest!!.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)

        map_view.setFocusable(true)
        val uiSettings = tencentMap!!.uiSettings
        uiSettings.setAllGesturesEnabled(true)
        uiSettings.setCompassEnabled(true)

        tencentMap!!.setOnTapMapViewInfoWindowHidden(true)
        tencentMap!!.setOnInfoWindowClickListener(object : TencentMap.OnInfoWindowClickListener {
            override fun onInfoWindowClick(marker: Marker) {

                // Only building markers carry a tag; the device-position marker from
                // refreshMarkers has none, so a tap on its window opens nothing.
                if (marker.tag != null) {
                    val bean = marker.tag as MainOtherBuildingArrBean
                    ARouter.getInstance().build("/app/detail")
                            .withString("name", bean.buildingInfoName)
                            .withString("id", bean.buildingInfoID)
                            .navigation(activity)
                }

            }

            override fun onInfoWindowClickLocation(windowWidth: Int, windowHeight: Int, x: Int, y: Int) {

            }

        })

        tencentMap!!.setOnMarkerClickListener(object : TencentMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                if (marker.position != null) {
                    val latLng = LatLng(marker.position.latitude, marker.position.longitude)
                    // This recenters on the clicked marker at the zoom of the last finished camera
                    // change, with tilt 10 and bearing 0. Before any camera change has finished,
                    // the map's current zoom is used.
                    val zoom = if (mapZoom < 0) tencentMap!!.cameraPosition.zoom else mapZoom
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, zoom, 10F, 0F))
                    if (map_view != null) {
                        map_view.map.animateCamera(cameraUpdate)
                    }
                }
                // Returning false leaves the click unconsumed, so the map's default marker
                // handling still runs after the animation starts.
                return false
            }
        })

        tencentMap!!.setInfoWindowAdapter(object : TencentMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker?): View? {
                return null
            }

            // Builds the whole window from item_map_marker for tagged markers: the title from the
            // marker, rented and total rooms and the had and should amounts from the bean.
            // Untagged markers get null, and getInfoContents also gives null.
            override fun getInfoWindow(marker: Marker): View? {

                if (marker.tag != null) {
                    val info = View.inflate(activity, R.layout.item_map_marker, null) as LinearLayout

                    val mapInfoBean = marker.tag as MainOtherBuildingArrBean
                    val markTitle = info.findViewById<TextView>(R.id.mark_title)
                    val rented = info.findViewById<TextView>(R.id.rent_house)
                    val allRent = info.findViewById<TextView>(R.id.all_rent_house)
                    val mapGet = info.findViewById<TextView>(R.id.map_get)
                    val allMapGet = info.findViewById<TextView>(R.id.all_map_get)

                    markTitle.text = marker.title
                    rented.text = mapInfoBean.buildingInfoTotalHadRoom.toString()
                    allRent.text = mapInfoBean.buildingInfoTotalRoom.toString()
                    mapGet.text = mapInfoBean.mainHad.toString()
                    allMapGet.text = mapInfoBean.mainShould.toString()
                    return info
                }

                return null
            }
        })

        tencentMap!!.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
            override fun onCameraChangeFinished(cameraPosition: CameraPosition) {
                // Keeps mapZoom current, so a later marker click keeps the zoom the user last
                // settled on instead of jumping.
                mapZoom = cameraPosition.zoom
            }

            override fun onCameraChange(cameraPosition: CameraPosition) {

            }
        })


        // Asked once on setup; on grant, a single fresh fix is requested on the main looper and
        // arrives in onLocationChanged. Denial is ignored and the map stays where it is.
        val runtime = AndPermission.with(activity).runtime()
        val acquire = runtime.permission(*Permission.Group.LOCATION)
        acquire.onGranted {
            locationManager!!.requestSingleFreshLocation(locationRequest, this@NewHomeFragment, Looper.getMainLooper())
        }
        acquire.onDenied { }
        acquire.start()

    }

    private fun initRefreshLayout() {
        val logoLayout = LogoLayout(activity)
        refresh.setEnableScrollToBottom(true)
        refresh.setHeaderView(logoLayout)
        refresh.setMiddleHeadHeight(1000f)
        refresh.setMaxHeadHeight(200f)
        refresh.setHeaderHeight(80f)
        refresh.setEnableScrollToBottom(false)

        // A pull reloads with refresh set to true; finishRefresh must be called afterwards to
        // close the header.
        refresh.setOnRefreshListener(object : com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                loadData(true)
            }
        })
        refresh.setEnableOverScroll(false)
        refresh.setAutoLoadMore(false)
        refresh.setEnableLoadmore(false)
        app_bar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Pull-to-refresh is allowed only while the app bar sits fully expanded at offset
                // 0; any upward scroll gives a negative offset, for example -40, and turns refresh
                // off.
                if (verticalOffset >= 0)
                    refresh.setEnableRefresh(true)
                else
                    refresh.setEnableRefresh(false)
            }
        })
    }

    private fun initTabs() {
        // visibilityFlag drives the layout through data binding: true for the list tab at index 0,
        // false for the map tab.
        mBinding.visibilityFlag = true
        val listData = arrayOf(resources.getString(R.string.list), resources.getString(R.string.map))
        segment.setTabData(listData)
        segment.setOnTabSelectListener(object : com.flyco.tablayout.listener.OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {

                if (position == 0) {
                    mBinding.visibilityFlag = true
                    app_bar.setExpanded(true)
                } else {
                    // Choosing the map tab collapses the app bar and asks for permission again, so
                    // each switch to the map gives a new one-shot fix when granted.
                    mBinding.visibilityFlag = false
                    app_bar.setExpanded(false)
                    val runtime = AndPermission.with(activity).runtime()
                    val acquire = runtime.permission(*Permission.Group.LOCATION)
                    acquire.onGranted {
                        locationManager!!.requestSingleFreshLocation(locationRequest, this@NewHomeFragment, Looper.getMainLooper())
                    }
                    acquire.onDenied { }
                    acquire.start()

                }

            }

        })
    }

    override fun setData(o: Any?) {

    }

    fun showHomeData(o: HomeData) {
        // Only the first entry of viewDatas is used, both for the header fields and for the
        // building list.
        viewModel.homeData.value = o.viewDatas?.get(0)
        val mainOtherBuildingArr = o.viewDatas?.get(0)?.mainOtherBuildingArr
        adapter!!.setNewData(mainOtherBuildingArr as MutableList<MainOtherBuildingArrBean>)
        // Markers are rebuilt only after the adapter has its new list, since refreshMarkers reads
        // the adapter's data.
        refreshMarkers()
        // The ring shows the collected share, for example mainHad 30 over mainShould 120 gives
        // 0.25. A zero mainShould gives 0.
        val should = viewModel.homeData.value!!.mainShould.toFloat()
        val progress = if (should == 0f) 0f else viewModel.homeData.value!!.mainHad.toFloat() / should
        // The ring is set 250 ms after the data is applied, posted on the base class's handler.
        handler.postDelayed(Runnable {
            slope_progress.setProgress(progress)
        }, 250)

    }

    // Bound to no_get in initView; opens the collection route.
    class CollectionNavigationClick : View.OnClickListener {
        override fun onClick(view: View?) {
            ARouter.getInstance().build("/app/collection").navigation()
        }
    }

    // Bound to the toolbar's right button in initView; opens the balance route.
    private class BalanceNavigationClick : View.OnClickListener {
        override fun onClick(view: View?) {
            ARouter.getInstance().build("/app/balance").navigation()
        }

    }


    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

    }

    // Only a successful fix moves the camera, to zoom 13, tilt 10 and bearing 0; any error code is
    // dropped. The null check on map_view covers a fix that arrives after the view is gone.
    override fun onLocationChanged(location: TencentLocation, error: Int, reason: String?) {
        if (error == TencentLocation.ERROR_OK) {
            val latLng = LatLng(location.latitude, location.longitude)
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 13F, 10F, 0F))
            if (map_view != null) {
                map_view.map.animateCamera(cameraUpdate)
            }
        }

    }

    // map_view gets each lifecycle call passed on, as the map SDK's view needs in order to pause
    // and resume its rendering.
    override fun onPause() {
        map_view?.onPause()
        super.onPause()
    }

    override fun onResume() {
        map_view?.onResume()
        super.onResume()
    }

    // Turns off the my-location layer enabled in initMap before handing destruction on to the map
    // view.
    override fun onDestroyView() {
        if (tencentMap!!.isMyLocationEnabled)
            tencentMap!!.isMyLocationEnabled = false
        map_view?.onDestroy()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        map_view?.onStop()
    }

    override fun onStart() {
        if (map_view != null) {
            map_view.onStart()
            super.onStart()
        }
    }

    // List taps open the same detail route as an info-window tap, passing the building's name and
    // id.
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = quickAdapter!!.getItem(position)
        val bean = item as MainOtherBuildingArrBean
        ARouter.getInstance().build("/app/detail")
                .withString("name", bean.buildingInfoName)
                .withString("id", bean.buildingInfoID)
                .withString("id", bean.buildingInfoID)
                .navigation(activity)

    }

    fun refreshMarkers() {
        // Clears every overlay first, so each call replaces the old markers rather than piling new
        // ones on top.
        tencentMap!!.clearAllOverlays()
        // The device marker uses the manager's last known location; before any fix this is null
        // and no device marker is drawn.
        val lastFreshLocation = locationManager!!.lastKnownLocation
        if (lastFreshLocation != null) {
            tencentMap!!.addMarker(MarkerOptions().position(LatLng(lastFreshLocation.latitude, lastFreshLocation.longitude))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icons_gps_device)).anchor(0.5f, 1f)
            )
        }

        val mapData = adapter!!.getData()
        for (data in mapData) {

            // Buildings whose latitude string begins with 0.000000 get no marker. The rest are
            // parsed to doubles and tagged with their bean, so the info window and its click can
            // read them.
            if (!data.latitude!!.startsWith("0.000000")) {
                val marker = tencentMap!!.addMarker(MarkerOptions().position(LatLng(data.latitude!!.toDouble(), data.longitude!!.toDouble())).title(data.buildingInfoName).anchor(0.5F, 1F).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icons_pin)))
                marker.isClickable = true
                marker.tag = data
            }

        }

    }

    // Closes the header opened by a pull, which started loadData(true) in the refresh listener.
    fun finishRefresh() {
        refresh.finishRefreshing()
    }
}
