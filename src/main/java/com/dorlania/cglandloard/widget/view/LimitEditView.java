/*
 * Stacks an edit field, which takes all leftover height through its weight of 1 and height of 0,
 * above a right-aligned counter. The text watcher and setMaxLength both call updateCount, so the
 * counter always shows the current length against maxLength. The length filter stops typing and
 * pasting past the limit.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Multi-line input with a length limit and a "typed/limit" counter below it. toString() gives
 * the typed text.
 */
public class LimitEditView extends LinearLayout {
    public EditText editText;
    public TextView countView;
    public int maxLength = 200;

    public LimitEditView(Context context) {
        this(context, null);
    }

    public LimitEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setBackground(null);
        editText.setTextSize(14);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        countView = new TextView(context);
        countView.setTextSize(12);
        countView.setTextColor(Color.GRAY);
        countView.setGravity(Gravity.END);
        addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Applies the default limit of 200 and draws the first count, "0/200", before anything is
        // typed.
        setMaxLength(maxLength);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Replaces any filters set on the field before with this single length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        updateCount();
    }

    public void updateCount() {
        // Counts UTF-16 chars, the same unit LengthFilter limits, e.g. 37 typed chars with the
        // default limit give "37/200".
        countView.setText(editText.getText().length() + "/" + maxLength);
    }

    @Override
    public String toString() {
        return editText.getText().toString();
    }
}
