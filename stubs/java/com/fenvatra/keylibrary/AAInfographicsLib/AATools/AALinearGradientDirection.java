// Stands in for the relocated AAChartCore chart library (AATools.AALinearGradientDirection):
// the directions a linear gradient may run in.
package com.fenvatra.keylibrary.AAInfographicsLib.AATools;

public enum AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight
}
