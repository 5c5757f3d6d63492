/*
 * Runs a settings screen for a single house: a two-column grid of action items grouped under nine
 * section headers, paired with a vertical tab strip whose tabs mirror those sections. Tapping an
 * item opens a dialog or a route, and the dialog's confirm callback sends a request through
 * HouseDetailPresenter2. The presenter answers through the on...Result overrides, which show a
 * tip, dismiss the dialog that started the request and usually call reloadHouse. Pickers reply
 * with sticky EventBus events that write into buttons the open dialogs expose, so each button
 * field must be set before its event arrives. On finish a CheckableItem reports whether any reload
 * was requested.
 */
package com.dorlania.cglandloard.main.view.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseActivity
import com.dorlania.cglandloard.base.IndexBaseFragment
import com.dorlania.cglandloard.bean.BaseMessage
import com.dorlania.cglandloard.bean.Investor
import com.dorlania.cglandloard.bean.RoomData
import com.dorlania.cglandloard.bean.RoomListBean
import app.api.TaggedInterface
import app.ui.dialog.AddSharerDialog
import app.ui.dialog.BuildingIntroDialog
import app.ui.dialog.DayContractDialog
import app.ui.dialog.DialogStub
import app.ui.dialog.NoticeDialog
import app.ui.dialog.PriceEditDialog
import app.ui.dialog.RentEditDialog
import app.ui.dialog.RoomPriceDialog
import app.ui.dialog.RoomStateDialog
import app.ui.dialog.VolumeControlDialog
import app.data.holder.CheckableItem
import app.data.holder.NamedItem
import app.data.holder.OtherBuildingWrapper
import app.data.holder.RoomWrapper
import app.data.holder.RoomListItem
import app.common.WeakHolder
import app.house.presenter.HouseDetailPresenter2
import app.core.UiHelper
import com.dorlania.cglandloard.widget.VerticalViewPager
import com.dorlania.cglandloard.widget.recyclerview.CustomGridLayoutManagerManager
import com.dorlania.cglandloard.widget.recyclerview.pinnedheader.BaseExpandAdapter
import com.flyco.tablayout.FragmentAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/action")
class HouseDetailMoreActivity : BaseActivity<WeakHolder<AppCompatActivity>>(), TaggedInterface, BaseQuickAdapter.OnItemClickListener, CustomAdapt {
    @Autowired(name = "id")
    @JvmField
    var houseId: String = ""

    @Autowired(name = "name")
    @JvmField
    var houseName: String = ""

    private var roomList: RoomListBean? = null
    private var roomData: RoomData? = null
    private var needRefresh = false

    /**
     * With AutoSize's CustomAdapt, returning false from isBaseOnWidth makes 640 the design height
     * in dp that layouts are scaled against.
     */
    override fun getSizeInDp(): Float = 640f

    override fun isBaseOnWidth(): Boolean = false

    override fun createPresenter(): WeakHolder<AppCompatActivity> {
        return HouseDetailPresenter2()
    }

    override fun getHostActivity(): Activity {
        return this
    }

    /**
     * The layout is inflated here rather than in initView, so views can be looked up from initView
     * onward.
     */
    override fun initArgs() {
        setContentView(R.layout.activity_house_detail_more)
        setBaseOnWidth(true)
    }

    override fun initOnceData() {
    }

    override fun initOnceEvents() {
    }

    override fun initView() {
        // These extras replace the values ARouter injected into the @Autowired fields. roomData
        // comes from the "data" extra and must be non-null before buildMenuItems runs, because it
        // is dereferenced with !! there.
        houseId = intent.getStringExtra("id")
        houseName = intent.getStringExtra("name")
        roomData = intent.getSerializableExtra("data") as RoomData?
        tabLayout = findViewById(R.id.slide_tab)
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }
        // The pager holds one placeholder fragment per title so that SlidingTabLayout has pages to
        // bind its tabs to; the visible content is the grid below.
        val mViewPager = findViewById<VerticalViewPager>(R.id.viewPager)
        mViewPager.adapter = TabPagerAdapter(supportFragmentManager)
        tabLayout!!.setViewPager(mViewPager, tabTitles)
        tabLayout!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            // Selecting a tab scrolls the grid rather than paging. The tab index is passed to
            // headPositionOf, and the grid scrolls to the adapter position it returns.
            override fun onTabSelect(position: Int) {
                val headIndex = adapter!!.headPositionOf(position)
                tabLayout!!.setCurrentTab(position, true)
                tabLayout!!.updateTabSelection(position)
                tabLayout!!.scrollToCurrentTab()
                findViewById<RecyclerView>(R.id.recycler).smoothScrollToPosition(headIndex)
            }
        })

        val layoutManager = CustomGridLayoutManagerManager(this, 2)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManager
        // The second element of measureView's result for the tab strip root becomes the grid's
        // bottom padding.
        bottomPadding = UiHelper.measureView(findViewById<LinearLayout>(R.id.slide_tab_root))[1]
        findViewById<RecyclerView>(R.id.recycler).setPadding(0, 0, 0, bottomPadding)
        // Items are built once here, so their labels reflect roomData as it was at launch. Only
        // the visibility item is relabelled later, by onItemClick.
        val entityList = buildMenuItems()
        adapter = MenuAdapter(entityList)
        adapter!!.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // Headers start collapsed in the expandable adapter; expanding them all puts every action
        // on screen at once.
        adapter!!.expandAll()
        // With a span count of 2, every menu item takes one span, so a section with one item fills
        // half a row and the next header starts a new row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // headers (type -1) span the whole row
                return if (adapter!!.getItemViewType(position) != -1) 1 else 2
            }

        }
        // When a scroll settles or starts, the highlighted tab follows the first header visible in
        // the grid. This mirrors onTabSelect, which goes from tab to grid.
        findViewById<RecyclerView>(R.id.recycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val position = adapter!!.firstVisibleHeadIndex()
                tabLayout!!.setCurrentTab(position, true)
                tabLayout!!.updateTabSelection(position)
                tabLayout!!.scrollToCurrentTab()
            }
        })
    }

    override fun onNetworkRecovered() {
    }

    /**
     * The order must match the tabList in buildMenuItems, because tab index i and header i are
     * assumed to be the same section.
     */
    private val tabTitles = arrayOf(
            "公告设置"
            , "费用调整"
            , "楼宇/房间显示设置"
            , "简介设置"
            , "集抄功能"
            , "修改功能"
            , "分享报表"
            , "房客付款时间设置"
            , "网关控制"
    )
    private var adapter: MenuAdapter? = null
    private var tabLayout: SlidingTabLayout? = null
    private var bottomPadding: Int = 0

    /**
     * Builds a flat list of nine HeadItems, each holding its sub-items. Header order follows
     * tabList, and the when below attaches contentArray(i+1) to header i.
     */
    fun buildMenuItems(): List<MultiItemEntity> {
        val entityItems = ArrayList<MultiItemEntity>()
        val tabList = arrayOf("公告设置", "费用调整", "楼宇/房间显示设置", "简介设置", "集抄功能"
                , "修改功能", "分享报表", "房客付款时间设置","网关控制")
        val sendNotice = MenuItem("发公告",
                R.drawable.icons_send, View.OnClickListener {
            val dialog = NoticeDialog(this)
            dialog.setTitle("发送楼宇公告")
            dialog.setConfirmText("发送")
            // The dialog is dismissed before the request is sent; the text is read from the
            // dialog's edit field at confirm time.
            dialog.setConfirmListener(View.OnClickListener {
                dialog.dismiss()
                (presenter as HouseDetailPresenter2).sendNotice(dialog.contentView.editText.text.toString(), houseId)
            })
            dialog.show()
        })
        val noticeHistory = MenuItem("公告历史",
                R.mipmap.icons_history, View.OnClickListener {
            ARouter.getInstance().build("/app/history").withString("id", houseId).navigation()
        })

        val contentArray1 = arrayOf(sendNotice, noticeHistory)
        val water = MenuItem("水电费价格",
                R.mipmap.icons_price, View.OnClickListener {
            // The dialog is kept in a field so that onPayResult can dismiss it when the presenter
            // answers. water and power must be non-null, since they are forced with !!.
            waterPowerDialog = PriceEditDialog(this@HouseDetailMoreActivity, roomData, houseName)
            waterPowerDialog!!.setPriceListener(object : PriceEditDialog.PriceListener {
                override fun onConfirm(water: String?, power: String?) {
                    (presenter as HouseDetailPresenter2).saveUtilityPrices(houseId, 2.toString(), water!!, power!!)
                }

            })
        })
        val roomPrice = MenuItem("批量修改房间价格",
                R.mipmap.icons_price_all, View.OnClickListener {
            RoomPriceDialog(this@HouseDetailMoreActivity, roomData, houseName).setListener(object : RoomPriceDialog.PriceConfirmListener {
                override fun onPriceConfirmed(price: String) {
                    (presenter as HouseDetailPresenter2).saveFramerPrice(houseId, price)
                }
            })
        })

        val contentArray2 = arrayOf(water, roomPrice)

        // The visibility item's label and icon depend on buildingShow. For example, "1" gives the
        // hide_house text with the show icon, "2" gives show_house with the hide icon, "3" gives
        // error_house, and any other number gives unknown_error. buildingShow must be non-null
        // numeric text, or toInt throws.
        val message: String
        val icon: Int
        when (roomData?.buildingShow!!.toInt()) {
            1 -> {
                message = UiHelper.getString2(R.string.hide_house)
                icon = R.mipmap.icons_show
            }
            2 -> {
                message = UiHelper.getString2(R.string.show_house)
                icon = R.mipmap.icons_hide
            }
            3 -> {
                message = UiHelper.getString2(R.string.error_house)
                icon = R.mipmap.icon_dont_touch
            }
            else -> {
                message = UiHelper.getString2(R.string.unknown_error)
                icon = R.mipmap.icons_error
            }
        }

        val houseStatus = MenuItem("修改房间租赁状态",
                R.mipmap.icons_room_status, View.OnClickListener {
            // The dialog field is assigned before loadOrder is called, because onRoomListResult
            // fills and shows roomStatusDialog when the list arrives.
            roomStatusDialog = RoomStateDialog(this)
            (presenter as HouseDetailPresenter2).loadOrder(houseId)
            roomStatusDialog!!.setOnConfirmListener(object : RoomStateDialog.OnConfirmListener {
                override fun onConfirm(show: String, unShow: String) {
                    (presenter as HouseDetailPresenter2).updateShowStatus(show, unShow)
                }
            })
        })
        // no listener: handled by the item click callback, which toggles the building's visibility
        val connect = MenuItem(message,
                icon, null)

        val contentArray3 = arrayOf(houseStatus, connect)

        val editBuilding = MenuItem("修改楼房简介",
                R.mipmap.icons8_building, View.OnClickListener {
            BuildingIntroDialog(this@HouseDetailMoreActivity, roomData, houseName).setListener(object : BuildingIntroDialog.BuildingIntroListener {
                override fun onConfirm(content: String) {
                    (presenter as HouseDetailPresenter2).updateSynopsis(content, houseId)
                }

            })
        })

        val contentArray4 = arrayOf(editBuilding)

        // This item only shows a tip dialog and sends no request.
        val autoRead = MenuItem("自动抄水电日期设置",
                R.mipmap.icons_auto, View.OnClickListener {
            createTipDialog(UiHelper.getString2(R.string.open_fun_for_connect))
        })

        val contentArray5 = arrayOf(autoRead)

        val editRent = MenuItem("修改合同",
                R.mipmap.icons_alert_contract, View.OnClickListener {
            showRentEditDialog()
        })

        val contentArray6 = arrayOf(editRent)

        val addRenter = MenuItem("添加分享人",
                R.mipmap.icons_add_share_man, View.OnClickListener {
            val addSharerDialog = AddSharerDialog(this@HouseDetailMoreActivity, roomData, houseName)
            // Registering the dialog lets onAddSharerResult dismiss it once the presenter reports
            // code 0.
            setProgressDialog(addSharerDialog.dialog)
            addSharerDialog.setListener(object : AddSharerDialog.AddSharerListener {
                override fun onConfirm(phone: String, email: String, card_id: String, name: String) {
                    (presenter as HouseDetailPresenter2).submitTenantInfo(phone, email, houseId, card_id, name)
                }
            })

        })
        val sharerList = MenuItem("分享人列表",
                R.mipmap.icons_add_share_list, View.OnClickListener {
            (presenter as HouseDetailPresenter2).confirmOrder(houseId)
        })

        val contentArray7 = arrayOf(addRenter, sharerList)

        // The label comes from getContractDateText, for example "签约日期交租" or "固定交租日期\n5日".
        val dayStatus = MenuItem(getContractDateText(),
                R.mipmap.icons_day_contract, View.OnClickListener {
            // onRefresh dismisses on the UI thread and then calls reloadHouse, so this dialog's
            // changes also set needRefresh.
            val dayContractDialog = DayContractDialog(this@HouseDetailMoreActivity, houseId)
            dayContractDialog.setListener(object : DayContractDialog.DayContractListener {
                override fun onRefresh() {
                    runOnUiThread { dayContractDialog.dialog.dismiss() }
                    reloadHouse()
                }
            })
            // dayButton is kept so that onPickerResult (section 11) can write the chosen day into
            // it.
            dayButton = dayContractDialog.desButton
            if (!TextUtils.isEmpty(roomData!!.finalTime)) {
                // Strips "每月" and "日" from finalTime. If more than six characters remain, the
                // button falls back to "每月1日"; otherwise it is rebuilt. For example, "每月15日"
                // becomes "15", then "每月15日".
                if (roomData!!.finalTime!!.replace("每月", "").replace("日", "").length > 6)
                    dayButton!!.text = "每月1日"
                else
                    dayButton!!.text = ("每月" + roomData!!.finalTime!!.replace("每月", "").replace("日", "") + "日")
            }
        })

        val contentArray8 = arrayOf(dayStatus)

        val volume = MenuItem("音量控制",
                R.mipmap.icons_sound, View.OnClickListener {
            // Only the AlertDialog is kept. onPickerResult (section 10) looks up its choose button
            // to show the selected gateway.
            shareDialog = VolumeControlDialog(this@HouseDetailMoreActivity, houseId).dialog
        })

        val contentArray9 = arrayOf(volume)

        for (i in tabList.indices) {
            val headEntity = BaseExpandAdapter.HeadItem(tabList[i])
            entityItems.add(headEntity)
            // Indexes 0 to 8 cover all nine titles. A title added to tabList without a matching
            // branch would produce a header with no sub-items.
            when (i) {
                0 -> {
                    headEntity.setSubItems(contentArray1.asList())
                }
                1 -> {
                    headEntity.setSubItems(contentArray2.asList())
                }
                2 -> {
                    headEntity.setSubItems(contentArray3.asList())
                }
                3 -> {
                    headEntity.setSubItems(contentArray4.asList())
                }
                4 -> {
                    headEntity.setSubItems(contentArray5.asList())
                }
                5 -> {
                    headEntity.setSubItems(contentArray6.asList())
                }
                6 -> {
                    headEntity.setSubItems(contentArray7.asList())
                }
                7 -> {
                    headEntity.setSubItems(contentArray8.asList())
                }
                8 -> {
                    headEntity.setSubItems(contentArray9.asList())
                }
            }

        }
        return entityItems
    }

    override fun onPermissionGranted(permissionCode: Int) {
    }

    /**
     * Items that carry a listener delegate to it. The visibility item has none, so it is handled
     * here by reading roomData's buildingShow and sending the opposite value.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        // Headers are not MenuItems, so tapping a header does nothing here.
        var entity = adapter!!.getItem(position)
        if (entity is MenuItem) {
            val menu: MenuItem = entity
            if (menu.clickListener != null) {
                menu.clickListener!!.onClick(view)
            } else {
                // roomData is not changed here. Its buildingShow stays the same until
                // onRoomDataResult replaces roomData, and the next tap reads that value.
                when (roomData!!.buildingShow!!.toInt()) {
                    // For state 1 this sends "2" and relabels to show_house with the hide icon.
                    // For state 2 it sends "1" and relabels to hide_house with the show icon. For
                    // state 3 it only shows a tip, and any other value sends "1" without
                    // relabelling.
                    1 -> {
                        (presenter as HouseDetailPresenter2).updateBuildingShow(houseId, "2")
                        menu.text = UiHelper.getString2(R.string.show_house)
                        menu.iconRes = R.mipmap.icons_hide
                    }
                    2 -> {
                        (presenter as HouseDetailPresenter2).updateBuildingShow(houseId, "1")
                        menu.text = UiHelper.getString2(R.string.hide_house)
                        menu.iconRes = R.mipmap.icons_show
                    }
                    3 -> {
                        createTipDialog(UiHelper.getString2(R.string.house_error))
                    }
                    else -> {
                        (presenter as HouseDetailPresenter2).updateBuildingShow(houseId, "1")
                    }
                }
                // Rebinds just this cell so the mutated text and iconRes appear. This runs even
                // for state 3, where nothing was changed.
                adapter.notifyItemChanged(position)
            }
        }
    }


    /**
     * Binds the two view types: -1 for headers and 1 for MenuItems. The numbers must agree with
     * MenuItem.getItemType and with the span lookup in initView.
     */
    inner class MenuAdapter(list: List<MultiItemEntity>) : BaseExpandAdapter(list) {
        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity) {
            val viewType = item.getItemType()
            when (viewType) {
                -1 -> {
                    val headEntity = item as BaseExpandAdapter.HeadItem
                    helper!!.setText(R.id.des, headEntity.title)
                }
                1 -> {
                    val menu = item as MenuItem
                    helper!!.setText(R.id.text, menu.text)
                    helper.setImageResource(butterknife.R.id.icon, menu.iconRes)
                }
            }
        }

        /**
         * Each view type maps to its own layout. Disabling the library's empty view keeps the grid
         * free of a placeholder when the list is empty.
         */
        init {
            isUseEmpty(false)
            addItemType(-1, R.layout.fragment_index_base)
            addItemType(1, R.layout.item_button)
        }
    }


    /**
     * text and iconRes are mutable so onItemClick can relabel the visibility item in place. A null
     * clickListener marks the item that onItemClick handles itself.
     */
    class MenuItem(var text: String, var iconRes: Int, val clickListener: View.OnClickListener?) : AbstractExpandableItem<Any>(), MultiItemEntity {
        override fun getItemType(): Int {
            return 1
        }

        override fun getLevel(): Int {
            return 1
        }
    }

    inner class TabPagerAdapter(fm: FragmentManager) : FragmentAdapter(fm) {
        override fun getCount(): Int {
            return tabTitles.size
        }

        /**
         * A new placeholder fragment is created per page, titled with the matching tab title.
         */
        override fun getItem(position: Int): Fragment {
            return IndexBaseFragment(tabTitles[position])
        }
    }

    /**
     * Holds the volume dialog, which is written by the volume item and read by onPickerResult.
     */
    private var shareDialog: AlertDialog? = null

    /**
     * 入住合同的对话框
     */
    private var rentDialog: AlertDialog? = null
    /**
     * Set by showRentEditDialog. onModifyResult forces it with !!, so a modify result must only
     * arrive after the rent editor has been opened.
     */
    private var rentEditor: RentEditDialog? = null

    /**
     * 显示合同编辑弹窗
     */
    fun showRentEditDialog() {
        // Each call creates a fresh editor. Its pay button is stored in dateButton, so
        // onMessageEventDate2 writes the picked date into the latest editor.
        rentEditor = RentEditDialog(this, roomData, houseId)
        rentDialog = rentEditor?.dialog
        dateButton = rentEditor?.payButton
        rentEditor?.setListener(object : RentEditDialog.RentEditListener {
            override fun onConfirm(water_deposit: String?, power_deposit: String?, ed: String?, sub1: String?, sub2: String?) {
                (presenter as HouseDetailPresenter2).submitRentSettings(houseId, "月付", water_deposit!!, power_deposit!!, ed!!, sub1!!, sub2!!)
            }

        })
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    fun onMessageEvent(eventBusMainAttrMessage: OtherBuildingWrapper) {
        val houseEntity = eventBusMainAttrMessage.otherBuilding
        throw NullPointerException()
    }

    /**
     * Holds the pay button of the current rent editor, the target of NamedItem date events.
     */
    private var dateButton: Button? = null

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEventDate2(event: NamedItem?) {
        if (event != null) {
            // Sticky events stay cached and are delivered again on each new registration; removing
            // this one stops an old date from being reapplied. dateButton must already be set,
            // since it is forced with !!.
            EventBus.getDefault().removeStickyEvent(event)
            val date = event.name
            dateButton!!.text = date
        }
    }

    private var dayButton: Button? = null

    /**
     * The pickers of the rent-day (tag 11) and gateway (tag 10) buttons answer with a sticky
     * RoomListItem whose section is the tag: the day goes on dayButton as "每月<day>", the gateway
     * label ("楼层<floor>-<gateId>") on the volume dialog's choose button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPickerResult(event: RoomListItem) {
        // Removing the sticky event means a picked value is applied once. Sections other than 10
        // and 11 are ignored, and a null button makes the write a no-op.
        EventBus.getDefault().removeStickyEvent(event)
        when (event.section) {
            11 -> dayButton?.text = "每月" + event.title
            10 -> shareDialog?.findViewById<Button>(R.id.choose)?.text = event.title
        }
    }

    /**
     * 入住合同里面的日期时间
     */
    fun getContractDateText(): String {
        // Returns "签约日期交租" unless rentType contains "1". In that case it returns "固定交租日期\n" plus
        // finalTime plus "日"; for example, finalTime "5" gives "固定交租日期\n5日", and an empty
        // finalTime gives "固定交租日期\n日".
        val builder = StringBuilder()
        var sign_date = "签约日期交租"
        if (!TextUtils.isEmpty(roomData!!.rentType) && roomData!!.rentType.contains("1")) {
            builder.append("固定交租日期\n")
            if (!TextUtils.isEmpty(roomData!!.finalTime)) {
                builder.append(roomData!!.finalTime!!)
            }
            builder.append("日")
            sign_date = builder.toString()
        }
        return sign_date
    }

    /**
     * 修改合同的对话框
     */
    private var saveDialog: AlertDialog? = null

    /**
     * 显示所有的信息
     */
    fun reloadHouse() {
        // needRefresh stays true for the rest of the activity's life, so finish reports a refresh
        // after any reload.
        needRefresh = true
        (presenter as HouseDetailPresenter2).closeOrder(houseId, true)
    }

    override fun finish() {
        super.finish()
        // Posted after super.finish, carrying needRefresh as the checked flag so that a subscriber
        // can decide whether to reload.
        val checkable = CheckableItem()
        checkable.setChecked(needRefresh)
        EventBus.getDefault().post(checkable)
    }

    /**
     * Code 0 means success: a tip is shown, a reload is requested, and both the editor's web
     * dialog and the rent dialog are closed. Any other code only shows the failure tip.
     */
    override fun onModifyResult(o: Any, responseCode: Int) {
        if (responseCode == 0) {
            runOnUiThread { createTipDialog("修改成功") }
            reloadHouse()
            saveDialog = rentEditor!!.webDialog
            saveDialog?.dismiss()
            rentDialog?.dismiss()
        } else {
            runOnUiThread { createTipDialog("修改失败") }
        }
    }

    /**
     * 房间的弹窗
     */
    private var roomStatusDialog: RoomStateDialog? = null

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    fun onMessageEvent(eventBusRoomDataMessage: RoomWrapper) {
        val roomEntity = eventBusRoomDataMessage.room
        throw NullPointerException()
    }

    /**
     * Only code 0 replaces roomData. Dialogs opened afterwards and the next visibility tap see the
     * new data; item labels already built stay as they are.
     */
    override fun onRoomDataResult(o: Any, responseCode: Int) {
        if (responseCode == 0)
            roomData = o as RoomData
    }

    /**
     * Always reloads and shows the message, whatever the outcome.
     */
    override fun onMessageResult(o: Any) {
        val message = o as BaseMessage
        reloadHouse()
        runOnUiThread { createTipDialog(message.message) }
    }

    override fun onOperationResult(o: Any, responseCode: Int) {
        runOnUiThread { createTipDialog((o as BaseMessage).message) }
        reloadHouse()
    }

    /**
     * The result is cast to RoomListBean before the code is checked, so failure replies must also
     * be RoomListBean to reach the tip branch.
     */
    override fun onRoomListResult(o: Any, responseCode: Int) {
        roomList = o as RoomListBean
        if (responseCode == 0) {
            // roomStatusDialog is set by the room-status item before loadOrder, which is the
            // request whose answer fills this dialog.
            roomStatusDialog!!.setRoomList(roomList!!)
            roomStatusDialog!!.show2()
        } else {
            runOnUiThread { createTipDialog(roomList!!.message) }
        }
    }

    override fun onSaveResult(o: Any, responseCode: Int) {
        runOnUiThread { createTipDialog((o as BaseMessage).message) }
        reloadHouse()
    }

    private var dialogStub: DialogStub? = null

    private var confirmDialog: AlertDialog? = null

    override fun onDeleteResult(o: Any, responseCode: Int) {
        runOnUiThread { createTipDialog((o as BaseMessage).message) }
        if (responseCode == 0) {
            confirmDialog?.dismiss()
        }
    }

    private var progressDialog: AlertDialog? = null

    /**
     * Called by the add-sharer item so onAddSharerResult knows which dialog to close.
     */
    fun setProgressDialog(dialog: AlertDialog) {
        progressDialog = dialog
    }

    /**
     * On code 0 the registered dialog is closed; other codes leave it open and show nothing.
     */
    override fun onAddSharerResult(o: Any, responseCode: Int) {
        val message = o as BaseMessage
        if (responseCode == 0) {
            progressDialog!!.dismiss()
        }
    }

    private var waterPowerDialog: PriceEditDialog? = null

    /**
     * The first non-null of dialogStub and waterPowerDialog has its dialog dismissed. A tip and a
     * reload then follow regardless of the code.
     */
    override fun onPayResult(o: Any, responseCode: Int) {
        if (dialogStub != null) {
            dialogStub!!.dialog.dismiss()
        } else if (waterPowerDialog != null) {
            waterPowerDialog!!.dialog.dismiss()
        }
        runOnUiThread { createTipDialog((o as BaseMessage).message) }
        reloadHouse()
    }

    override fun onStatusResult(o: Any, responseCode: Int) {
        runOnUiThread { createTipDialog((o as BaseMessage).message) }
        reloadHouse()
    }

    /**
     * On code 0, opens ShareManListActivity with the investor as "data" and the house id as "id".
     */
    override fun onInvestorResult(o: Any, responseCode: Int) {
        val investor = o as Investor
        if (responseCode == 0) runOnUiThread {
            val intent = Intent(this@HouseDetailMoreActivity, ShareManListActivity::class.java)
            intent.putExtra("data", investor)
            intent.putExtra("id", houseId)
            startActivity(intent)
        }
    }
}
