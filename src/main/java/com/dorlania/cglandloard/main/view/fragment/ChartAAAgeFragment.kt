/*
 * Draws a pie chart of head counts per age group from a ChartUserAgeBean held in the shared view
 * model. loadChartData asks the host ChartActivity to fetch data. refreshData takes the bean
 * stored under "age" and calls drawChart, which turns the bean's viewData into [name, count]
 * points plus a colour array. The tooltip is a JavaScript function that calls getLabel through the
 * interface registered in onViewCreated. View lookups go through an id cache that is emptied when
 * the view is destroyed.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseChartFragment
import com.dorlania.cglandloard.bean.ChartUserAgeBean
import com.dorlania.cglandloard.main.view.activity.ChartActivity
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartModel
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartView
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAOptionsConstructor
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AASeriesElement
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AADataLabels
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AATooltip

class ChartAAAgeFragment :
    BaseChartFragment()
{
    /**
     * Set only by refreshData; while it is null the point and colour builders return empty arrays.
     */
    private var ageData: ChartUserAgeBean? = null
    override fun initChartView()
    {
    }

    /**
     * The cast requires the host to be ChartActivity; any other host throws ClassCastException.
     */
    override fun loadChartData()
    {
        (activity as ChartActivity).fetchOrderData()
    }

    @SuppressLint("JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment to the page as window.android, which the tooltip formatter uses;
        // on API 17 and later only @JavascriptInterface methods are reachable. A missing chart
        // view throws here.
        val chartView = findCachedView(R.id.chart) as AAChartView?
        chartView!!.addJavascriptInterface(this, "android")
    }

    override fun refreshData()
    {
        val viewModel = viewModel
        // The view model's data is read as a map keyed by chart name; a null map or an absent
        // "age" entry leaves ageData null.
        val value = viewModel?.data?.value as HashMap<String, Any>?
        ageData = value?.get("age") as ChartUserAgeBean?
        drawChart()
    }

    private fun getColors2(): Array<Any>
    {
        return ageData.let { bean ->
            bean?.viewData?.let { data ->
                val list = ArrayList<Any>()
                // Entries with null colors are skipped, so colours pair with points one for one
                // only when every entry has one.
                data.forEachIndexed { index, _ ->
                    data[index].colors?.let { colors ->
                        list.add(colors)
                    }
                }
                list.toTypedArray()
            }
        } ?: arrayOf()
    }

    private fun getChartData(): Array<Any>
    {
        return ageData.let { bean ->
            bean?.viewData?.let { data ->
                val list = ArrayList<Any>()
                // Each entry becomes a [name, value] pair, e.g. age "20-30" with peoples 12 gives
                // ["20-30", 12]; peoples must be non-null on every entry.
                data.forEachIndexed { index, _ ->
                    list.add(arrayOf(data[index].age, data[index].peoples!!.toInt()))
                }
                list.toTypedArray()
            }
        } ?: arrayOf()
    }

    private fun drawChart()
    {
        val data = getChartData()

        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Pie)
            .title("")
            .subtitle("")
            .colorsTheme(getColors2())
            .backgroundColor("#ffffff")
            .yAxisTitle("")
            .yAxisAllowDecimals(true)
            .yAxisAllowDecimals(true)
            .touchEventEnabled(false)
            .zoomType("")
            .dataLabelsEnabled(true)
            .yAxisTitle("℃")
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("人数为:")
                        .dataLabels(
                            AADataLabels()
                                .format("{point.name}:{point.percentage:.1f} %")
                        )
                        .data(data)
                )
            )

        val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        // Builds a dot span in the point's colour, then appends the text getLabel returns for the
        // point name.
        val formatter = """
 function () {
 var colorDotPre = '<span  style=\"' + 'color: ';
 var color = this.point.color;
 var colorDotAfter = '; font-size:13px\"' + '>◉</span> ';
 return   colorDotPre + color + colorDotAfter + window.android.getLabel(this.point.name);
}
        """.trimIndent()
        aaOptions.tooltip = AATooltip().valueDecimals(2)
            .formatter(formatter)
        val aaChartView = findCachedView(R.id.chart) as AAChartView?
        aaChartView?.aa_drawChartWithChartOptions(aaOptions)
    }

    /**
     * 供图表 tooltip 中的 JS 调用
     */
    @JavascriptInterface
    fun getLabel(label: String): String
    {
        // Returns the first entry whose age equals the label as "<label> : <count>人", e.g. "20-30
        // : 12人", or "" when none matches. It runs on the WebView's JavaScript bridge thread, and
        // ageData must already be set.
        ageData!!.viewData!!.forEachIndexed { index, chartUserAge ->
            if (label == chartUserAge.age) return "$label : ${ageData!!.viewData?.get(index)?.peoples!!.toInt()}人"
        }
        return ""
    }

    private var viewCache2: HashMap<Int, View?>? = null
    override fun findCachedView(id: Int): View?
    {
        if (viewCache2 == null)
        {
            viewCache2 = HashMap()
        }
        // A lookup that found nothing is stored as null and retried on the next call.
        var view: View? = viewCache2!![id]
        if (view == null)
        {
            // Before the view exists or after it is destroyed, this returns null without caching
            // anything.
            view = (getView() ?: return null).findViewById(id)
            viewCache2!![id] = view
        }
        return view
    }

    override fun clearViewCache()
    {
        viewCache2?.clear()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Dropping cached views releases the destroyed hierarchy, so a recreated view is looked up
        // again.
        clearViewCache()
    }
}
