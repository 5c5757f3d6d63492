/*
 * Shows one building's rooms in a pinned-header list and sends toolbar buttons and room taps to
 * other ARouter pages, dialogs and presenter calls. The building id and name arrive in the
 * autowired fields. Pulling to refresh calls loadData, which asks the presenter for the current
 * year's room data. updateRoomData stores that data in the view model's roomData, sets the
 * progress bar and replaces the adapter rows. The toolbar buttons read roomData, and three of them
 * do nothing while it is null. Building group rows expand when tapped, and room rows open an
 * action sheet whose entries lead to the detail pages and edit dialogs.
 */
package com.dorlania.cglandloard.main.view.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.adapter.HouseDetailAdapter
import com.dorlania.cglandloard.bean.BuildingRoomDataBean
import com.dorlania.cglandloard.bean.RoomData
import com.dorlania.cglandloard.bean.RoomDataBean
import app.data.holder.ItemCosts
import com.dorlania.cglandloard.common.ActionSheetWindow
import com.dorlania.cglandloard.databinding.ActivityNewHouseDetailBinding
import app.ui.dialog.BillDialog
import app.ui.dialog.EditDialog
import app.ui.dialog.InterestDialog
import app.ui.dialog.NoticeDialog
import com.dorlania.cglandloard.main.presenter.HouseDetailPresenter
import com.dorlania.cglandloard.main.view.fragment.AddPersonSheetDialogFragment
import com.dorlania.cglandloard.main.view_model.HouseDetailViewModel
import app.core.ToastUtils
import com.dorlania.cglandloard.widget.recyclerview.pinnedheader.PinnedHeaderRecyclerView
import com.dorlania.cglandloard.widget.refresh.LogoLayout
import com.google.android.material.appbar.AppBarLayout
import com.fenvatra.keylibrary.base.BaseActivity
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.refresh2.RefreshListenerAdapter
import kotlinx.android.synthetic.main.activity_new_house_detail.*
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This route path lets other pages start the activity through ARouter. The "id" and "name" extras
 * they pass fill the two fields below.
 */
@Route(path = "/app/detail")
class HouseDetailActivity : BaseActivity<ActivityNewHouseDetailBinding, HouseDetailViewModel,
    HouseDetailPresenter>(), View.OnClickListener, PinnedHeaderRecyclerView.OnPinnedHeaderClickListener,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Filled from the "id" extra. It is the building id used for loading, routing and adding
     * persons.
     */
    @JvmField
    @Autowired(name = "id")
    var houseId: String = ""

    /**
     * Shown as the action bar title and passed on as the display name to the action and bill
     * routes.
     */
    @JvmField
    @Autowired(name = "name")
    var houseName: String = ""

    /**
     * Null until initView creates it. The !! uses below assume initView has already run.
     */
    private var adapter: HouseDetailAdapter? = null

    @Override
    override fun onClick(view: View) {
    }

    @Override
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        // The cast assumes the clicked row is a RoomDataBean. A null adapter or another item type
        // throws here.
        val data = adapter?.getItem(position) as RoomDataBean
        val dialog = BillDialog(this)
        dialog.setTitle("费用详细")
        dialog.bindBill(data)
        dialog.show()
    }

    @Override
    override fun initView() {
        supportActionBar!!.title = houseName
        more.setOnClickListener {
            // Until updateRoomData has stored room data, tapping this button does nothing.
            if (null != viewModel.roomData.value)
                ARouter.getInstance().build("/app/action")
                    .withString("id", houseId)
                    .withString("name", houseName)
                    .withSerializable("data", viewModel.roomData.value as Serializable?)
                    .navigation()
        }
        no_get.setOnClickListener {
            ARouter.getInstance().build("/app/collection")
                .withString("orderId", houseId)
                .navigation()
        }
        analyse.setOnClickListener {
            if (null != viewModel.roomData.value) {
                // Converts the first building entry's cost arrays into the ItemCosts the chart
                // page reads.
                val itemCosts = viewModel.roomData.value?.let { buildChartData(it) }
                val d = Date()
                // The chart page gets only the four-digit year, formatted in the default locale.
                val sf = SimpleDateFormat("yyyy", Locale.getDefault())
                val ServerYear = sf.format(d)
                // "types" gets one buildingFrame name per frame. It is null when the data has no
                // frame list.
                ARouter.getInstance().build("/app/chart")
                    .withSerializable("data", itemCosts)
                    .withString("title", houseName)
                    .withString("year", ServerYear)
                    .withString("orderId", houseId)
                    .withStringArrayList("types", viewModel.roomData.value!!.buildingFrame?.mapTo(ArrayList()) { it.buildingFrame })
                    .navigation()
            }
        }
        day.setOnClickListener {
            if (null != viewModel.roomData.value) {
                // The year passed on comes from the loaded room data, not from the device clock.
                ARouter.getInstance().build("/app/incoming")
                    .withString("id", houseId)
                    .withString("year", viewModel.roomData.value!!.year)
                    .navigation()
            }
        }
        // Starts empty, and updateRoomData swaps in the real rows.
        adapter = HouseDetailAdapter(arrayListOf<MultiItemEntity>())
        // This activity is both the item click and the child click listener.
        adapter?.setOnItemChildClickListener(this)
        adapter!!.setOnItemClickListener(this)
        home_list.adapter = adapter
        setupRefresh()

        // Initial value. It is replaced 250 ms after each updateRoomData.
        slope_progress.setProgress(100f)
    }

    @Override
    override fun getLayoutId(): Int {
        return R.layout.activity_new_house_detail
    }

    @Override
    override fun initData() {
        // Binds the layout to the view model, so the year set below is shown through the binding.
        mBinding.setViewModel(viewModel)
        val d = Date()
        // Unlike loadData and the chart button, this formats year and month together, for display.
        val sf = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
        val ServerYear = sf.format(d)
        viewModel.year.value = ServerYear
    }

    @Override
    override fun createViewModel(): HouseDetailViewModel {
        // Scoped to this activity, so the same view model and its roomData survive configuration
        // changes.
        return ViewModelProviders.of(this).get(HouseDetailViewModel::class.java)
    }

    @Override
    override fun createPresenter(): HouseDetailPresenter {
        return HouseDetailPresenter()
    }

    override fun setData(obj: Any?) {

    }

    /**
     * Copies per-index cost arrays from the first building entry. The size comes from
     * buildingInfoManArr, and the other arrays are read at the same indices. A shorter array
     * throws IndexOutOfBoundsException, while a null array leaves its slots null. The Man array
     * fills gas, and the Net array fills garbage. If there is no building data or no Man array, an
     * empty ItemCosts is returned. An empty buildingRoomData list throws at [0].
     */
    private fun buildChartData(data: RoomData): ItemCosts {
        val itemCosts = ItemCosts()
        if (null != data.buildingRoomData) {
            if (null != data.buildingRoomData!![0].buildingInfoManArr) {
                val size = data.buildingRoomData!![0].buildingInfoManArr!!.size
                val water = arrayOfNulls<Any>(size) //水费
                val electric =
                    arrayOfNulls<Any>(size) //电量
                val rent = arrayOfNulls<Any>(size) //房租
                val gas = arrayOfNulls<Any>(size) //燃气费 人数

                val nets =
                    arrayOfNulls<Any>(size) //网费  垃圾费
                val deposit =
                    arrayOfNulls<Any>(size) //押金

                // Example: a Man array of 12 entries gives i from 0 to 11. With size 0 the range
                // is empty and nothing is copied.
                for (i in 0..(size - 1)) {
                    water[i] = data.buildingRoomData!![0].buildingInfoWaterArr?.get(i)
                    electric[i] = data.buildingRoomData!![0].buildingInfoPowerArr?.get(i)
                    rent[i] = data.buildingRoomData!![0].buildingInfoRentArr?.get(i)
                    gas[i] = data.buildingRoomData!![0].buildingInfoManArr?.get(i)
                    nets[i] = data.buildingRoomData!![0].buildingInfoNetArr?.get(i)
                    deposit[i] = data.buildingRoomData!![0].buildingInfoMarginArr?.get(i)
                }
                itemCosts.water = water
                itemCosts.rent = rent
                itemCosts.power = electric
                itemCosts.garbage = nets
                itemCosts.gas = gas
                itemCosts.deposit = deposit
            }
        }
        return itemCosts
    }

    fun updateRoomData(
        roomData: RoomData,
        itemData: ArrayList<MultiItemEntity>
    ) {
        // Stored first, because the toolbar buttons and the ratio below read this value.
        viewModel.roomData.value = roomData

        val fMain = viewModel.roomData.value!!.mainHad.toFloat()
        val sMain = viewModel.roomData.value!!.mainShould.toFloat()
        // Ratio of mainHad to mainShould: 300 of 1200 gives 0.25. An sMain of 0 gives Infinity, or
        // NaN when both values are 0.
        val all = fMain / sMain
        // The bar is set 250 ms later through the base class handler, not at once.
        handler.postDelayed(Runnable {
            slope_progress.setProgress(all)
        }, 250)

        // Replaces every row, including the expansion state of groups shown before.
        adapter!!.setNewData(itemData)
    }

    private fun setupRefresh() {
        val headerView = LogoLayout(this)
        refresh.setEnableScrollToBottom(true)
        refresh.setHeaderView(headerView)
        refresh.setMiddleHeadHeight(1000f)
        refresh.setMaxHeadHeight(200f)
        refresh.setHeaderHeight(80f)
        refresh.setEnableScrollToBottom(false)
        // A pull passes true to loadData. Reloads after adding a person pass false.
        refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                loadData(true)
            }
        })
        refresh.setEnableOverScroll(false)
        refresh.setAutoLoadMore(false)
        refresh.setEnableLoadmore(false)
        // Refresh is enabled only while verticalOffset is 0 or more, that is, while the app bar is
        // fully expanded.
        app_bar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset >= 0) {
                refresh.setEnableRefresh(true)
            } else {
                refresh.setEnableRefresh(false)
            }
        })
    }

    /**
     * Ends the refresh animation that a pull started.
     */
    fun finishRefresh() {
        refresh.finishRefreshing()
    }

    /**
     * Requests room data for houseId and the current year. Locale.US keeps the year in ASCII
     * digits whatever the device locale is. isLoadMore is passed through unchanged.
     */
    override fun loadData(isLoadMore: Boolean) {
        val d = Date()
        val sf = SimpleDateFormat("yyyy", Locale.US)
        val ServerYear = sf.format(d)
        presenter.loadRoomData(houseId, ServerYear, isLoadMore)
    }

    /**
     * Offers a fixed list of ten facility labels and preselects those found in the room's
     * space-separated roomSet. For example, a roomSet of "A B" preselects "A" and "B". A null
     * roomSet or roomID throws at the !!.
     */
    private fun showFacilityDialog(data: RoomDataBean) {
        val list = arrayListOf<String>()
        list.add("空调")
        list.add("床")
        list.add("热水器")
        list.add("洗衣机")
        list.add("电视机")
        list.add("衣柜")
        list.add("沙发")
        list.add("宽带")
        list.add("天然气")
        list.add("冰箱")
        val dialog = InterestDialog<String>(this)
        dialog.setTitle("请选择房间配置")
        dialog.selectLabels(list, data.roomSet!!.split(" "))
        dialog.setConfirmListener(View.OnClickListener {
            val selectedLabels = dialog.selectedLabels
            // Sends the chosen labels back as one space-joined string, in the same format that
            // roomSet is split from above.
            presenter.renewOrder(data.roomID!!, selectedLabels.joinToString(" "))
        })
        dialog.show()
    }

    @Override
    override fun toggleGroup(groupIndex: Int) {
        adapter!!.toggleExpand(groupIndex)
    }

    @Override
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Building rows toggle expansion in place. Any other row is treated as a room, so an item
        // of another type throws at the cast.
        val data = adapter?.getItem(position)
        if (data is BuildingRoomDataBean) {
            (adapter as HouseDetailAdapter).toggleExpand(position)
        } else
            showRoomActionSheet(data as RoomDataBean)
    }

    private fun showRoomActionSheet(data: RoomDataBean) {
        // Holds seven entries. The when below matches them by position 0 to 6, so adding, removing
        // or reordering an addItem call must be matched there.
        val actionSheet = ActionSheetWindow(this)
        actionSheet.addItem("合同")
        actionSheet.addItem("查看房间成员")
        actionSheet.addItem("修改房间价格")
        actionSheet.addItem("配置房间")
        actionSheet.addItem("设置房间简介")
        actionSheet.addItem("增加入驻信息")
        actionSheet.addItem("账单历史")
        actionSheet.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                when (position) {
                    // The contract page opens only for a room whose status is not 0. Status 0
                    // shows a toast instead.
                    0 -> {
                        if (data.status !== 0) {
                            ARouter.getInstance().build("/app/contract")
                                .withInt("type", 0)
                                .withString("id", data.roomID)
                                .withInt("status", data.status)
                                .navigation()
                        } else {
                            ToastUtils.showToast("暂未出租")
                        }
                    }
                    1 -> {
                        ARouter.getInstance().build("/app/person")
                            .withString("roomId", data.roomID)
                            .navigation()
                    }
                    2 -> {
                        val dialog = EditDialog(this@HouseDetailActivity)
                        dialog.setTitle("设置房租价格")
                        dialog.setConfirmClickListener(View.OnClickListener {
                            // The rent goes to the presenter as the raw typed text. The dialog
                            // caps it at 8 characters.
                            presenter.updateRent(data.roomID!!, dialog.inputEdit.text.toString())
                            dialog.dismiss()
                        })
                        dialog.setMaxLength(8)
                        dialog.show()
                    }
                    3 -> {
                        showFacilityDialog(data)
                    }
                    4 -> {
                        val dialog = NoticeDialog(this@HouseDetailActivity)
                        dialog.setTitle("修改房间简介")
                        dialog.setConfirmListener(View.OnClickListener {
                            // The edited introduction text is sent with the room id through
                            // submitRentPayment.
                            presenter.submitRentPayment(
                                data.roomID!!,
                                dialog.contentView.editText.text.toString()
                            )
                            dialog.dismiss()
                        })
                        dialog.show()
                    }
                    5 -> {
                        // addType is "0" for a room with status 0 and "1" for any other status.
                        var type = "1"
                        if (data.status == 0) {
                            type = "0"
                        }
                        showAddPersonDialog(data, type)
                    }
                    6 -> {
                        // The bill page gets the room id, the building name and the room name.
                        ARouter.getInstance().build("/app/bill")
                            .withString("id", data.roomID)
                            .withString("name", houseName)
                            .withString("roomName", data.roomName)
                            .navigation()
                    }
                }
            }
        })
        // Anchored to the activity's content view.
        actionSheet.show(getContentView())
    }

    /**
     * Hands the building id, addType, room name and room id to the sheet as arguments. When the
     * sheet is dismissed, loadData(false) reloads the room data.
     */
    private fun showAddPersonDialog(bean: RoomDataBean, addType: String) {
        val sheet = AddPersonSheetDialogFragment()
        val b = Bundle()
        b.putString("buildingId", houseId)
        b.putString("addType", addType)
        // The string template turns a null roomName into "null".
        b.putString("number", "${bean.roomName}")
        b.putString("roomId", bean.roomID)
        sheet.arguments = b
        sheet.setDismissCallback(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                loadData(false)
            }
        })
        // Shown through the activity's fragment manager under the tag "d".
        sheet.show(supportFragmentManager, "d")
    }
}
