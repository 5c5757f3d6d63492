/*
 * Builds a reminder dialog's content (title, content text, cancel and confirm buttons) from a
 * layout, and shows it in an AlertDialog the first time content text is set while that content has
 * no parent. The inflated rootView is not added to this LinearLayout; it lives in innerDialog.
 * Cancel closes the dialog and then notifies cancelListener, while confirm only notifies
 * confirmListener and leaves closing to the caller through dismissDialog. The context passed in
 * has to be an Activity, because showing goes through runOnUiThread.
 */
package com.dorlania.cglandloard.widget.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dorlania.cglandloard.R;

import app.core.UiHelper;

/**
 * 通用提醒dialog
 */


public class ReminderAlertDialog extends LinearLayout {
    public TextView titleView, contentView, cancelView, confirmView;
    public View rootView;
    public Context context;
    public View divider;
    public LinearLayout contentContainer;
    /**
     * Null until setContentText first shows the dialog; every dismiss path checks for null.
     */
    public AlertDialog innerDialog;
    public ConfirmListener confirmListener;

public ReminderAlertDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initViews();
}

    public ReminderAlertDialog(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ReminderAlertDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
    }
    public CancelListener cancelListener;
    public interface ConfirmListener {
        void onConfirm();
    }
    public void initViews(){
        rootView = UiHelper.inflateView(R.layout.dialog_remind_base);
        titleView = rootView.findViewById(R.id.remind_title);
        contentView = rootView.findViewById(R.id.remind_content);
        divider = rootView.findViewById(R.id.divider);
        cancelView = rootView.findViewById(R.id.cancel);
        contentContainer = rootView.findViewById(R.id.content_container);
        // Gives the content container full width, wrapped height and 10 dp side margins, replacing
        // whatever layout params the layout file gave it.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.leftMargin = UiHelper.dpToPx(10);
        layoutParams.rightMargin = UiHelper.dpToPx(10);
        contentContainer.setLayoutParams(layoutParams);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so cancelListener sees it
                // already closed.
                if(innerDialog!=null)
                innerDialog.dismiss();
                if(cancelListener!=null)
                cancelListener.cancel();
            }
        });
        confirmView = rootView.findViewById(R.id.confirm);
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss; a listener that wants the dialog closed must call
                // dismissDialog.
                if (confirmListener!=null)
                {
                    confirmListener.onConfirm();
                }

            }
        });
    }
    public void hideCancel() {
        if (null != cancelView) {
            cancelView.setVisibility(GONE);
            // The divider is hidden and shown together with the cancel button.
            divider.setVisibility(GONE);
        }
    }

    public void showCancel() {
        if (null != cancelView) {
            cancelView.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
        }
    }

    public void hideTitle() {
        if (null != titleView) {
            titleView.setVisibility(GONE);
        }
    }
    public void dismissDialog() {
        if (innerDialog != null) innerDialog.dismiss();
    }
    /**
     * Returns innerDialog as is, which is null until the dialog has been shown.
     */
    public AlertDialog getInnerDialog() {
        if (innerDialog != null) {

            return innerDialog;
        }
        return null;
    }
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCancelText(String cancelText) {
        if (null != cancelView) {
            cancelView.setText(cancelText);
        }
    }
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    public void setConfrimText(String confirmText) {
        if (null != confirmView) {
            confirmView.setText(confirmText);
        }
    }

    public void setContentText(String content) {
        if (contentView != null) {
            // Trims the text and removes every space character: " a b c " becomes "abc"; other
            // whitespace inside the text stays.
            contentView.setText(content.trim().replace(" ", "").trim());
            content = contentView.getText().toString();
            contentView.setText(content);
            boolean isShown = false;
            // isShown is true only when rootView is among its parent's children; once the dialog
            // holds rootView, later calls only update the text and open no second dialog.
            ViewParent viewParent = rootView.getParent();
            if (null != viewParent) {
                ViewGroup parent = (ViewGroup) rootView.getParent();

                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);

                    if (child.equals(rootView)) {

                        isShown = true;
                    }
                }
            }

            if (!isShown) {

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // innerDialog is assigned inside the runnable; off the UI thread it is set
                        // later, so it can still be null right after this method returns.
                        innerDialog = UiHelper.showViewDialog(rootView, context, UiHelper.dpToPx(13));
                    }
                });
            }
        }
    }

    public void setRemindTitle(String title) {
        if (null != titleView) {
            titleView.setText(title);
        }
    }
    /**
     * Does the same as setRemindTitle.
     */
    public void setTitle(String title) {
        if (null != titleView) {
            titleView.setText(title);
        }
    }
    public interface CancelListener {
        void cancel();
    }
}
