// Stands in for the relocated AAChartCore chart library (AAChartConfiger.AAChartModel):
// a builder that collects a chart's settings; AAOptionsConstructor turns it into AAOptions.
package com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger;

/**
 * Each setting starts as null in this stub, whereas the AAChartCore model fills in defaults in its
 * constructor, a line chart among them, so a setting left unset here has no default.
 */
public class AAChartModel {
    AAChartType chartType;
    String title;
    String subtitle;
    Object[] colorsTheme;
    String backgroundColor;
    String zoomType;
    Boolean touchEventEnabled;
    AAChartAnimationType animationType;
    Integer animationDuration;
    AAChartStackingType stacking;
    AAChartSymbolStyleType markerSymbolStyle;
    Float markerRadius;
    Boolean dataLabelsEnabled;
    Boolean legendEnabled;
    String[] categories;
    Boolean xAxisVisible;
    String yAxisTitle;
    Float yAxisLineWidth;
    Float yAxisGridLineWidth;
    Boolean yAxisAllowDecimals;
    Boolean yAxisVisible;
    AASeriesElement[] series;

    public AAChartModel chartType(AAChartType chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /** Series colours, given in series (or pie slice) order. */
    public AAChartModel colorsTheme(Object[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel zoomType(String zoomType) {
        this.zoomType = zoomType;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean touchEventEnabled) {
        this.touchEventEnabled = touchEventEnabled;
        return this;
    }

    public AAChartModel animationType(AAChartAnimationType animationType) {
        this.animationType = animationType;
        return this;
    }

    public AAChartModel animationDuration(Integer animationDuration) {
        this.animationDuration = animationDuration;
        return this;
    }

    public AAChartModel stacking(AAChartStackingType stacking) {
        this.stacking = stacking;
        return this;
    }

    public AAChartModel markerSymbolStyle(AAChartSymbolStyleType markerSymbolStyle) {
        this.markerSymbolStyle = markerSymbolStyle;
        return this;
    }

    public AAChartModel markerRadius(Float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    /** X axis labels, one per point of each series. */
    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel xAxisVisible(Boolean xAxisVisible) {
        this.xAxisVisible = xAxisVisible;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel yAxisLineWidth(Float yAxisLineWidth) {
        this.yAxisLineWidth = yAxisLineWidth;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel yAxisAllowDecimals(Boolean yAxisAllowDecimals) {
        this.yAxisAllowDecimals = yAxisAllowDecimals;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean yAxisVisible) {
        this.yAxisVisible = yAxisVisible;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }
}
