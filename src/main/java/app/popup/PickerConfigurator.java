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

import p.b.a.c.a;

public class PickerConfigurator {

    /**
     * Writes static fields, so it affects every picker created afterwards in the process and must
     * run before pickers are built.
     */
    public static void configure(Context context) {
        BasePickerView.K = 3;
        BasePickerView.L = 50;
        BasePickerView.M = true;
        PickerView.e0 = 10;
        PickerView.f0 = 18;
        PickerView.g0 = context.getResources().getColor(R.color.main);
        PickerView.h0 = Color.GRAY;
        int pickPadding = p.b.a.e.b_2.a(context, 20);
        // The same computed padding is used on all four sides.
        a.i = new Rect(pickPadding, pickPadding, pickPadding, pickPadding);
        a.j = -1;

        // Each picker gets a new TopBarView built inside its own layout.
        a.l = new a.b_2() {
            @Override
            public p.b.a.d.b_2 a(LinearLayout layout) {
                return new TopBarView(layout);
            }
        };

        p.b.a.f.b_2.g = 1.0f;
        p.b.a.f.b_2.f = Color.GRAY;
        int decorationPaddingLR = p.b.a.e.b_2.a(context, 10);
        int decorationPaddingTB = p.b.a.e.b_2.a(context, 2);
        // Top and bottom use the negated value, while left and right use the positive one.
        p.b.a.f.b_2.i = new Rect(
                decorationPaddingLR, -decorationPaddingTB,
                decorationPaddingLR, -decorationPaddingTB);
    }


    public static class PickerCenterSetup implements a.c_2 {
        public Context context;

        public PickerCenterSetup(Context context) {
            this.context = context;
        }

        @Override
        public void a(PickerView pickerView, LinearLayout.LayoutParams lp) {
            p.b.a.f.b_2 decoration = new p.b.a.f.b_2(context);
            decoration.a(context.getResources().getColor(R.color.app_gray));
            decoration.a(0, 0, 0, 0);
            // Set per picker view, on top of the global defaults set in configure.
            pickerView.setVisibleItemCount(3);
            pickerView.setCenterDecoration(decoration);
            pickerView.a(10, 20);
        }
    }

    public static class TopBarView implements p.b.a.d.b_2 {
        public TextView cancelButton;
        public TextView confirmButton;
        public TextView titleView;
        public View rootView;
        public Context context;

        public TopBarView(ViewGroup parent) {
            this.context = parent.getContext();
            // attachToRoot is false, so rootView is not yet in parent. It is handed back through
            // c().
            rootView = LayoutInflater.from(context).inflate(R.layout.pickerview_topbar_custom, parent, false);
            View divider = rootView.findViewById(R.id.divider);
            cancelButton = rootView.findViewById(R.id.btn_cancel);
            confirmButton = rootView.findViewById(R.id.btn_confirm);
            titleView = rootView.findViewById(R.id.tv_title);
        }

        @Override
        public View c() {
            return rootView;
        }

        @Override
        public TextView d() {
            return titleView;
        }

        @Override
        public TextView a() {
            return cancelButton;
        }

        @Override
        public TextView b() {
            return confirmButton;
        }

    }
}
