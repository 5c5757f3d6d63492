// Stands in for the relocated AAChartCore chart library (AAChartConfiger.AASeriesElement):
// one series of a chart: its name, type, data labels and data.
package com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger;

import com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel.AADataLabels;

public class AASeriesElement {
    String name;
    AAChartType type;
    AADataLabels dataLabels;
    /** Numbers, or [name, number] pairs for pie slices. */
    Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement type(AAChartType type) {
        this.type = type;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels dataLabels) {
        this.dataLabels = dataLabels;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
