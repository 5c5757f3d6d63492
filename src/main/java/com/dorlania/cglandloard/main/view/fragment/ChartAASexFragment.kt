/*
 * Draws a pie chart of user counts grouped by sex, built from the "sex" entry of the shared view
 * model. lazyLoad and loadChartData both ask ChartActivity to fetch data, and refreshData reads
 * the result and redraws at once. buildPieData turns each data item into one labelled slice. The
 * tooltip shows only that slice's label.
 */
package com.dorlania.cglandloard.main.view.fragment

import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseChartFragment
import com.dorlania.cglandloard.bean.ChartUserSexBean
import com.dorlania.cglandloard.main.view.activity.ChartActivity
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartModel
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartView
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAOptionsConstructor
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AASeriesElement
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AADataLabels
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AATooltip

/**
 *  Des：用户性别分布
 */
class ChartAASexFragment : BaseChartFragment() {

    /**
     * Replaced on every refreshData; becomes null when the map has no "sex" entry.
     */
    private var userSexBean: ChartUserSexBean? = null

    override fun lazyLoad() {
        (this.activity as ChartActivity).fetchPowerData()
    }


    override fun loadChartData() {
        (this.activity as ChartActivity).fetchPowerData()
    }

    override fun initChartView() {

    }

    override fun refreshData() {
        userSexBean = (viewModel?.getData()?.value?.get("sex")) as ChartUserSexBean?

        drawChart()
    }

    /**
     * Returns an empty array when the bean or its viewData is null, which gives a pie with no
     * slices.
     */
    private fun buildPieData(): Array<Any> {
        if (userSexBean != null) {
            val viewData = userSexBean!!.viewData
            if (viewData != null) {
                val result = mutableListOf<Any>()
                // Each item becomes a [name, value] pair. For a count of 12 the name is the sex
                // followed by "12人", and the value is 12. A null peoples throws.
                viewData.forEachIndexed { index, _ ->
                    result.add(
                        arrayOf<Any>(
                            "${viewData[index].sex}${viewData[index].peoples!!.toInt()}人",
                            viewData[index].peoples!!.toInt()
                        )
                    )
                }
                return result.toTypedArray()
            }
        }
        return emptyArray()
    }

    private fun drawChart() {
        val data = buildPieData()
        // The data labels show each slice's share of the total, as a percentage with two decimals.
        val model = AAChartModel()
            .chartType(AAChartType.Pie)
            .title("")//图表主标题
            .subtitle("")//图表副标题
            .backgroundColor("#ffffff")
            .yAxisTitle("")
            .dataLabelsEnabled(true)
            .yAxisTitle("℃")
            .zoomType("")
            .touchEventEnabled(true)
            .series(
                arrayOf(
                    AASeriesElement()
                        .dataLabels(AADataLabels().format("{point.percentage:.2f} %"))
                        .name("人数为")
                        .data(data))
            )


        val options = model.let {
            AAOptionsConstructor.configureChartOptions(it)
        }

        // The formatter returns a coloured dot and the point's name; the count is already part of
        // that name.
        options.tooltip = AATooltip()
            .valueDecimals(2)
            .formatter(
                "function () {\n" +
                        " var colorDotPre = '<span  style=\\\"' + 'color: ';\n" +
                        " var color = this.point.color;\n" +
                        " var colorDotAfter =" + " '; font-size:13px\\\"' + '>◉</span> ';\n" +
                        " return   colorDotPre + color + colorDotAfter + this.point.name;\n" +
                        "}"
            )

        // Drawing is skipped when the fragment has no view.
        view?.findViewById<AAChartView>(R.id.chart)
            ?.aa_drawChartWithChartOptions(options)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
