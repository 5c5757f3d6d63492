/*
 * Shows a pie chart of census counts taken from the view model's "census" entry. refreshData loads
 * the bean and picks city or province mode from the first entry, then drawChart turns the entries
 * into slices and colors and renders them in an AAChartView. The chart's tooltip calls back into
 * getLabel through the "android" JavaScript interface. In province mode, touching a slice asks the
 * hosting ChartActivity to fetch that province, and the listener set with setCallback is told the
 * current chart title.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseChartFragment
import com.dorlania.cglandloard.bean.ChartCensusBean
import com.dorlania.cglandloard.main.view.activity.ChartActivity
import com.dorlania.cglandloard.widget.view.CGLinearLayout
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartAnimationType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartModel
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartView
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAMoveOverEventMessageModel
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAOptionsConstructor
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AASeriesElement
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AADataLabels
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AATooltip

class ChartCensusFragment : BaseChartFragment() {
    /**
     * Written by refreshData and read by getLabel, which WebView calls on its JavaScript bridge
     * thread rather than the UI thread.
     */
    @Volatile
    private var censusBean: ChartCensusBean? = null
    /**
     * Starts as the four-character default, and the touch handler only opens a province while the
     * length is still 4. getSeriesData replaces it in city mode.
     */
    private var title = "户籍统计"
    private var cityMode = true
    /**
     * Set to true on ACTION_MOVE and back to false on ACTION_DOWN and ACTION_UP.
     */
    private var isMoving = false
    private var callback: OnProvinceSelectedListener?=null

    /**
     * Returns the tooltip text for the first entry whose city matches the label, or whose peoples
     * matches when city is empty; index advances in step with i, so viewData[index] is the current
     * entry. An entry with city "A" and count 12.0 gives "A : 12人". Returns an empty string when
     * there is no data or no match, and throws if the matching entry's count is null.
     */
    @JavascriptInterface
    fun getLabel(label: String): String {
        val viewData = censusBean?.viewData ?: return ""
        var index = 0
        for (i in viewData) {
            if (!TextUtils.isEmpty(i.city)) {
                if (label == i.city)
                    return "$label : ${viewData[index].count!!.toInt()}人"
            } else {
                if (label == i.peoples)
                    return "$label : ${viewData[index].count!!.toInt()}人"
            }
            index++

        }

        return ""
    }


    /**
     * An empty province string is handed to the activity for the first load.
     */
    override fun loadChartData() {
        (activity as ChartActivity).fetchByProvince("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val aaChart = requireView().findViewById<AAChartView>(R.id.chart)
        // Exposes this fragment as window.android, which the tooltip formatter built in drawChart
        // needs.
        aaChart.addJavascriptInterface(this, "android")

        val root = requireView().findViewById<CGLinearLayout>(R.id.root)
        // The root layout reports raw touch actions, so the chart callback can tell a tap from a
        // drag.
        root.setViewGroupUpListener(CensusLayoutListener(this))

    }

    private class CensusLayoutListener(private val fragment: ChartCensusFragment) : CGLinearLayout.ViewGroupUpListener {
        /**
         * Each touch action installs a new chart callback that captures this action, so a later
         * move-over event is handled with the most recent touch.
         */
        override fun onTouchAction(action: Int) {
            var handled = false

            val aaChart = fragment.requireView().findViewById<AAChartView>(R.id.chart)
            aaChart.setCallBack(object : AAChartView.a {
                override fun a(aaChartView: AAChartView) {}

                override fun a(aaChartView: AAChartView, messageModel: AAMoveOverEventMessageModel) {
                    if (!fragment.cityMode) {
                        Log.e("type", action.toString())
                        when (action) {
                            MotionEvent.ACTION_DOWN -> {
                                fragment.isMoving = false

                                // After a 100 ms delay, the hovered point's index selects the
                                // viewData entry, and its peoples value is opened as a province.
                                // This only happens while the fragment is attached and the title
                                // is still the four-character default.
                                Handler().postDelayed({
                                    handled = true
                                    if (fragment.isAdded && fragment.getTitle().length == 4) {
                                        var province=fragment.censusBean!!.viewData!![messageModel.index!!.toInt()].peoples
                                        if(province!=null)
                                            fragment.openProvince(province)
                                    }

                                }, 100)
                            }
                            MotionEvent.ACTION_UP -> {
                                fragment.isMoving = false

                            }
                            MotionEvent.ACTION_MOVE -> {
                                fragment.isMoving = true

                            }
                        }
                    }
                }

            })

        }

    }

    override fun refreshData() {

        // The view model data must be a map, and the cast throws if it is not. A missing "census"
        // key leaves censusBean null.
        censusBean = viewModel?.let {
            it.data?.value?.let { data ->
                val map = data as HashMap<*, *>
                map["census"] as ChartCensusBean?
            }
        }

        // The mode is decided by the first entry only: a non-empty city means city mode. An empty
        // or null viewData counts as province mode.
        cityMode = !TextUtils.isEmpty(censusBean?.viewData?.firstOrNull()?.city)
        // In province mode the title goes back to the default and the listener is told, but only
        // when a listener is set.
        if (!cityMode) {
            callback?.let {
                it.onProvinceSelected("户籍统计")
                title="户籍统计"
                cityMode=false
            }
        }
        drawChart()
    }

    /**
     * Collects the non-null colors in entry order and skips entries without a color. Returns an
     * empty array when there is no bean or no data.
     */
    fun getColorsArray(): Array<Any?> {
        if (censusBean == null)
            return arrayOf()
        return if (censusBean!!.viewData == null)
            arrayOf()
        else {
            val list = ArrayList<Any?>()
            for (i in censusBean!!.viewData!!) {
                i.colors?.let {
                    list.add(it)
                }
            }
            list.toTypedArray()

        }

    }

    /**
     * Turns each entry into a [name, count] pair, using city as the name in city mode and peoples
     * otherwise. In city mode every entry also rewrites the title and notifies the listener, so
     * the last entry's peoples decides the final title.
     */
    fun getSeriesData(): Array<Any?> {
        if (censusBean == null)
            return arrayOf()
        return if (censusBean!!.viewData == null)
            arrayOf()
        else {
            val list = ArrayList<Any?>()
            var index = 0
            for (i in censusBean!!.viewData!!) {
                if (cityMode) {
                    list.add(
                        arrayOf(
                        censusBean!!.viewData!![index].city,
                            censusBean!!.viewData!![index].count!!.toInt()
                        )
                    )

                    callback?.let {
                        title=censusBean!!.viewData!![index].peoples + "户籍占比图"
                        it.onProvinceSelected(title)
                    }
                } else
                    list.add(
                        arrayOf(
                            censusBean!!.viewData!![index].peoples,
                            censusBean!!.viewData!![index].count!!.toInt()
                        )
                    )

                index++
            }
            list.toTypedArray()

        }

    }


    fun getTitle(): String {
        return title
    }

    /**
     * The series is built before the view lookup. If the view is already gone, chartView is null
     * and nothing is drawn.
     */
    fun drawChart() {
        val arrayData = getSeriesData()
        val chartView = view?.findViewById<AAChartView>(R.id.chart)
        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Pie)
            .title("")
            .subtitle("")
            .colorsTheme(getColorsArray())
            .backgroundColor("#ffffff")
            .legendEnabled(true)
            .yAxisTitle("")
            .yAxisLineWidth(1f)
            .yAxisGridLineWidth(0f)
            .yAxisVisible(true)
            .zoomType("")
            .animationType(AAChartAnimationType.Bounce)
            .animationDuration(1000)
            .touchEventEnabled(true)
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("人数为")
                        .dataLabels(AADataLabels().format("{point.name}:{point.percentage:.1f} %"))
                        .data(arrayData)

                )
            )





        // The tooltip is replaced after the options are generated, so this formatter takes the
        // place of the default one.
        val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        // The tooltip text is built by getLabel through the "android" JavaScript interface
        aaOptions.tooltip = AATooltip().valueDecimals(2).formatter("""
                     function () {
                     var colorDotPre = '<span  style=\"' + 'color: ';
                     var color = this.point.color;
                     var colorDotAfter = '; font-size:13px\"' + '>◉</span> ';
                     return   colorDotPre + color + colorDotAfter + window.android.getLabel(this.point.name);
                    }
                """.trimIndent()
        )

       chartView?.aa_drawChartWithChartOptions(aaOptions)
    }

    override fun initChartView() {

    }

    fun setCallback(callback: OnProvinceSelectedListener?) {
        this.callback = callback
    }

    fun openProvince(province: String) {
        (activity as ChartActivity).fetchByProvince(province)
    }

    /**
     * Receives the chart title whenever refreshData or getSeriesData changes it.
     */
    interface OnProvinceSelectedListener {
        fun onProvinceSelected(province: String)
    }
}
