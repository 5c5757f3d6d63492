/*
 * A popup with four input fields for a person's name, phone, email and ID card number. When the
 * user confirms, the code checks the fields in that order and stops at the first one that fails,
 * showing a tip dialog for it. Only when all four pass does it hand the values to the registered
 * AddSharerListener. The dialog is built and shown as soon as the object is constructed, so
 * setListener must be called before the user presses confirm.
 */
package app.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.base.BaseActivity;
import com.dorlania.cglandloard.bean.RoomData;
import com.dorlania.cglandloard.widget.view.CGEditText;

import app.core.IdCardValidator;
import app.core.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写并校验姓名、电话、邮箱和身份证号码的弹窗
 */


public class AddSharerDialog {

    /**
     * Built by createDialog; the cancel button dismisses it through this field.
     */
    public AlertDialog dialog;

    /**
     * May be null; confirm then validates the input but reports nothing.
     */
    public AddSharerListener listener;

    /**
     * The dialog is built and shown right away; roomData and mode are not read here.
     */
    public AddSharerDialog(Context context, RoomData roomData,String mode) {
        createDialog(context);
    }


    public final AlertDialog createDialog(Context context) {
        // Inflates the layout and shows it with a 13dp value passed to the helper, so the
        // findViewById lookups below can resolve.
        dialog = UiHelper.showViewDialog(UiHelper.inflateView(R.layout.dialog_add_invest), context, UiHelper.dpToPx(13));
        CGEditText name  = (CGEditText) dialog.findViewById(R.id.name);
        name.setInputTypeChineseAndEnglish(true);
        CGEditText phone  = (CGEditText) dialog.findViewById(R.id.phone);


        // Eleven digits is the longest phone number the field accepts; setDigitsInput limits the
        // keys that can be typed.
        phone.setMaxLength(11);
        phone.setDigitsInput();
        CGEditText email  = (CGEditText) dialog.findViewById(R.id.email);
        email.setMaxLength(24);
        email.setEmailInput();
        CGEditText cardId  = (CGEditText) dialog.findViewById(R.id.card_id);
        cardId.setMaxLength(24);
        cardId.setDigitsInput();


        // The list order sets the check order: index 0 is the name, 1 the phone, 2 the email and 3
        // the ID number, and the loop below relies on it.
        List<CGEditText> cgEditTextList = new ArrayList<>();
        cgEditTextList.add(name);
        cgEditTextList.add(phone);
        cgEditTextList.add(email);
        cgEditTextList.add(cardId);

        // Each field is empty-checked first and then passed to its validator; the first failure
        // shows its message and breaks, so only one tip appears per press.
        dialog.findViewById(R.id.confirm).setOnClickListener(view -> {
            boolean check = true;
            for (int i = 0; i < cgEditTextList.size(); i++) {
                if (i == 0) {
                    if (cgEditTextList.get(i).getEditTextString().isEmpty()) {
                        ((BaseActivity) context).createTipDialog("请输入正确的姓名");
                        check = false;
                        break;
                    } else if (!IdCardValidator.isValidName(cgEditTextList.get(i).getEditTextString())) {
                        ((BaseActivity) context).createTipDialog("请输入正确的姓名");
                        check = false;
                        break;
                    }
                }

                if (i == 1) {
                    if (cgEditTextList.get(i).getEditTextString().isEmpty()) {
                        ((BaseActivity) context).createTipDialog("请输入正确的电话");
                        check = false;
                        break;
                    } else if (!IdCardValidator.isValidPhone(cgEditTextList.get(i).getEditTextString())) {
                        ((BaseActivity) context).createTipDialog("请输入正确的电话");
                        check = false;
                        break;
                    }
                }

                if (i == 2) {
                    if (cgEditTextList.get(i).getEditTextString().isEmpty()) {
                        ((BaseActivity) context).createTipDialog("请输入正确的邮箱");
                        check = false;
                        break;
                    } else if (!IdCardValidator.isValidEmail(cgEditTextList.get(i).getEditTextString())) {
                        ((BaseActivity) context).createTipDialog("请输入正确的邮箱");
                        check = false;
                        break;
                    }
                }

                if (i == 3) {
                    if (cgEditTextList.get(i).getEditTextString().isEmpty()) {
                        ((BaseActivity) context).createTipDialog("请输入正确的身份证号码");
                        check = false;
                        break;
                    } else if (!IdCardValidator.isValidIdCard(cgEditTextList.get(i).getEditTextString())) {
                        ((BaseActivity) context).createTipDialog("请输入正确的身份证号码");
                        check = false;
                        break;
                    }
                }
            }
            // The listener receives phone, email, cardId, name, which is not the order the fields
            // are checked in; the dialog stays open after a successful confirm.
            if (check) {
                if (listener != null) {
                    listener.onConfirm(phone.getEditTextString(), email.getEditTextString(), cardId.getEditTextString(),name.getEditTextString());
                }
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        return dialog;
    }


    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Callback for valid input, with the name passed last.
     */
    public interface AddSharerListener {
        void onConfirm(String phone, String email, String cardId,String name);
    }


    public void setListener(AddSharerListener listener) {
        this.listener = listener;
    }

}
