/*
 * Shows a message with a single confirm button; confirm runs the optional listener and then
 * dismisses. The window is 75% of the screen width. After each show, the message is left-aligned
 * if it wraps and centered if it fits on one line.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dorlania.cglandloard.R;

public class ConfirmDialog extends CenterDialog {
    public TextView contentView;
    public View.OnClickListener confirmClickListener;
    public TextView confirmButton;

    public ConfirmDialog(Activity activity) {
        super(activity);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sure, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        confirmButton = view.findViewById(R.id.confirm);
        contentView = view.findViewById(R.id.tv_content);
        setContentView(view);
        confirmButton.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(v);
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the base class has applied 85%, so this later setLayout is the one that takes
        // effect.
        setWidthRatio(0.75f);
    }

    @Override
    public void show() {
        super.show();
        // Line count is only known after layout, so the check waits for the next global layout
        // pass and removes its listener first so that it runs once. Gravity 3 is LEFT and 17 is
        // CENTER; each show registers a fresh listener.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (contentView.getLineCount() > 1) {
                    contentView.setGravity(3);
                } else {
                    contentView.setGravity(17);
                }
            }
        });
    }

    public void setContent(String text) {
        contentView.setText(text);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        this.confirmClickListener = listener;
    }
}
