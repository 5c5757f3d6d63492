/*
 * Shows a swipeable pager of rental statistics charts and keeps the toolbar title and tool button
 * in step with the page on screen. initView must run first: it sets the default year, room type
 * and title suffixes, then builds the fragments, then attaches the page listener, which reads
 * those values. The tool button opens a report dialog with range choices and a year picker, or a
 * year and room-type dialog on the rent page, and the result is passed to the matching fragment.
 * The fetch methods ask the presenter for data, and showBean stores each result in the view model
 * map and refreshes the fragment registered under the same key. The selected years live in
 * typeMap, keyed by page, with key 1024 holding the current year as the fallback.
 */
package com.dorlania.cglandloard.main.view.activity

import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseChartFragment
import com.dorlania.cglandloard.bean.BaseBean
import com.dorlania.cglandloard.main.presenter.ChartPresenter
import com.dorlania.cglandloard.main.view.fragment.ChartAAAgeFragment
import com.dorlania.cglandloard.main.view.fragment.ChartAAEducationFragment
import com.dorlania.cglandloard.main.view.fragment.ChartAALevelPowerAndWaterFragment
import com.dorlania.cglandloard.main.view.fragment.ChartAARentFragment
import com.dorlania.cglandloard.main.view.fragment.ChartAASexFragment
import com.dorlania.cglandloard.main.view.fragment.ChartAAWaterAndPowerFragment
import com.dorlania.cglandloard.main.view.fragment.ChartCensusFragment
import com.dorlania.cglandloard.main.view.fragment.ChartEmptyRoom
import com.dorlania.cglandloard.main.view.fragment.ChartLineFragment
import com.dorlania.cglandloard.main.view.fragment.ChartPieFragment
import com.dorlania.cglandloard.main.view_model.ChartViewModel
import com.dorlania.cglandloard.widget.view.CGViewPager
import com.flyco.tablayout.FragmentAdapter
import com.fenvatra.keylibrary.base.BaseActivity
import com.rd.PageIndicatorView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import app.data.holder.ItemCosts
import app.core.OptionPicker
import app.core.UiHelper
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

@Route(path = "/app/chart")
class ChartActivity :
        BaseActivity<ViewDataBinding, ChartViewModel, ChartPresenter>(), CustomAdapt {
    /**
     * Pager pages in display order. The picker callbacks cast by fixed index (2 rent, 3 empty
     * rooms, 8 weather), so the add order in setupFragments must keep those positions.
     */
    private var fragments: MutableList<Fragment>? = null
    /**
     * Year sent by fetchYearData and fetchByOrderAndYear. initView sets it to the current year,
     * and both year pickers overwrite it with the chosen entry before loadDataByIntent runs.
     */
    private var year: String? = null
    /**
     * Index of the last picked year. Both pickers share it through setSelectOptions, so reopening
     * either picker starts on the previous choice.
     */
    private var selectedOption: Int = 0
    /**
     * Suffix that follows the year in the trend page title. It is built in initView, and later
     * code appends it with !!, so initView must already have run.
     */
    private var trendTitle: String? = null
    private var proportionTitle: String? = null
    private var dialog: AlertDialog? = null
    private var picker: OptionsPickerView<Any>? = null
    private var currentPage: Int = 0
    @JvmField
    @Autowired(name = "year")
    var yearArg: String? = null
    /**
     * Serializable "data" extra. When present, setupFragments puts it under "line" in the view
     * model map before any request is made.
     */
    @JvmField
    @Autowired(name = "data")
    var chartData: ItemCosts? = null
    @JvmField
    @Autowired(name = "title")
    var titleArg: String? = null
    /**
     * Memo for findViewCached, created lazily on first use.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Selected year per page: keys 0 trend, 1 proportion, 2 rent, 3 empty rooms, 4 weather picker.
     * Key 1024 holds the current year and is read whenever a page has no entry yet.
     */
    private var typeMap: HashMap<Int, String> = HashMap()
    /**
     * Key 0 holds the rent page's room type; initView seeds it with the first type in the home
     * list.
     */
    private var yearMap: HashMap<Int, String> = HashMap()
    /**
     * Maps result keys to fragments. showBean and refreshPage look fragments up here, so these
     * keys must match the type strings passed to showBean.
     */
    private var fragmentMap: HashMap<String, BaseChartFragment> = HashMap()

    /**
     * Extra filled by injection. initView turns a null into "", so the later orderId!! calls fail
     * only if made before initView; an empty value also drops the last pager page.
     */
    @JvmField
    @Autowired(name = "orderId")
    var orderId: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_chart
    }

    /**
     * Requests age statistics for orderId.
     */
    fun fetchOrderData() {
        presenter.loadUserAge(orderId!!)
    }

    override fun initData() {}

    /**
     * Only a switch to landscape re-runs the global density conversion on this activity's
     * resources.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //重新调整
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }
    }

    override fun onResume() {
        // Density is converted before super.onResume so resumed views measure against the adapted
        // density.
        AutoSize.autoConvertDensityOfGlobal(this)
        super.onResume()
    }


    /**
     * Despite the method name, this requests education statistics for orderId.
     */
    fun fetchIncomeData() {
        presenter.loadEducation(orderId!!)
    }

    /**
     * Requests sex statistics for orderId.
     */
    fun fetchPowerData() {
        presenter.loadUserSex(orderId!!)
    }

    /**
     * Requests per-floor water and power statistics for orderId.
     */
    fun fetchEmptyRateData() {
        presenter.loadLevelPowerAndWater(orderId!!)
    }


    /**
     * Builds the ten fragment instances, registers them by key and fills the pager. If the view
     * model's value is not a HashMap, the safe cast gives null and the chartData seed is skipped
     * without an error.
     */
    fun setupFragments() {
        chartData?.let {
            val value = viewModel.getData().value as? HashMap<String, Any>
            value?.put("line", it)
        }
        fragments = mutableListOf()
        val line = ChartLineFragment()
        val pie = ChartPieFragment()
        val rent = ChartAARentFragment()
        val empty = ChartEmptyRoom()
        val census = ChartCensusFragment()
        val age = ChartAAAgeFragment()
        val sex = ChartAASexFragment()
        val education = ChartAAEducationFragment()
        val waterAndPower = ChartAAWaterAndPowerFragment()
        val levelPowerAndWater = ChartAALevelPowerAndWaterFragment()

        fragmentMap["line"] = line
        fragmentMap["pie"] = pie
        fragmentMap["rent"] = rent
        fragmentMap["empty"] = empty
        fragmentMap["census"] = census
        fragmentMap["age"] = age
        fragmentMap["sex"] = sex
        fragmentMap["edu"] = education
        fragmentMap["wp"] = waterAndPower
        fragmentMap["wpl"] = levelPowerAndWater

        // When the census page is showing, the selected province text becomes the action bar
        // title. A census title longer than 6 chars (a province's cities) shows the census back
        // button, which opens the provinces again. On other pages, only the back button is hidden.
        census.setCallback(object : ChartCensusFragment.OnProvinceSelectedListener {
            override fun onProvinceSelected(text: String) {
                // The fragment can report a selection while another page is visible, because the
                // pager keeps it alive. The title is changed only when the census page (index 4)
                // is the current page.
                if (currentPage == 4) {
                    supportActionBar!!.title = text
                    (findViewCached(R.id.census_back) as TextView).visibility = if (text.length > 6) View.VISIBLE else View.GONE
                    // The listener is set again on every callback; each new one replaces the last
                    // and does the same thing.
                    findViewCached(R.id.census_back)!!.setOnClickListener { census.openProvince("") }
                } else {
                    val v = findViewCached(R.id.census_back) as TextView
                    v.visibility = View.GONE
                }
            }
        })

        // The add order fixes page indices 0 to 9. Example: with an empty orderId only nine pages
        // are added, so the listener's case 9 is never reached.
        with(fragments) {
            this!!.add(line)
            this!!.add(pie)
            this!!.add(rent)
            this!!.add(empty)
            this!!.add(census)
            this!!.add(age)
            this!!.add(sex)
            this!!.add(education)
            this!!.add(waterAndPower)
            if (!TextUtils.isEmpty(orderId))
                this!!.add(levelPowerAndWater)
        }
        fragments!!.size
        // The cast throws if the layout lacks chart_viewpager, because findViewCached then returns
        // null.
        val viewPager = findViewCached(R.id.chart_viewpager) as CGViewPager
        // A limit of 10 covers every page, so swiping does not destroy fragments that the picker
        // callbacks later cast and call.
        viewPager.offscreenPageLimit = 10
        viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments!!.toTypedArray())
    }

    /**
     * Attaches the title and button logic to page changes, then the tool button handler. The tool
     * button handler is attached even when the pager lookup is null.
     */
    fun setupPageListener() {
        if (findViewCached(R.id.chart_viewpager) != null) {
            val pager = findViewCached(R.id.chart_viewpager) as CGViewPager
            // All the per-page work is in onPageScrollStateChanged, so it runs on each drag,
            // settle and idle change and reads the pager's current item each time; onPageSelected
            // does nothing.
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    val currentItem = (findViewCached(R.id.chart_viewpager) as CGViewPager).currentItem
                    (findViewCached(R.id.pageIndicatorView) as PageIndicatorView).setClickListener {
                        (findViewCached(R.id.pageIndicatorView) as PageIndicatorView).setSelected(it)
                    }
                    // Placeholder title of the 1-based page number. Every case 0 to 9 below
                    // replaces it.
                    supportActionBar!!.title = (currentItem + 1).toString()
                    when (currentItem) {
                        0 -> {
                            (findViewCached(R.id.btn_right) as ImageView).visibility = View.VISIBLE
                            // A page without a picked year falls back to key 1024. Example: before
                            // any pick, the trend title is the current year followed by
                            // trendTitle.
                            var y = typeMap[0]
                            if (y == null) {
                                y = typeMap[1024]
                            }
                            supportActionBar!!.title = y + trendTitle!!
                            currentPage = 0
                            (findViewCached(R.id.census_back) as TextView).visibility = View.GONE
                        }
                        1 -> {
                            (findViewCached(R.id.btn_right) as ImageView).visibility = View.VISIBLE
                            var y = typeMap[1]
                            if (y == null) {
                                y = typeMap[1024]
                            }
                            supportActionBar!!.title = y + proportionTitle!!
                            currentPage = 1
                            (findViewCached(R.id.census_back) as TextView).visibility = View.GONE
                        }
                        2 -> {
                            (findViewCached(R.id.btn_right) as ImageView).visibility = View.VISIBLE
                            supportActionBar!!.setTitle("租金统计")
                            currentPage = 2
                            // Unlike the other cases, the fallback year is written back into
                            // typeMap[2]. The room-type callback later builds its title from
                            // typeMap[2] without a fallback.
                            var y = typeMap[2]
                            if (y == null) {
                                y = typeMap[1024]
                                typeMap[2] = y!!
                            }
                            // Example: year Y with the default type gives Y + "年单间租金统计". That text
                            // is set on the toolbar, and the rent year callback later checks it
                            // for "租金统计".
                            val title = y + "年" + yearMap[0] + "租金统计"
                            (findViewCached(R.id.tool_bar) as Toolbar).setTitle(title)
                            (findViewCached(R.id.census_back) as TextView).visibility = View.GONE
                        }
                        3 -> {
                            (findViewCached(R.id.btn_right) as ImageView).visibility = View.VISIBLE
                            supportActionBar!!.setTitle("空房率")
                            var y = typeMap[3]
                            if (y == null) {
                                y = typeMap[1024]
                            }
                            // The fixed "空房率" title set just above is replaced here by year +
                            // "年空房率".
                            supportActionBar!!.setTitle(y + "年空房率")

                            currentPage = 3
                            (findViewCached(R.id.census_back) as TextView).visibility = View.GONE
                        }
                        4 -> {
                            // Census takes its title from the fragment. A title longer than 6
                            // characters shows the back button, the same rule the province
                            // callback uses.
                            val fragment = fragmentMap["census"] as ChartCensusFragment
                            supportActionBar!!.setTitle(fragment.getTitle())
                            (findViewCached(R.id.btn_right) as ImageView).visibility = View.INVISIBLE
                            if (fragment.getTitle().length > 6) {
                                (findViewCached(R.id.census_back) as TextView).visibility = View.VISIBLE
                            } else {
                                (findViewCached(R.id.census_back) as TextView).visibility = View.GONE
                            }
                            currentPage = 4
                        }
                        5 -> {
                            // Pages 5, 6 and 9 hide the tool button, so the tool dialog cannot be
                            // opened from them.
                            supportActionBar!!.setTitle("年龄统计")
                            currentPage = 5
                            (findViewCached(R.id.btn_right) as ImageView).visibility = View.GONE
                            (findViewCached(R.id.census_back) as TextView).visibility = View.GONE
                        }
                        6 -> {
                            supportActionBar!!.setTitle("性别统计")
                            currentPage = 6
                            (findViewCached(R.id.btn_right) as ImageView).visibility = View.GONE
                            (findViewCached(R.id.census_back) as TextView).visibility = View.GONE
                        }
                        7 -> {
                            supportActionBar!!.setTitle("学历统计")
                            currentPage = 7
                            (findViewCached(R.id.census_back) as TextView).visibility = View.GONE
                        }
                        8 -> {
                            // The weather page keeps a fixed title here. Its year picker later
                            // puts the year in front of this text, and refreshPage matches the
                            // title by this substring.
                            supportActionBar!!.setTitle("气温变化与水电使用动态关系图")
                            currentPage = 8
                            (findViewCached(R.id.btn_right) as ImageView).visibility = View.VISIBLE
                            (findViewCached(R.id.census_back) as TextView).visibility = View.GONE
                        }
                        9 -> {
                            supportActionBar!!.setTitle("每层水电平均消耗")
                            currentPage = 9
                            (findViewCached(R.id.btn_right) as ImageView).visibility = View.GONE
                            (findViewCached(R.id.census_back) as TextView).visibility = View.GONE
                        }
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float,
                                            positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {

                }

            })
        }
        // 点击【工具】的
        (findViewCached(R.id.btn_right) as ImageView).setOnClickListener {
            // Density is reset before a dialog is inflated, so the dialog views use the adapted
            // sizes.
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
            // The rent page (index 2) gets a dialog with only year and room-type choices; every
            // other page gets the report dialog with range options.
            if (currentPage == 2) {
                dialog = UiHelper.showViewDialogWithTheme(UiHelper.inflateView(
                        R.layout.dialog_item_chart_rent_choose), this, 0, 2)

                dialog!!.findViewById<View>(R.id.choose_year)!!.setOnClickListener { v: View? ->
                    dialog!!.dismiss()
                    // The current year is parsed from a "yyyy" string in the default locale, so
                    // parsing relies on that locale giving ASCII digits.
                    val nowYear = Date()
                    val intYear =
                            SimpleDateFormat("yyyy", Locale.getDefault()).format(nowYear).toInt()
                    val yearsOption: ArrayList<String> = ArrayList()
                    // The options run oldest first up to the current year. Example: a yearArg
                    // three years before the current year gives four entries; without yearArg, six
                    // entries cover the last five years plus this one.
                    if (!TextUtils.isEmpty(yearArg)) {
                        for (i in intYear - yearArg!!.toInt() downTo 0) {
                            yearsOption.add("${intYear - i}")
                        }
                    } else {
                        for (i in 5 downTo 0) {
                            yearsOption.add("${intYear - i}")
                        }
                    }
                    picker = OptionsPickerBuilder(
                            this@ChartActivity,
                            OnOptionsSelectListener { options1: Int, _: Int, _: Int, _: View? ->
                                val selectYear = yearsOption[options1]
                                year = selectYear
                                val title =
                                        (findViewCached(R.id.tool_bar) as Toolbar).title.toString()
                                selectedOption = options1
                                // The toolbar title still has to show the rent marker; otherwise
                                // the picked year is kept in year and selectedOption but not
                                // applied.
                                if (title.contains("租金统计")) {
                                    // The year is stored before it is read back, so the fallback
                                    // just below is never used here.
                                    typeMap[2] = selectYear
                                    var y = typeMap[2]
                                    if (y == null) {
                                        y = typeMap[1024]
                                    }
                                    val title = y + "年" + yearMap[0] + "租金统计"
                                    (findViewCached(R.id.tool_bar) as Toolbar).setTitle(title)
                                    //刷新数据
                                    val fragment =
                                            fragments!![2] as ChartAARentFragment
                                    // Index 2 is the rent fragment by the order set in
                                    // setupFragments; it receives the year as text.
                                    fragment.onYearSelected(y!!)
                                }
                            }).apply {
                        setTitleBgColor(UiHelper.getColor2(R.color.blue))
                        setBgColor(UiHelper.getColor2(R.color.white))
                        setSubmitColor(UiHelper.getColor2(R.color.white))
                        setCancelColor(UiHelper.getColor2(R.color.white))
                        setCancelText("取消")
                        setSubmitText("完成")
                    }.build()


                    // The option list is set before setSelectOptions, so the preselected index
                    // refers to this list.
                    picker!!.setPicker(yearsOption)
                    picker!!.setTitleText("选择查看的年份")
                    // The back key does not dismiss the picker; only the cancel and submit buttons
                    // close it.
                    picker!!.setKeyBackCancelable(false)
                    picker!!.setOnDismissListener(YearPickerNoOpCallback)
                    picker!!.setSelectOptions(selectedOption)
                    picker!!.show()
                }
                dialog!!.findViewById<View>(R.id.choose_type)!!
                        .setOnClickListener { v: View? ->
                            dialog!!.dismiss()
                            var types: ArrayList<String> = ArrayList()
                            // A "home" launch offers a fixed list of room layouts. Any other
                            // launch takes the "types" string list extra, and if it is missing the
                            // click ends after the dialog has already closed.
                            if (intent.getStringExtra("name") == "home") {
                                types.add("单间")
                                types.add("一房一厅")
                                types.add("二房一厅")
                                types.add("三房一厅")
                                types.add("复式")
                            } else {
                                types = intent.getStringArrayListExtra("types") ?: return@setOnClickListener
                            }
                            if (types != null) {
                                OptionPicker.show(this@ChartActivity, types,
                                        "选择房间样式", object : OptionPicker.OnOptionSelectListener {
                                    override fun onOptionSelect(options1: Int, options2: Int) {

                                        // The choice is stored first because the fragment call and
                                        // the title both read it back from yearMap[0].
                                        yearMap[0] = types[options1]
                                        //刷新数据
                                        val fragment = fragments!![2] as ChartAARentFragment
                                        fragment.onTypeSelected(yearMap[0]!!)
                                        // The title reads typeMap[2] without a fallback. Case 2 of
                                        // the page listener fills it, and the rent picker replaces
                                        // it.
                                        val title =
                                                "${typeMap[2]}" + "年${yearMap[0]}" + "租金统计"
                                        (findViewCached(R.id.tool_bar) as Toolbar).setTitle(title)
                                    }

                                })
                            }

                        }
            } else {
                // Report dialog for the trend, proportion, empty-room and weather pages.
                dialog = UiHelper.showViewDialogWithTheme(
                        UiHelper.inflateView(
                                R.layout.dialog_item_chart_choose), this, 0, 2)

                // 收益趋势图 年度报表
                val year = dialog!!.findViewById<TextView>(R.id.year)
                val s = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())
                val cuurentTime = Date()
                val calendar = Calendar.getInstance()
                calendar.time = cuurentTime
                val yearValue = calendar.get(Calendar.YEAR)
                // The labels get a year in brackets only when the dialog's year text differs from
                // the plain current-year string. The half-year and quarter blocks test the same
                // year label, so they follow this decision.
                if (year!!.text.toString() != s) {
                    if (currentPage != 8) {
                        // Example: on the proportion page with no pick yet, typeMap[1] is null, so
                        // the label shows the current year from key 1024.
                        var s1 = typeMap[currentPage]
                        if (s1 == null) {
                            s1 = typeMap[1024]
                        }
                        year.text = "全年报表($s1)"

                    } else {
                        // The weather page uses the calendar year because its picker stores the
                        // year under key 4, not under its page index 8.
                        year.text = "全年报表($yearValue)"
                    }
                }
                year.setOnClickListener { v: View? ->
                    refreshPage(0)
                    dialog!!.dismiss()
                }
                // 收益趋势图 半年报表
                val half = dialog!!.findViewById<TextView>(R.id.half_year)
                val s1 = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())
                if (year.text.toString() != s1) {
                    if (currentPage != 8) {
                        var s1 = typeMap[currentPage]
                        if (s1 == null) {
                            s1 = typeMap[1024]
                        }
                        half!!.text = "半年报表($s1)"
                    } else {
                        half!!.text = "半年报表($yearValue)"
                    }
                }
                half!!.setOnClickListener { v: View? ->
                    refreshPage(1)
                    dialog!!.dismiss()
                }
                // 收益趋势图 季度报表
                val quarter = dialog!!.findViewById<TextView>(R.id.quarter)
                val s2 = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())
                if (year.text.toString() != s2) {
                    if (currentPage != 8) {
                        var s1 = typeMap[currentPage]
                        if (s1 == null) {
                            s1 = typeMap[1024]
                        }
                        quarter!!.text = "季度报表($s1)"
                    } else {
                        quarter!!.text = "季度报表($yearValue)"
                    }
                }
                // findViewById on a view checks that view's own id first, so this returns the
                // quarter label itself and the listener goes on that label.
                val layoutQuarter = quarter!!.findViewById<View>(R.id.quarter)
                layoutQuarter.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        refreshPage(2)
                        dialog!!.dismiss()
                    }
                })
                dialog!!.findViewById<View>(R.id.choose_year)!!
                        .setOnClickListener { v: View? ->
                            dialog!!.dismiss()
                            val nowYear = Date()
                            val intYear =
                                    SimpleDateFormat("yyyy", Locale.getDefault()).format(nowYear).toInt()
                            val yearsOption: ArrayList<String> = ArrayList()
                            if (!TextUtils.isEmpty(yearArg)) {
                                for (i in intYear - yearArg!!.toInt() downTo 0) {
                                    yearsOption.add("${intYear - i}")
                                }
                            } else {
                                for (i in 5 downTo 0) {
                                    yearsOption.add("${intYear - i}")
                                }
                            }
                            picker = OptionsPickerBuilder(
                                    this@ChartActivity,
                                    OnOptionsSelectListener { options1: Int, _: Int, _: Int, _: View? ->
                                        val selectYear = yearsOption[options1]
                                        // The field is set before loadDataByIntent runs, since the
                                        // trend and proportion requests send this year.
                                        this@ChartActivity.year = selectYear
                                        val title = supportActionBar!!.title!!
                                        selectedOption = options1
                                        // The target page is chosen by toolbar title substring, so
                                        // page titles must keep these markers. Trend and
                                        // proportion pages reload through loadDataByIntent; the
                                        // empty-room and weather pages are told their year directly.
                                        if (title.contains("收益走势图")) {
                                            // The trend page stores its year under key 0, matching
                                            // the key case 0 of the page listener reads.
                                            typeMap[0] = selectYear
                                            var y = typeMap[0]
                                            if (y == null) {
                                                y = typeMap[1024]
                                            }
                                            supportActionBar!!.title = y + trendTitle!!
                                            //刷新数据
                                            loadDataByIntent()
                                        } else if (title.contains("收益占比图")) {
                                            typeMap[1] = selectYear
                                            var y = typeMap[1]
                                            if (y == null) {
                                                y = typeMap[1024]
                                            }
                                            val title = y + proportionTitle!!
                                            (findViewCached(R.id.tool_bar) as Toolbar).setTitle(
                                                    title)
                                            loadDataByIntent()
                                        } else if (title.contains("空房率")) {
                                            // The empty-room year goes under key 3, and the
                                            // fragment at index 3 is given it directly instead of
                                            // going through loadDataByIntent.
                                            typeMap[3] = selectYear
                                            var y = typeMap[3]
                                            if (y == null) {
                                                y = typeMap[1024]
                                            }
                                            val title = "${y + "年空房率"}"
                                            (findViewCached(R.id.tool_bar) as Toolbar).setTitle(title)
                                            val fragment =
                                                    fragments!![3] as ChartEmptyRoom
                                            fragment.setYear(y!!)
                                        } else if (title.contains("气温变化")) {
                                            typeMap[4] = selectYear
                                            var y = typeMap[4]
                                            if (y == null) {
                                                y = typeMap[1024]
                                            }
                                            val title = "${y + "气温变化与水电使用动态关系图"}"
                                            (findViewCached(R.id.tool_bar) as Toolbar).setTitle(title)
                                            val fragment =
                                                    fragments!![8] as ChartAAWaterAndPowerFragment
                                            // The year has to be assigned before loadChartData,
                                            // which is called right after to redraw with it.
                                            fragment.year = y!!
                                            fragment.loadChartData()
                                        }
                                    }).apply {
                                setTitleBgColor(UiHelper.getColor2(R.color.blue))
                                setBgColor(UiHelper.getColor2(R.color.white))
                                setSubmitColor(UiHelper.getColor2(R.color.white))
                                setCancelColor(UiHelper.getColor2(R.color.white))
                                setCancelText("取消")
                                setSubmitText("完成")
                            }.build()

                            picker!!.setPicker(yearsOption)
                            picker!!.setTitleText("选择查看的年份")
                            picker!!.setKeyBackCancelable(false)
                            picker!!.setOnDismissListener(ProportionPickerNoOpCallback)
                            picker!!.setSelectOptions(selectedOption)
                            picker!!.show()
                            // Density is converted again after the picker is shown, so later
                            // layout passes still use the adapted size.
                            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
                        }
                // Cancel only closes the report dialog and changes no state.
                dialog!!.findViewById<View>(R.id.choose_cancel)!!
                        .setOnClickListener { v: View? -> dialog!!.dismiss() }
            }
        }
    }

    /**
     * 根据传递过来的Intent数据加载不同的数据
     */
    fun loadDataByIntent() {
        // A "home" launch reloads all houses for the year. No "name" extra reloads the room given
        // by the "orderId" extra. Any other name does nothing, and exceptions from the request are
        // printed and not rethrown.
        when (intent.getStringExtra("name")) {
            "home" -> {
                try {
                    fetchYearData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            null -> {
                // The order id is read from the intent here, not from the injected field, so a
                // missing extra skips the load.
                intent.getStringExtra("orderId")?.let {
                    try {
                        fetchByOrderAndYear(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /*
      根据年份请求自己的所有房屋数据
     */
    private fun fetchYearData() {
        // Sends the selected year as text; the year pickers and initView set this field.
        presenter.loadHomeData(year.toString())
    }

    override fun initView() {
        // Replaces a null orderId with "", so later code can test it with TextUtils.isEmpty, and
        // the presenter calls that use orderId!! no longer throw.
        if (orderId == null) {
            orderId = ""
        }
        val btn = findViewCached(R.id.btn_right) as ImageView
        btn.visibility = View.VISIBLE
        (findViewCached(R.id.btn_right) as ImageView).setImageResource(R.drawable.more_detail)
        (findViewCached(R.id.chart_viewpager) as CGViewPager).setCanScroll(true)
        // Default room type for the rent page title and the type picker.
        yearMap[0] = "单间"
        val nowYear = Date()
        // Locale.US gives ASCII digits for the year string stored as the fallback year.
        val intYear = SimpleDateFormat("yyyy", Locale.US).format(nowYear)

        year = intYear
        typeMap[1024] = intYear
        // Example: titleArg "A" gives "年A收益走势图", so the first title is the current year followed
        // by that text.
        if (titleArg != null) {
            trendTitle = "年" + titleArg + "收益走势图"
            proportionTitle = "年" + titleArg + "收益占比图"
        } else {
            trendTitle = "年所有房屋收益走势图"
            proportionTitle = "年所有房屋收益占比图"
        }
        // The title is set before the fragments are built. setupFragments must run before
        // setupPageListener, whose census case casts fragmentMap["census"].
        val title = "${typeMap[1024] + trendTitle!!}"
        supportActionBar!!.title = title
        setupFragments()
        setupPageListener()
    }


    /**
     * Applies a report range (0 full year, 1 half year, 2 quarter) to the fragment picked by the
     * toolbar title substring. Rent and census titles match no branch, so nothing happens for
     * them.
     */
    fun refreshPage(id: Int) {
        val title = (findViewCached(R.id.tool_bar) as Toolbar).title.toString()
        if (title.contains("收益走势图")) {
            var y = typeMap[0]
            if (y == null) {
                y = typeMap[1024]
            }
            // The trend title is rebuilt from its stored year or the fallback before the line
            // fragment changes its span.
            supportActionBar?.title = y + trendTitle!!
            val lineFragment = fragmentMap["line"] as ChartLineFragment
            when (id) {
                0 -> lineFragment.showTwelveMonths()
                1 -> lineFragment.showSixMonths()
                2 -> lineFragment.showThreeMonths()
            }
        } else if (title.contains("收益占比图")) {
            var y = typeMap[1]
            if (y == null) {
                y = typeMap[1024]
            }
            val title = y + proportionTitle!!
            supportActionBar?.title = title
            val pie = fragmentMap["pie"] as ChartPieFragment
            when (id) {
                0 -> pie.showYear()
                1 -> pie.showHalfYear()
                2 -> pie.showQuarter()
            }
        } else if (title.contains("气温变化与水电使用动态关系图")) {
            // Weather is matched by the full fixed title text, which is also contained in the
            // year-prefixed title its picker sets.
            val wp = fragmentMap["wp"] as ChartAAWaterAndPowerFragment
            when (id) {
                0 -> wp.showFullYear()
                1 -> wp.showHalfYear()
                2 -> wp.showQuarter()
            }
        } else if (title.contains("空房率")) {
            val empty = fragmentMap["empty"] as ChartEmptyRoom
            when (id) {
                0 -> empty.loadFullYear()
                1 -> empty.loadHalfYear()
                2 -> empty.loadQuarter()
            }
        }
    }

    private fun fetchByOrderAndYear(id: String) {
        // Loads one room's data for the selected year; loadDataByIntent calls it with the
        // "orderId" extra.
        presenter.loadRoomData(id, year.toString())
    }

    override fun loadData(loadMore: Boolean) {

    }

    override fun createViewModel(): ChartViewModel {
        // The view model is scoped to this activity, so the map that showBean fills is the one
        // read back by getData.
        return ViewModelProviders.of(this).get(ChartViewModel::class.java)
    }

    override fun createPresenter(): ChartPresenter {
        return ChartPresenter()
    }

    fun fetchByTypeAndYear(type: String, year: String) {
        // Requests rent statistics for orderId, filtered by room type and year.
        presenter.loadRent(orderId!!, type, year)
    }

    fun fetchByProvince(provice: String) {
        // Requests census data for one province of orderId.
        presenter.loadCensus(orderId!!, provice)
    }

    /**
     * Stores the bean in the shared view model map under type, then refreshes the fragment
     * registered under the same key; a "line" bean reloaded from the pie page redraws the pie too.
     */
    fun showBean(bean: BaseBean, type: String) {
        val value = viewModel.getData().value as? HashMap<String, Any>
        value?.put(type, bean)
        // The !! throws for a type that is not one of the ten keys registered in setupFragments.
        fragmentMap[type]!!.refreshData()
        // The pie fragment is refreshed as well only while the proportion page (index 1) is
        // current.
        if (type == "line" && currentPage == 1) fragmentMap["pie"]!!.refreshData()
    }


    /**
     * 加载空房统计
     */
    fun fetchByYear(year: String) {
        // Requests empty-room statistics for orderId in the given year.
        presenter.loadEmptyRooms(orderId!!, year)

    }

    /**
     * 加载水电气变化图
     */
    fun fetchYearly(year: String) {
        // Requests water and power usage for orderId in the given year.
        presenter.loadWaterAndPower(orderId!!, year)
    }

    override fun setData(`object`: Any?) {
    }

    /**
     * Looks views up by id once and then reuses them. A lookup that returned null is stored but
     * looked up again next time, since a null entry reads the same as a missing one.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v: View? = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            // Entries are never removed in this class, so the cache assumes the layout's views
            // stay the same for the activity's lifetime.
            viewCache!![id] = v
        }
        return v
    }

    override fun getSizeInDp(): Float {
        // The design size of 360 dp applies to the height, because isBaseOnWidth returns false.
        return 360f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }
}
