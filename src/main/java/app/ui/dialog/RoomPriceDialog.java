/*
 * Lets the user enter a new price for each room layout a building offers and hands the prices back
 * as one string. The constructor builds an AlertDialog and sets up five numeric price fields. It
 * shows only the fields whose frame ID appears in roomData's building frames, recording those IDs
 * and their tags in matching order. Confirm walks the recorded pairs, joins "tag:price" entries
 * with commas, and passes the result to the listener only when no visible field is empty. It
 * implements AutoSize's CustomAdapt so this screen is scaled against a fixed design size.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.BuildingFrameBean;
import com.dorlania.cglandloard.bean.RoomData;
import com.dorlania.cglandloard.widget.view.CGEditText;

import app.core.ToastUtils;
import app.core.UiHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Wraps an AlertDialog rather than extending a dialog class; callers reach the dialog through the
 * public dialog field.
 */
public class RoomPriceDialog implements CustomAdapt {
    public AlertDialog dialog;
    public PriceConfirmListener listener;
    public RoomData roomData;
    /**
     * Inserted between two string resources to form the dialog title.
     */
    public String roomTitle;

    public interface PriceConfirmListener {
        void onPriceConfirmed(String formattedPrices);
    }

    /**
     * Builds the dialog immediately, so roomData and its building frame list must be non-null at
     * construction.
     */
    public RoomPriceDialog(Context context, RoomData roomData, String roomTitle) {
        this.roomData = roomData;
        this.roomTitle = roomTitle;
        buildDialog(context);
    }

    public final AlertDialog buildDialog(Context context) {
        // The five fields are looked up by ID and cast to CGEditText; each one gets numeric
        // checking and a nine-character limit.
        dialog = UiHelper.showCenterDialogPadded(R.layout.dialog_more_room_price, context);
        CGEditText room0 = (CGEditText) dialog.findViewById(R.id.ed_room);
        room0.setCheckNumber(true);

        CGEditText room1 = (CGEditText) dialog.findViewById(R.id.ed_room_1);
        room1.setCheckNumber(true);

        CGEditText room2 = (CGEditText) dialog.findViewById(R.id.ed_room_2);
        CGEditText room3 = (CGEditText) dialog.findViewById(R.id.ed_room_3);
        CGEditText room4 = (CGEditText) dialog.findViewById(R.id.ed_room_4);

        room2.setCheckNumber(true);
        room3.setCheckNumber(true);
        room4.setCheckNumber(true);

        TextView titleTextView = dialog.findViewById(R.id.title);
        // The title is prefix resource + roomTitle + suffix resource; a null roomTitle would
        // appear as the text "null".
        titleTextView.setText(UiHelper.getString2(R.string.room_price_pre) + roomTitle + UiHelper.getString2(R.string.room_price));

        room0.initInput();
        room0.setMaxLength(9);
        room0.setEdSpecialHint("请输入新的单间价格");

        room1.initInput();
        room1.setMaxLength(9);
        room1.setEdSpecialHint("请输入新的一房一厅价格");

        room2.setMaxLength(9);
        room2.initInput();
        room2.setEdSpecialHint("请输入新的二房一厅价格");

        room3.initInput();
        room3.setMaxLength(9);
        room3.setEdSpecialHint("请输入新的三房一厅价格");

        room4.initInput();
        room4.setMaxLength(9);
        room4.setEdSpecialHint("请输入新的复式价格");

        // frameIds and frameTags grow together, so index i in one matches index i in the other.
        // Their order is the order of the building frames, not of the fields on screen.
        List<BuildingFrameBean> buildingFrame = roomData.getBuildingFrame();
        List<Integer> frameIds = new ArrayList<>();
        List<String> frameTags = new ArrayList<>();

        for (int i = 0; i < buildingFrame.size(); i++) {
            // Each ID from 1000 to 1004 maps to one field, room0 to room4. Other IDs are skipped
            // and get no field or entry, and an ID listed twice is recorded twice.
            switch (Integer.valueOf(buildingFrame.get(i).getBuildingFrameID())) {
                case 1003:
                    room3.setVisibility(View.VISIBLE);
                    frameIds.add(1003);
                    frameTags.add(buildingFrame.get(i).getBuildingFrameTag());
                    break;

                case 1002:
                    room2.setVisibility(View.VISIBLE);
                    frameIds.add(1002);
                    frameTags.add(buildingFrame.get(i).getBuildingFrameTag());
                    break;

                case 1000:
                    room0.setVisibility(View.VISIBLE);
                    frameIds.add(1000);
                    frameTags.add(buildingFrame.get(i).getBuildingFrameTag());
                    break;

                case 1001:
                    room1.setVisibility(View.VISIBLE);
                    frameIds.add(1001);
                    frameTags.add(buildingFrame.get(i).getBuildingFrameTag());
                    break;

                case 1004:
                    room4.setVisibility(View.VISIBLE);
                    frameIds.add(1004);
                    frameTags.add(buildingFrame.get(i).getBuildingFrameTag());
                    break;

                default:
                    break;
            }
        }

        // The dialog is dismissed only after validation. If a field is empty, the toast appears
        // while the dialog stays open and the listener is not called.
        dialog.findViewById(R.id.confirm).setOnClickListener(v -> {
            // Joins "tag:price" pairs of the visible fields; stops at the first empty one
            boolean isValid = true;
            String formattedPrices = "";
            // The loop stops at the first empty visible field, after that field's toast, and the
            // entries already joined are discarded.
            for (int i = 0; i < frameIds.size() && isValid; i++) {
                switch (frameIds.get(i)) {
                    case 1000:
                        if (room0.getVisibility() == View.VISIBLE) {
                            if (!room0.getEditTextString().isEmpty()) {
                                // The comma goes before every entry except the first. Example:
                                // frames [1002 tagged "A", 1000 tagged "B"] with prices 800 and
                                // 500 give "A:800,B:500".
                                formattedPrices += (formattedPrices.isEmpty() ? "" : ",") + frameTags.get(i) + ":" + 
                                    room0.getEditTextString();
                            } else {
                                // Each room type has its own prompt string. Setting isValid to
                                // false ends the loop and blocks both dismissal and the listener.
                                ToastUtils.showToast(UiHelper.getString2(R.string.please_input_room_single_price));
                                isValid = false;
                            }
                        }
                        break;
                    case 1001:
                        if (room1.getVisibility() == View.VISIBLE) {
                            if (!room1.getEditTextString().isEmpty()) {
                                if (!formattedPrices.isEmpty()) {
                                    formattedPrices += "," + frameTags.get(i) + ":" + 
                                        room1.getEditTextString();
                                } else {
                                    formattedPrices += frameTags.get(i) + ":" + 
                                        room1.getEditTextString();
                                }
                            } else {
                                ToastUtils.showToast(UiHelper.getString2(R.string.please_input_one_room_one_hall_price));
                                isValid = false;
                            }
                        }
                        break;
                    case 1002:
                        if (room2.getVisibility() == View.VISIBLE) {
                            if (!room2.getEditTextString().isEmpty()) {
                                if (!formattedPrices.isEmpty()) {
                                    formattedPrices += "," + frameTags.get(i) + ":" + 
                                        room2.getEditTextString();
                                } else {
                                    formattedPrices += frameTags.get(i) + ":" + 
                                        room2.getEditTextString();
                                }
                            } else {
                                ToastUtils.showToast(UiHelper.getString2(R.string.please_input_two_room_one_hall_price));
                                isValid = false;
                            }
                        }
                        break;
                    case 1003:
                        if (room3.getVisibility() == View.VISIBLE) {
                            if (!room3.getEditTextString().isEmpty()) {
                                if (!formattedPrices.isEmpty()) {
                                    formattedPrices += "," + frameTags.get(i) + ":" + 
                                        room3.getEditTextString();
                                } else {
                                    formattedPrices += frameTags.get(i) + ":" + 
                                        room3.getEditTextString();
                                }
                            } else {
                                ToastUtils.showToast(UiHelper.getString2(R.string.please_input_three_room_one_hall_price));
                                isValid = false;
                            }
                        }
                        break;
                    case 1004:
                        if (room4.getVisibility() == View.VISIBLE) {
                            if (!room4.getEditTextString().isEmpty()) {
                                if (!formattedPrices.isEmpty()) {
                                    formattedPrices += "," + frameTags.get(i) + ":" + 
                                        room4.getEditTextString();
                                } else {
                                    formattedPrices += frameTags.get(i) + ":" + 
                                        room4.getEditTextString();
                                }
                            } else {
                                ToastUtils.showToast(UiHelper.getString2(R.string.please_input_double_price));
                                isValid = false;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // With no recognised frames the loop does nothing, so confirm dismisses and sends an
            // empty string.
            if (isValid) {
                dialog.dismiss();
            }
            // Dismissal happens before the listener runs, so the listener sees a closed dialog.
            // With no listener, the prices are dropped after closing.
            if (isValid && listener != null) {
                listener.onPriceConfirmed(formattedPrices);
            }
        });
        // Cancel only closes the dialog; the listener is not called.
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * The confirm handler reads this field at click time, so a setListener call after construction
     * still takes effect.
     */
    public void setListener(PriceConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * AutoSize reads 840 as the design size in dp; isBaseOnWidth returning false makes that size
     * apply to screen height.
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
