// Stand-in for Android-PickerView (Bigkoo, not served): one or two linked option wheels (NumberPicker).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder builder;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<? extends T> options1Items;
    private List<? extends List<? extends T>> options2Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.textContentCancel, builder.textContentConfirm, builder.bgColorTitle,
                builder.bgColorWheel, builder.textColorCancel, builder.textColorConfirm);
        this.builder = builder;
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheel1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        wheel2.setVisibility(View.GONE);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillWheel2(newVal, 0));
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** Wildcard lists, so that Kotlin callers may pass ArrayList<ArrayList<String>> or a List<String> to a picker of Any. */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        fill(wheel1, options1Items, 0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillWheel2(0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        if (options1Items == null || options1Items.isEmpty()) {
            return;
        }
        int first = Math.max(0, Math.min(option1, options1Items.size() - 1));
        wheel1.setValue(first);
        fillWheel2(first, option2);
    }

    private void fillWheel2(int option1, int option2) {
        if (options2Items != null && option1 < options2Items.size()) {
            fill(wheel2, options2Items.get(option1), option2);
        }
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            // Labels come from String.valueOf, so an item implementing IPickerViewData shows its
            // toString() here, unlike the library, whose wheels show getPickerViewText() for such
            // items.
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    @Override
    protected void returnData(View submitView) {
        if (builder.optionsSelectListener != null && options1Items != null && !options1Items.isEmpty()) {
            int option2 = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
            // The third index is always 0 here because this stub has only two wheels, unlike the
            // library, which passes the selection of its third wheel.
            builder.optionsSelectListener.onOptionsSelect(wheel1.getValue(), option2, 0, submitView);
        }
    }
}
