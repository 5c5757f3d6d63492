// Stands in for the relocated AAChartCore chart library (AAChartConfiger.AAChartStackingType):
// how series are stacked; False draws them side by side.
package com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger;

public enum AAChartStackingType {
    False
}
