/*
 * RelativeLayout base for compound views: each constructor stores the context and calls init,
 * which runs beforeInit, inflateLayout, parseAttributes (only when XML attributes exist) and then
 * initViews. Subclasses supply a layout id through getLayout. Because this runs inside the
 * constructor, subclass overrides are called before the subclass's own field initializers run.
 */
package com.dorlania.cglandloard.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class BaseFrameView extends RelativeLayout implements View.OnClickListener {

    public Context context;

    public View layoutView;

    public BaseFrameView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public BaseFrameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init(context, attributeSet);
    }

    public BaseFrameView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        init(context, attributeSet);
    }

    public void beforeInit() {

    }

    public void init(Context context, AttributeSet attributeSet) {
        beforeInit();
        //初始化layout
        inflateLayout();
        //参数解析
        if (attributeSet != null) {
            parseAttributes(attributeSet);
        }
        //初始化UI
        initViews();
    }

    public void initViews() {

    }

    public void parseAttributes(AttributeSet attributeSet) {

    }
//---------------------------------抽象接口-----------------------------------------

    public void inflateLayout() {
        layoutView = getLayoutView();
        // Nothing is added when no layout was inflated.
        if (layoutView != null)
            this.addView(layoutView);
    }

    /**
     * 获取view的View的内容
     *
     * @return view
     */
    public View getLayoutView() {
        int layout = getLayout();
        //有布局时加载
        if (layout != 0) {
            // Inflated without attaching, so the parent's layout params apply, and inflateLayout
            // then adds it; with layout 0, layoutView keeps whatever value it already had.
            layoutView = LayoutInflater.from(context).inflate(layout, this, false);
        }
        return layoutView;
    }

    public int getLayout() {
        return 0;
    }
//--------------------------------加载所有的view的控件--------------------------------------------

    @Override
    public void onClick(View v) {

    }
}
