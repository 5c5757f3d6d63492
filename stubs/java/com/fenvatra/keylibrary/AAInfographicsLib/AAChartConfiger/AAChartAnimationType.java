// Stands in for the relocated AAChartCore chart library (AAChartConfiger.AAChartAnimationType):
// the easing of the chart's drawing animation.
package com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger;

public enum AAChartAnimationType {
    Bounce
}
