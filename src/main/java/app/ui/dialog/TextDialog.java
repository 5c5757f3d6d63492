/*
 * Shows a title, selectable message text and confirm and cancel buttons in an RxDialog at 80% of
 * the screen width. Each button runs its listener if one is set and otherwise just dismisses, so a
 * caller who sets a listener must close the dialog itself. After each show, the message is
 * left-aligned when it wraps and centered when it fits on one line.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dorlania.cglandloard.R;

import com.vondear.rxui.view.dialog.RxDialog;

public class TextDialog extends RxDialog {
    /**
     * Has no setter and is assigned directly; when it is null, cancel just dismisses.
     */
    public View.OnClickListener cancelClickListener;
    public TextView titleView;
    public View.OnClickListener confirmClickListener;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView contentView;

    public TextDialog(Activity activity) {
        super(activity);
        initView();
    }

    public void setContent(String text) {
        this.contentView.setText(text);
    }

    public TextView getContentView() {
        return this.contentView;
    }

    public void setConfirmText(String text) {
        this.confirmButton.setText(text);
    }

    public void setCancelText(String text) {
        this.cancelButton.setText(text);
    }

    public void setTitle(String text) {
        this.titleView.setText(text);
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_ex_dialog, null);
        this.confirmButton = view.findViewById(R.id.confirm);
        this.cancelButton = view.findViewById(R.id.cancel);
        this.contentView = view.findViewById(R.id.tv_content);
        // Lets the user select and copy the message text.
        this.contentView.setTextIsSelectable(true);
        this.titleView = view.findViewById(R.id.tv_title);
        // A set listener replaces the default dismiss rather than running before it.
        this.confirmButton.setOnClickListener(v -> {
            if (TextDialog.this.confirmClickListener != null) {
                TextDialog.this.confirmClickListener.onClick(v);
            } else {
                TextDialog.this.dismiss();
            }
        });
        this.cancelButton.setOnClickListener(v -> {
            if (TextDialog.this.cancelClickListener != null) {
                TextDialog.this.cancelClickListener.onClick(v);
            } else {
                TextDialog.this.dismiss();
            }
        });
        setContentView(view);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        this.confirmClickListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // mContext comes from RxDialog. For example, a 1080 px wide screen gives (int)(1080 * 0.8)
        // = 864 px, with wrap-content height (-2).
        int dialogWidth = (int) (((double) mContext.getResources().getDisplayMetrics().widthPixels) * 0.8d);
        getWindow().setLayout(dialogWidth, -2);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        // Line count is known only after layout, so this waits for one global layout pass,
        // unregisters itself, then picks LEFT (3) or CENTER (17).
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextDialog.this.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (TextDialog.this.contentView.getLineCount() > 1) {
                    TextDialog.this.contentView.setGravity(3);
                } else {
                    TextDialog.this.contentView.setGravity(17);
                }
            }
        });
    }
}
