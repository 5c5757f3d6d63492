// Stands in for the relocated AAChartCore chart library (AAChartConfiger.AAChartSymbolStyleType):
// the look of the point markers.
package com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger;

public enum AAChartSymbolStyleType {
    BorderBlank
}
