/*
 * Shows a paged message history in a bottom-sheet dialog. Companion.newInstance stores the
 * requested type in the "type" argument. initView builds the list and its adapter, and loadData
 * sends that type and the current page to MessageHistoryPresenter. showMessages applies a loaded
 * page to the adapter, and onLoadFailed undoes the page step after a failure. The page field is
 * the state they share: it starts at 1, the load-more listener raises it before each request, and
 * onLoadFailed lowers it again.
 */
package com.dorlania.cglandloard.main.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.adapter.CGBaseListMessageAdapter;
import com.dorlania.cglandloard.bean.Message;
import com.dorlania.cglandloard.bean.ReceiverLandLordMessage;
import com.dorlania.cglandloard.main.presenter.MessageHistoryPresenter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenvatra.keylibrary.base.BaseDialogFragment;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class HistoryDialogFragment extends BaseDialogFragment<ViewDataBinding, ViewModel, MessageHistoryPresenter> {
    public static final Companion Companion = new Companion();
    public CGBaseListMessageAdapter adapter;
    /**
     * Number of the page to request next, starting at 1; in showMessages page 1 replaces the list,
     * while higher pages append to it.
     */
    public int page = 1;
    /**
     * Passed to setSheetHeight on every onStart; it stays 0 unless setPageIndex is called first.
     */
    public int pageIndex;

    /**
     * Maps view ids to views found under getView(); it is created on first lookup and emptied in
     * onDestroyView.
     */
    public HashMap findViewCache;

    // Looks views up by id once and keeps them until the view is destroyed.
    public View findCachedViewById(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that was not found is looked up again on the
        // next call.
        View findViewById = (View) this.findViewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            View view = getView();
            // Before the view exists, or after it is destroyed, nothing is cached and null is
            // returned.
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Static entry point that delegates to Companion.newInstance, so the "type" argument that
     * loadData needs is always set.
     */
    public static final BottomSheetDialogFragment newInstance(String type) {
        return Companion.newInstance(type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so a recreated view never hands out children of the destroyed one.
        clearFindViewByIdCache();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drag_up;
    }

    @Override
    public void setData(Object obj) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a value given to setPageIndex before showing is applied.
        setSheetHeight(this.pageIndex);
    }

    @Override
    public MessageHistoryPresenter createPresenter() {
        return new MessageHistoryPresenter();
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    /**
     * Takes effect on the next onStart.
     */
    public final void setPageIndex(int i) {
        this.pageIndex = i;
    }

    @Override
    public View getContentView() {
        // Returns null while no view exists.
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.list);
        return list;
    }

    // Steps the page counter back after a failed request.
    public final void onLoadFailed() {
        // Only later pages mark the adapter's load-more as failed, but the counter always steps
        // back. For example, a failure on page 3 sets page to 2, so the next load-more request
        // asks for page 3 again. A failure on page 1 leaves page at 0.
        if (this.page != 1) {
            CGBaseListMessageAdapter messageAdapter = this.adapter;
            if (messageAdapter == null) {
                throw new NullPointerException();
            }
            messageAdapter.loadMoreFail();
        }
        this.page--;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                HistoryDialogFragment.this.dismiss();
            }
        });
        this.adapter = new CGBaseListMessageAdapter();
        CGBaseListMessageAdapter messageAdapter = this.adapter;
        if (messageAdapter != null) {
            messageAdapter.setEnableLoadMore(true);
            CGBaseListMessageAdapter messageAdapter2 = this.adapter;
            if (messageAdapter2 != null) {
                messageAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public final void onLoadMoreRequested() {
                        // Raises the page before loading so that loadData requests the next page;
                        // onLoadFailed is what reverses this step.
                        HistoryDialogFragment.this.page = HistoryDialogFragment.this.page + 1;
                        HistoryDialogFragment.this.loadData(true);
                    }
                });
                RecyclerView list = (RecyclerView) findCachedViewById(R.id.list);
                list.setAdapter(this.adapter);
                CGBaseListMessageAdapter messageAdapter3 = this.adapter;
                if (messageAdapter3 != null) {
                    messageAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public final void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                            CGBaseListMessageAdapter clickedAdapter = HistoryDialogFragment.this.adapter;
                            if (clickedAdapter == null) {
                                throw new NullPointerException();
                            }
                            // Clicking an item only writes its string form to the error log under
                            // the tag "abc".
                            Log.e("abc", String.valueOf(clickedAdapter.getItem(position)));
                        }
                    });
                } else {
                    throw new NullPointerException();
                }
            } else {
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public void loadData(boolean loadMore) {
        MessageHistoryPresenter messageHistoryPresenter = this.presenter;
        if (messageHistoryPresenter != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                String string = arguments.getString("type");
                if (string != null) {
                    messageHistoryPresenter.loadMessageHistory(string, String.valueOf(this.page), "1", loadMore);
                    return;
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    public final void showMessages(ReceiverLandLordMessage receiverLandLordMessage) {
        // Page 1 replaces all rows with the response list and skips the size check used for later
        // pages.
        if (this.page == 1) {
            CGBaseListMessageAdapter messageAdapter = this.adapter;
            if (messageAdapter != null) {
                messageAdapter.setNewData(receiverLandLordMessage.isOverLandLordNew());
                return;
            } else {
                throw new NullPointerException();
            }
        } else if (receiverLandLordMessage.isOverLandLordNew() != null) {
            CGBaseListMessageAdapter messageAdapter2 = this.adapter;
            if (messageAdapter2 != null) {
                messageAdapter2.addData((Collection) receiverLandLordMessage.isOverLandLordNew());
                List<Message> isOverLandLordNew = receiverLandLordMessage.isOverLandLordNew();
                if (isOverLandLordNew != null) {
                    // Fewer than 10 rows counts as the last page. For example, 7 rows on page 3
                    // end load-more, while 10 rows mark it complete so another page can be
                    // requested.
                    if (isOverLandLordNew.size() < 10) {
                        CGBaseListMessageAdapter messageAdapter3 = this.adapter;
                        if (messageAdapter3 != null) {
                            messageAdapter3.loadMoreEnd();
                            return;
                        } else {
                            throw new NullPointerException();
                        }
                    } else {
                        CGBaseListMessageAdapter messageAdapter4 = this.adapter;
                        if (messageAdapter4 != null) {
                            messageAdapter4.loadMoreComplete();
                            return;
                        } else {
                            throw new NullPointerException();
                        }
                    }
                } else {
                    throw new NullPointerException();
                }
            } else {
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The type goes into the arguments bundle, which Android keeps when it recreates the
         * fragment.
         */
        public final BottomSheetDialogFragment newInstance(String type) {
            HistoryDialogFragment fragment = new HistoryDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
