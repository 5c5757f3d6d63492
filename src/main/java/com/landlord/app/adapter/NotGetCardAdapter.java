/*
 * Feeds a stack of rent cards built in code: onCreateView makes a CardHolder, and bindView hands
 * it the item and its position. Each holder's card is a padded vertical column of a white title
 * over a hidden detail block. bind sets a rounded background whose colour cycles by position and
 * fills both texts. The stack's expand callback shows or hides the detail.
 */
package com.landlord.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlania.cglandloard.bean.NotGetDataBean;
import com.vondear.rxui.view.cardstack.RxCardStackView;
import com.vondear.rxui.view.cardstack.tools.RxAdapterStack;

/**
 * Cards of the rent collection stack: one card per unpaid room, its head showing building, room
 * and rent date, and the amounts owed shown when the card is expanded.
 */
public class NotGetCardAdapter extends RxAdapterStack<NotGetDataBean> {
    /**
     * Card colours, taken in turn by position.
     */
    public static final int[] CARD_COLORS = {0xFF3F8CFF, 0xFF2BB673, 0xFFFF9F2E, 0xFFE8534F};

    public NotGetCardAdapter(Context context) {
        super(context);
    }

    @Override
    protected RxCardStackView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new CardHolder(parent.getContext());
    }

    @Override
    public void bindView(NotGetDataBean data, int position, RxCardStackView.ViewHolder holder) {
        ((CardHolder) holder).bind(data, position);
    }

    public static class CardHolder extends RxCardStackView.ViewHolder {
        public final TextView titleView;
        public final TextView detailView;

        public CardHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout card = (LinearLayout) itemView;
            card.setOrientation(LinearLayout.VERTICAL);
            // 16 dp of padding, turned into pixels by the screen density.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            card.setPadding(padding, padding, padding, padding);
            titleView = new TextView(context);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(16);
            card.addView(titleView);
            detailView = new TextView(context);
            detailView.setTextColor(Color.WHITE);
            detailView.setTextSize(14);
            detailView.setVisibility(View.GONE);
            card.addView(detailView);
        }

        public void bind(NotGetDataBean data, int position) {
            // Each bind makes a new drawable with a 12 dp corner radius and sets it as the card's
            // background.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(12 * itemView.getResources().getDisplayMetrics().density);
            // Position modulo 4 repeats the colours, e.g. position 5 gets the second colour.
            background.setColor(CARD_COLORS[position % CARD_COLORS.length]);
            itemView.setBackground(background);
            // Building name and room id on the first line, rent date on the second.
            titleView.setText(data.getBuildingName() + " " + data.getRoomid() + "\n" + data.getRentDate());
            // Five labelled lines, one per amount getter, each value joined as the bean returns
            // it.
            detailView.setText("房租：" + data.getMainRentArr()
                    + "\n水费：" + data.getMainWaterArr()
                    + "\n电费：" + data.getMainPowerArr()
                    + "\n管理费：" + data.getMainManArr()
                    + "\n网费：" + data.getMainNetArr());
        }

        @Override
        public void onItemExpand(boolean b) {
            // The detail lines are visible only while the stack has this card expanded.
            detailView.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }
}
