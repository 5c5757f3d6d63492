/*
 * Draws a pie chart of head counts per education level from an EduBeans object held in the shared
 * view model. loadChartData asks the host ChartActivity to fetch data. refreshData reads the bean
 * stored under "edu" and redraws through redrawChart and drawChart. drawChart builds [name, count]
 * points and colours from viewData, then adds data labels and a JavaScript tooltip to the
 * generated options. The tooltip calls back into getLabel. In debuggable builds the fragment also
 * turns on WebView remote debugging. Views are looked up through an id cache that is cleared in
 * onDestroyView.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseChartFragment
import com.dorlania.cglandloard.bean.EduBeans
import com.dorlania.cglandloard.main.view.activity.ChartActivity
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartModel
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartView
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAOptionsConstructor
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AASeriesElement
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AADataLabels
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AATooltip

class ChartAAEducationFragment : BaseChartFragment()
{
    /**
     * Written only by refreshData; while it is null, getColors3 and getChartData return empty
     * arrays.
     */
    private var educationData: EduBeans? = null
    override fun initChartView()
    {
    }

    /**
     * The cast requires the host to be ChartActivity.
     */
    override fun loadChartData()
    {
        (activity as ChartActivity).fetchIncomeData()
    }

    @SuppressLint("JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Lets the tooltip JavaScript call getLabel as window.android.getLabel; a missing chart
        // view throws here.
        val chartView = findCachedView(R.id.chart) as AAChartView?
        chartView!!.addJavascriptInterface(this, "android")
        // Remote debugging is process-wide and switched on only for API 19+ builds whose manifest
        // marks the app debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
            (view.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    override fun refreshData()
    {
        val viewModel = viewModel
        // A null map or an absent "edu" key leaves educationData null, and the chart is drawn with
        // no points.
        val value = viewModel?.data?.value as HashMap<String, Any>?
        educationData = value?.get("edu") as EduBeans?
        redrawChart()
    }

    private fun getColors3(): Array<Any>
    {
        return educationData.let { bean ->
            bean?.viewData?.let { data ->
                val list = ArrayList<Any>()
                // Colours are collected only from entries that have them, so they line up with
                // points only when none is missing.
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
        return educationData.let { bean ->
            bean?.viewData?.let { data ->
                val list = ArrayList<Any>()
                // For example, education "Bachelor" with peoples 30 becomes ["Bachelor", 30];
                // peoples must be non-null for every entry.
                data.forEachIndexed { index, _ ->
                    list.add(arrayOf(data[index].education, data[index].peoples!!.toInt()))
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
            .colorsTheme(getColors3())
            .backgroundColor("#ffffff")
            .yAxisTitle("")
            .zoomType("")
            .dataLabelsEnabled(true)
            .touchEventEnabled(true)
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("人数为")
                        .data(getChartData())
                )
            )

        val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        val formatter = """
function () {
 var colorDotPre = '<span  style=\"' + 'color: ';
 var color = this.point.color;
 var colorDotAfter = '; font-size:13px\"' + '>◉</span> ';
 var name = this.point.name.trim();
 return   colorDotPre + color + colorDotAfter + window.android.getLabel(name);
}
        """.trimIndent()
        val toolTip = AATooltip()
            .valueDecimals(2)
            .formatter(formatter)
        // Labels are applied to the first series of the built options rather than the model,
        // showing the name and the share with two decimals, e.g. "Bachelor: 37.50 %".
        val dATaLabels = AADataLabels()
            .format("{point.name}: {point.percentage:.2f} %")
        // series!![0] relies on configureChartOptions keeping the single series passed to the
        // model.
        aaOptions
            .series!![0]
            .dataLabels(dATaLabels)
        aaOptions.tooltip = toolTip
        val aaChartView = findCachedView(R.id.chart) as AAChartView?
        aaChartView?.aa_drawChartWithChartOptions(aaOptions)
    }

    private fun redrawChart()
    {
        drawChart()
    }

    /**
     * 供图表 tooltip 中的 JS 调用
     */
    @JavascriptInterface
    fun getLabel(label: String): String
    {
        // The first entry whose education equals the label gives "<label><count>人" with no
        // separator, e.g. "Bachelor30人"; no match gives "". Called from the WebView bridge, so
        // educationData must be set beforehand.
        educationData!!.viewData!!.forEachIndexed { index, chartUserAge ->
            if (chartUserAge.education == label) return "$label${educationData!!.viewData?.get(index)?.peoples!!.toInt()}人"
        }
        return ""
    }

    private var viewCache3: HashMap<Int, View?>? = null
    override fun findCachedView(id: Int): View?
    {
        if (viewCache3 == null)
        {
            viewCache3 = HashMap()
        }
        // Null results are cached as null and looked up again next time.
        var view: View? = viewCache3!![id]
        if (view == null)
        {
            // With no root view the method returns null and leaves the cache unchanged.
            view = (getView() ?: return null).findViewById(id)
            viewCache3!![id] = view
        }
        return view
    }

    override fun clearViewCache()
    {
        viewCache3?.clear()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Clearing after the view is destroyed stops stale views from being returned once the view
        // is recreated.
        clearViewCache()
    }
}
