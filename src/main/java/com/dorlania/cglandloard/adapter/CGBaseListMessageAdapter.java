/*
 * Binds Message beans into list rows, writing each message's title and creation time into the row
 * layout's two text views.
 */
package com.dorlania.cglandloard.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.Message;

public class CGBaseListMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public CGBaseListMessageAdapter() {
        this(R.layout.message_list_item);
    }

    /**
     * A layout passed here must contain views with the ids message_content and message_time, or
     * convert cannot fill them.
     */
    public CGBaseListMessageAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, Message item) {
        helper.setText(R.id.message_content, item.getMessageTitle());
        helper.setText(R.id.message_time, item.getCreateTime());
    }
}
