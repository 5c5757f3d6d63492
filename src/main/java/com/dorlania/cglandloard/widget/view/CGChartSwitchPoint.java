/*
 * Shows a row of dots with a position marker above them, inflated from item_switch_point. initView
 * first sets the height of switch_root to the measured content height plus 50dp. setSwitchPointNum
 * then builds one dot per count, styles the first as selected and hands the list to layoutPoints.
 * layoutPoints places the dots in pointRoot and computes where the marker sits.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlania.cglandloard.R;

import app.core.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class CGChartSwitchPoint extends LinearLayout {
    public Context context;
    public View rootView;
    public LinearLayout pointRoot;
    /**
     * Dot views in display order; the list is replaced whole on each setSwitchPointNum call.
     */
    public List<View> pointViews;
    public PositionView positionView;

    public LinearLayout getPointRoot() {
        return pointRoot;
    }

    public void setSwitchPointNum(int num) {
        pointViews = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            View pointView = UiHelper.inflateView(R.layout.item_chart_position);
            ImageView pointImage = pointView.findViewById(R.id.point);
            // Only the first dot starts in the blue selected style; every other dot uses the black
            // style.
            if (i == 0) {
                setPointBackground(true, pointImage);
            } else {
                setPointBackground(false, pointImage);
            }
            pointViews.add(pointView);
        }
        layoutPoints();
    }

    public void layoutPoints() {
        if (null != pointViews) {
            if (pointViews.size() > 0) {
                // Clears pointRoot first so repeated calls don't leave old dots beside the new
                // ones; an empty list leaves the existing children in place.
                pointRoot.removeAllViews();
                for (View pv : pointViews) {
                    pointRoot.addView(pv);
                }
            }
        }
        // Centre the position marker over the first point
        PointF pointF = new PointF();
        // The marker's centre is lined up with the first dot's centre: dot x + root x − half the
        // marker width + half the dot width. For example, dot x 0, root x 20, marker width 40 and
        // dot width 10 give 0 + 20 − 20 + 5 = 5. Widths are ints, so the halves round down, and
        // views not yet laid out report 0 for position and width.
        pointF.x = pointViews.get(0).getX() + pointRoot.getX() - positionView.getWidth() / 2 + pointViews.get(0).getWidth() / 2;
        pointF.y = UiHelper.dpToPx(80.0F);
        positionView.setMPointF(pointF);
        positionView.setVisibility(INVISIBLE);
    }


    public CGChartSwitchPoint(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public void initView() {
        rootView = LinearLayout.inflate(context, R.layout.item_switch_point, this);
        pointRoot = rootView.findViewById(R.id.point_root);
        positionView = rootView.findViewById(R.id.position);
        ConstraintLayout switchRoot = rootView.findViewById(R.id.switch_root);
        ViewGroup.LayoutParams lp = switchRoot.getLayoutParams();
        // Index 1 of the measured result is taken as the content height; 50dp is added to it to
        // leave room for the dots.
        int triHeight = UiHelper.measureView(rootView)[1];
        int pointHeight = UiHelper.dpToPx(50.0F);
        lp.height = triHeight + pointHeight;
        switchRoot.setLayoutParams(lp);
    }


    public CGChartSwitchPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CGChartSwitchPoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Returns the same ImageView it styled, so the call can be chained.
     */
    public ImageView setPointBackground(boolean isSelect, ImageView pointImage) {
        if (isSelect) {
            pointImage.setBackgroundResource(R.drawable.switch_point_blue);
        } else {
            pointImage.setBackgroundResource(R.drawable.switch_point_black);
        }
        return pointImage;
    }

}
