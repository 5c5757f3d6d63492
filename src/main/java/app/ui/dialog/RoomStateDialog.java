/*
 * Shows a centered dialog that lists rooms by section and lets the user switch rooms between
 * usable and unused. The constructor builds the dialog and wires its buttons and the row click
 * handler. Callers pass the data to setRoomList and then call show2, which fills the adapter and
 * snapshots the starting id strings through collectIds(true). Row clicks change the RoomListBean
 * entries in place. Confirm rebuilds the id strings with collectIds(false) and compares them to
 * the snapshot, then either toasts that nothing changed or dismisses and hands both
 * comma-separated lists to OnConfirmListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.adapter.NewRoomListAdapter;
import com.dorlania.cglandloard.base.BaseActivity;
import com.dorlania.cglandloard.bean.RoomListBean;
import com.dorlania.cglandloard.bean.RoomListViewData;
import com.dorlania.cglandloard.bean.RoomListViewDataBean;
import com.dorlania.cglandloard.bean.RoomListViewDialogBean;

import app.core.UiHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class RoomStateDialog implements CustomAdapt{
    public AlertDialog dialog;
    public RecyclerView roomRecycler;
    public LinearLayout rootLayout;
    public RoomListBean roomList;
    /**
     * Comma-separated ids of rooms whose roomUnuse and status are both "0", rebuilt from scratch
     * by each collectIds call.
     */
    public String availableIds = "";
    /**
     * Comma-separated ids of rooms whose roomUnuse is "1".
     */
    public String unusedIds = "";
    /**
     * The snapshot written only by collectIds(true), taken in show2; confirm compares against it
     * to detect changes.
     */
    public String savedAvailableIds = "";
    public String savedUnusedIds = "";
    /**
     * While this is null, confirm neither toasts nor dismisses.
     */
    public OnConfirmListener confirmListener;
    public NewRoomListAdapter roomAdapter;


    public RoomStateDialog(Context context) {
        // createDialog already assigns dialog itself and returns the same object, so both
        // assignments hold the same instance.
        dialog = createDialog(context);
    }

    public final AlertDialog createDialog(final Context context) {
        dialog = UiHelper.showCenterDialogPadded(R.layout.dialog_more_room_show_state, context);

        roomRecycler = (RecyclerView) dialog.findViewById(com.fenvatra.keylibrary.R.id.list);
        roomRecycler.setLayoutManager(new LinearLayoutManager(context));
        rootLayout = dialog.findViewById(R.id.list_root);
        // Height is 70% of the screen, divided before multiplying, so the remainder is dropped:
        // 1925 px gives 1925/10 = 192, times 7 = 1344.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.getScreenHeight(context)/10*7);
        rootLayout.setLayoutParams(params);

        dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false rebuilds the current lists without touching the saved snapshot.
                collectIds(false);

                try {
                    if (confirmListener != null) {
                        // Order counts in this comparison, but collectIds always walks the list in
                        // the same order, so only real status changes alter the strings; for
                        // example, saved "3,5" and "" become "3" and "5" after room 5 is marked
                        // unused.
                        if (availableIds.equals(savedAvailableIds) && unusedIds.equals(savedUnusedIds)) {
                            Toast.makeText(context, "您未更改任何内容", Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog closes before the listener runs, so an exception from the
                            // listener is caught below after the dialog is already gone.
                            dialog.dismiss();
                            confirmListener.onConfirm(availableIds, unusedIds);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        roomAdapter = new NewRoomListAdapter(new ArrayList<>());
        roomRecycler.setAdapter(roomAdapter);

        // Row 0 of a section makes every room with the matching id usable again, and it also sets
        // status to "0" so collectIds counts it as available. Any other row only sets roomUnuse to
        // "1".
        roomAdapter.setOnRoomClickListener((section, row, data) -> {
            if (row == 0) {
                List<RoomListViewData> viewDataList = roomList.getViewData();
                for (int i = 0; i < viewDataList.size(); i++) {
                    for (int j = 0; j < viewDataList.get(i).getData().size(); j++){
                        if (data.equals(viewDataList.get(i).getData().get(j).getId())){
                            viewDataList.get(i).getData().get(j).setRoomUnuse("0");
                            viewDataList.get(i).getData().get(j).setStatus("0");
                        }
                    }
                }
            } else {
                // Only section 0 rooms can be marked unused; other sections show a tip dialog
                // instead, which needs the context to be a BaseActivity.
                if (section == 0){
                    List<RoomListViewData> viewDataList = roomList.getViewData();
                    for (int i = 0;i < viewDataList.size();i++){
                        for (int j = 0; j < viewDataList.get(i).getData().size(); j++){
                            if (data.equals(viewDataList.get(i).getData().get(j).getId())){
                                viewDataList.get(i).getData().get(j).setRoomUnuse("1");
                            }
                        }
                    }
                }
                else {
                    ((BaseActivity) context).createTipDialog(UiHelper.getString2(R.string.unable_alter_this_room));
                }
            }
        });

        dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 收集可用房间和不可用房间的ID信息
     * @param requestInit 是否记录为初始数据
     */
    public final void collectIds(boolean requestInit) {
        // Both strings are cleared first so ids from an earlier call never carry over.
        availableIds = "";
        unusedIds = "";

        // With no room list or no view data both strings stay empty, and the snapshot is left
        // unchanged even when requestInit is true.
        if (roomList != null) {
            List<RoomListViewData>  viewDataList = roomList.getViewData();
            if (viewDataList != null) {
                for (int i = 0;i < viewDataList.size();i++){
                    if (viewDataList.get(i).getData() != null){
                        for (int j = 0;j < viewDataList.get(i).getData().size();j++){
                            // Null entries are skipped, but each remaining room must have a
                            // non-null roomUnuse and, when that is "0", a non-null status.
                            if (viewDataList.get(i).getData().get(j) != null){

                                // 不可用房间
                                if (viewDataList.get(i).getData().get(j).getRoomUnuse().equals("1")){
                                    // The first id is stored bare, so the joined string has no
                                    // leading comma.
                                    if (unusedIds.isEmpty()) {
                                        unusedIds = viewDataList.get(i).getData().get(j).getId();
                                    } else {
                                        unusedIds = unusedIds + ","  +viewDataList.get(i).getData().get(j).getId();
                                    }

                                }
                                // 可用房间
                                else if (viewDataList.get(i).getData().get(j).getRoomUnuse().equals("0")){
                                    if (viewDataList.get(i).getData().get(j).getStatus().equals("0")) {
                                        if (availableIds.isEmpty()) {
                                            availableIds = viewDataList.get(i).getData().get(j).getId();
                                        } else {
                                            availableIds = availableIds + "," + viewDataList.get(i).getData().get(j).getId();
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

                if (requestInit) {
                    savedAvailableIds = availableIds;
                    savedUnusedIds = unusedIds;

                }
            }
        }
    }

    public void setRoomList(RoomListBean roomList) {
        this.roomList = roomList;
    }

    public void show2() {
        // Does nothing if the dialog views were not found; otherwise roomList must already be set,
        // because its view data is read directly.
        if (roomRecycler != null && rootLayout != null) {
            roomAdapter.setNewData(buildItems(roomList.getViewData()));
            roomAdapter.expandAll();
            roomAdapter.notifyDataSetChanged();
            // The snapshot is taken after the adapter is filled, from the same data the user then
            // edits.
            collectIds(true);
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String roomAvailableIds, String roomUnuseIds);
    }
    // 构造分组与子分组
    public ArrayList<MultiItemEntity> buildItems(List<RoomListViewData> viewDataList) {
        // Splits each section's rooms into sub-items of up to three rooms, so 7 rooms become
        // [1,2,3], [4,5,6] and [7]. A section with no rooms gets no sub-items but is still added.
        ArrayList<MultiItemEntity> openItems = new ArrayList<>();
        for (RoomListViewData viewData : viewDataList) {
            List<RoomListViewDataBean> newData = new ArrayList<>();
            int sum = 0;
            int length = 0;
            for (RoomListViewDataBean data : viewData.getData()) {
                // sum counts the rooms in the current chunk; the fourth room sees sum 3, flushes
                // the three before it and starts a new chunk with itself.
                if (sum <= 2) {
                    newData.add(data);
                }
                else {
                    RoomListViewDialogBean item = new RoomListViewDialogBean();
                    item.setData(newData);
                    viewData.addSubItem(item);
                    newData = new ArrayList<>();
                    newData.add(data);
                    sum = 0;
                }
                // The last room flushes whatever chunk is open, so a final group of fewer than
                // three is not lost.
                if (length == viewData.getData().size() - 1){
                    if (!newData.isEmpty()){
                        RoomListViewDialogBean item = new RoomListViewDialogBean();
                        item.setData(newData);
                        viewData.addSubItem(item);
                    }
                }
                sum += 1;
                length += 1;
            }
            openItems.add(viewData);
        }
        return openItems;
    }

    /**
     * AutoSize scales this dialog against an 840 dp design size measured on height, since
     * isBaseOnWidth returns false.
     */
    @Override
    public float getSizeInDp() {
        return 840;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
