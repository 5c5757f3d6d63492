/*
 * Binds an expandable tenant list: title headers (type -1) come from BaseExpandAdapter.HeadItem,
 * and tenant rows (type 1) show name, sex, age, native place, ID card and phone.
 */
package com.dorlania.cglandloard.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.RoomManBean;
import com.dorlania.cglandloard.widget.recyclerview.pinnedheader.BaseExpandAdapter;

import java.util.List;

public class RoomManBaseAdapter extends BaseExpandAdapter {

    public RoomManBaseAdapter(List<MultiItemEntity> data) {
        super(data);
        // Disables the empty view, so an empty list shows no placeholder.
        isUseEmpty(false);
        addItemType(-1, R.layout.item_room_man_title);
        addItemType(1, R.layout.item_room_man);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity entity) {
        switch (holder.getItemViewType()) {
            case -1:
                BaseExpandAdapter.HeadItem sample = (BaseExpandAdapter.HeadItem) entity;
                holder.setText(R.id.title, sample.title);
                break;

            case 1:
                RoomManBean.ViewDataBean bean = (RoomManBean.ViewDataBean) entity;
                holder.setText(R.id.name, bean.getRealName());

                holder.setText(R.id.sex, bean.getSex());
                holder.setText(R.id.age, bean.getAge());
                holder.setText(R.id.native_item, bean.getNativePlace());
                holder.setText(R.id.identity, bean.getRealIdCard());
                holder.setText(R.id.phone, bean.getRealPhone());
                // Call and copy become child click targets, and their tags carry the phone number
                // and the bean's toString text, so each value travels with the clicked view
                // itself.
                holder.addOnClickListener(R.id.call);
                holder.addOnClickListener(R.id.copy);
                holder.setTag(R.id.copy, (Object) bean.toString());
                holder.setTag(R.id.call, (Object) bean.getRealPhone());
                break;
        }

    }
}
