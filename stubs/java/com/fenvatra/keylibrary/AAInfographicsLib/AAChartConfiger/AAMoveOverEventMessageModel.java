// Stands in for the relocated AAChartCore chart library (AAChartConfiger.AAMoveOverEventMessageModel):
// what AAChartView reports when a point is touched or hovered.
package com.fenvatra.keylibrary.AAInfographicsLib.AAChartConfiger;

public class AAMoveOverEventMessageModel {
    /** Index of the point within its series. */
    public Integer index;
}
