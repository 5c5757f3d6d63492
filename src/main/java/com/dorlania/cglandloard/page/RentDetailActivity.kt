/*
 * Shows the current month's rent, water, power and two further cost amounts, plus their total and
 * an update time, in one screen's TextViews. The values come from two sources. A sticky ItemCosts
 * event from EventBus is stored in lineChartData and rendered by refreshChartTexts on the UI
 * thread. The refresh button's form POST stores a HomeData reply in homeData, then posts message 0
 * to RentDetailHandler, which calls refreshHomeTexts. Both refresh methods write the same views,
 * so whichever runs last decides what is shown.
 */
package com.dorlania.cglandloard.page

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.BaseRepository
import app.common.WeakHolder
import app.core.NetworkClient
import app.core.NumberUtils
import app.data.holder.ItemCosts
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseActivity
import com.dorlania.cglandloard.bean.HomeData
import com.dorlania.cglandloard.widget.view.CGToolbar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class RentDetailActivity : BaseActivity<WeakHolder<AppCompatActivity>>() {

    /**
     * Written by onMessageEvent on an EventBus background thread and read by refreshChartTexts on
     * the UI thread; while it is null, refreshChartTexts changes nothing.
     */
    var lineChartData : ItemCosts? = null

    /**
     * Set only by the account query callback, and only when the reply's result is the string
     * "true".
     */
    var homeData : HomeData? = null

    override fun initArgs() {
        setContentView(R.layout.activity_rent_detail)
    }

    override fun createPresenter(): WeakHolder<AppCompatActivity> {
        return WeakHolder()
    }

    override fun getHostActivity(): Activity {
        return this
    }

    override fun initOnceData() {

    }

    /**
     * Exceptions from starting the query are caught and printed, so a tap on refresh cannot crash
     * the screen.
     */
    override fun initOnceEvents() {
        val toolBar = findViewById<CGToolbar>(R.id.toolbar)
        toolBar.setToolbarBackListener(object : CGToolbar.OnBackClickListener{
            override fun back() {
                finish()
                overridePendingTransition(R.anim.pre_in_anim,R.anim.pre_out_anim)
            }
        })
        val refresh = findViewById<ImageView>(R.id.refresh)
        refresh.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                try {
                    queryAccountInfo()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Handler() with no Looper binds to the thread that constructs it, and the WeakReference keeps
     * queued messages from holding the activity alive.
     */
    class RentDetailHandler(activity: Activity) : Handler(){
        var activityRef = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val rentDetailActivity = activityRef.get() as RentDetailActivity
            // Only what == 0 triggers a refresh; any other message is ignored.
            when(msg.what){
                0->{
                    try {
                        rentDetailActivity.refreshHomeTexts()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Built as a field initializer while the activity is constructed, so it binds to that thread's
     * Looper; queryAccountInfo's callback posts here rather than touching views itself.
     */
    val handler3 = RentDetailHandler(this)



    override fun initView() {
    }

    fun refreshChartTexts(){
        val date = Date()
        val formatDate = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        ).format(date)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // index of the current month in the cost arrays
        val i = calendar.get(Calendar.MONTH)


        val lineChartData = this.lineChartData
        if(lineChartData!=null) {
            // Each entry is cast to Double and all five are summed, e.g. 1000 + 30 + 50 + 20 + 10
            // gives an allMoney of 1110.
            val rentMoney: Double = lineChartData.rent?.get(i) as Double
            val waterMoney: Double = lineChartData.water?.get(i) as Double
            val powerMoney: Double = lineChartData.power?.get(i) as Double
            val manMoney: Double = lineChartData.gas?.get(i) as Double
            val netMoney: Double = lineChartData.garbage?.get(i) as Double
            val allMoney = rentMoney + waterMoney + powerMoney + manMoney + netMoney


            findViewById<TextView>(R.id.rent).text = NumberUtils.format(rentMoney)
            findViewById<TextView>(R.id.water).text = NumberUtils.format(waterMoney)
            findViewById<TextView>(R.id.power).text = NumberUtils.format(powerMoney)
            findViewById<TextView>(R.id.man).text = NumberUtils.format(manMoney)
            findViewById<TextView>(R.id.net).text = NumberUtils.format(netMoney)
            findViewById<TextView>(R.id.all).text = NumberUtils.format(allMoney)
            // The stamp is the local time of this redraw, not a time carried by the data.
            findViewById<TextView>(R.id.update_time).text = formatDate
        }
    }

    /**
     * 账户汇总数据
     */
    internal fun queryAccountInfo() {
        // If userInfo is null the map stays empty and the request is sent without phone fields;
        // otherwise both keys get the same phone value.
        val memberInfo = userInfo
        val map = HashMap<String, String>()
        memberInfo?.let{
            map["phone"] = memberInfo.phone.toString()
            map["landingPhone"] = memberInfo.phone.toString()
        }
        NetworkClient.postForm(
            "https://www.rental-service.example/chl/landlord/account/query/info",
            map,
            object : BaseRepository<HomeData>() {
                override fun onFinish(t: HomeData) {
                    // Any other result leaves homeData and the screen unchanged.
                    if (t.result == "true") {
                        homeData = t
                        handler3.sendEmptyMessage(0)
                    }
                }

                // Failures are ignored, so the screen keeps its previous values.
                override fun onError(msg: String) {

                }
            })
    }

    fun refreshHomeTexts(){
        val date = Date()
        val formatDate = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        ).format(date)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // index of the current month in the cost arrays
        val i = calendar.get(Calendar.MONTH)

        val homeData = this.homeData
        if(homeData!=null) {
            // Only the first viewDatas entry is read, and each array is indexed by the same
            // zero-based month, so in March (i = 2) the third element of each array is shown.
            val rentMoney = homeData.viewDatas?.get(0)!!.mainRentArr?.get(i)
            val waterMoney = homeData.viewDatas?.get(0)!!.mainWaterArr?.get(i)
            val powerMoney = homeData.viewDatas?.get(0)!!.mainPowerArr?.get(i)
            val manMoney = homeData.viewDatas?.get(0)!!.mainManArr?.get(i)
            val netMoney = homeData.viewDatas?.get(0)!!.mainNetArr?.get(i)
            // The sum and the view updates need all five values to be non-null.
            val allMoney = rentMoney!! + waterMoney!! + powerMoney!! + manMoney!! + netMoney!!

            findViewById<TextView>(R.id.rent).text = NumberUtils.format(rentMoney)
            findViewById<TextView>(R.id.water).text = NumberUtils.format(waterMoney)
            findViewById<TextView>(R.id.power).text = NumberUtils.format(powerMoney)
            findViewById<TextView>(R.id.man).text = NumberUtils.format(manMoney)
            findViewById<TextView>(R.id.net).text = NumberUtils.format(netMoney)
            findViewById<TextView>(R.id.all).text = NumberUtils.format(allMoney)
            findViewById<TextView>(R.id.update_time).text = formatDate
        }
    }

    override fun onNetworkRecovered() {
    }

    override fun onPermissionGranted(requestCode: Int) {
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws on a second registration of the same subscriber, so the check guards
        // repeated resumes; on each registration the last sticky ItemCosts is delivered again,
        // which redraws the chart texts.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused no events arrive; the sticky one is picked up again on the next resume.
        EventBus.getDefault().unregister(this)
    }

    /**
     * ASYNC runs this method on a background thread, which is why the view update is passed to
     * runOnUiThread.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(eventLineChartMessage: ItemCosts){
        lineChartData = eventLineChartMessage
        runOnUiThread(object : Runnable{
            override fun run() {
                try {
                    refreshChartTexts()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

}
