/*
 * Shows a short tip text in a styled dialog that closes itself after a delay. The constructor
 * inflates the layout, and the first show call builds the dialog around it. That call also wires a
 * tap on the text to dismissal, key events to backPressCallback and dismissal to dismissListener
 * on the main thread; later calls reuse the same dialog. Each show then starts a thread that
 * sleeps duration seconds, or 2 when duration is 0, before closing the dialog.
 */
package app.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlania.cglandloard.R;

import app.core.UiHelper;

public class TipPopup {
    public Context context;
    public AlertDialog dialog;
    public ConstraintLayout container;
    public TextView tipText;
    /**
     * Counted in seconds, since the timer sleeps 1000 ms per unit; 0 selects the two-second
     * default.
     */
    public int duration = 0;
    private int showGeneration = 0;

    public TipPopup(Context context, int duration) {
        this.context = context;
        this.duration = duration;
        inflateLayout();
    }

    public TipPopup(Context context) {
        this.context = context;
        inflateLayout();
    }

    public void setText(String text) {
        if (tipText != null)
            tipText.setText(text);
    }

    public interface TipCallback {
        void onBackPressed();
    }

    public TipCallback backPressCallback;

    public void inflateLayout() {
        container = (ConstraintLayout) UiHelper.inflateView(R.layout.tip_normal);
        tipText = container.findViewById(R.id.tip_content);
    }

    public boolean isShowing() {
        // Throws NullPointerException before the first show, because the dialog is only created
        // there.
        if (dialog.isShowing()) {
            return true;
        }
        return false;
    }

    public void show() {
        if (dialog == null) {
            dialog = UiHelper.showViewDialogAnimated(container, context, 0, false, R.style.tipViewTheme);
            dialog.findViewById(R.id.tip_content).setOnClickListener(v -> dialog.dismiss());
            //监听按键
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (backPressCallback != null)
                    backPressCallback.onBackPressed();
                return false;
            });
            dialog.setOnDismissListener(dialog12 -> UiHelper.runOnMainThread(() -> {
                if (dismissListener != null) {
                    dismissListener.dismiss();
                }
            }));
        }
        // Calling show while the tip is visible keeps the same dialog and only restarts the
        // countdown.
        if (!dialog.isShowing())
            dialog.show();
        // Each show starts its own timer thread. Only the timer of the latest call closes the
        // dialog.
        final int generation = ++showGeneration;
        new Thread(() -> {
            try {
                // Example: duration 3 sleeps three one-second steps, so the dialog closes about 3
                // seconds after the latest show.
                if (duration != 0) {
                    for (int i = 0; i < duration; i++) {
                        Thread.sleep(1000);
                    }
                } else {
                    for (int i = 0; i < 2; i++) {
                        Thread.sleep(1000);
                    }
                }
                UiHelper.runOnMainThread(() -> {
                    if (generation == showGeneration && dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
            } catch (InterruptedException e) {
                // An interrupt skips the close step, so that timer never dismisses the dialog.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Closes at once. A timer still pending afterwards finds the dialog not showing and does
     * nothing.
     */
    public void dismiss2() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setTextAligned(String text, boolean aligned) {
        if (tipText != null)
            tipText.setText(text);
        // Passing false leaves whatever gravity the text already has.
        if (aligned) {
            tipText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
    }

    public void setDismissListener(Dismissible dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface Dismissible {
        public void dismiss();
    }

    /**
     * Called on the main thread after any dismissal of the dialog, whether by tap, timer or
     * dismiss2, as long as it is not null.
     */
    public Dismissible dismissListener;
}
