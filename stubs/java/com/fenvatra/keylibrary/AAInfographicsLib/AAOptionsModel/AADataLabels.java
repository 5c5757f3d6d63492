// Stands in for the relocated AAChartCore chart library (AAOptionsModel.AADataLabels):
// the labels drawn beside a series' points.
package com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel;

public class AADataLabels {
    private String format;

    public AADataLabels format(String format) {
        this.format = format;
        return this;
    }
}
