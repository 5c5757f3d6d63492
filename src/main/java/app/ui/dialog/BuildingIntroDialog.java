/*
 * A popup where the user writes a short introduction of up to 20 characters for a building. The
 * intro word passed in becomes part of the title and of the hint text. The building's existing
 * synopsis from RoomData is shown as the hint when it has one. Confirm rejects empty text;
 * otherwise it dismisses the popup and hands the text to BuildingIntroListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.base.BaseActivity;
import com.dorlania.cglandloard.bean.RoomData;

import app.core.UiHelper;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 编辑介绍的dialog
 *
 */

public class BuildingIntroDialog implements CustomAdapt {

    /**
     * Word placed before the intro_house string in both the title and the default hint.
     */
    public String intro;
    public AlertDialog dialog;
    public BuildingIntroListener listener;
    public RoomData roomData;

    public BuildingIntroDialog(Context context, RoomData roomData, String intro) {
        this.roomData = roomData;
        this.intro = intro;
        createDialog(context);
    }

    public final AlertDialog createDialog(Context context) {
        // Shows the layout right away; every view lookup below depends on it already being on
        // screen.
        dialog = UiHelper.showCenterDialogPadded(R.layout.dialog_more_alert_room_intro, context);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(intro + UiHelper.getString2(R.string.intro_house));
        EditText ed = (EditText) dialog.findViewById(R.id.ed);


        // A null or empty synopsis gives the composed prompt as the hint; only a non-empty
        // synopsis is shown as it is.
        if (roomData.getBuildingSynopsis() != null) {
            if (roomData.getBuildingSynopsis().isEmpty()) {
                ed.setHint(UiHelper.getString2(R.string.alter_editor) + intro + UiHelper.getString2(R.string.intro_house));
            } else {
                ed.setHint(roomData.getBuildingSynopsis());
            }
        } else {
            ed.setHint(UiHelper.getString2(R.string.alter_editor) + intro + UiHelper.getString2(R.string.intro_house));
        }
        TextView currentTextNum = (TextView) dialog.findViewById(R.id.current_text_num);
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When text grows to 21 characters, the delete cuts it back to 20. That edit fires
                // afterTextChanged again with a length of 20, which updates the counter. The
                // over-limit pass itself shows both a toast and a tip dialog.
                if (ed.getText().toString().length() <= 20) {
                    currentTextNum.setText(String.valueOf(ed.getText().toString().length()));
                } else {
                    s.delete(20, s.length());
                    UiHelper.showErrorToast(context, context.getString(R.string.intro_num_limit));
                    ((BaseActivity) context).createTipDialog(UiHelper.getString2(R.string.intro_num_limit));
                }
            }
        });
        // Hint text is not part of getText, so an untouched field counts as empty and is rejected.
        dialog.findViewById(R.id.confirm).setOnClickListener(view -> {
            String content = ed.getText().toString();
            if (!content.isEmpty()) {
                // The popup is dismissed before the listener runs, so the listener sees it already
                // closed.
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm(content);
                }
            } else {
                ((BaseActivity) context).createTipDialog(UiHelper.getString2(R.string.intro_content));
            }

        });

        dialog.findViewById(R.id.cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        return dialog;
    }


    public interface BuildingIntroListener {
        void onConfirm(String intro);
    }


    public void setListener(BuildingIntroListener listener) {
        this.listener = listener;
    }


    /**
     * AutoSize adaptation: layouts are scaled against an 840dp height, because isBaseOnWidth
     * returns false.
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
