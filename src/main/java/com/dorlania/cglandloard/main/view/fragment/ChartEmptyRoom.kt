/*
 * Draws a monthly spline chart of vacancy rate in an AAChartView and feeds its tooltip from
 * Kotlin. refreshData takes the "empty" entry of the view model's data map. Each of loadQuarter,
 * loadHalfYear and loadFullYear then turns a month list into labels and percentage points before
 * drawing. buildOccupancyData records that month list in shownMonths, and the tooltip script later
 * calls getIn, getNoIn and m2DS through the "android" JavaScript bridge registered in
 * onViewCreated, so those calls read the same rows as the drawn points. Data is fetched through
 * ChartActivity.fetchByYear for the stored year.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.common.getMonth
import app.core.NumberUtils
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseChartFragment
import com.dorlania.cglandloard.bean.EmptyRoomData
import com.dorlania.cglandloard.bean.EmptyRoomItemData
import com.dorlania.cglandloard.main.view.activity.ChartActivity
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartModel
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartView
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAMoveOverEventMessageModel
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAOptionsConstructor
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AASeriesElement
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AAOptions
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AATooltip
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.litepal.LitePal

class ChartEmptyRoom : BaseChartFragment(), AAChartView.a {

    /**
     * Null until refreshData finds an "empty" entry; buildOccupancyData replaces a null with a new
     * EmptyRoomData, so the tooltip getters read whichever rows were drawn.
     */
    private var emptyRoom: EmptyRoomData? = null

    // Months of the chart drawn last, in point order; the tooltip maps point indices through it.
    private var shownMonths: Array<Int> = arrayOf()

    private val currentDate = Date()
    private var yearFormat = SimpleDateFormat("yyyy", Locale.US)
    /**
     * Four-digit Gregorian year with Latin digits, fixed when the fragment is constructed;
     * setYear replaces it.
     */
    private var currentYear = yearFormat.format(currentDate)

    override fun initChartView() {

    }

    /**
     * The fragment must be hosted by a ChartActivity, or the cast throws; the year fetched is
     * whatever setYear stored last.
     */
    override fun loadChartData() {
        (activity as ChartActivity).fetchByYear(currentYear)
    }

    override fun a(aaChartView: AAChartView) {

    }

    override fun a(
        aaChartView: AAChartView,
        messageModel: AAMoveOverEventMessageModel
    ) {


    }

    @SuppressLint("JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bridge name must match window.android in the tooltip formatter, and only methods
        // marked @JavascriptInterface can be called from the script.
        view.findViewById<WebView>(R.id.chart)!!.addJavascriptInterface(this, "android")
    }

    override fun refreshData() {
        // A missing map or entry leaves emptyRoom null, which makes buildOccupancyData fall back
        // to the LitePal rows.
        emptyRoom = (viewModel?.data?.value as HashMap<*, *>?)?.get("empty") as EmptyRoomData?
        loadFullYear()
    }

    fun drawOccupancyChart(
        category: Array<String>,
        data: Array<Any>
    ) {
        val aaChartModel: AAChartModel = AAChartModel()
            .chartType(AAChartType.Spline)
            .title("")
            .subtitle("")
            .yAxisTitle("℃")
            .yAxisLineWidth(1f)
            .yAxisGridLineWidth(0f)
            .backgroundColor("#ffffff")
            .categories(category)
            .yAxisTitle("")
            .zoomType("")
            .touchEventEnabled(true)
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("空房率")
                        .data(data)
                )
            )

        view?.findViewById<AAChartView>(R.id.chart)?.apply {
            // The fragment receives the chart's callbacks through its two a overrides.
            setCallBack(this@ChartEmptyRoom)
        }

        // The model is turned into options first so the tooltip can be replaced before drawing;
        // the formatter passes this.point.index, a position among the shown months, not a month
        // number.
        val options: AAOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        // The tooltip markup calls back into the @JavascriptInterface methods of this fragment
        options.tooltip = AATooltip().valueDecimals(2).formatter(
            "function () {\n" +
                    " var colorRed = '<span  style=\\\"' + 'color: red '" + ";\n" +
                    " var colorGreen = '<span  style=\\\"' + 'color: green '" + ";\n" +
                    " var colorBlue = '<span  style=\\\"' + 'color: blue '" + ";\n" +
                    " var colorDotAfter = '; font-size:13px\\\"' + '>\u25C9'" + ";\n" +
                    " var end = '</span><br/>';\n" +
                    " return   colorRed  + colorDotAfter +'</span>' + " +
                    "'<span style=\\\"font-size:13px\\\">' + '未出租公寓 :'+ " +
                    "window.android.getNoIn(this.point.index) + '间'+ end\n" +
                    " + colorGreen  + colorDotAfter + '<span style=\\\"font-size:13px\\\">' + '已出租公寓 :'+ " +
                    "window.android.getIn(this.point.index) + '间' + end \n" +
                    " + colorBlue  + colorDotAfter +'<span style=\\\"font-size:13px\\\">' " +
                    "+  '空房率 :'+ window.android.m2DS(this.y)+ '%'+end;\n}"
        )
        view?.findViewById<AAChartView>(R.id.chart)?.aa_drawChartWithChartOptions(options)
    }

    fun buildMonthLabels(month: Array<Int>): Array<String> {
        val list = java.util.ArrayList<String>()
        // Example: [4, 5, 6] gives "4月", "5月", "6月", in the same order as the points from
        // buildOccupancyData.
        for (i in month.indices) {
            list.add(month[i].toString() + "月")
        }
        return list.toTypedArray()
    }

    // Data is only read from the local LitePal store when none was supplied before
    fun buildOccupancyData(integers: Array<Int>): Array<Any> {
        shownMonths = integers
        val list = java.util.ArrayList<Any?>()
        if (emptyRoom == null) {
            emptyRoom = EmptyRoomData()

            val backList = LitePal.findAll(EmptyRoomItemData::class.java)
            if (backList.isNotEmpty()) {
                emptyRoom!!.viewData = backList
            }
        }
        // The rows come from the server's reply or, without one, from the LitePal store.
        if (emptyRoom!!.viewData != null) {
            for (integer in integers) {
                // Months are 1-based, so month 3 reads row 2. Months past the stored row count
                // get an empty point, so every value stays under its own label.
                val index = integer - 1
                if (emptyRoom!!.viewData.size > index) {
                    val currentItem = emptyRoom!!.viewData[index]
                    // Scaled by 100 for the percent shown in the tooltip: an unoccupied of 0.25
                    // gives 25.0. A null unoccupied throws.
                    val valueInt =
                        currentItem.unoccupied!!.toFloat() * 100
                    list.add(valueInt)
                } else {
                    list.add(null)
                }
            }
        }
        // If viewData is still null, the array is empty and the chart gets labels but no points.
        @Suppress("UNCHECKED_CAST")
        return list.toTypedArray() as Array<Any>
    }

    @JavascriptInterface
    fun m2DS(target: String): String {
        return NumberUtils.m2DS(target)
    }

    /**
     * Requires emptyRoom to be set and i to be the index of a shown month. It is called from the
     * tooltip script with the hovered point's index.
     */
    @JavascriptInterface
    fun getIn(i: Int): String {
        return emptyRoom!!.viewData[shownMonths[i] - 1].inNum
    }

    @JavascriptInterface
    fun getNoIn(i: Int): String {
        // Uses the same index rule as getIn: point 0 of a chart showing months [4, 5, 6] reads row
        // 3.
        return emptyRoom!!.viewData[shownMonths[i] - 1].noInNum
    }

    fun loadHalfYear() {
        val integers = getMonth(6)
        // Arguments are evaluated left to right, so buildOccupancyData sets shownMonths before
        // drawOccupancyChart runs and before the tooltip can call back.
        drawOccupancyChart(buildMonthLabels(integers), buildOccupancyData(integers))
    }

    fun loadQuarter() {
        val integers = getMonth(3)
        drawOccupancyChart(buildMonthLabels(integers), buildOccupancyData(integers))
    }

    fun loadFullYear() {
        val integers = getMonth(12)
        drawOccupancyChart(buildMonthLabels(integers), buildOccupancyData(integers))
    }

    fun setYear(year: String) {
        // Storing the year keeps later loadChartData calls on the same year.
        currentYear = year
        (activity as ChartActivity).fetchByYear(year)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
