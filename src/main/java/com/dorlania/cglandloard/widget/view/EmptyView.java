/*
 * Builds, in code, a centred vertical column of a title, preset to a no-data text, and a smaller
 * grey content line. setContent hides the content line when given null or an empty string, so the
 * title then stands alone. getContent reads back whatever text the line holds.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlania.cglandloard.R;

/**
 * Shown by a list that has no rows: a title and, below it, an optional line of content.
 */
public class EmptyView extends LinearLayout {
    public TextView titleView;
    public TextView contentView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 24 dp of padding on every side, turned into pixels by the screen density, e.g. 72 px at
        // density 3.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("暂无数据");
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The content line: UrgencyFragment writes into it by its id, content.
        contentView = new TextView(context);
        contentView.setId(R.id.content);
        contentView.setTextSize(13);
        contentView.setTextColor(Color.GRAY);
        contentView.setGravity(Gravity.CENTER);
        // The content line starts visible though empty; only setContent hides it.
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTitle() {
        return titleView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getContent() {
        return contentView.getText().toString();
    }

    public void setContent(String content) {
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }
}
