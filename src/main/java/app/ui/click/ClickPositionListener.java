/*
 * Binds a fixed position to a click listener, so every click forwards that position and the
 * clicked view to the callback.
 */
package app.ui.click;

import android.view.View;

public final class ClickPositionListener implements View.OnClickListener {

    public final OnItemClickCallback callback;
    public final int position;

    public ClickPositionListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }
}
