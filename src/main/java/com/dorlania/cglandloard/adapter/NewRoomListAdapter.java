/*
 * Binds a room grid grouped by floor: type 0 rows show a floor label, and type 1 rows show up to
 * three room cells from a RoomListViewDialogBean. Each cell's background reflects getRoomUnuse or
 * the room's status code. Tapping a cell may change its background and reports the room to
 * roomClickListener, which must be set through setOnRoomClickListener before any cell is tapped.
 */
package com.dorlania.cglandloard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.RoomListViewData;
import com.dorlania.cglandloard.bean.RoomListViewDialogBean;

import java.util.ArrayList;
import java.util.List;

/**房间的列表*/
public class NewRoomListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public NewRoomListAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_room_list_floor);
        addItemType(1, R.layout.item_room_list);
    }

    public OnRoomClickListener roomClickListener;

    public interface OnRoomClickListener {

        void onRoomClick(int type, int discribe, String id);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                RoomListViewData roomListViewData = (RoomListViewData) item;
                helper.setText(R.id.floor_text, roomListViewData.getFloor() + "层");
                break;
            case 1:
                RoomListViewDialogBean gridBean = (RoomListViewDialogBean) item;
                // A row has exactly three cells, so getData must hold at most three rooms; a
                // fourth index has no view to bind.
                final List<TextView> gridItems = new ArrayList<>();
                TextView item_1 = helper.getView(R.id.item_1);
                TextView item_2 = helper.getView(R.id.item_2);
                TextView item_3 = helper.getView(R.id.item_3);
                gridItems.add(item_1);
                gridItems.add(item_2);
                gridItems.add(item_3);
                // All cells start hidden so a recycled row with fewer rooms shows no leftover
                // cells; INVISIBLE, unlike GONE, keeps the remaining cells in their grid
                // positions.
                for (int i = 0; i < gridItems.size(); i++) {
                    gridItems.get(i).setVisibility(View.INVISIBLE);
                }
                for (int i = 0; i < gridBean.getData().size(); i++) {
                    gridItems.get(i).setVisibility(View.VISIBLE);
                    gridItems.get(i).setText(gridBean.getData().get(i).getNum() + "");
                    // Copied into a final local so the click lambda reads this iteration's room
                    // index.
                    final int finalI = i;

                    // A new listener replaces the old one on each bind, so a recycled cell reports
                    // the room it now shows.
                    gridItems.get(i).setOnClickListener(view -> {
                        // A room whose getRoomUnuse is "1" sends type 1 with discribe 0. Otherwise
                        // status 0, 1 or 2 sends that status with discribe 1, and any other status
                        // sends 3 with discribe 1. Only the first two cases change the cell's
                        // background on tap.
                        if (gridBean.getData().get(finalI).getRoomUnuse().equals("1")) {
                            gridItems.get(finalI).setBackgroundResource(R.drawable.dialog_room_empty_state_bg);
                            roomClickListener.onRoomClick(Integer.valueOf(gridBean.getData().get(finalI).getRoomUnuse()), 0, gridBean.getData().get(finalI).getId());
                        } else {
                            int type = Integer.valueOf(gridBean.getData().get(finalI).getStatus());
                            if (type == 0 || type == 1 || type == 2) {
                                gridItems.get(finalI).setBackgroundResource(R.drawable.dialog_room_no_rent_state_bg);
                                roomClickListener.onRoomClick(Integer.valueOf(gridBean.getData().get(finalI).getStatus()), 1, gridBean.getData().get(finalI).getId());
                            } else {
                                roomClickListener.onRoomClick(Integer.valueOf("3"), 1, gridBean.getData().get(finalI).getId());
                            }
                        }
                    });

                    // Such rooms get the no-rent background whatever their status; for the rest,
                    // status 3 and any unknown code share the other-state background.
                    if (gridBean.getData().get(i).getRoomUnuse().equals("1")) {//不使用
                        gridItems.get(i).setBackgroundResource(R.drawable.dialog_room_no_rent_state_bg);
                    } else {
                        int type = Integer.valueOf(gridBean.getData().get(i).getStatus());
                        switch (type) {
                            case 0://空
                                gridItems.get(i).setBackgroundResource(R.drawable.dialog_room_empty_state_bg);
                                break;
                            case 1://租
                                gridItems.get(i).setBackgroundResource(R.drawable.dialog_room_rented_state_bg);
                                break;
                            case 2://欠
                                gridItems.get(i).setBackgroundResource(R.drawable.dialog_room_arrearage_state_bg);
                                break;
                            case 3://其他
                            default:
                                gridItems.get(i).setBackgroundResource(R.drawable.dialog_room_other_state_bg);
                                break;
                        }
                    }

                }
                break;

        }
    }

    /**
     * Replaces any earlier listener; cells already bound read this field when clicked, so they use
     * the new one.
     */
    public void setOnRoomClickListener(OnRoomClickListener roomClickListener) {
        this.roomClickListener = roomClickListener;
    }
}
