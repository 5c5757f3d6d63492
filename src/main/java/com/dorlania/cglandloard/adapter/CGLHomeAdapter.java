/*
 * Binds one building summary per home-list row: name, cover image, rented and total room counts,
 * and the share of money received. Both counts and money take colors from
 * UiHelper.getPercentColor. When a ratio can't be formed, the text falls back to its layout color,
 * which defaultColors captures once per view and keeps in the view's tag.
 */
package com.dorlania.cglandloard.adapter;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.MainOtherBuildingArrBean;

import app.core.ImageLoader;
import app.core.NumberUtils;
import app.core.UiHelper;
import com.vondear.rxtool.RxDataTool;

public final class CGLHomeAdapter
        extends BaseQuickAdapter<MainOtherBuildingArrBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, MainOtherBuildingArrBean item) {
        if (holder == null) {
            throw new NullPointerException();
        }
        if (item == null) {
            throw new NullPointerException();
        }
        // Read before any color is set in this bind, so the first capture on a fresh view is the
        // layout color and not a ratio color.
        ColorStateList rentedDefaultColors = defaultColors(holder, R.id.rent_out_house_count);
        ColorStateList moneyDefaultColors = defaultColors(holder, R.id.get_money);
        holder.setText(R.id.house_state, item.getBuildingInfoName() + "");
        ImageLoader.loadImage(mContext, item.getCellImage(), (ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.rent_out_house_count, item.getBuildingInfoTotalHadRoom() + "");
        holder.setText(R.id.house_count, item.getBuildingInfoTotalRoom() + "");
        // Skipped when a building has no rooms, so the rented-to-total ratio never divides by
        // zero. The text then gets its layout's default color.
        if (item.getBuildingInfoTotalRoom() != 0) {
            // The rented count over the total count, each passed through NumberUtils.parseNumber,
            // picks the color; the first argument is 0 here and 1 for the money column.
            holder.setTextColor(R.id.rent_out_house_count,
                         UiHelper.getPercentColor(0, NumberUtils.parseNumber(String.valueOf(item.getBuildingInfoTotalHadRoom())) / NumberUtils.parseNumber(String.valueOf(item.getBuildingInfoTotalRoom()))));
        } else {
            ((TextView) holder.getView(R.id.rent_out_house_count)).setTextColor(rentedDefaultColors);
        }
        // With nothing due, the raw amount received is shown instead of a ratio, in the layout's
        // default color. For example, had 300 and should 1200 give a ratio of 0.25.
        if (item.getMainShould() != 0f) {
            // RxDataTool.getPercentValue turns the received-over-due ratio into the shown text,
            // and the same ratio then picks the color.
            holder.setText(R.id.get_money, RxDataTool.getPercentValue(item.getMainHad() / item.getMainShould()));
            holder.setTextColor(R.id.get_money, UiHelper.getPercentColor(1, item.getMainHad() / item.getMainShould()));
        } else {
            holder.setText(R.id.get_money, String.valueOf(item.getMainHad()));
            ((TextView) holder.getView(R.id.get_money)).setTextColor(moneyDefaultColors);
        }
    }

    /**
     * Returns the text colors the view had when first seen, cached in its own tag under its id.
     * Later calls return that cached value even after setTextColor has changed the view, which
     * lets the fallback branches undo a color left by the row the view showed before.
     */
    private static ColorStateList defaultColors(BaseViewHolder holder, int viewId) {
        TextView view = holder.getView(viewId);
        Object saved = view.getTag(viewId);
        if (saved == null) {
            saved = view.getTextColors();
            view.setTag(viewId, saved);
        }
        return (ColorStateList) saved;
    }

    public CGLHomeAdapter() {
        super(R.layout.item_home_list);
    }
}
