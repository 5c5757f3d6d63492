// Stands in for the relocated AAChartCore chart library (AAOptionsModel.AAOptions):
// the full option tree of one chart, as AAOptionsConstructor builds it from an AAChartModel
// and AAChartView draws it.
package com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel;

import com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger.AASeriesElement;

import java.util.Map;

public class AAOptions {
    /** type, backgroundColor, zoomType */
    public Map<String, Object> chart;
    /** text */
    public Map<String, Object> title;
    /** text */
    public Map<String, Object> subtitle;
    public Object[] colors;
    /** categories, visible */
    public Map<String, Object> xAxis;
    /** title, lineWidth, gridLineWidth, allowDecimals, visible */
    public Map<String, Object> yAxis;
    /** enabled */
    public Map<String, Object> legend;
    /** series: stacking, animation, marker, dataLabels */
    public Map<String, Object> plotOptions;
    public AASeriesElement[] series;
    /** Whether touching or hovering a point is reported to the chart view's callback. */
    public Boolean touchEventEnabled;
    private AATooltip tooltip;

    public AATooltip getTooltip() {
        return tooltip;
    }

    public void setTooltip(AATooltip tooltip) {
        this.tooltip = tooltip;
    }
}
