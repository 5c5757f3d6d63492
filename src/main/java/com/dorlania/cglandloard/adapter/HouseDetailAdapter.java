/*
 * Binds an expandable building view with two row kinds. Floor headers (type -1) show the floor
 * number, contract and room counts, and received versus total earnings. Room rows (type 1) show
 * status, tenant, lease time, contract kind and a bill amount. convert casts each entity by view
 * type, so an entity must report the type whose layout was registered for it.
 */
package com.dorlania.cglandloard.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.BuildingRoomDataBean;
import com.dorlania.cglandloard.bean.RoomDataBean;
import com.dorlania.cglandloard.widget.recyclerview.pinnedheader.BaseExpandAdapter;

import app.core.NumberUtils;

import java.util.List;

public class HouseDetailAdapter extends BaseExpandAdapter {

    public HouseDetailAdapter(List data) {
        super(data);
        // Disables the empty view, so an empty list shows nothing instead of a placeholder layout.
        isUseEmpty(false);
        addItemType(-1, R.layout.item_house_detail);
        addItemType(1, R.layout.item_room_detail);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity entity) {
        switch (holder.getItemViewType()) {
            case -1:
                BuildingRoomDataBean buildingRoomDataBean = (BuildingRoomDataBean) entity;
                holder.setText(R.id.level_name, buildingRoomDataBean.getFloorData() + "层");
                holder.setText(R.id.rent_out_house_have, "" + buildingRoomDataBean.getFloorHaveContract());
                holder.setText(R.id.rent_out_house_count, "" + buildingRoomDataBean.getFloorHaveRoom());
                holder.setText(R.id.personCount, "已收(" + NumberUtils.formatNumberText(String.valueOf(buildingRoomDataBean.getFloorEarnings())) + ")");
                holder.setText(R.id.money, "总额(" + NumberUtils.formatNumberText(String.valueOf(buildingRoomDataBean.getFloorEarningsTotal())) + ")");
                break;
            case 1:
                RoomDataBean roomDataBean = (RoomDataBean) entity;
                // Registered on every bind, so the base adapter's item-child click listener
                // receives taps on the bill view of whichever room the recycled row now shows.
                holder.addOnClickListener(R.id.bill);
                if (roomDataBean.getDigitalContract()) {
                    holder.setText(R.id.is_contract, "电子合同");
                } else {
                    holder.setText(R.id.is_contract,"纸质合同");
                }
                String roomType = "";
                // Codes outside 0 to 4 leave the type text empty, so a room named 301 shows as
                // "301() ".
                switch (Integer.valueOf(roomDataBean.getRoomType())) {
                    case 0:
                        roomType = "单间";
                        break;
                    case 1:
                        roomType = "一房一厅";
                        break;
                    case 2:
                        roomType = "两房一厅";
                        break;
                    case 3:
                        roomType = "三房一厅";
                        break;
                    case 4:
                        roomType = "复式";
                        break;
                }
                String time = roomDataBean.getRoomLeaseTime();
                String roomAddress = roomDataBean.getRoomName() + "(" + roomType + ") ";
                String personName = roomDataBean.getRoomTenantName();
                int state = roomDataBean.getStatus();
                // mutate() gives this view its own copy of the badge shape, so coloring one row's
                // status doesn't recolor other views built from the same drawable resource.
                GradientDrawable gradientDrawable = (GradientDrawable) holder.getView(R.id.house_state).getBackground().mutate();
                // Status 0 marks the room vacant, 2 in arrears, and any other value rented. A
                // vacant room also overwrites the contract text set above with the no-contract
                // label.
                if (state == 0) {
                    gradientDrawable.setColor(mContext.getResources().getColor(R.color.main));
                    holder.setText(R.id.house_state, "空");
                    holder.setText(R.id.is_contract,"暂无合同");
                } else if (state == 2) {
                    gradientDrawable.setColor(mContext.getResources().getColor(R.color.red));
                    holder.setText(R.id.house_state, "欠");
                } else {
                    gradientDrawable.setColor(mContext.getResources().getColor(R.color.green));
                    holder.setText(R.id.house_state, "租");
                }
                // An empty tenant name, and below an empty lease time, shows the placeholder text
                // instead.
                if (personName.isEmpty()) {
                    if (state == 0 || state == 2)
                        holder.setText(R.id.name, "暂无");
                    else
                        holder.setText(R.id.name, "暂无");
                } else {
                    holder.setText(R.id.name, personName);
                }
                holder.setText(R.id.house_name, roomAddress);
                if (time.isEmpty()) {
                    holder.setText(R.id.time, "暂无");
                } else {
                    holder.setText(R.id.time, time);
                }
                double electric = roomDataBean.getRoomPower();
                double water = roomDataBean.getRoomWater();
                TextView tv = (TextView) holder.getView(R.id.bill);
                // Vacant rooms show no bill, and the trailing icon is cleared explicitly because a
                // recycled view may still carry it from a rented row.
                if (state == 0) {
                    holder.setText(R.id.bill, "暂无");
                    tv.setCompoundDrawables(null, null, null, null);
                } else {
                    // The plain sum of power, water, rent, getRoomNet and getRoomMan amounts, e.g.
                    // 30 + 20 + 1000 + 50 + 40 gives "1140.0" through String.valueOf.
                    double bill = electric + water + roomDataBean.getRoomRent() + roomDataBean.getRoomNet() + roomDataBean.getRoomMan();
                    holder.setText(R.id.bill, String.valueOf(bill));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.info);
                    // setCompoundDrawables draws nothing without bounds, so the icon is sized to
                    // its minimum width and height before being attached.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv.setCompoundDrawables(null, null, drawable, null);
                }
                break;
        }

    }
}
