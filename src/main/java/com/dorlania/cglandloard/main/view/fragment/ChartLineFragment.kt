/*
 * Draws six monthly cost series as a line chart from the "line" entry of the view model's data
 * map. loadChartData and refreshData read that entry and redraw with the range kept in monthCount.
 * showThreeMonths, showSixMonths and showTwelveMonths change that range and redraw at once.
 * drawCharts uses extractValues to turn each ItemCosts array into values for the chosen months,
 * builds month labels and hands everything to drawLineChart. It then turns off WebView zoom.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.annotation.SuppressLint
import android.util.Log
import android.webkit.WebView
import app.common.getMonth
import app.core.NumberUtils
import app.data.holder.ItemCosts
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseChartFragment
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartModel
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartStackingType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartView
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAOptionsConstructor
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AASeriesElement
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AATooltip

class ChartLineFragment : BaseChartFragment() {

    private var utilityData: ItemCosts? = null
    /**
     * This is the last chosen range in months. loadCurrentRange reuses it, so a reload keeps the
     * range the user picked.
     */
    private var monthCount: Int = 12

    override fun initChartView() {

    }

    override fun loadChartData() {
        // The "line" entry is read here; refreshData reads it again after each reload.
        utilityData = (viewModel?.data?.value as HashMap<*, *>?)
            ?.get("line") as ItemCosts?
        loadCurrentRange()
    }

    override fun refreshData() {
        loadChartData()
    }

    fun loadCurrentRange() {
        drawCharts(getMonth(monthCount))
    }

    fun showSixMonths() {
        monthCount = 6
        drawCharts(getMonth(6))
    }

    fun showThreeMonths() {
        monthCount = 3
        drawCharts(getMonth(3))
    }

    fun showTwelveMonths() {
        monthCount = 12
        drawCharts(getMonth(12))
    }

    /**
     * Reads entry month−1 of values for each month and parses it with NumberUtils.parseDouble, so
     * month 3 reads values[2]. Months past the array end are skipped rather than padded, so the
     * result can be shorter than integers. A null values array gives an empty result.
     */
    fun extractValues(
        integers: Array<Int>,
        values: Array<Any>?
    ): Array<Any> {
        val valueList = ArrayList<Any>()
        values?.let {
            for (integer in integers) {
                val index = integer - 1
                if (index < values.size) {
                    valueList.add(NumberUtils.parseDouble(values[index].toString()))
                }
            }
        }
        return valueList.toTypedArray()
    }

    fun drawCharts(integers: Array<Int>) {
        // With no ItemCosts loaded, nothing is drawn and the zoom settings are left unchanged.
        utilityData?.let {
            val waterData = extractValues(integers, it.water)
            val powerData = extractValues(integers, it.power)
            val rentData = extractValues(integers, it.rent)
            val gasData = extractValues(integers, it.gas)
            val garbageData = extractValues(integers, it.garbage)
            val depositData = extractValues(integers, it.deposit)
            val list = ArrayList<String>()
            for (integer in integers) {
                list.add("${integer}月")
                Log.e("value", "${integer}月")
            }
            //转化为数组
            val array: Array<String> = list.toTypedArray()
            // Arguments follow drawLineChart's parameter order, in which deposit comes before
            // garbage and gas.
            drawLineChart(
                array,
                waterData, powerData, rentData,
                depositData, garbageData, gasData
            )
            // The !! throws once the fragment's view is gone, so drawCharts must run while the
            // view exists. These settings act on the WebView that was just drawn.
            view?.findViewById<WebView>(R.id.chart)!!.settings.run {
                setSupportZoom(false)
                setBuiltInZoomControls(false) //隐藏原生的缩放控件
                setDisplayZoomControls(false)
            }
            Log.e("Setting", view?.findViewById<WebView>(R.id.chart)!!.settings.displayZoomControls.toString())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun drawLineChart(
        array: Array<String>,
        waterData: Array<Any>,
        powerData: Array<Any>,
        rentData: Array<Any>,
        depositData: Array<Any>,
        garbageData: Array<Any>,
        gasData: Array<Any>
    ) {
        // Six colours, one for each of the six series below.
        val colorsTheme = arrayOf<Any>(
            "rgba(255,183,95,100)",
            "rgba(13,107,174,100)",
            "rgba(77,207,255,100)",
            "rgba(141,208,107,100)",
            "rgba(252,114,85,100)",
            "rgba(115,120,205,100)",
        )

        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Line) //图表类型
            .title("") //图表主标题
            .subtitle("") //图表副标题
            .yAxisTitle("") //y轴标题内容
            .backgroundColor("#fff")
            .stacking(AAChartStackingType.False)
            .xAxisVisible(true)
            .zoomType("")
            .yAxisLineWidth(1f)
            .yAxisGridLineWidth(0f)
            .colorsTheme(colorsTheme)
            .yAxisTitle("元")
            .touchEventEnabled(false)
            .categories(array)
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("房租").data(rentData),
                    AASeriesElement()
                        .name("押金").data(depositData),
                    AASeriesElement()
                        .name("水费").data(waterData),
                    AASeriesElement()
                        .name("电费")
                        .data(powerData),
                    AASeriesElement()
                        .name("网费")
                        .data(garbageData),
                    AASeriesElement()
                        .name("管理费")
                        .data(gasData)

                )
            )
        // Set on the model before configureChartOptions reads it, so the options built next carry
        // the radius-5 markers.
        aaChartModel.markerRadius(5f)
        val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        // Values in the tooltip are shown with two decimals.
        aaOptions.tooltip = AATooltip().valueDecimals(2)
        view?.findViewById<AAChartView>(R.id.chart)?.aa_drawChartWithChartOptions(aaOptions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
