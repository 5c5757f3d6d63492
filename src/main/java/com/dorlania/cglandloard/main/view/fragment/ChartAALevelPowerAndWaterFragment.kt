/*
 * Draws a grouped column chart comparing the electricity and water charges for each floor.
 * loadChartData asks the host ChartActivity to fetch data. refreshData then casts the view model's
 * "wpl" entry to ChartLevelPowerAndWaterBean and draws the chart. The floor list supplies the
 * x-axis categories, and the power and water lists supply the two series values in the same index
 * order. Views are found through an id cache that is emptied when the view is destroyed.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.view.View
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.base.BaseChartFragment
import com.dorlania.cglandloard.bean.ChartLevelPowerAndWaterBean
import com.dorlania.cglandloard.main.view.activity.ChartActivity
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartAnimationType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartModel
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartType
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAChartView
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AAOptionsConstructor
import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AASeriesElement
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AATooltip

class ChartAALevelPowerAndWaterFragment :
    BaseChartFragment()
{
    /**
     * Must be set by refreshData before any builder runs, because every builder dereferences it
     * with !!.
     */
    private var powerWaterData: ChartLevelPowerAndWaterBean? = null
    override fun initChartView()
    {
    }

    /**
     * The host must be a ChartActivity, or the cast throws.
     */
    override fun loadChartData()
    {
        (activity as ChartActivity).fetchEmptyRateData()
    }

    override fun refreshData()
    {
        val viewModel = viewModel
        val value = viewModel?.data?.value as HashMap<String, Any>?
        powerWaterData = value?.get("wpl") as ChartLevelPowerAndWaterBean
        drawChart()
    }

    private fun getCategories(): Array<String>
    {
        return powerWaterData!!.let { bean ->
            bean.viewData?.let { viewData ->
                viewData.floor?.let { floor ->
                    val list = ArrayList<String>()
                    // Each floor value gets the "层" suffix, e.g. floors [1, 2] become ["1层",
                    // "2层"]; a null floor list gives no categories.
                    floor.forEachIndexed { index, _ ->
                        list.add("${floor[index]}层")
                    }
                    list.toTypedArray()
                }
            }
        } ?: arrayOf()
    }

    private fun getPowerData(): Array<Any>
    {
        return powerWaterData!!.let { bean ->
            bean.viewData?.let { data ->
                data.power?.let { p ->
                    val list = ArrayList<Any>()
                    // Values are converted to Float in order, so the i-th charge sits under the
                    // i-th floor category; a null list gives an empty series.
                    p.forEachIndexed { index, _ ->
                        list.add(p[index].toFloat())
                    }
                    list.toTypedArray()
                }
            }
        } ?: arrayOf()
    }

    private fun getWaterData(): Array<Any>
    {
        return powerWaterData!!.let { bean ->
            bean.viewData?.let { data ->
                data.water?.let { w ->
                    val list = ArrayList<Any>()
                    // Water values follow the same index order as power, so both columns for a
                    // floor share one category slot.
                    w.forEachIndexed { index, _ ->
                        list.add(w[index].toFloat())
                    }
                    list.toTypedArray()
                }
            }
        } ?: arrayOf()
    }

    private fun drawChart()
    {
        val powerData = getPowerData()
        val waterData = getWaterData()
        // Two series in one column chart render side by side per category; the y-axis keeps its
        // line but hides grid lines.
        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Column)
            .title("")
            .yAxisTitle("")
            .subtitle("")
            .zoomType("")
            .yAxisLineWidth(1f)
            .yAxisGridLineWidth(0f)
            .touchEventEnabled(false)
            .animationType(AAChartAnimationType.Bounce)
            .animationDuration(1200)
            .categories(this.getCategories())
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("电费")
                        .data(powerData)
                    ,
                    AASeriesElement()
                        .name("水费")
                        .data(waterData)
                )
            )

        val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        // The tooltip shows values with two decimals, e.g. 12.5 displays as 12.50.
        val toolTip = AATooltip()
            .valueDecimals(2)
        aaOptions.tooltip = toolTip
        val aaChartView = findCachedView(R.id.chart) as AAChartView?
        aaChartView?.aa_drawChartWithChartOptions(aaOptions)
    }

    private var viewCache4: HashMap<Int, View?>? = null
    override fun findCachedView(id: Int): View?
    {
        if (viewCache4 == null)
        {
            viewCache4 = HashMap()
        }
        // A lookup that found nothing is stored as null and retried on the next call.
        var view: View? = viewCache4!![id]
        if (view == null)
        {
            // Returns null without caching when the fragment has no view.
            view = (getView() ?: return null).findViewById(id)
            viewCache4!![id] = view
        }
        return view
    }

    override fun clearViewCache()
    {
        viewCache4?.clear()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Clearing the cache drops views from the destroyed hierarchy so later lookups use the new
        // view.
        clearViewCache()
    }
}
