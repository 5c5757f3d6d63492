/*
 * Draws a yearly line chart of water fee, electricity fee and temperature per month, and lets the
 * chart's tooltip script call back into this fragment for exact values. The cycle starts when
 * loadChartData asks the hosting ChartActivity for a year's data. refreshData then reads the
 * result from the view model into chartData and redraws. The show* methods change monthSpan and
 * redraw from the same chartData. The bridge getters index chartData by the month taken from a
 * category label, so they rely on chartData already being set.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.view.View
import android.webkit.JavascriptInterface
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseChartFragment
import com.dorlania.cglandloard.bean.ChartWaterAndPowerBean
import com.dorlania.cglandloard.main.view.activity.ChartActivity
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartModel
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartStackingType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartView
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAOptionsConstructor
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AASeriesElement
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AAOptions
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AATooltip
import app.common.getMonth
import app.core.NumberUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChartAAWaterAndPowerFragment : BaseChartFragment() {
    /**
     * Filled by refreshData from the "wp" entry of the view model map; the draw path and the
     * tooltip bridge methods both read it.
     */
    private var chartData: ChartWaterAndPowerBean? = null
    private var viewCache7: HashMap<Int, View>? = null
    /**
     * Number of months passed to getMonth on each redraw; the show* methods update it so that
     * later refreshes keep the chosen span.
     */
    private var monthSpan = 12
    var year: String = "2020"
    /**
     * The three Y arrays follow the same order as xData; the series order here sets which tooltip
     * branch (index 0, 1 or 2) each series gets.
     */
    fun drawChart(xData: Array<String>, waterYData: Array<Any>, powerYData: Array<Any>, temYDAta: Array<Any>) {
        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Line)
            .title("")
            .subtitle("")
            .yAxisTitle("")
            .backgroundColor("#fff")
            .stacking(AAChartStackingType.False) //设置图表的堆积类型
            .xAxisVisible(true)
            .yAxisLineWidth(1f)
            .yAxisGridLineWidth(0f)
            .categories(xData)//x轴坐标数据
            .zoomType("")//设置图表的缩放类型
            .touchEventEnabled(false)
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("水费")
                        .data(waterYData),
                    AASeriesElement()
                        .name("电费")
                        .data(powerYData),
                    AASeriesElement()
                        .name("气温")
                        .data(temYDAta)
                )
            )

        aaChartModel.markerRadius(5f)

        val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        // The tooltip script ignores the plotted values and asks the bridge for them by category
        // label (for example "3月"). It maps point index 0 to getWater, 1 to getPower and 2 to
        // getTem, so reordering the series would attach the wrong value and unit.
        val formatter =
            "function () {\n" +
                    "   var month =   '<span  style=\\\"' + 'color: black; font-size:13px\\\"' + '>'  + this.x + '</span><br/>';\n" +
                    "    var  wholeContentString = \"\";\n" +
                    "     var i=0;\n" +
                    "     while(i < this.points.length ){\n" +
                    "        if(i == 0){\n" +
                    "         wholeContentString += '<span style=\\\"' + 'color:'+ this.points[i].color  +'; font-size:13px\\\"' + '>◉</span> '+\n" +
                    "          '<span style=\\\"font-size:13px\\\">'+this.points[i].series.name +' :'+window.android.getWater(this.x)+'m³</span><br/>';\n" +
                    "        }\n" +
                    "        if(i == 1){\n" +
                    "           wholeContentString += '<span style=\\\"' + 'color:'+ this.points[i].color  +'; font-size:13px\\\"' + '>◉</span> '+\n" +
                    "          '<span style=\\\"font-size:13px\\\">'+this.points[i].series.name +' :'+window.android.getPower(this.x)+'°</span><br/>';\n" +
                    "        }\n" +
                    "        if(i == 2){\n" +
                    "           wholeContentString += '<span style=\\\"' + 'color:'+ this.points[i].color  +'; font-size:13px\\\"' + '>◉</span> '+\n" +
                    "                        '<span style=\\\"font-size:13px\\\">'+this.points[i].series.name +' :'+window.android.getTem(this.x)+'℃</span><br/>';\n" +
                    "        }\n" +
                    "        i++;\n" +
                    "     }\n" +
                    "   return month + wholeContentString;\n" +
                    "  }"
        aaOptions.setTooltip(AATooltip()
            .valueDecimals(2)
            .formatter(formatter))

        val aaChartView = findCachedView(R.id.chart) as AAChartView?

        aaChartView?.aa_drawChartWithChartOptions(aaOptions)
    }

    @JavascriptInterface
    fun getLabel(label: String): String {
        return "fuck$label"
    }

    // 供提示框调用，返回指定月份的电费
    @JavascriptInterface
    fun getPower(index: String): String {
        // For the label "3月" this removes the suffix and gives 3, which reads index 2; a label
        // without a number makes toInt throw.
        val month = index.replace("月", "").trim().toInt()
        return NumberUtils.toDouble(chartData!!.power?.get(month - 1)).toString()
    }

    // 供提示框调用，返回指定月份的气温
    @JavascriptInterface
    fun getTem(index: String): String {
        val month = index.replace("月", "").trim().toInt()
        // Throws if chartData or its tem list is null, or if the month is past the end of the
        // list.
        val text: String = chartData!!.tem?.get(month - 1)!!
        var value: String = text
        // 气温只显示整数部分
        if(text.contains(".")){
            // Keeps the text before the first dot, so "23.7" becomes "23" and "-0.5" becomes "-0";
            // no rounding is done.
            value = text.substring(0, text.indexOf(".".toCharArray()[0]))
        }
        return value
    }

    // 供提示框调用，返回指定月份的水费
    @JavascriptInterface
    fun getWater(index: String): String {
        val month = index.replace("月", "").trim().toInt()
        return NumberUtils.toDouble(chartData!!.water?.get(month - 1)).toString()
    }

    override fun loadChartData() {
        // The hosting activity must be a ChartActivity, or this cast throws.
        getMonth(monthSpan)
        (activity as ChartActivity).fetchYearly(year)
    }

    override fun initChartView() {
        // The year starts at the device clock's (a year pick sets it) and is passed to fetchYearly
        // on every load.
        year = SimpleDateFormat("yyyy", Locale.US).format(Date())
    }

    override fun refreshData() {
        // The view model data is expected to be a map whose "wp" key holds the water and power
        // bean; a missing key leaves chartData null, and nothing is drawn.
        val data = viewModel?.data?.value as HashMap<*, *>?
        chartData = data?.get("wp") as ChartWaterAndPowerBean?

        drawChartForMonths(getMonth(monthSpan))
    }

    fun showHalfYear() {
        monthSpan = 6
        drawChartForMonths(getMonth(6))
    }

    fun showQuarter() {
        monthSpan = 3
        drawChartForMonths(getMonth(3))
    }

    fun showFullYear() {
        monthSpan = 12
        drawChartForMonths(getMonth(12))
    }

    /**
     * Does nothing until chartData is set. Month numbers like [10, 11, 12] become the category
     * labels "10月", "11月", "12月", which the tooltip getters later parse back.
     */
    fun drawChartForMonths(monthDays: Array<Int>) {
        if (chartData != null) {
            val waterYData = extractMonthValues(monthDays, chartData!!.water)
            val powerYData = extractMonthValues(monthDays, chartData!!.power)
            val temYData = extractMonthValues(monthDays, chartData!!.tem)
            val xData = monthDays.map { "${it}月" }.toTypedArray()

            drawChart(xData, waterYData, powerYData, temYData)
        }
    }

    /**
     * Month numbers are 1-based positions in rawDataList. A null list gives an empty array. A
     * month past the list end is skipped: with 11 entries, [11, 12] yields only the value at index
     * 10, so the series can have fewer points than the categories.
     */
    fun extractMonthValues(monthDays: Array<Int>, rawDataList: List<String>?): Array<Any> {
        val list = ArrayList<Any>()
        rawDataList?.let { dataList ->
            monthDays.forEach { it ->
                val pos = it - 1
                if (pos < dataList.size) {
                    list.add(NumberUtils.toDouble(dataList[pos]))
                }
            }
        }
        return list.toTypedArray()
    }

    /**
     * The map is created on first use. A miss falls back to findViewById on the fragment's root
     * view. It returns null without caching when there is no root view or no view with that id.
     */
    override fun findCachedView(key: Int): View? {
        if (viewCache7 == null)
            viewCache7 = HashMap()

        var view: View? = viewCache7!![key]
        if (view == null) {
            view = this.view?.findViewById<View>(key) ?: return null
            viewCache7!![key] = view
        }
        return view
    }

    override fun clearViewCache() {
        viewCache7?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is destroyed stops a later view hierarchy from getting views
        // cached from the old one.
        clearViewCache()
    }
}
