package com.dorlania.cglandloard.main.view.fragment

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.common.BaseRepository
import app.core.NetworkClient
import app.core.UiHelper
import app.data.holder.CounterState
import app.data.holder.SelectableItem
import app.session.UserSession
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.MessageRedBean
import com.dorlania.cglandloard.main.presenter.MessagePresenter
import com.dorlania.cglandloard.widget.view.CGViewPager
import com.flyco.tablayout.FragmentAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenvatra.keylibrary.base.BaseFragment
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息
 */
class MessageFragment : BaseFragment<ViewDataBinding,ViewModel,MessagePresenter>(){
    override fun getLayoutId(): Int =
        R.layout.fragment_message
    val tabTitles = arrayOf("房租", "签约", "退房", "提现", "紧急")
    private var fragments: Array<Fragment?>? = null

    override fun initData() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(message: SelectableItem) {


        when (message.name) {
            "房租" -> {

                view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                    activity!!.runOnUiThread {
                        if (message.isEnabled) {
                            view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.showDot(0)
                        } else {
                            view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.hideMsg(0)
                        }
                    }

                }
            }
            "签约" -> {

                view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                    activity!!.runOnUiThread {
                        if (message.isEnabled) {
                            view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.showDot(1)
                        } else {
                            view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.hideMsg(1)
                        }
                    }
                }
            }
            "退房" -> {

                view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                    activity!!.runOnUiThread {
                        if (message.isEnabled) {
                            view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.showDot(2)
                        } else {
                            view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.hideMsg(2)
                        }
                    }
                }
            }
            "紧急" -> {

                view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                    activity!!.runOnUiThread {
                        if (message.isEnabled) {
                            view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.showDot(3)
                        } else {
                            view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.hideMsg(3)
                        }
                    }
                }
            }
            "提现" -> {
                view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                    activity!!.runOnUiThread {
                        if (message.isEnabled) {
                            view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.showDot(4)
                        } else {
                            view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.hideMsg(4)
                        }
                    }
                }
            }

        }
        EventBus.getDefault().removeStickyEvent(message)
    }

    override fun setData(data: Any?) {

    }

    override fun loadData(forceLoad: Boolean) {

    }

    override fun initOptions() {
        ImmersionBar.setTitleBar(
            activity,
            *arrayOf(
                view?.findViewById<TextView>(R.id.message_title)
            )
        )
    }

    private fun loadMessageStatus() {
        val params = HashMap<String, String>()
        try {
            val data = UserSession.getUser()
            val phone = data!!.phone
            params["phone"] = phone.toString()
            params["userPhone"] = phone.toString()
            params["landingPhone"] = phone.toString()
            NetworkClient.postForm(
                "http://www.landlord-service.example/chl/propelling/getLandlordNewStatus",
                params,
                object : BaseRepository<MessageRedBean>() {
                    override fun onError(errorMsg: String) {
                    }

                    override fun onFinish(bean: MessageRedBean) {

                        if (bean.result == "true") {
                            val businessStatus = bean.viewData!!
                            val cash = businessStatus.cash
                            val outRoom = businessStatus.outRoom
                            val roomRent = businessStatus.roomRent
                            val signContract = businessStatus.signContract
                            UiHelper.runOnMainThread {
                                if (cash == "true") {
                                    this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                                        this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.showDot(3)
                                    }
                                } else {
                                    this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                                        this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.hideMsg(3)
                                    }
                                }
                                if (outRoom == "true") {
                                    this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                                        this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.showDot(2)
                                    }
                                } else {
                                    this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                                        this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.hideMsg(2)
                                    }
                                }
                                if (roomRent == "true") {
                                    this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                                        this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.showDot(0)
                                    }
                                } else {
                                    this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                                        this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.hideMsg(0)
                                    }
                                }
                                if (signContract == "true") {
                                    this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                                        this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.showDot(1)
                                    }
                                } else {
                                    this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)?.apply {
                                        this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.hideMsg(1)
                                    }
                                }
                                if (cash == "true" || outRoom == "true" || roomRent == "true" || signContract == "true") {
                                    var isEnable = SelectableItem()
                                    isEnable.isSelected = true
                                    EventBus.getDefault().postSticky(isEnable)
                                }
                                // The main screen's bottom-bar dot follows these three kinds.
                                for ((name, flag) in arrayOf("房租消息" to roomRent, "签约消息" to signContract, "退房消息" to outRoom)) {
                                    val item = SelectableItem()
                                    item.name = name
                                    item.enabled = flag == "true"
                                    EventBus.getDefault().postSticky(item)
                                }

                            }
                        }
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(view: View) {

        val tabPager = this.view?.findViewById<CGViewPager>(R.id.tab_view_pager)
        tabPager!!.setOffscreenPageLimit(4)
        fragments = arrayOf<Fragment?>(
            SignListFragment(), RentListFragment(),
            CheckOutFragment(), WithdrawFragment(), UrgencyFragment()
        )
        this.view?.findViewById<CGViewPager>(R.id.tab_view_pager)!!
            .setAdapter(FragmentAdapter(childFragmentManager, fragments, tabTitles, null))
        this.view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!
            .setViewPager(this.view?.findViewById<CGViewPager>(R.id.tab_view_pager))

        this.view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!
                    .hideMsg(position)

            }

            override fun onTabReselect(position: Int) {
                this@MessageFragment.view?.findViewById<SlidingTabLayout>(R.id.message_tap)!!
                    .hideMsg(position)

            }

        })
        loadMessageStatus()
        handler.post {
            (fragments!![0] as BaseListFragment).loadFirstPage()
        }
    }


    @Subscribe(sticky = true //粘性
        , threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(message: CounterState) {

        when (message.count) {
            0 -> {
                view?.findViewById<CGViewPager>(R.id.tab_view_pager)!!.setCurrentItem(1, true)
            }
            1 -> {
                view?.findViewById<CGViewPager>(R.id.tab_view_pager)!!.setCurrentItem(0, true)
            }
            2 -> {
                view?.findViewById<CGViewPager>(R.id.tab_view_pager)!!.setCurrentItem(3, true)
            }
            4 -> {
                view?.findViewById<CGViewPager>(R.id.tab_view_pager)!!.setCurrentItem(2, true)
            }
            5 -> {
                view?.findViewById<CGViewPager>(R.id.tab_view_pager)!!.setCurrentItem(4, true)
            }

        }


    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun onDestroyView(){
        super.onDestroyView()
    }

    override fun createPresenter(): MessagePresenter {
        return MessagePresenter()
    }

}
