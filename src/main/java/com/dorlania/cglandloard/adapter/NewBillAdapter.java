/*
 * Binds bill records, with getRealType choosing the row kind. Type 0 shows the signing block with
 * room money, margin and their sum. Any other type shows the monthly block with water, power,
 * rent, other charges and a total. Both blocks live in one layout, and the unused one is hidden on
 * each bind so a recycled row never shows both.
 */
package com.dorlania.cglandloard.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.RoomRentDataBean;

import app.core.NumberUtils;

public final class NewBillAdapter
        extends BaseQuickAdapter<RoomRentDataBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, RoomRentDataBean item) {
        boolean isSignedContract = item.getRealType() == 0;
        if (isSignedContract) {
            View view = helper.getView(R.id.sign);
            ((LinearLayout) view).setVisibility(View.VISIBLE);
            View view2 = helper.getView(R.id.rent);
            ((LinearLayout) view2).setVisibility(View.GONE);
        } else {
            View view = helper.getView(R.id.rent);
            ((LinearLayout) view).setVisibility(View.VISIBLE);
            View view2 = helper.getView(R.id.sign);
            ((LinearLayout) view2).setVisibility(View.GONE);
        }
        // A monthly bill without a month returns early, leaving the block visible with whatever
        // text the recycled view last held.
        if (!isSignedContract) {
            if (item.getMonth() == null) {
                return;
            }
            helper.setText(R.id.time_month, item.getMonth());
            helper.setText(R.id.finish_time, item.getBillTimes());
            // Each null check throws NullPointerException immediately, so a bill missing water,
            // power, rent or other amounts fails the bind instead of showing partial text.
            Double water = item.getWater();
            if (water == null) {
                throw new NullPointerException();
            }
            helper.setText(R.id.water_money_1, NumberUtils.formatNumber(water.doubleValue()) + "元");
            Double power = item.getPower();
            if (power == null) {
                throw new NullPointerException();
            }
            helper.setText(R.id.power_money, NumberUtils.formatNumber(power.doubleValue()) + "元");
            String roomRent = item.getRoomRent();
            if (roomRent == null) {
                throw new NullPointerException();
            }
            // Rent and other charges arrive as strings and are shown as their parsed value through
            // String.valueOf, while water and power go through formatNumber, so the two pairs are
            // formatted along separate paths.
            helper.setText(R.id.rent_money, String.valueOf(NumberUtils.parseNumber(roomRent)) + "元");
            String other = item.getOther();
            if (other == null) {
                throw new NullPointerException();
            }
            helper.setText(R.id.other_money, String.valueOf(NumberUtils.parseNumber(other)) + "元");
            String roomRent2 = item.getRoomRent();
            if (roomRent2 == null) {
                throw new NullPointerException();
            }
            double rent = NumberUtils.parseNumber(roomRent2);
            Double water2 = item.getWater();
            if (water2 == null) {
                throw new NullPointerException();
            }
            // The total is parsed rent plus roundNumber of water and of power plus parsed other
            // charges, then shown through formatNumber; its water and power terms are the rounded
            // values, not the formatted text above.
            double v1 = rent + NumberUtils.roundNumber(water2.doubleValue());
            Double power2 = item.getPower();
            if (power2 == null) {
                throw new NullPointerException();
            }
            double v2 = v1 + NumberUtils.roundNumber(power2.doubleValue());
            String other2 = item.getOther();
            if (other2 == null) {
                throw new NullPointerException();
            }
            double total = v2 + NumberUtils.parseNumber(other2);
            Log.e("bill", String.valueOf(total));
            helper.setText(R.id.all_money, NumberUtils.formatNumber(total) + "元");
        } else {
            // TextUtils.isEmpty treats null and "" alike, so a missing room amount or margin
            // displays as 0元 instead of blank.
            helper.setText(R.id.time, item.getCreateTime());
            if(!TextUtils.isEmpty(item.getRoomMoney())){
                helper.setText(R.id.money, item.getRoomMoney() + "元");
            }else {
                helper.setText(R.id.money, "0元");
            }
            if(!TextUtils.isEmpty(item.getMarginMoney())){
                helper.setText(R.id.margin_money, item.getMarginMoney() + "元");
            }else {
                helper.setText(R.id.margin_money, "0元");
            }
            // The total is written on every bind. Without a room amount it is the margin alone.
            if(!TextUtils.isEmpty(item.getRoomMoney())){
                // A null margin here gives the room amount alone as the total,
                // e.g. 1500 and 3000 would give 4500.0元.
                if(item.getRoomMoney()==null||item.getMarginMoney()==null){
                    helper.setText(R.id.all_money, String.valueOf(NumberUtils.parseNumber(item.getRoomMoney())) + "元");
                }else {
                    double all =(NumberUtils.parseNumber(item.getRoomMoney()) )+(NumberUtils.parseNumber(item.getMarginMoney()));
                    helper.setText(R.id.all_money, String.valueOf(all) + "元");
                }
            }else {
                helper.setText(R.id.all_money, TextUtils.isEmpty(item.getMarginMoney()) ? "0元" : String.valueOf(NumberUtils.parseNumber(item.getMarginMoney())) + "元");
            }

        }
    }

    public NewBillAdapter() {
        super(R.layout.item_bill_sign_content);
    }
}
