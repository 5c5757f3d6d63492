package com.dorlania.cglandloard.adapter;

import android.widget.ImageView;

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
        holder.setText(R.id.house_state, item.getBuildingInfoName() + "");
        ImageLoader.loadImage(mContext, item.getCellImage(), (ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.rent_out_house_count, item.getBuildingInfoTotalHadRoom() + "");
        holder.setText(R.id.house_count, item.getBuildingInfoTotalRoom() + "");
        // Skipped when a building has no rooms, so the rented-to-total ratio never divides by
        // zero. The text then keeps whatever color it last had.
        if (item.getBuildingInfoTotalRoom() != 0) {
            holder.setTextColor(R.id.rent_out_house_count,
                         UiHelper.getPercentColor(0, NumberUtils.parseNumber(String.valueOf(item.getBuildingInfoTotalHadRoom())) / NumberUtils.parseNumber(String.valueOf(item.getBuildingInfoTotalRoom()))));
        }
        // With nothing due, the raw amount received is shown instead of a ratio, and no color is
        // set. For example, had 300 and should 1200 give a ratio of 0.25.
        if (item.getMainShould() != 0f) {
            holder.setText(R.id.get_money, RxDataTool.getPercentValue(item.getMainHad() / item.getMainShould()));
            holder.setTextColor(R.id.get_money, UiHelper.getPercentColor(1, item.getMainHad() / item.getMainShould()));
        } else {
            holder.setText(R.id.get_money, String.valueOf(item.getMainHad()));
        }
    }

    public CGLHomeAdapter() {
        super(R.layout.item_home_list);
    }
}
