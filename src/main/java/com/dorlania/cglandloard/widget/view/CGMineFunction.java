/*
 * Custom row view that inflates one of two row layouts and fills its label and icon from XML
 * attributes in the app's res-auto namespace. Each constructor stores the context, and the
 * attribute-taking ones also store the attribute set, before calling initView, which picks the
 * layout and then binds fun_name and fun_icon. Built from code with only a context, the attribute
 * set stays null, so the default layout is used and the label and icon stay as the layout defines
 * them.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlania.cglandloard.R;

public class CGMineFunction extends ConstraintLayout {

    public AttributeSet attrs;
    public Context context;
    public View itemView;
    public String titleAttrName = "mine_function_name";
    public String iconAttrName = "mine_function_icon";
    public String showCardAttrName = "show_card";
    public TextView nameView;
    public ImageView iconView;

    public CGMineFunction(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Only a non-empty show_card other than "true" selects item_mine_function_2, e.g. "false";
     * "true", an empty value, a missing attribute or a null attribute set all give
     * item_mine_function.
     */
    public final void initView() {
        if (attrs != null) {
            String showCard = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", showCardAttrName);
            if (showCard != null) {
                if (!showCard.isEmpty()) {
                    if (showCard.equals("true")) {
                        itemView = inflate(context, R.layout.item_mine_function, this);
                    } else {
                        itemView = inflate(context, R.layout.item_mine_function_2, this);
                    }
                } else {
                    itemView = inflate(context, R.layout.item_mine_function, this);
                }
            } else {
                itemView = inflate(context, R.layout.item_mine_function, this);
            }
        } else {
            itemView = inflate(context, R.layout.item_mine_function, this);
        }

        // Inflating with this as root attaches the layout and returns this view, so the lookups
        // search the inflated children.
        nameView = itemView.findViewById(R.id.fun_name);
        iconView = itemView.findViewById(R.id.fun_icon);

        if (attrs != null) {

            String title = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", titleAttrName);
            String icon = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", iconAttrName);

            if (title != null && !title.isEmpty()) {
                if (nameView != null) {
                    nameView.setText(title);
                }
            }

            if (iconView != null) {
                if (icon != null && !icon.isEmpty()) {
                    // A drawable reference reads back as "@" plus the decimal resource id, so
                    // "@123" becomes 123; a value not in that form makes parseInt throw
                    // NumberFormatException.
                    icon = icon.replace("@", "");
                    Integer r = Integer.parseInt(icon);
                    iconView.setBackgroundResource(r);
                }
            }
        }

    }


    public CGMineFunction(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initView();
    }

    public CGMineFunction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        initView();
    }
}
