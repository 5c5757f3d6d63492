/*
 * Holds a lookup table that turns each linear-gradient direction constant into a fixed case number
 * from 1 to 8, indexed by the constant's ordinal. The array is sized from the enum's values() and
 * filled once in the static initializer, so code that switches on a direction reads this table by
 * ordinal.
 */
package app.chart.gradient;

import com.fenvatra.keylibrary.AAInfographicsLib.AATools.AALinearGradientDirection;

// 渐变方向到 switch 分支序号的映射
public final class GradientDirectionSwitchMap {
    /**
     * Any slot not assigned below stays 0, which matches none of the numbered cases.
     */
    public static final int[] $SwitchMap$com$key$keylibrary$AAInfographicsLib$AATools$AALinearGradientDirection = new int[AALinearGradientDirection.values().length];

    static {
        // The numbering is fixed here, from ToTop as 1 to ToBottomRight as 8; changing a number
        // changes which branch a switch over this table takes.
        $SwitchMap$com$key$keylibrary$AAInfographicsLib$AATools$AALinearGradientDirection[AALinearGradientDirection.ToTop.ordinal()] = 1;
        $SwitchMap$com$key$keylibrary$AAInfographicsLib$AATools$AALinearGradientDirection[AALinearGradientDirection.ToBottom.ordinal()] = 2;
        $SwitchMap$com$key$keylibrary$AAInfographicsLib$AATools$AALinearGradientDirection[AALinearGradientDirection.ToLeft.ordinal()] = 3;
        $SwitchMap$com$key$keylibrary$AAInfographicsLib$AATools$AALinearGradientDirection[AALinearGradientDirection.ToRight.ordinal()] = 4;
        $SwitchMap$com$key$keylibrary$AAInfographicsLib$AATools$AALinearGradientDirection[AALinearGradientDirection.ToTopLeft.ordinal()] = 5;
        $SwitchMap$com$key$keylibrary$AAInfographicsLib$AATools$AALinearGradientDirection[AALinearGradientDirection.ToTopRight.ordinal()] = 6;
        $SwitchMap$com$key$keylibrary$AAInfographicsLib$AATools$AALinearGradientDirection[AALinearGradientDirection.ToBottomLeft.ordinal()] = 7;
        $SwitchMap$com$key$keylibrary$AAInfographicsLib$AATools$AALinearGradientDirection[AALinearGradientDirection.ToBottomRight.ordinal()] = 8;
    }
}
