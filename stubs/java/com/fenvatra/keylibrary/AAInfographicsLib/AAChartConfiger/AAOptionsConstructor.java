// Stands in for the relocated AAChartCore chart library (AAChartConfiger.AAOptionsConstructor):
// turns the settings of an AAChartModel into the AAOptions that AAChartView draws.
package com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger;

import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AAOptions;
import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AATooltip;

import java.util.LinkedHashMap;
import java.util.Map;

public class AAOptionsConstructor {

    /**
     * Unset (null) settings stay null and are left out when the options are serialised. The
     * series elements are the model's own objects, so changing one afterwards changes the chart.
     */
    public static AAOptions configureChartOptions(AAChartModel model) {
        AAOptions options = new AAOptions();

        // Each section is a plain string-keyed map here, whereas AAChartCore builds typed option
        // objects such as AAChart, AATitle and AAXAxis.
        options.chart = new LinkedHashMap<>();
        options.chart.put("type", model.chartType);
        options.chart.put("backgroundColor", model.backgroundColor);
        options.chart.put("zoomType", model.zoomType);

        options.title = new LinkedHashMap<>();
        options.title.put("text", model.title);
        options.subtitle = new LinkedHashMap<>();
        options.subtitle.put("text", model.subtitle);

        options.colors = model.colorsTheme;

        options.xAxis = new LinkedHashMap<>();
        options.xAxis.put("categories", model.categories);
        options.xAxis.put("visible", model.xAxisVisible);

        Map<String, Object> yAxisTitle = new LinkedHashMap<>();
        yAxisTitle.put("text", model.yAxisTitle);
        options.yAxis = new LinkedHashMap<>();
        options.yAxis.put("title", yAxisTitle);
        options.yAxis.put("lineWidth", model.yAxisLineWidth);
        options.yAxis.put("gridLineWidth", model.yAxisGridLineWidth);
        options.yAxis.put("allowDecimals", model.yAxisAllowDecimals);
        options.yAxis.put("visible", model.yAxisVisible);

        options.legend = new LinkedHashMap<>();
        options.legend.put("enabled", model.legendEnabled);

        Map<String, Object> animation = new LinkedHashMap<>();
        animation.put("easing", model.animationType);
        animation.put("duration", model.animationDuration);
        Map<String, Object> marker = new LinkedHashMap<>();
        marker.put("radius", model.markerRadius);
        marker.put("symbol", model.markerSymbolStyle);
        Map<String, Object> dataLabels = new LinkedHashMap<>();
        dataLabels.put("enabled", model.dataLabelsEnabled);
        Map<String, Object> seriesOptions = new LinkedHashMap<>();
        seriesOptions.put("stacking", model.stacking);
        seriesOptions.put("animation", animation);
        seriesOptions.put("marker", marker);
        seriesOptions.put("dataLabels", dataLabels);
        options.plotOptions = new LinkedHashMap<>();
        options.plotOptions.put("series", seriesOptions);

        options.series = model.series;
        options.touchEventEnabled = model.touchEventEnabled;
        options.setTooltip(new AATooltip());
        return options;
    }
}
