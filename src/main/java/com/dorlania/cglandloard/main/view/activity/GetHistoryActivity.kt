/*
 * Income-history screen for one room, showing the amounts due, received and outstanding for a
 * month. initView works out the current year and month, and loadData asks IncomePresenter for that
 * month. The presenter's result comes back through setData into showIncome. Choosing a month in
 * the date picker requests that month directly and updates the header, but currentYear and
 * currentMonth keep their first values, so loadData still asks for the current month.
 */
package com.dorlania.cglandloard.main.view.activity

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.RoomData
import com.dorlania.cglandloard.main.presenter.IncomePresenter
import com.fenvatra.keylibrary.base.BaseActivity
import app.core.NumberUtils
import com.dorlania.cglandloard.core.TimeUtils
import app.popup.PickerConfigurator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.jaaksi.pickerview.picker.TimePicker

@Route(path = "/app/incoming")
class GetHistoryActivity : BaseActivity<ViewDataBinding, ViewModel, IncomePresenter>() {
    override fun getLayoutId(): Int
        = R.layout.activity_get_history
    lateinit var shouldGetView: TextView
    lateinit var getView: TextView
    lateinit var notGetView: TextView
    /**
     * These are filled in initView and read by loadData, so loadData must not run before initView.
     */
    lateinit var currentYear: String
    lateinit var currentMonth: String
    @JvmField
    @Autowired(name = "id")
    var roomId = ""

    override fun initView() {
        shouldGetView = findViewById(R.id.should_get)
        getView = findViewById(R.id.get)
        notGetView = findViewById(R.id.not_get)
        intent.getStringExtra("year")
        findViewById<Button>(R.id.choose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showDatePicker()
            }
        })

        val now = Date()
        val format = SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(now)
        // The formatted text is the year, 年, a two-digit month and 月. The year is the first four
        // characters and the month is the two characters before the closing 月; for example, text
        // ending in "03月" gives "03".
        currentYear = format.substring(0, 4)
        currentMonth = format.substring(format.length - 3, format.length - 1)

        // Removes the leading zero, so "03" becomes "3" while "10" stays as it is. replace removes
        // every zero, but only months 01 to 09 reach this branch, and their second digit is never
        // zero. Both paths therefore send an unpadded month.
        if (currentMonth.length == 2) {
            if (currentMonth.substring(0, 1).equals("0")) {
                currentMonth = currentMonth.replace("0", "")
            }
        }
        findViewById<TextView>(R.id.time).setText(currentYear + "年" + currentMonth + "月")
    }

    fun showDatePicker() {
        val picker = TimePicker.Builder(this, 3, object : TimePicker.OnTimeSelectListener {
            override fun onTimeSelect(picker: TimePicker?, selectDate: Date) {
                // Date.year counts from 1900 and Date.month starts at 0, so month 0 is sent as
                // "1". The request passes isRefresh as false.
                presenter!!.loadIncomeHistory(roomId, (selectDate.year + 1900).toString(), "" + (selectDate.month + 1), false)
                findViewById<TextView>(R.id.time).setText((selectDate.year + 1900).toString() + "年" + (selectDate.month + 1) + "月")
            }
        })

        picker.setInterceptor(PickerConfigurator.PickerCenterSetup(this))
        val curDate = TimeUtils.getCurTimeDate()
        // 可选日期范围：固定起点至当前时间
        picker.setRangDate(-1893563460000L, curDate.time)
        picker.setSelectedDate(Date().time)

        val build = picker.create()
        val topBar = build.topBar()
        topBar.getTitleView().text = "选择日期"
        build.show()
    }

    override fun createPresenter(): IncomePresenter {
        return IncomePresenter()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun initData() {}

    override fun loadData(isRefresh: Boolean) {
        presenter!!.loadIncomeHistory(roomId, currentYear, currentMonth, isRefresh)
    }

    override fun setData(data: Any?) {
        // The cast requires the presenter to deliver a RoomData; anything else throws
        // ClassCastException.
        showIncome(data as RoomData)
    }

    /**
     * 显示收益
     */
    fun showIncome(data: RoomData) {
        if (!TextUtils.isEmpty(data.mainShould)) {
            shouldGetView.text = NumberUtils.format(data.mainShould.toDouble())
        }
        if (!TextUtils.isEmpty(data.mainHadNot)) {
            notGetView.text = NumberUtils.format(data.mainHadNot.toDouble())
        }
        if (!TextUtils.isEmpty(data.mainHad)) {
            getView.text = NumberUtils.format(data.mainHad.toDouble())
        }
    }
}
