/*
 * Shows one picker dialog, chosen by the integer "tag" extra, and hands the user's choice back to
 * other screens as a sticky EventBus event before closing. onCreate copies the extras into fields,
 * then a when on the tag builds a bigkoo options picker or time picker. Each picker's listener
 * posts one of three things: a RoomListItem whose section is the current tag field and whose title
 * is the chosen label, a NamedItem, or, for tag 12, a StatusHandler through YearMonthListener.
 * Every dialog finishes the activity when dismissed, so the screen lasts only while its picker is
 * open. The tag field can be replaced by a sticky Int event that arrives when the activity
 * registers with EventBus in onResume.
 */
package com.dorlania.cglandloard.page

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.SensorBean

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnDismissListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import app.data.holder.NamedItem
import app.data.holder.RoomListItem
import app.data.holder.StatusHandler
import app.core.UiHelper
import com.gyf.immersionbar.ImmersionBar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CGTimePickerActivity : AppCompatActivity() {

    /**
     * Section code copied into posted RoomListItems. It is set from the "tag" extra and can be
     * overwritten by onMessageEventDate. The listeners read this field when the user confirms,
     * while the when in onCreate branches on the local copy of the extra.
     */
    private var tag = 0
    /**
     * Comes from the "needEnd" extra and is read only in the fallback branch, where true limits
     * the date picker to a range that ends today.
     */
    private var endRequired: Boolean = false
    /**
     * Labels for tag 1003, taken from the "list" string-array extra.
     */
    private var choices: List<String>? = null
    /**
     * Oldest year offered by the tag 12 picker. A non-empty "year" extra replaces this default and
     * then has to parse as an integer.
     */
    private var startYear: Int = 2019

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_picker)
        // The status bar gets trans_color as the transform target, app_background as its color,
        // and dark font; see applyStatusBar.
        applyStatusBar(this, R.color.trans_color, R.color.app_background, true)
        val intent = intent
        val tag = intent.getIntExtra("tag", 0)

        this.tag = tag
         val year = intent.getStringExtra("year")

        choices = intent.getStringArrayListExtra("list")

        // TextUtils.isEmpty is true for both null and empty text, so a missing "year" extra keeps
        // the default startYear.
        if (!TextUtils.isEmpty(year)) {
          startYear = Integer.valueOf(year)
        }

        this.endRequired = intent.getBooleanExtra("needEnd", false)
        // Each branch builds and shows exactly one picker; any tag not listed falls through to the
        // date picker in else.
        when (tag) {
            3 -> {
                val pvOptions3 = ArrayList<String>()
                pvOptions3.add("3个月")
                pvOptions3.add("半年")
                pvOptions3.add("一年")
                // Only one column is set, so options1 indexes pvOptions3 directly, and option2 and
                // options3 go unused.
                val pvOptionsBuilder = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                    val item = RoomListItem()
                    item.section=this.tag
                    item.title=pvOptions3.get(options1)
                    // postSticky keeps the latest event of this type, so subscribers that register
                    // later still receive it.
                    EventBus.getDefault().postSticky(item)
                    finish()
                })

                pvOptionsBuilder.setTitleBgColor(UiHelper.getColor2(R.color.green))
                pvOptionsBuilder.setBgColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setSubmitColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setCancelColor(UiHelper.getColor2(R.color.white))
                val pvOptions = pvOptionsBuilder.build<String>()
                pvOptions.setPicker(pvOptions3)
                pvOptions.setTitleText("合同时间")
                // The back key cannot cancel the dialog, and any dismissal finishes the activity,
                // so the activity is never left open without its dialog.
                pvOptions.setKeyBackCancelable(false)
                pvOptions.setOnDismissListener(OnDismissListener { finish() })
                pvOptions.show()
            }

            4 -> {
                val pvOptions1 = ArrayList<String>()

                // Second column: one list per first-column entry, chosen by the index of the first
                // column's selection.
                val pvOptions2 = ArrayList<List<String>>()


                /*一级选项*/
                pvOptions1.add("1 按")
                pvOptions1.add("2 按")
                pvOptions1.add("3 按")


                /*二级选择*/
                val litem = ArrayList<String>()
                litem.add("1 付")
                litem.add("2 付")
                litem.add("3 付")
                val litem2 = ArrayList<String>()
                litem2.add("1 付")
                litem2.add("2 付")
                litem2.add("3 付")
                val litem3 = ArrayList<String>()
                litem3.add("1 付")
                litem3.add("2 付")
                litem3.add("3 付")
                pvOptions2.add(litem)
                pvOptions2.add(litem2)
                pvOptions2.add(litem3)


                val pvOptionsBuilder = OptionsPickerBuilder(this@CGTimePickerActivity, OnOptionsSelectListener { options1, option2, options3, v ->

                    val payMethod = pvOptions1[options1] + pvOptions2[options1][option2]

                    val item = NamedItem()
                    item.setName( payMethod)
                    EventBus.getDefault().postSticky(item)
                    finish()
                })

                pvOptionsBuilder.setTitleBgColor(UiHelper.getColor2(R.color.blue))
                pvOptionsBuilder.setBgColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setSubmitColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setCancelColor(UiHelper.getColor2(R.color.white))
                val pvOptions = pvOptionsBuilder.build<String>()
                pvOptions.setPicker(pvOptions1, pvOptions2)
                pvOptions.setTitleText("押付方式")
                pvOptions.setKeyBackCancelable(false)
                pvOptions.setOnDismissListener(OnDismissListener { finish() })
                // The "position" extras are one-based. Missing extras default to 1 and so
                // preselect index 0 in each column; position = 2 and position2 = 3 select indices
                // 1 and 2.
                pvOptions.setSelectOptions(intent.getIntExtra("position",1)-1, intent.getIntExtra("position2",1)-1)

                pvOptions.show()


            }

            5 -> {
                val days = ArrayList<String>()
                var index = 1
                // Bare number labels 1 to 31, so index i stands for day i + 1.
                while (index <= 31) {
                    days.add("" + Integer.toString(index))
                    index++
                }


                val pvOptionsBuilder = OptionsPickerBuilder(this@CGTimePickerActivity, OnOptionsSelectListener { options1, option2, options3, v ->
                    val item = RoomListItem()
                    item.section=this.tag
                    item.title = days.get(options1)
                    EventBus.getDefault().postSticky(item)
                    finish()
                })

                pvOptionsBuilder.setTitleBgColor(UiHelper.getColor2(R.color.blue))
                pvOptionsBuilder.setBgColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setSubmitColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setCancelColor(UiHelper.getColor2(R.color.white))
                val pvOptions = pvOptionsBuilder.build<String>()
                pvOptions.setPicker(days)
                pvOptions.setTitleText("选择每月分享日期")
                pvOptions.setKeyBackCancelable(false)
                pvOptions.setOnDismissListener(OnDismissListener { finish() })
                pvOptions.show()
            }

            10 -> {
                // The "data" extra has to be a serialized SensorBean.
                val sensorBean = intent.getSerializableExtra("data") as SensorBean

                var list2 = ArrayList<String>()

                // Flattens every building entry of every viewData element, in order, into one
                // label per entry made of its floor and gateId.
                for (item2 in sensorBean.viewData) {
                    for (item3 in item2.buildingList) {
                        list2.add("楼层" + item3.floor + "-" + item3.gateId)
                    }
                }


                val pvOptionsBuilder = OptionsPickerBuilder(this@CGTimePickerActivity, OnOptionsSelectListener { options1, option2, options3, v ->

                    val item = RoomListItem()
                    item.section=this.tag
                    item.title = list2.get(options1)
                    // Repeats the same flattening so that options1 picks the building whose label
                    // was shown. This holds because both walks visit viewData and buildingList in
                    // the same order.
                    item.building = sensorBean.viewData.flatMap { it.buildingList }.get(options1)
                    EventBus.getDefault().postSticky(item)
                    finish()
                })

                pvOptionsBuilder.setTitleBgColor(UiHelper.getColor2(R.color.blue))
                pvOptionsBuilder.setBgColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setSubmitColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setCancelColor(UiHelper.getColor2(R.color.white))
                val pvOptions = pvOptionsBuilder.build<String>()
                pvOptions.setPicker(list2)
                pvOptions.setTitleText("选择网关")
                pvOptions.setKeyBackCancelable(false)
                pvOptions.setOnDismissListener(OnDismissListener { finish() })
                pvOptions.show()
            }

            11 -> {
                val days = ArrayList<String>()
                var index = 1
                // Only days 1 to 28 are offered, each with a day suffix, so every offered day
                // occurs in every month.
                while (index <= 28) {
                    days.add(index.toString() + "日")
                    index++
                }


                val pvOptionsBuilder = OptionsPickerBuilder(this@CGTimePickerActivity, OnOptionsSelectListener { options1, option2, options3, v ->
                    val item = RoomListItem()
                    item.section=this.tag
                    item.title = days.get(options1)
                    EventBus.getDefault().postSticky(item)
                    finish()
                })

                pvOptionsBuilder.setTitleBgColor(UiHelper.getColor2(R.color.blue))
                pvOptionsBuilder.setBgColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setSubmitColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setCancelColor(UiHelper.getColor2(R.color.white))
                val pvOptions = pvOptionsBuilder.build<String>()
                pvOptions.setPicker(days)
                pvOptions.setTitleText("选择交租日期")
                pvOptions.setKeyBackCancelable(false)
                pvOptions.setOnDismissListener(OnDismissListener { finish() })
                pvOptions.show()
            }

            1003 -> {
                // Uses the choices field that onCreate filled from the "list" extra.
                val options1Items = choices
                val pvOptionsBuilder = OptionsPickerBuilder(this@CGTimePickerActivity, OnOptionsSelectListener { options1, option2, options3, v ->
                    val item = RoomListItem()
                    item.section=this.tag
                    item.title = options1Items!![options1]
                    EventBus.getDefault().postSticky(item)
                    finish()
                })

                pvOptionsBuilder.setTitleBgColor(UiHelper.getColor2(R.color.blue))
                pvOptionsBuilder.setBgColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setSubmitColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setCancelColor(UiHelper.getColor2(R.color.white))
                val pvOptions = pvOptionsBuilder.build<String>()
                pvOptions.setPicker(options1Items)
                pvOptions.setTitleText("选择关怀类型")
                pvOptions.setKeyBackCancelable(false)
                pvOptions.setOnDismissListener(OnDismissListener { finish() })
                pvOptions.show()
            }

            12 -> {
                val dates = Date()
                // The pattern yields a four-digit year, a year character, a two-digit month and a
                // month character. The year is therefore the first four characters, and the month
                // is the two digits before the last character.
                val dateformatJava = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
                val nowTime = dateformatJava.format(dates) //当前时间
                val chooseYearInt = nowTime.substring(0, 4).toInt()
                // For the eight-character result this is substring(5, 7), which gives the two
                // month digits; toInt drops any leading zero.
                val chooseMonthInt = nowTime.substring(nowTime.length - 3, nowTime.length - 1).toInt()

                val years = ArrayList<String>()
                val months = ArrayList<ArrayList<String>>()

                // sub is how many years back startYear lies. Years are listed newest first: index
                // 0, the current year, offers months only up to the current one, and each earlier
                // year offers all twelve. For example, sub = 2 with current month 3 gives three
                // years holding 3, 12 and 12 month labels.
                val sub = chooseYearInt - startYear
                if (sub >= 0) {
                    var index = 0
                    while (index <= sub) {
                        years.add((chooseYearInt - index).toString() + "年")
                        val item = ArrayList<String>()
                        if (index == 0) {
                            var index2 = 1
                            while (index2 <= chooseMonthInt) {
                                item.add(index2.toString() + "月")
                                index2++
                            }
                            months.add(item)
                        } else {
                            var index2 = 1
                            while (index2 <= 12) {
                                item.add(index2.toString() + "月")
                                index2++
                            }
                            months.add(item)
                        }
                        index++
                    }
                }
                // The extras get the same suffixes as the labels so the two can be compared. A
                // missing extra becomes text starting with "null" that matches nothing, and month
                // labels have no leading zero, so "03" never matches "3月". Any miss leaves index
                // 0.
                val chooseYearString = intent.getStringExtra("chooseYear") + "年"
                val chooseMonthString = intent.getStringExtra("chooseMonth") + "月"

                var chooseYearIndex = 0
                var chooseMonthIndex = 0
                var index = 0
                while (index < years.size) {
                    if (chooseYearString == years[index]) {
                        chooseYearIndex = index
                    }
                    index++
                }
                // The month is looked up only in the matched year's list, because the current
                // year's list is shorter than the others.
                val innerList = months[chooseYearIndex]
                index = 0
                while (index < innerList.size) {
                    if (chooseMonthString == innerList[index]) {
                        chooseMonthIndex = index
                    }
                    index++
                }

                // YearMonthListener gets the same years and months lists passed to setPicker
                // below, so its indices line up with the wheels.
                val pvOptionsBuilder = OptionsPickerBuilder(this@CGTimePickerActivity, YearMonthListener(years, months))

                pvOptionsBuilder.setTitleBgColor(UiHelper.getColor2(R.color.blue))
                pvOptionsBuilder.setBgColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setSubmitColor(UiHelper.getColor2(R.color.white))
                pvOptionsBuilder.setCancelColor(UiHelper.getColor2(R.color.white))
                val pvOptions = pvOptionsBuilder.build<String>()
                pvOptions.setPicker(years, months)
                pvOptions.setTitleText("选择日期")
                pvOptions.setKeyBackCancelable(false)
                pvOptions.setOnDismissListener(OnDismissListener { finish() })
                // Preselects the indices found above, or 0 where the extras matched nothing.
                pvOptions.setSelectOptions(chooseYearIndex, chooseMonthIndex)
                pvOptions.show()
            }

            else -> {
                if (!endRequired) {
                    // No range or initial date is set in this branch, unlike the needEnd branch
                    // below.
                    val pvTime =
                        TimePickerBuilder(this@CGTimePickerActivity, OnTimeSelectListener { date, v -> //选中事件回调
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            // Both date branches post the chosen day as yyyy-MM-dd text in the
                            // default locale.
                            val text = sdf.format(date)
                            val item = RoomListItem()
                            item.section=this.tag
                            item.title = text
                            EventBus.getDefault().postSticky(item)
                            finish()
                        }).build()
                    pvTime.setOnDismissListener(OnDismissListener { finish() })
                    pvTime.setKeyBackCancelable(false)
                    pvTime.show()
                } else {
                    val startDate = Calendar.getInstance()
                    // Calendar months are zero-based, so 0 is January; this fixes the earliest day
                    // that can be chosen.
                    startDate.set(2010, 0, 1)
                    val selectedDate = Calendar.getInstance()
                    val yearCN = SimpleDateFormat("yyyy")
                    val monthCN = SimpleDateFormat("MM")
                    val dayCN = SimpleDateFormat("dd")
                    val year = yearCN.format(Date())
                    val month = monthCN.format(Date())
                    val day = dayCN.format(Date())
                    // Rebuilds today from the formatted year, month and day. Subtracting one turns
                    // the one-based MM into Calendar's zero-based month.
                    selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day))
                    val pvTime = TimePickerBuilder(this@CGTimePickerActivity, OnTimeSelectListener { date, v -> //选中事件回调
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val text = sdf.format(date)
                        val item = RoomListItem()
                        item.section=this.tag
                        item.title = text
                        EventBus.getDefault().postSticky(item)
                        finish()
                    })


                    // The range ends today, and the wheel opens on today.
                    pvTime.setRangDate(startDate, selectedDate)
                    pvTime.setDate(selectedDate)
                    val pvCustomeTime = pvTime.build()
                    pvCustomeTime.setOnDismissListener(OnDismissListener { finish() })
                    pvCustomeTime.setKeyBackCancelable(false)
                    pvCustomeTime.show()
                }
            }
        }
    }

    /**
     * Receives on the main thread. Because the subscription is sticky, the latest Int posted
     * before onResume is delivered at registration and replaces the tag taken from the intent
     * before the user confirms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEventDate(tag: Int) {
        this.tag = tag
    }

    override fun onPause() {
        super.onPause()
        // The activity is subscribed only between onResume and onPause; while paused, only the
        // latest sticky Int is kept, and it is delivered again on the next register.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * A nested, non-inner class, so it holds no activity reference and does not call finish
     * itself; closing is left to the dialog's dismiss listener.
     */
    internal class YearMonthListener(
        private val years: ArrayList<String>,
        private val months: ArrayList<ArrayList<String>>
    ) : OnOptionsSelectListener {
        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
            // Strips the suffixes added when the labels were built, so a month label "3月" parses
            // to 3; both values go out as plain numeric text.
            val y = years[options1].replace("年", "").trim().toInt()
            val m = months[options1][options2].replace("月", "").trim().toInt()
            val item = StatusHandler()
            // The year and month are emitted as strings through onSuccess and onError on a
            // StatusHandler.
            item.onSuccess(y.toString() + "")
            item.onError(m.toString() + "")
            EventBus.getDefault().postSticky(item)
        }
    }

    /**
     * Configures ImmersionBar for the given activity: statusColor goes to statusBarColorTransform,
     * bgColor to statusBarColor, and dark chooses dark status-bar text. Navigation-bar icons are
     * always set dark, and init applies all the settings.
     */
    fun applyStatusBar(activity: Activity, statusColor: Int, bgColor: Int, dark: Boolean) {
        ImmersionBar.with(activity).run { statusBarColorTransform(statusColor); statusBarDarkFont(dark); navigationBarDarkIcon(true); statusBarColor(bgColor); init() }
    }
}
