/*
 * Shows a landlord's pending messages for one day picked on a calendar, fetched ten at a time by
 * form POST and listed in a RecyclerView. The text in currentDayShow is the only source of the
 * request date: initView sets it to today, a calendar selection rewrites it, and loadMessages
 * reads it with the dashes removed. Reloads come from pull-to-refresh, the refresh button,
 * calendar selection, the adapter's load-more, a tap on the empty view and a sticky "refresh"
 * EventBus string. Pages collect in messages and reach the adapter through showMessages. When an
 * empty page arrives, checkSensor picks the empty-view text.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.BaseMessage
import com.dorlania.cglandloard.bean.Message
import com.dorlania.cglandloard.bean.ReceiverLandLordMessage
import com.dorlania.cglandloard.widget.refresh.LogoLayout
import com.dorlania.cglandloard.widget.view.EmptyView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.fenvatra.keylibrary.base.BaseFragment
import com.fenvatra.keylibrary.base.BasePresenter
import app.refresh2.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import app.common.BaseRepository
import app.ui.dialog.ConfirmDialog
import app.session.UserSession
import app.core.NetworkClient
import kotlinx.android.synthetic.main.fragment_message_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * The generic base gets no view model or presenter, since createViewModel and createPresenter both
 * return null.
 */
class UrgencyFragment : BaseFragment<ViewDataBinding, ViewModel, BasePresenter<*, *>>() {

    private var refreshLayout: TwinklingRefreshLayout? = null
    private var calendarView: CalendarView? = null
    private var beforeWeekButton: ImageView? = null
    private var afterWeekButton: ImageView? = null
    private var currentDayButton: ImageView? = null
    private var refreshButton: ImageView? = null
    private var currentDayShow: TextView? = null
    /**
     * Holds only the zero-padded day part of the last selection, such as "07", not the full date.
     */
    private var selectedDay: String? = null
    /**
     * Collects every fetched page and is replaced by a new list when page 1 arrives.
     */
    private var messages: MutableList<Message>? = null
    /**
     * A copy of the last list passed to showMessages.
     */
    private var displayedMessages: MutableList<Message>? = null
    private var adapter: Adapter? = null
    /**
     * Pairs with the registration in onResume, and the isRegistered check avoids unregistering
     * twice.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * Because the subscription is sticky, a "refresh" posted before onResume registers is still
     * delivered. ASYNC runs it off the main thread, so the reload is posted back with
     * runOnUiThread. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    fun onMessageEvent(msg: String) {
        if (msg == "refresh") {
            activity!!.runOnUiThread {
                try {
                    loadMessages(true, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the fragment, and EventBus refuses to register the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    /**
     * Refresh-layout load-more is turned off because paging goes through the adapter's load-more
     * listener.
     */
    private fun initRefreshLayout() {
        val headerView = LogoLayout(activity)
        headerView.setBackgroundColor(resources.getColor(R.color.white))
        refreshLayout!!.setEnableScrollToBottom(false)
        refreshLayout!!.setHeaderView(headerView)
        refreshLayout!!.setMiddleHeadHeight(200f)
        refreshLayout!!.setMaxHeadHeight(600f)
        refreshLayout!!.setHeaderHeight(100f)
        refreshLayout!!.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Reloads after 500 ms, and loadData ignores its flag and always fetches page 1.
                handler.postDelayed({ loadData(true) }, 500)
            }

        })
        refreshLayout!!.setAutoLoadMore(false)
        refreshLayout!!.setEnableLoadmore(false)
    }
    /**
     * Asks the server whether the user's phone has a sensor, only so the empty view can show the
     * right text.
     */
    private fun checkSensor() {
        val params: MutableMap<String, String> = HashMap()
        params["isLogin"] = "true"
        val userInfo = UserSession.getUser()
        // A user without a phone number throws here, before any request is sent.
        params["phone"] = (userInfo.phone) ?: throw NullPointerException()
        NetworkClient.postForm(false, "https://www.service.example/chl/api/sensor/isHaveSensorByPhone", params, object :
            BaseRepository<BaseMessage>(){
            override fun onFinish(t: BaseMessage) {
                activity!!.runOnUiThread {
                    // The flag is true only when result is "true" and isHaveSensor is true. A
                    // "true" result with a null isHaveSensor throws at the !! below.
                    val flag: Boolean = if (!TextUtils.isEmpty(t.result) && t.result == "true") {
                        val isHaveSensor = t.isHaveSensor
                        isHaveSensor!!
                    } else {
                        false
                    }
                    if (flag) {
                        // This retry text is the exact string the empty view's click handler
                        // compares against, so only this case and onError make a tap reload.
                        adapter!!.emptyView.findViewById<TextView>(R.id.content).text = "点击屏幕重新尝试"
                    } else {
                        adapter!!.emptyView.findViewById<TextView>(R.id.content).text = "您没有安装传感器请与我司联系"

                    }
                }
            }
            // A failed check also shows the retry text, so a tap tries again.
            override fun onError(err: String) {
                adapter!!.emptyView.findViewById<TextView>(R.id.content).text = "点击屏幕重新尝试"
            }
        },false)
    }
    override fun loadData(isRefresh: Boolean) {
        loadMessages(true, false)
    }
    private fun loadMessages(isRefresh: Boolean, isShowLoading: Boolean) {
        val currentUser = UserSession.getUser()
        val params: MutableMap<String, String> = HashMap()
        // A refresh always asks for page 1. Otherwise the page comes from the adapter's item count
        // in steps of ten, so 20 items gives 20 / 10 + 1 = 3.
        val pageIndex = if (isRefresh) 1 else adapter!!.data.size / 10 + 1
        params["phone"] = currentUser!!.phone.toString()
        params["type"] = "3"
        params["size"] = "10"
        params["page"] = pageIndex.toString()
        params["landingPhone"] = currentUser.phone.toString()
        // The shown date in yyyy-MM-dd form is sent as yyyyMMdd.
        params["currentDate"] = currentDayShow!!.text.toString().replace("-", "")
        params["done"] = "0"
        params["isLogin"] = "true"
        NetworkClient.postForm(
            "https://www.service.example/chl/sign/contract/findLandlordNewFd",
            params,
            object : BaseRepository<ReceiverLandLordMessage>() {
                override fun onFinish(t: ReceiverLandLordMessage) {
                    refreshLayout!!.finishRefreshing()
                    // Starting over on page 1 makes a refresh replace the list, while later pages
                    // append to it.
                    if (pageIndex == 1) messages = ArrayList()
                    val noPaid: MutableList<Message>? = t.noOverLandLordNew
                    if (noPaid != null) {
                        for (i in noPaid.indices) {
                            val message = noPaid[i]
                            // Each item is flagged with isItem false and cgItemType 0 before it is
                            // kept.
                            message.isItem = false
                            message.cgItemType = 0
                            messages!!.add(message)
                        }
                    }
                    // Items are still collected when result is not "true", but the adapter is only
                    // updated when it is. An empty list here leads to checkSensor.
                    if (t.result == "true") {
                        if (messages!!.size == 0) {
                            checkSensor()
                        }
                        showMessages(messages)
                    }
                    // A page with fewer than ten items ends load-more, so 7 items calls
                    // loadMoreEnd, while a full page of ten keeps it open.
                    val total = noPaid?.size ?: 0
                    if (total < 10) {
                        adapter!!.loadMoreEnd()
                    } else {
                        adapter!!.loadMoreComplete()
                    }
                }

                // Stops the pull animation and marks the load-more attempt as failed, so the
                // adapter can offer a retry.
                override fun onError(err: String) {
                    refreshLayout!!.finishRefreshing()
                    adapter!!.loadMoreFail()
                }

            },
            isShowLoading
        )
    }
    /**
     * Replaces the adapter data with the whole collected list, not just the newest page. A null
     * list throws at the copy loop.
     */
    fun showMessages(messages: MutableList<Message>?) {
        adapter!!.setNewData(messages)
        displayedMessages = ArrayList()
        for (message in messages!!) {
            displayedMessages!!.add(message)
        }
    }
    override fun initView(view: View) {
        refreshLayout = this.view!!.findViewById(R.id.rent_message_swipe)
        calendarView = this.view!!.findViewById(R.id.urgency_calendar)
        this.view!!.findViewById<View>(R.id.error_content)
        beforeWeekButton = this.view!!.findViewById(R.id.before_week)
        afterWeekButton = this.view!!.findViewById(R.id.after_week)
        currentDayButton = this.view!!.findViewById(R.id.current_day)
        refreshButton = this.view!!.findViewById(R.id.refresh_data)
        currentDayShow = this.view!!.findViewById(R.id.current_day_show)
        // The synthetic property comes from the fragment_message_list layout returned by
        // getLayoutId.
        val mRecyclerView: RecyclerView = rent_message_list
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        initRefreshLayout()
        //获取当前日期
        val  d= Date()
        //创建格式化对象
        val sdf =  SimpleDateFormat("yyyy-MM-dd", Locale.US)
        //获取当前时间并且格式化
        val currentTime = sdf.format(d)
        // Starting from today's date means the first request asks for today's messages.
        currentDayShow!!.text = currentTime

        calendarView!!.jumpDrawablesToCurrentState()
        calendarView!!.scrollToCurrent(true)
        calendarView!!.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Month and day are zero-padded to two digits: yyyy-MM-dd
                val month: String = ("" + calendar.month.toString()).trim()
                val maxLengthMonth = "01".trim().length
                // A one-digit month gets a leading zero, so 3 becomes "03" while 11 stays "11".
                // The day below is padded the same way.
                val monthText = if (month.length < maxLengthMonth) "0" + calendar.month else "" + calendar.month.toString()
                val day: String = ("" + calendar.day.toString()).trim()
                selectedDay = ""
                val maxLength = "01".trim().length
                selectedDay = if (day.length < maxLength) "0" + calendar.day else "" + calendar.day.toString()

                val date = calendar.year.toString() + "-" + monthText + "-" + selectedDay
                currentDayShow!!.text = date
                val timestamp = Date().time
                // Only dates at or before the current time trigger a load. Picking a future day
                // changes the label but keeps the old list.
                if (timestamp >= calendar.timeInMillis){
                    try {
                        loadMessages(true, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar) {
            }
        })

        // These buttons only move the calendar view and do not load anything themselves.
        beforeWeekButton!!.setOnClickListener { calendarView!!.scrollToPre() }
        afterWeekButton!!.setOnClickListener { calendarView!!.scrollToNext() }
        currentDayButton!!.setOnClickListener { calendarView!!.scrollToCurrent() }
        refreshButton!!.setOnClickListener {
            try {
                loadMessages(true, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        adapter = Adapter()
        rent_message_list!!.adapter = adapter
        adapter!!.emptyView = EmptyView(activity)
        // A tap reloads only when the text is the retry prompt, so the no-sensor text leaves the
        // tap with no effect.
        adapter!!.emptyView.setOnClickListener{
            if (it.findViewById<TextView>(R.id.content).text.toString() == "点击屏幕重新尝试") {
                loadMessages(true, true)
            }
        }
        // Load-more asks for the next page, worked out from how many items the adapter already
        // holds.
        adapter!!.setOnLoadMoreListener(
            { loadMessages(false, false) },
            rent_message_list
        )
        adapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, itemView, position ->
            val message = adapter.data[position] as Message
            val dialog = ConfirmDialog(activity)
            dialog.setContent(message.messageContract ?: throw NullPointerException())
            dialog.show()
        }
    }

    /**
     * Binds each Message's title and creation time into message_list_item.
     */
    class Adapter : BaseQuickAdapter<Message, BaseViewHolder>(R.layout.message_list_item) {

        override fun convert(helper: BaseViewHolder?, item: Message?) {
            helper!!.setText(R.id.message_content, item!!.messageTitle)

            helper.setText(R.id.message_time, item.createTime)
        }

    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    /**
     * Both hooks are empty because all loading goes through loadData and loadMessages.
     */
    override fun setData(o: Any?) {
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_list
    }

    override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

}
