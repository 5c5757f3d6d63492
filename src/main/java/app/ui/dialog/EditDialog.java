/*
 * Collects a line of text in a dialog anchored to the bottom of the screen and opens the soft
 * keyboard once the dialog is shown. A text watcher keeps a live character count in lengthView.
 * setMaxLength both caps the input and reveals that count with its "/max" label. Confirm only
 * calls confirmClickListener and leaves dismissing to the caller.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dorlania.cglandloard.R;

public class EditDialog extends CenterDialog {
    public EditText inputEdit;
    public Group counterGroup;
    public TextView titleView;
    public TextView confirmButton;
    public View.OnClickListener confirmClickListener;
    public TextView maxLengthView;
    public TextView lengthView;

    public EditDialog(Activity activity) {
        super(activity);
        initView();
    }

    public EditText getInputEdit() {
        return this.inputEdit;
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null);
        titleView = view.findViewById(R.id.tv_title);
        confirmButton = view.findViewById(R.id.tv_sure);
        inputEdit = view.findViewById(org.litepal.R.id.content);
        counterGroup = view.findViewById(R.id.group);
        lengthView = view.findViewById(R.id.length);
        maxLengthView = view.findViewById(R.id.max_length);

        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(150);
        maxLengthView.setFilters(new InputFilter[]{lengthFilter});
        setContentView(view);
        setCanceledOnTouchOutside(true);

        // Does not dismiss; the caller reads getInputEdit() and closes the dialog itself.
        confirmButton.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(v);
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            public CharSequence lastText;
            public int cursorPos;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept so afterTextChanged can report the length of the full new text; for
                // example, typing "abc" shows 3.
                this.lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                lengthView.setText(this.lastText.length() + "");
                inputEdit.getSelectionStart();
                this.cursorPos = inputEdit.getSelectionEnd();
                // Reapplies the current selection end as the cursor position after every edit.
                inputEdit.setSelection(this.cursorPos);
            }
        });
    }

    @Override
    public void onStart() {
        // This override replaces the base width rule with full width (-1) and wrap-content height
        // (-2).
        getWindow().setLayout(-1, -2);
        getLayoutParams().gravity = Gravity.BOTTOM;
        setCanceledOnTouchOutside(true);
        // The post delays focus and the keyboard request until the input view is attached and laid
        // out after showing. showSoftInput is skipped when no input service is returned.
        setOnShowListener(d -> inputEdit.post(() -> {
            inputEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }));
        // Back dismisses and returns false, so the key is not consumed and default handling still
        // sees it.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
            }
            return false;
        });
    }

    /**
     * Replaces any existing input filters with a single length cap; for example, 20 shows "/20"
     * next to the live count.
     */
    public void setMaxLength(int length) {
        counterGroup.setVisibility(View.VISIBLE);
        maxLengthView.setText("/" + length);
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        this.confirmClickListener = listener;
    }
}
