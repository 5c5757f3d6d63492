/*
 * Toolbar inflated from item_toolbar with a back button, a left title, a centre title and a right
 * container holding a more icon. When built from XML, initView reads five res-auto attributes to
 * set the back button images, the titles and the more icon, and wires the back button. Clicks go
 * to listeners held in fields and read at click time, so the setters may be called any time after
 * construction. Built with only a context, no attributes are read and the back button gets no
 * click handler.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlania.cglandloard.R;

public class CGToolbar extends LinearLayout implements View.OnClickListener {

    public AttributeSet attrs;
    public Context context;
    /**
     * Inflating with this as root returns this toolbar, so rootView is the toolbar itself.
     */
    public View rootView;
    public ImageButton backButton;
    public TextView leftTitleView;
    public TextView centerTitleView;
    public LinearLayout rightContainer;
    public ImageView moreIcon;

    public String leftIconAttrName = "toolbar_left_icon";
    public String leftIconImageAttrName = "toolbar_left_icon_image_resource";
    public String leftTitleAttrName = "toolbar_left_title";
    public String centerTitleAttrName = "toolbar_center_title";
    public String rightViewShowAttrName = "toolbar_right_view_show";


    public CGToolbar(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public void initView() {
        rootView = inflate(context, R.layout.item_toolbar, this);
        backButton = rootView.findViewById(R.id.toolbar_back);
        leftTitleView = rootView.findViewById(R.id.toolbar_left_title);
        centerTitleView = rootView.findViewById(R.id.toolbar_center_title);
        rightContainer = rootView.findViewById(R.id.toolbar_right_root);
        rightContainer.setOnClickListener(this);
        moreIcon = rootView.findViewById(R.id.toolbar_right_more);

        if (attrs != null) {
            String leftIcon = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", leftIconAttrName);
            if (leftIcon != null) {
                if (!leftIcon.isEmpty()) {
                    // A drawable reference reads back as "@" plus the decimal resource id, so
                    // "@123" becomes 123; a value not in that form makes parseInt throw
                    // NumberFormatException.
                    leftIcon = leftIcon.replace("@", "");
                    Integer r = Integer.parseInt(leftIcon);
                    backButton.setBackgroundResource(r);
                }
            }

            // The attribute above sets the button background and this one its foreground image;
            // both can be given together.
            String leftImage = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", leftIconImageAttrName);
            if (leftImage != null) {
                if (!leftImage.isEmpty()) {
                    leftImage = leftImage.replace("@", "");
                    Integer r = Integer.parseInt(leftImage);
                    backButton.setImageResource(r);
                }
            }

            // The handler is installed only on this path, and the listener is checked on each
            // click, so one set later still receives it.
            backButton.setOnClickListener((v) -> {
                if (backListener != null) {
                    backListener.back();
                }
            });

            String leftTitle = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", leftTitleAttrName);
            if (leftTitle != null) {
                if (!leftTitle.isEmpty()) {
                    // A value with "@" is taken as a string resource id and shown through
                    // setText(int); any other value is shown as written.
                    if (leftTitle.contains("@")) {
                        leftTitle = leftTitle.replace("@", "");
                        int r = Integer.parseInt(leftTitle);
                        leftTitleView.setText(r);
                    } else {
                        leftTitleView.setText("" + leftTitle);
                    }
                }
            }

            String centerTitle = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", centerTitleAttrName);
            if (centerTitle != null && !centerTitle.isEmpty()) {
                if (!centerTitle.isEmpty()) {
                    if (centerTitle.contains("@")) {
                        centerTitle = centerTitle.replace("@", "");
                        int r = Integer.parseInt(centerTitle);
                        // The centre title is resolved to its string here, and an empty resource
                        // string clears the view.
                        String text = context.getResources().getString(r);
                        if (!text.isEmpty()) {
                            centerTitleView.setText(text);
                        } else {
                            centerTitleView.setText("");
                        }
                    } else {
                        centerTitleView.setText("" + centerTitle);
                    }
                }
            }

            String rightViewShow = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", rightViewShowAttrName);
            if (rightViewShow != null) {
                // Only the exact value "true" acts, and it hides the more icon with GONE; any
                // other value leaves it as inflated.
                if (!rightViewShow.isEmpty() && rightViewShow.equals("true")) {
                    moreIcon.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the right container registers this toolbar as its click handler; an exception from
        // the listener is caught and printed, so it does not propagate out of the click.
        if (v.getId() == R.id.toolbar_right_root) {
            if (moreListener != null) {
                try {
                    moreListener.onMoreClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface OnBackClickListener {
        void back();
    }

    public OnBackClickListener backListener;

    /**
     * Replaces any earlier back listener; null makes back clicks do nothing.
     */
    public void setToolbarBackListener(OnBackClickListener listener) {
        this.backListener = listener;
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    public OnMoreClickListener moreListener;

    public void setToolbarMoreListener(OnMoreClickListener listener) {
        this.moreListener = listener;
    }

    /**
     * Removes every current child of the right container, including anything inflated there,
     * before adding v; passing null leaves it empty.
     */
    public void setRightView(View v) {
        rightContainer.removeAllViews();
        if (v != null) {
            rightContainer.addView(v);
        }
    }


    public void setLeftTitleText(String content) {
        if (leftTitleView != null) {
            leftTitleView.setText(content);
        }
    }

    public void setLeftTitleColor(int color) {
        if (leftTitleView != null) {
            leftTitleView.setTextColor(color);
        }
    }

    public void setCenterTitleColor(int color) {
        if (centerTitleView != null) {
            centerTitleView.setTextColor(color);
        }
    }

    public void setCenterTitle(String content) {
        if (centerTitleView != null) {
            // The left title is hidden and cleared so only the centre title shows.
            leftTitleView.setVisibility(GONE);
            leftTitleView.setText("");
            centerTitleView.setText(content);
        }
    }

    /**
     * r goes to setBackgroundResource, so it must be a resource id such as an R.color or
     * R.drawable entry, not an ARGB value; it applies to the whole toolbar.
     */
    public void setToolbarBackgroundColor(int r) {
        if (rootView != null) {
            rootView.setBackgroundResource(r);
        }
    }

    public CGToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initView();
    }

    public CGToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        initView();
    }
}
