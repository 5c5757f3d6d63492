// Stand-in for jaaksi PickerView (not served): a wheel of labels (see BasePickerView).
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.List;

/**
 * Unlike the library's PickerView, which draws its own rows with the outer ones in sOutTextSize
 * and sOutColor, this stub shows the items as NumberPicker labels, so sOutColor is never applied.
 */
public class PickerView<T> extends BasePickerView<T> {
    /** Text sizes in sp. */
    public static int sOutTextSize = 18;
    public static int sCenterTextSize = 22;
    public static int sCenterColor = Color.BLUE;
    public static int sOutColor = Color.GRAY;

    private List<T> items;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(sOutTextSize, sCenterTextSize);
        setTextColor(sCenterColor);
        setWrapSelectorWheel(sDefaultIsCirculation);
    }

    /** NumberPicker draws every row in one size: the centre size is the one used. */
    public void setTextSize(int outTextSize, int centerTextSize) {
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, centerTextSize,
                getResources().getDisplayMetrics()));
    }

    public void setItems(List<T> items) {
        setItems(items, 0);
    }

    public void setItems(List<T> items, int selected) {
        this.items = items;
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(sDefaultIsCirculation && size > 3);
        setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    public T getSelectedItem() {
        return items == null || items.isEmpty() ? null : items.get(getValue());
    }
}
