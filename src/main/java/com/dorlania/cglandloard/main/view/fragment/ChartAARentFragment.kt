/*
 * Draws a monthly rent chart for one room type and year, built from the "rent" entry of the shared
 * view model. initChartView sets a default year and type, and the selection methods store the
 * user's choice and ask ChartActivity to fetch data for it. refreshData reads the result, and
 * updateSeries turns it into minimum, maximum and average arrays. It then builds six series over
 * those arrays and hands them to drawChart. The chart's tooltip script calls back into m2DS to
 * format each value.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.webkit.JavascriptInterface

import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseChartFragment
import com.dorlania.cglandloard.bean.ChartRentBean
import com.dorlania.cglandloard.main.view.activity.ChartActivity
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartModel
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartStackingType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartSymbolStyleType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartView
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAOptionsConstructor
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AASeriesElement
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AATooltip

import app.core.NumberUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 *  Des：租金
 */
class ChartAARentFragment : BaseChartFragment() {

    /**
     * Replaced on every refreshData; becomes null when the map has no "rent" entry, in which case
     * updateSeries reuses the previously built arrays.
     */
    private var rentBean: ChartRentBean? = null
    private var seriesElements: Array<AASeriesElement>? = null
    /**
     * Holds one value per viewData item, in item order. These arrays survive between refreshes, so
     * the chart can redraw old data when the new data is missing.
     */
    private var minValues: Array<Any>? = null
    private var maxValues: Array<Any>? = null
    private var avgValues: Array<Any>? = null
    private val calendar = Calendar.getInstance()
    private var year: String? = null
    private var type: String? = null
    /**
     * The year is stored even when the current type has no code, so a later type selection fetches
     * with it; a fetch happens only when the type maps to a code.
     */
    fun onYearSelected(year: String) {
        this.year = year
        val typeCode = roomTypeCode(type)
        if (typeCode != null) {
            (this.activity as ChartActivity).fetchByTypeAndYear(typeCode, year)
        }
    }

    /** The code "0" to "4" the server takes for one of the five known room types, else null. */
    private fun roomTypeCode(type: String?): String? = when (type) {
        "单间" -> "0"
        "复式" -> "4"
        "一房一厅" -> "1"
        "三房一厅" -> "3"
        "二房一厅" -> "2"
        else -> null
    }

    /** 选择的户型 */
    fun onTypeSelected(type: String) {
        // The type is stored before it is mapped, so an unknown type is kept and later year
        // selections skip fetching until a known type is chosen.
        this.type = type
        val typeCode = roomTypeCode(type)
        if (typeCode != null) {
            (this.activity as ChartActivity).fetchByTypeAndYear(typeCode, year!!)
        }
    }

    /**
     * Fetches only when both a known type code and a year are present; initChartView supplies both
     * by default.
     */
    override fun loadChartData() {
        val typeTmp = roomTypeCode(type)
        val yearTmp = year
        if (typeTmp != null && yearTmp != null) {
            (this.activity as ChartActivity).fetchByTypeAndYear(typeTmp, yearTmp)
        }
    }

    /**
     * Exposed to JavaScript in the chart's web view; the tooltip formatter passes each point's y
     * value here and shows the returned text.
     */
    @JavascriptInterface
    fun m2DS(target: String): String {
        return NumberUtils.m2DS(target)
    }

    /**
     * Sets defaults so the first loadChartData can fetch without any user selection.
     */
    override fun initChartView() {
        val date = Date()
        // Four-digit year of the current date, with Latin digits.
        year = SimpleDateFormat("yyyy", Locale.US).format(date)
        type = "单间"
    }

    override fun refreshData() {
        // The cast accepts null, so a missing "rent" key leaves rentBean null instead of throwing.
        rentBean = (viewModel?.getData()?.value?.get("rent")) as ChartRentBean?
        updateSeries()
    }

    /**
     * Always yields twelve category labels, "1月" through "12月", whatever the number of data
     * values.
     */
    private fun buildMonthLabels(): Array<String> {
        val list = mutableListOf<String>()
        for (month in 1..12) {
            list.add("${month}月")
        }
        return list.toTypedArray()
    }

    private fun drawChart() {
        // The model stays null until updateSeries has set seriesElements, and then nothing is
        // drawn.
        val model = seriesElements?.let {
            AAChartModel()
                .chartType(AAChartType.Column)
                .title("")
                .subtitle("")
                .yAxisLineWidth(1F)
                .backgroundColor("#fff")
                .stacking(AAChartStackingType.False)
                .yAxisGridLineWidth(0f)
                .markerSymbolStyle(AAChartSymbolStyleType.BorderBlank)
                .animationDuration(1000)
                .touchEventEnabled(true)
                .categories(buildMonthLabels())
                .zoomType("")
                .yAxisTitle("租金")
                .series(it)
        }

        if (model != null) {

            val options = model.let {
                AAOptionsConstructor.configureChartOptions(it)
            }

            // The formatter loops over this.points, the points shown together in the tooltip. It
            // writes one line per series: a coloured dot in the series colour, the series name,
            // and the m2DS-formatted value followed by 元.
            options.tooltip = AATooltip()
                .valueDecimals(2)
                .formatter(
                    "function () {\n" +
                            "     var  wholeContentString = \"\";\n" +
                            "     var i=0;\n" +
                            "     while(i < this.points.length ){\n" +
                            "        wholeContentString += " +
                            "'<span style=\\\"' + 'color:'+ this.points[i].color  +'; font-size:13px\\\"' + " +
                            "'>◉ </span>'+" +
                            "'<span style=\\\"font-size:13px\\\">'+ this.points[i].series.name +':' + window.android.m2DS(this.points[i].y)+' 元</span><br/>';\n" +
                            "        i++;\n" +
                            "     }\n" +
                            "   return wholeContentString;\n" +
                            "}"
                )

            // Drawing is skipped when the fragment has no view.
            view?.findViewById<AAChartView>(R.id.chart)
                ?.aa_drawChartWithChartOptions(options)
        }
    }

    private fun updateSeries() {
        // Every viewData item and its min, max and avg must be non-null, or the !! operators
        // throw.
        if (rentBean != null && rentBean!!.viewData != null) {
            val minT = mutableListOf<Any>()
            val maxT = mutableListOf<Any>()
            val avgT = mutableListOf<Any>()
            rentBean!!.viewData?.forEach { currentItem ->
                minT.add(currentItem!!.min!!.toFloat())
                maxT.add(currentItem.max!!.toFloat())
                avgT.add(currentItem.avg!!.toFloat())
            }
            minValues = minT.toTypedArray()
            maxValues = maxT.toTypedArray()
            avgValues = avgT.toTypedArray()
        }
        // Returns when no data has ever been converted, leaving the chart empty.
        if (minValues == null || maxValues == null || avgValues == null) return

        // The arrays come in pairs: a column and a line series per statistic, over the same array,
        // so each line traces the tops of its matching columns.
        val series = arrayOf(
            AASeriesElement().name("最低租金").data(minValues!!),
            AASeriesElement().name("最高租金").data(maxValues!!),
            AASeriesElement().name("平均租金").data(avgValues!!),
            AASeriesElement().type(AAChartType.Line).name("线性(最低租金)").data(minValues!!),
            AASeriesElement().type(AAChartType.Line).name("线性(最高租金)").data(maxValues!!),
            AASeriesElement().type(AAChartType.Line).name("线性(平均租金)").data(avgValues!!))

        seriesElements = series
        drawChart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
