/*
 * A swipe-to-dismiss container: it inflates a layout, and the layout's content container passes
 * its touches to onTouch, which feeds them to a GestureDetector. While the finger moves, onScroll
 * shifts the touched view by laying it out again. When the finger lifts, onTouch either slides the
 * view out and notifies dismissListener one second later, or slides it back. Slides run on the
 * Scroller: slideTo starts one, and computeScroll scrolls the touched view's parent each frame
 * until it ends. A single tap notifies tapListener.
 */
package com.dorlania.cglandloard.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.dorlania.cglandloard.R;

import app.core.NumberUtils;
import app.core.LogUtils;

/**
 * 极光通知的view
 */



public class SlideJpushView extends LinearLayout implements View.OnTouchListener, GestureDetector.OnGestureListener {
    /**
     * Set by onTouch on each touch; computeScroll uses it only while a slide is running, and in
     * this class slides start only from onTouch.
     */
    public View slidingView;
    public LinearLayout contentView;
    public Scroller scroller;
    public GestureDetector gestureDetector;
    public Context context;
    public DismissListener dismissListener;
    public TapClickListener tapListener;
    public SlideJpushView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The accelerate interpolator makes each slide start slowly and speed up.
        scroller =new Scroller(context,new AccelerateInterpolator(),false);
        initView();
    }

    public SlideJpushView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        scroller =new Scroller(context,new AccelerateInterpolator(),false);
        initView();
    }

    public SlideJpushView(Context context) {
        super(context);
        this.context = context;
        scroller =new Scroller(context,new AccelerateInterpolator(),false);
        initView();
    }

    public void initView() {
        LinearLayout linearLayout = (LinearLayout) LinearLayout.inflate(context, R.layout.item_jpush_view, this);
        contentView = linearLayout.findViewById(R.id.content_container);
        contentView.setOnTouchListener(this);
        gestureDetector =new GestureDetector(context,this);
        // Clickable lets the container's own touch handling take the down event even though
        // onTouch returns false for it, so the move and up events keep arriving.
        contentView.setClickable(true);
        contentView.setFocusable(true);
        contentView.setLongClickable(true);
    }

    public void computeScroll()
    {
        super.computeScroll();
        if(scroller.computeScrollOffset())
        {
            ((View) slidingView.getParent()).scrollTo(scroller.getCurrX(),scroller.getCurrY());
            postInvalidate();
        }
    }
    @Override
    public boolean onDown(MotionEvent e) {
        LogUtils.INSTANCE.logIfDebuggable("onDown");
        return false;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent e1, float velocityX, float velocityY) {


        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        // The offset between the down point and the current point, converted by NumberUtils.toInt,
        // is added to the view's current left and right; top and bottom stay fixed, so the view
        // only moves sideways.
        int deltaX = NumberUtils.toInt( moveEvent.getX() - downEvent.getX());
        int left = slidingView.getLeft()+deltaX;
        int right =slidingView.getRight()+deltaX;
        int bottom = slidingView.getBottom();
        int top = slidingView.getTop();
        slidingView.layout(left,top,right,bottom);
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        LogUtils.INSTANCE.logIfDebuggable("onShowPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (tapListener!=null)
        {
            tapListener.onTap();
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        slidingView = v;
        if(event.getAction() ==MotionEvent.ACTION_UP) {
            // right minus width is the view's current left, meaning how far the drag has moved it
            // from x = 0.
            int left = v.getRight() - v.getWidth();


            // Example with width 300: the threshold is 100, so a view dragged to 120 or to -150 is
            // dismissed, and one dragged to 60 is slid back.
            if (Math.abs(left) > v.getWidth() / 3) {

                if (dismissListener!=null)
                {
                    // The 1000 ms delay matches the 1000 ms slide started below, so the listener
                    // runs once the view has left.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissListener.dismiss();
                        }
                    },1000);
                }
                if (left < 0) {
                    // Dragged left: the parent scrolls by +300 in the example, moving the content
                    // further left and off screen.
                    slideTo(0, v.getWidth());
                } else {
                    // Dragged right to 120: the parent scrolls by -(300 + 120) = -420, carrying
                    // the content off to the right.
                    slideTo(0, -(v.getWidth() + v.getLeft()));
                }

            } else {
                // The parent scrolls by the view's left, 60 in the example, which brings the
                // content back to its starting place on screen while its layout stays shifted.
                slideTo(0, v.getLeft());
            }
        }
        return gestureDetector.onTouchEvent(event);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setTapCliakListener(TapClickListener tapCliakListener) {
        this.tapListener = tapCliakListener;
    }
    public interface DismissListener
    {
        void dismiss();
    }
    public interface TapClickListener
    {
        void onTap();
    }

    public final void slideTo(int startX,  int deltaX) {


        // Only x changes, from startX by deltaX, over a fixed 1000 ms; invalidate triggers the
        // first computeScroll.
        scroller.startScroll(startX, 0, deltaX, 0, 1000);
        invalidate();
    }
}
