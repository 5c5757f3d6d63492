/*
 * Wraps one single-line EditText in a horizontal row and rebuilds its input filters from a set of
 * flags. Each flag setter stores its value and calls initInput, which replaces the field's whole
 * filter list, so the filters combine in whatever order the flags are set. The other setters
 * change the input type, key listener or hint directly. A text watcher forwards every text change
 * to the Finishable listener.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.callback.Finishable;

import java.util.ArrayList;
import java.util.List;

/**
 * Input row of the dialogs and the withdraw page: one EditText whose input rules (money amounts,
 * digits, e-mail, password, Chinese and English letters only, no spaces, maximum length) are set
 * by the caller and applied at once.
 */
public class CGEditText extends LinearLayout {
    public EditText mEd;
    public boolean checkNumber;
    public boolean chineseAndEnglish;
    public boolean noSpaces;
    public int maxLength;
    public CharSequence edHint;
    public CharSequence edSpecialHint;
    public Finishable editTextWatcherListener;

    public CGEditText(Context context) {
        this(context, null);
    }

    public CGEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEd = new EditText(context);
        mEd.setSingleLine(true);
        mEd.setTextSize(14);
        // Zero width with weight 1 lets the field take whatever width the row's other children
        // leave.
        addView(mEd, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for programmatic changes too, such as setEditTextString.
                if (editTextWatcherListener != null) {
                    editTextWatcherListener.finish();
                }
            }
        });
    }

    public EditText getmEd() {
        return mEd;
    }

    public String getEditTextString() {
        return mEd.getText().toString();
    }

    public void setEditTextString(String text) {
        mEd.setText(text);
        // The length is read back from the field, not from text, so the cursor lands at the end of
        // what the field now holds.
        mEd.setSelection(mEd.getText().length());
    }

    /**
     * Called after every change of the text.
     */
    public void setEditTextWatcherListener(Finishable listener) {
        this.editTextWatcherListener = listener;
    }

    /**
     * Money amounts: digits with at most one point and two decimals.
     */
    public void setCheckNumber(boolean checkNumber) {
        this.checkNumber = checkNumber;
        initInput();
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        initInput();
    }

    public void setNoSpaces() {
        this.noSpaces = true;
        initInput();
    }

    public void setInputTypeChineseAndEnglish(boolean chineseAndEnglish) {
        this.chineseAndEnglish = chineseAndEnglish;
        initInput();
    }

    public void setNumberInput() {
        mEd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Phone and ID card numbers: digits, and the X an ID card may end with.
     */
    public void setDigitsInput() {
        // Only these characters can be typed, so letters other than X are blocked.
        mEd.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
    }

    public void setEmailInput() {
        mEd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    public void setPasswordType() {
        mEd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setEdHint(CharSequence hint) {
        this.edHint = hint;
        mEd.setHint(hint);
    }

    /**
     * A hint in a smaller size than the text, so long hints fit the field.
     */
    public void setEdSpecialHint(CharSequence hint) {
        this.edSpecialHint = hint;
        // Stored separately so applyHints can show it again later; the plain hint set by setEdHint
        // is kept.
        mEd.setHint(smallHint(hint));
    }

    /**
     * Shows the special hint when one is set, otherwise the plain one.
     */
    public void applyHints() {
        mEd.setHint(edSpecialHint != null ? smallHint(edSpecialHint) : edHint);
    }

    public SpannableString smallHint(CharSequence hint) {
        SpannableString text = new SpannableString(hint);
        // 12 dip, against the 14 sp text size set in the constructor.
        text.setSpan(new AbsoluteSizeSpan(12, true), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
    }

    /**
     * Applies the input rules set so far; each setter above calls it again.
     */
    public void initInput() {
        List<InputFilter> filters = new ArrayList<>();
        // Zero or a negative value sets no length limit.
        if (maxLength > 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        // Clearing checkNumber removes this filter but leaves the numeric input type set here.
        if (checkNumber) {
            mEd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            filters.add(new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Builds the text as it would read after the edit: dest "12.3" with "4" typed
                    // at the end gives "12.34", which matches and is kept; typing "5" next gives
                    // "12.345", so "" is returned and the keystroke is dropped. A second point
                    // fails the same way, and deleting down to empty passes.
                    String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                    return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
                }
            });
        }
        if (noSpaces) {
            filters.add(new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    String text = source.subSequence(start, end).toString();
                    // Only the new input is checked: pasting "a b" inserts "ab", and returning
                    // null keeps input with no spaces unchanged.
                    return text.contains(" ") ? text.replace(" ", "") : null;
                }
            });
        }
        if (chineseAndEnglish) {
            filters.add(new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    String text = source.subSequence(start, end).toString();
                    // Strips every other character from the new input, so "ab1中" is inserted as
                    // "ab中"; digits, spaces and punctuation are all dropped.
                    return text.matches("[a-zA-Z\\u4e00-\\u9fa5]*") ? null : text.replaceAll("[^a-zA-Z\\u4e00-\\u9fa5]", "");
                }
            });
        }
        // setFilters replaces the field's previous filters, and an empty array removes them all.
        mEd.setFilters(filters.toArray(new InputFilter[0]));
    }
}
