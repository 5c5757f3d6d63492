/*
 * Shows a bottom action sheet: a popup that lists caller-supplied text rows in a vertical
 * RecyclerView above a cancel button, and dims the host activity while it is open. Callers add
 * rows with addItem, may register a listener, and then call show, which rebuilds the popup and
 * adapter on every call unless the popup is already showing. Tapping a row first dismisses the
 * sheet and then forwards the adapter, view and position to the listener.
 */
package com.dorlania.cglandloard.common;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.dorlania.cglandloard.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSheetWindow implements BaseQuickAdapter.OnItemClickListener {

    /**
     * The activity is held weakly so an open sheet does not keep a finished activity alive; once
     * the reference is cleared, setWindowAlpha throws NullPointerException.
     */
    public final WeakReference<Activity> contextRef;
    public BaseQuickAdapter.OnItemClickListener itemClickListener;

    /**
     * Row labels in display order. This class only appends to the list and never clears it, so
     * labels added before an earlier show remain for later ones, duplicates included.
     */
    public List<String> items;
    public ButtonListAdapter buttonAdapter;

    public CustomPopWindow popup;
    public View contentView;


    public ActionSheetWindow(Activity context) {
        super();
        this.contextRef = new WeakReference(context);
        this.items = new ArrayList();
    }

    /**
     * Inflates a new content view and builds a new CustomPopWindow each time it runs, replacing
     * contentView and popup; show depends on this so that its RecyclerView lookup finds the newly
     * inflated list.
     */
    public final void createPopup() {
        Context context = this.contextRef.get();
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        this.contentView = mLayoutInflater.inflate(R.layout.popup_action_sheet, null);

        View view = this.contentView;
        if (view == null) {
            Intrinsics.throwNpe();
        }

        Button cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActionSheetWindow.this.dismiss();
            }
        });
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(context);
        builder.setView(this.contentView);
        builder.setFocusable(true);
        builder.setAnimationStyle(R.style.BottomAnimation);
        builder.setOutsideTouchable(true);
        // Restoring full alpha in the dismiss listener also covers closings that do not go through
        // dismiss(), such as an outside touch or the back key on the focusable popup.
        builder.setOnDissmissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                ActionSheetWindow.this.setWindowAlpha(1.0F);
            }
        });
        builder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popup = builder.create();

        CustomPopWindow createdPopup = this.popup;
        if (createdPopup == null) {
            Intrinsics.throwNpe();
        }

        PopupWindow popupWindow = createdPopup.getPopupWindow();
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Throws NullPointerException if it is called before show has built a popup; otherwise it acts
     * only while the popup is showing, so a second call does nothing.
     */
    public final void dismiss() {
        CustomPopWindow currentPopup = this.popup;
        if (currentPopup == null) {
            Intrinsics.throwNpe();
        }

        PopupWindow popupWindow = currentPopup.getPopupWindow();
        if (popupWindow.isShowing()) {
            this.setWindowAlpha(1.0F);
            currentPopup = this.popup;
            if (currentPopup == null) {
                Intrinsics.throwNpe();
            }
            currentPopup.dissmiss();
        }

    }

    public final void addItem(String text) {
        this.items.add(text);
    }


    /**
     * Returns early only when an existing popup is already visible, so a second tap does not stack
     * a new sheet over the first.
     */
    public final void show(View parent) {
        if (this.popup != null) {
            CustomPopWindow currentPopup = this.popup;
            if (currentPopup == null) {
                Intrinsics.throwNpe();
            }

            PopupWindow popupWindow = currentPopup.getPopupWindow();
            if (popupWindow.isShowing()) {
                return;
            }
        }
        this.createPopup();
        this.setWindowAlpha(0.8F);
        LinearLayoutManager treeLayoutManager = new LinearLayoutManager(this.contextRef.get());
        treeLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.buttonAdapter = new ButtonListAdapter(R.layout.item_button_list);
        View view = this.contentView;
        if (view == null) {
            Intrinsics.throwNpe();
        }

        RecyclerView buttonList = (RecyclerView) view.findViewById(R.id.button_list);
        if (buttonList == null) {
            Intrinsics.throwNpe();
        }

        buttonList.setLayoutManager((RecyclerView.LayoutManager) treeLayoutManager);
        view = this.contentView;
        if (view == null) {
            Intrinsics.throwNpe();
        }

        buttonList = (RecyclerView) view.findViewById(R.id.button_list);
        if (buttonList == null) {
            Intrinsics.throwNpe();
        }

        buttonList.setAdapter(this.buttonAdapter);
        ButtonListAdapter adapter = this.buttonAdapter;
        if (adapter == null) {
            Intrinsics.throwNpe();
        }

        // The adapter is given this object's items list, so the clicked position follows the order
        // of addItem calls, with position 0 being the first label added.
        adapter.setNewData(this.items);
        adapter = this.buttonAdapter;
        if (adapter == null) {
            Intrinsics.throwNpe();
        }

        adapter.setOnItemClickListener(this);
        CustomPopWindow shownPopup = this.popup;
        if (shownPopup == null) {
            Intrinsics.throwNpe();
        }

        // The sheet is placed against parent's window with gravity 80 and no x or y offset; its
        // full width comes from the size set in createPopup.
        shownPopup.showAtLocation(parent, 80, 0, 0);
    }

    public final void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
        // Dismissing before forwarding means the listener sees the window alpha already restored
        // and can open another sheet without this one in the way.
        this.dismiss();
        if (this.itemClickListener != null) {
            BaseQuickAdapter.OnItemClickListener listener = this.itemClickListener;
            if (listener == null) {
                Intrinsics.throwNpe();
            }

            listener.onItemClick(adapter, view, index);
        }

    }

    // Dims or restores the host activity's window behind the sheet.
    public final void setWindowAlpha(float alpha) {
        Activity activity = this.contextRef.get();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        // Reads the current attributes, changes only alpha, and writes them back, so all other
        // window settings are kept.
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        activity = this.contextRef.get();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        window = activity.getWindow();
        window.setAttributes(params);
    }

    /**
     * Puts each label string into the view with id button in its item_button_list row.
     */
    public static final class ButtonListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.button, item);
        }

        public ButtonListAdapter(int layoutResId) {
            super(layoutResId);
        }
    }


}
