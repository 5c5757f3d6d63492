// Stands in for the relocated AAChartCore chart library (AAOptionsModel.AATooltip):
// the tooltip part of the chart options.
package com.fenvatra.keylibrary.AAInfographicsLib.AAOptionsModel;

public class AATooltip {
    private Integer valueDecimals;
    private String formatter;

    public AATooltip valueDecimals(Integer valueDecimals) {
        this.valueDecimals = valueDecimals;
        return this;
    }

    /** JavaScript function source that builds the tooltip text. */
    public AATooltip formatter(String formatter) {
        this.formatter = formatter;
        return this;
    }
}
