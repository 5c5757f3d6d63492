// Stand-in for jaaksi PickerView (not served): draws the marker around the centre item of a wheel.
package org.jaaksi.pickerview.widget;

import android.graphics.Canvas;

public interface ICenterDecoration {
    void drawIndicator(BasePickerView<?> pickerView, Canvas canvas, int left, int top, int right, int bottom);
}
