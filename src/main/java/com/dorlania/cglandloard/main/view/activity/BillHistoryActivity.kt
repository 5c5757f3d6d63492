/*
 * Shows one room's bill history in two tabs, each a BillFragment inside a ViewPager linked to a
 * TabLayout. loadData asks BillPresenter to load the rent records for recordId. setData takes a
 * RoomRentBean, tags every record with its type and stores both lists as one map in
 * BillHistoryModel. It then tells each fragment to refresh from that shared map.
 */
package com.dorlania.cglandloard.main.view.activity

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.RoomRentBean
import com.dorlania.cglandloard.bean.RoomRentDataBean
import com.dorlania.cglandloard.main.presenter.BillPresenter
import com.dorlania.cglandloard.main.view.fragment.BillFragment
import com.dorlania.cglandloard.main.view_model.BillHistoryModel
import com.flyco.tablayout.FragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.fenvatra.keylibrary.base.BaseActivity

@Route(path = "/app/bill")
class BillHistoryActivity : BaseActivity<ViewDataBinding, BillHistoryModel, BillPresenter>() {
    @Autowired(name = "name")
    @JvmField
    var recordName: String = ""

    @Autowired(name = "id")
    @JvmField
    var recordId: String = ""

    @Autowired(name = "roomName")
    @JvmField
    var roomName: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_bill
    }

    override fun initView() {
        findViewById<TextView>(R.id.room_name).text = "$recordName  $roomName"
        // The titles line up by index with billFragments: the first tab (签约, signing) is the
        // "sign" fragment and the second (房租, rent) is the "rent" fragment.
        val titles = arrayOf("签约", "房租")
        val fragmentAdapter = FragmentAdapter(supportFragmentManager, billFragments, titles, null)
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = fragmentAdapter
        // With only two pages, a limit of 2 keeps both fragments alive, so the refreshBillList
        // calls in setData reach views that still exist.
        viewPager.offscreenPageLimit = 2
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun initData() {}
    override fun createViewModel(): BillHistoryModel {
        return ViewModelProviders.of(this).get(BillHistoryModel::class.java)
    }

    override fun createPresenter(): BillPresenter {
        return BillPresenter()
    }

    /**
     * The fragments are created with the activity, before initView hands them to the adapter.
     * Their keys are the same strings that setData uses in the history map.
     */
    private val billFragments = arrayOf(BillFragment("sign"), BillFragment("rent"))
    override fun loadData(isShowLoading: Boolean) {
        presenter.loadRoomRent(recordId)
    }

    override fun setData(data: Any?) {
        data as RoomRentBean
        val map: HashMap<String, List<RoomRentDataBean>> = HashMap()
        // viewData holds the rent records and viewData2 the signing records. Both must be
        // non-null, or the !! throws before anything is published.
        map["rent"] = data.viewData!!
        map["sign"] = data.viewData2!!
        // realType 1 marks a rent record and 0 a signing record. The tags are set on the same
        // objects already placed in the map, so the fragments see them.
        data.viewData!!.forEach {
            it.realType = 1
        }
        data.viewData2!!.forEach {
            it.realType = 0
        }
        // The map is published before the fragments are refreshed, so each refresh reads the new
        // lists.
        viewModel.getHistory().value = map
        billFragments.forEach {
            it.refreshBillList()
        }
    }

}
