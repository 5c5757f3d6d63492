/*
 * Tappable text chip whose selection flips on every click of its inner text view, switching
 * between a selected and an unselected background and text colour. The state starts unselected,
 * and the starting look is whatever item_selector_text defines.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorlania.cglandloard.R;

public class CGSelectorTextView extends LinearLayout {

    public Context context;
    public View rootView;
    public TextView textView;
    public boolean selected = false;

    public CGSelectorTextView(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public void initView() {
        rootView = inflate(context, R.layout.item_selector_text, this);
        textView = rootView.findViewById(R.id.selector_text);
        // The look is chosen from the old value before it flips: a tap while unselected applies
        // selector_text_bg with white text and leaves selected true; the next tap restores
        // un_selector_text_bg with black text.
        textView.setOnClickListener(v -> {
            if (!selected) {
                textView.setBackgroundResource(R.drawable.selector_text_bg);
                textView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.un_selector_text_bg);
                textView.setTextColor(context.getResources().getColor(R.color.black));
            }
            selected = !selected;
        });
    }

    public boolean getIsCheck(){
        return selected;
    }

    public String getText(){
        return textView.getText().toString();
    }

    /**
     * Changes only the text; the selection state and its colours stay as they are.
     */
    public void setText(String text){
        textView.setText(text);
    }

    public CGSelectorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CGSelectorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
}
