/*
 * Lets a caller decide how many grid columns each RecyclerView item spans. applySpanSizeLookup
 * wraps the GridLayoutManager's current SpanSizeLookup in one that delegates to a
 * SpanSizeProvider. It passes along the old lookup so the provider can fall back to it.
 * applyFullSpan marks a holder's item as spanning every column under a StaggeredGridLayoutManager.
 * Both methods leave other layout managers untouched.
 */
package app.grid;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * N 列 RecyclerView 设置 Item 占 span 的工具类
 */
public class GridSpanUtils {

    /**
     * The manager is passed so an implementation can read getSpanCount. For example, it can return
     * the full count for a header position and delegate to oldLookup for the rest.
     */
    public interface SpanSizeProvider {
        /**
         * 返回 position 处的 item 所占的 span 数，oldLookup 为原来的 SpanSizeLookup
         */
        int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldLookup,
                        int position);
    }

    public static void applySpanSizeLookup(final RecyclerView.Adapter adapter,
                                           RecyclerView rv,
                                           final SpanSizeProvider provider) {
        adapter.onAttachedToRecyclerView(rv);
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Captured before the replacement, so the provider sees the previous lookup rather
            // than the wrapper. Calling this method twice on one manager chains two wrappers.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return provider.getSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });
            // 刷新 LayoutManager
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * 占满所有 span（StaggeredGridLayoutManager）
     */
    public static void applyFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // A holder whose item view has no layout params is left unchanged.
        if (params == null) return;
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams param = (StaggeredGridLayoutManager.LayoutParams) params;
            param.setFullSpan(true);
        }
    }
}
