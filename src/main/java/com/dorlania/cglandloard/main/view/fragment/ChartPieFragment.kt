/*
 * Draws a pie chart of income totals per fee type over a chosen span of months. lazyLoad takes an
 * ItemCosts entry from the view model, loadChartData sums each fee array over the months from
 * getMonth and rounds the sums, and drawPieChart stores them in fields and renders the chart. The
 * tooltip script calls getLabel through the JavaScript bridge, which formats those stored fields,
 * so tooltips show the values of the latest draw. The span setters record monthSpan so later
 * refreshes redraw the same span.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.webkit.JavascriptInterface
import app.common.getMonth
import app.core.NumberUtils
import app.data.holder.ItemCosts
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseChartFragment
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartModel
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartView
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAOptionsConstructor
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AASeriesElement
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AADataLabels
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AAOptions
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AATooltip

/**
 * 收益饼图表
 */
class ChartPieFragment : BaseChartFragment() {

    /**
     * Source data for all sums; while null, loadChartData draws nothing.
     */
    private var chartData: ItemCosts? = null
    /**
     * These totals are written only by drawPieChart and read by getLabel, so they always match the
     * chart currently drawn.
     */
    private var waterFee = 0.0
    private var electricFee = 0.0
    private var rentFee = 0.0
    private var deposit = 0.0
    private var netFee = 0.0
    private var manageFee = 0.0
    /**
     * Month count used by the no-argument loadChartData, so a refresh keeps the span last chosen
     * by showQuarter, showHalfYear or showYear.
     */
    private var monthSpan = 12

    override fun refreshData() {
        lazyLoad()
    }

    fun loadChartData(monthDays: Array<Int>) {
        // The apply block is skipped when chartData is null, so the chart keeps its previous
        // content.
        chartData?.apply {
            val waterLinea = sumFee(monthDays, water)
            val electricLinea = sumFee(monthDays, power)
            val rentLinea = sumFee(monthDays, rent)

            val netLinea = sumFee(monthDays, gas)
            val manageLinea = sumFee(monthDays, garbage)
            val depositLinea = sumFee(monthDays, deposit)

            val xAxis = mutableListOf<String>()
            for (m in monthDays) {
                xAxis.add("${m}月")
            }
            // Each sum is rounded with NumberUtils.round before drawing, so the fields and
            // tooltips hold the rounded values.
            drawPieChart(
                waterFee = NumberUtils.round(waterLinea),
                electricFee = NumberUtils.round(electricLinea),
                rentFee = NumberUtils.round(rentLinea),
                deposit = NumberUtils.round(depositLinea),
                netFee = NumberUtils.round(manageLinea),
                manageFee = NumberUtils.round(netLinea)
            )
        }


    }

    /**
     * Exposed to the chart's web content; the tooltip formatter passes the slice name and shows
     * the returned text.
     */
    @JavascriptInterface
    fun getLabel(label: String): String {
        // The label must match one of the slice names used in drawPieChart exactly; any other
        // label gives an empty string.
        return when (label) {
            "水费" -> {
                "$label:${NumberUtils.formatAmount(waterFee.toString())}元"
            }
            "电费" -> {
                "$label:${NumberUtils.formatAmount(electricFee.toString())}元"
            }
            "房租" -> {
                "$label:${NumberUtils.formatAmount(rentFee.toString())}元"
            }
            "押金" -> {
                "$label:${NumberUtils.formatAmount(deposit.toString())}元"
            }
            "网费" -> {
                "$label:${NumberUtils.formatAmount(netFee.toString())}元"
            }
            "管理费" -> {
                "$label:${NumberUtils.formatAmount(manageFee.toString())}元"
            }
            else -> {
                ""
            }
        }
    }

    override fun lazyLoad() {
        // Expects the view model data to be a map whose "line" entry is an ItemCosts; a missing
        // entry leaves chartData null.
        val values = getViewModel()?.data?.value as HashMap<String, Any?>?
        chartData = values?.get("line") as ItemCosts?

        loadChartData()
    }

    fun onLoadChartView() {

    }

    override fun loadChartData() {
        // Rebuilds the month list from monthSpan each time, so the months follow whatever getMonth
        // returns at that call.
        loadChartData(getMonth(monthSpan))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 半年
     */
    fun showHalfYear() {
        monthSpan = 6
        loadChartData(getMonth(6))
    }

    fun showQuarter() {
        monthSpan = 3
        loadChartData(getMonth(3))
    }

    fun showYear() {
        monthSpan = 12
        loadChartData(getMonth(12))
    }

    override fun initChartView() {

    }

    fun drawPieChart(
        waterFee: Double,
        electricFee: Double,
        rentFee: Double,
        deposit: Double,
        netFee: Double,
        manageFee: Double
    ) {

        // Theme colors for the chart model; they are copied into an array for colorsTheme before
        // the names below are added.
        var chartColors: MutableList<Any> = mutableListOf()
        chartColors.add("rgba(255,183,95,100)")
        chartColors.add("rgba(13,107,174,100)")
        chartColors.add("rgba(77,207,255,100)")
        chartColors.add("rgba(141,208,107,100)")
        chartColors.add("rgba(252,114,85,100)")
        chartColors.add("rgba(115,120,205,100)")
        // Stored before drawing so getLabel can format them as soon as a tooltip is shown.
        this.waterFee = waterFee
        this.electricFee = electricFee
        this.rentFee = rentFee
        this.deposit = deposit
        this.netFee = netFee
        this.manageFee = manageFee
        val aaChartModel: AAChartModel = AAChartModel()
            .chartType(AAChartType.Pie)// 图表类型
            .title("")
            .subtitle("") // 副标题
            .colorsTheme(chartColors.toTypedArray()) // 主题颜色数组
            .backgroundColor("#ffffff") // 图表背景颜色
            .yAxisTitle("")
            .zoomType("")
            .dataLabelsEnabled(true)
        // Stays empty; each slice's name comes from its own data pair instead.
        var categroesArray: MutableList<String> = mutableListOf()

        // 分类名称追加在颜色列表之后，分类数组保持为空
        chartColors.add("房租")
        chartColors.add("押金")
        chartColors.add("水费")
        chartColors.add("电费")
        chartColors.add("管理费")
        chartColors.add("网费")
        // Each data entry is a name and value pair; the data labels show the name and the slice's
        // share of the total to two decimals.
        val pieChartModel = aaChartModel
            .categories((categroesArray.toTypedArray()))
            .yAxisAllowDecimals(true)
            .yAxisAllowDecimals(true)
            .touchEventEnabled(true)
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("收益(元)")
                        .dataLabels(
                            AADataLabels()
                                .format("{point.name} :{point.percentage:.2f} %")
                        )
                        .data(
                            arrayOf(
                                arrayOf("房租", rentFee),
                                arrayOf("押金", deposit),
                                arrayOf("水费", waterFee),
                                arrayOf("电费", electricFee),
                                arrayOf("管理费", manageFee),
                                arrayOf("网费", netFee)
                            )
                        )
                )
            )
        // The tooltip is replaced after the options are built, so the custom formatter takes the
        // place of any tooltip set by the constructor.
        val aaOptions: AAOptions = AAOptionsConstructor.configureChartOptions(pieChartModel)
// 设置tip时的字体颜色
        aaOptions.tooltip = AATooltip()
            .valueDecimals(2)
            .formatter(
                "function () {\n" +
                        " var colorDotPre = '<span  style=\\" + "\"' + 'color: ';\n" +
                        " var color = this.point.color;\n" +
                        " var colorDotAfter = '; font-size:13px\\" + "\"' + '>◉</span> ';\n" +
                        " return   colorDotPre + color + colorDotAfter + window.android.getLabel(this.point.name);\n" +
                        "}"
            )
        // Must run while the fragment's view exists, because the chart lookup is asserted
        // non-null.
        view?.findViewById<AAChartView>(R.id.chart)!!.aa_drawChartWithChartOptions(aaOptions)
    }

    /**
     * 计算总的费用
     */
    private fun sumFee(monthDays: Array<Int>, fee: Array<Any?>?): Double {
        // Starts at zero, so a null fee array or months all past its end give 0.0.
        var linea = 0.0
        fee?.apply {
            for (m in monthDays) {
                // Month numbers are read as 1-based: month m uses element m-1, and months beyond
                // the array are skipped. With months [11, 12, 1] and a 12-element array, elements
                // 10, 11 and 0 are summed.
                if (m - 1 < fee.size) {
                    // Each element is turned into a number through its string form before it is
                    // added.
                    linea += NumberUtils.toNumeric("${fee[m - 1]}").toDouble()
                }
            }
        }
        return linea
    }
}
