package app.library.view.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * View helpers for the load-more rows of a RecyclerView.
 */
public class ViewHelper {

    /**
     * Inflates the layout with the parent's layout params, without attaching it.
     */
    public static View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * In a staggered grid the row spans every column; other layouts need nothing.
     */
    public static void setupItemView(View itemView) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
