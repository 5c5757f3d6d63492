/*
 * Sets app-wide defaults for the jaaksi picker view library and supplies two helpers for it.
 * configure writes static fields, so it only affects pickers created after it runs. It sets
 * visible item count, item size, text sizes and colors, padding, background color, the center line
 * decoration, and a creator that builds TopBarView top bars. PickerCenterSetup is an interceptor
 * that restyles a single PickerView with its own decoration and sizes. TopBarView inflates a
 * custom top bar and hands its title, cancel and confirm views to the picker.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlania.cglandloard.R;

import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.PickerView;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.topbar.ITopBar;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

public class PickerConfigurator {

    public static void configure(Context context) {
        BasePickerView.sDefaultVisibleItemCount = 3;
        BasePickerView.sDefaultItemSize = 50;
        BasePickerView.sDefaultIsCirculation = true;
        PickerView.sOutTextSize = 10;
        PickerView.sCenterTextSize = 18;
        PickerView.sCenterColor = context.getResources().getColor(R.color.main);
        PickerView.sOutColor = Color.GRAY;
        // 20 dp converted to pixels for the current screen density, used on all four sides of the
        // picker padding.
        int pickPadding = Util.dip2px(context, 20);
        BasePicker.sDefaultPaddingRect = new Rect(pickPadding, pickPadding, pickPadding, pickPadding);
        BasePicker.sDefaultPickerBackgroundColor = -1;

        BasePicker.sDefaultTopBarCreator = new BasePicker.IDefaultTopBarCreator() {
            @Override
            public ITopBar createDefaultTopBar(LinearLayout layout) {
                return new TopBarView(layout);
            }
        };

        DefaultCenterDecoration.sDefaultLineWidth = 1.0f;
        DefaultCenterDecoration.sDefaultLineColor = Color.GRAY;
        int decorationPaddingLR = Util.dip2px(context, 10);
        int decorationPaddingTB = Util.dip2px(context, 2);
        DefaultCenterDecoration.sDefaultMarginRect = new Rect(
                decorationPaddingLR, -decorationPaddingTB,
                decorationPaddingLR, -decorationPaddingTB);
    }


    public static class PickerCenterSetup implements BasePicker.Interceptor {
        public Context context;

        public PickerCenterSetup(Context context) {
            this.context = context;
        }

        /**
         * Runs for each picker view it is attached to. It replaces the global decoration from
         * configure with one that uses app_gray and zero margins, and it overrides the visible
         * count and text sizes for that view only. lp is not used.
         */
        @Override
        public void intercept(PickerView pickerView, LinearLayout.LayoutParams lp) {
            DefaultCenterDecoration decoration = new DefaultCenterDecoration(context);
            decoration.setLineColor(context.getResources().getColor(R.color.app_gray));
            decoration.setMargin(0, 0, 0, 0);
            pickerView.setVisibleItemCount(3);
            pickerView.setCenterDecoration(decoration);
            pickerView.setTextSize(10, 20);
        }
    }

    public static class TopBarView implements ITopBar {
        public TextView cancelButton;
        public TextView confirmButton;
        public TextView titleView;
        public View rootView;
        public Context context;

        public TopBarView(ViewGroup parent) {
            this.context = parent.getContext();
            // attachToRoot is false, so rootView is not yet in parent. It is handed back through
            // getTopBarView().
            rootView = LayoutInflater.from(context).inflate(R.layout.pickerview_topbar_custom, parent, false);
            View divider = rootView.findViewById(R.id.divider);
            cancelButton = rootView.findViewById(R.id.btn_cancel);
            confirmButton = rootView.findViewById(R.id.btn_confirm);
            titleView = rootView.findViewById(R.id.tv_title);
        }

        @Override
        public View getTopBarView() {
            return rootView;
        }

        @Override
        public TextView getTitleView() {
            return titleView;
        }

        @Override
        public TextView getBtnCancel() {
            return cancelButton;
        }

        @Override
        public TextView getBtnConfirm() {
            return confirmButton;
        }

    }
}
