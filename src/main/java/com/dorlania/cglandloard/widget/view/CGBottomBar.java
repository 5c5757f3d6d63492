/*
 * Builds one bottom-bar item from the item_home_bottom layout: an icon, a title and a message
 * marker. Each constructor stores its arguments before calling initView, which finds the three
 * child views and applies the my_icon and my_title attributes. After that, setIcon, setTitle and
 * setMessageTopShow change the same child views at run time.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlania.cglandloard.R;

import app.core.UiHelper;

public class CGBottomBar extends LinearLayout {
    public Context context;
    public View rootView;
    public ImageView bottomIcon;
    public RedMessageView messageTopView;
    public TextView titleView;
    /**
     * Kept so initView can read the custom attributes; only the two constructors that take an
     * AttributeSet assign it.
     */
    public AttributeSet attrs;

    public CGBottomBar(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void initView() {
        rootView = LinearLayout.inflate(context, R.layout.item_home_bottom, this);
        String resourceId = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "my_icon");
        String title = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "my_title");
        bottomIcon = rootView.findViewById(R.id.bottom_icon);
        titleView = rootView.findViewById(R.id.bottom_title);
        messageTopView = rootView.findViewById(R.id.message_top);
        // A resource reference arrives as "@<id>"
        if (null != resourceId) {
            // Strips the marker and parses the rest as a resource id, so "@123" becomes 123; a
            // remainder that is not a number throws NumberFormatException.
            int icId = Integer.valueOf(resourceId.replace("@", ""));
            bottomIcon.setBackgroundResource(icId);
        }
        if (null != title) {
            // Text without "@" is used as a literal title; otherwise the value is treated as a
            // string resource reference and resolved through UiHelper.getString2.
            if (!title.contains("@")) {
                Log.e("title", "title is :" + title);
                titleView.setText(title);
            } else {
                int titleId = Integer.valueOf(title.replace("@", ""));
                titleView.setText(UiHelper.getString2(titleId));
            }
        }
    }

    public ImageView getmBottomIcon() {
        return bottomIcon;
    }

    public void setIcon(int iconId) {
        // findViewById yields null when the layout lacks the id, so each setter does nothing in
        // that case instead of throwing.
        if (null != bottomIcon) {
            bottomIcon.setBackgroundResource(iconId);
        }
    }

    public void setMessageTopShow(boolean isShow) {
        if (null != messageTopView) {
            if (isShow) {
                messageTopView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space in the layout while hiding
                // it.
                messageTopView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setTitle(String title) {
        if (null != titleView) {
            titleView.setText(title);
        }
    }

    public CGBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initView();
    }

    public CGBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        initView();
    }
}
