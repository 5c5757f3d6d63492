// Stands in for the relocated AAChartCore chart library (AAChartConfiger.AAChartType):
// the chart types the app draws.
package com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger;

public enum AAChartType {
    Column,
    Line,
    Pie,
    Spline
}
