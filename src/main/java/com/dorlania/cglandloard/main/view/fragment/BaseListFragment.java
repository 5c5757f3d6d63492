/*
 * Shows one type of landlord message as a paged list with pull-to-refresh, and turns taps on the
 * messages into dialogs and server requests. A subclass gives the list type, and MessagePresenter
 * loads pages with loadMessages(type, pageIndex, "0", force). handleLandlordMessage puts the
 * loaded rows into the adapter, and finishRefresh undoes a failed page. pageIndex is the state
 * these methods share: loadFirstPage sets it to 1, load-more adds 1, and finishRefresh takes 1
 * away. Taps go by listMode and the message type, post forms to the rental-service endpoints, and
 * reload page 1 on success, as a "refresh" string from EventBus also does.
 */
package com.dorlania.cglandloard.main.view.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.adapter.CGBaseListMessageAdapter;
import com.dorlania.cglandloard.bean.BaseMessage;
import com.dorlania.cglandloard.bean.ContractInfoBean;
import com.dorlania.cglandloard.bean.Message;
import com.dorlania.cglandloard.bean.ReceiverLandLordMessage;
import com.dorlania.cglandloard.main.presenter.MessagePresenter;
import com.dorlania.cglandloard.widget.refresh.LogoLayout;
import com.dorlania.cglandloard.widget.view.EmptyView;
import com.fenvatra.keylibrary.base.BaseFragment;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.refresh2.RefreshListenerAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.rx.LoadingDialog;
import app.rx.TypeHolder;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.TextDialog;
import app.ui.callback.ConfirmCallback;
import app.ui.callback.RefreshCallback;
import app.common.BaseRepository;
import app.session.UserSession;
import app.core.NetworkClient;
import app.core.ToastUtils;
import app.core.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseListFragment extends BaseFragment<ViewDataBinding, ViewModel, MessagePresenter> {

    public RecyclerView recyclerView;
    public TwinklingRefreshLayout refreshLayout;
    public CGBaseListMessageAdapter adapter;
    /**
     * Starts at 0 and is set to 1 only by loadFirstPage or a forced loadData.
     * handleLandlordMessage treats 1 as the first page and every other value as a further page.
     */
    public int pageIndex = 0;
    /**
     * The default 1024 matches none of the 0, 1 or 2 branches in onMessageItemClick, so until
     * setListMode is called only type "5" messages react to a tap.
     */
    public int listMode = 1024;
    /**
     * signId, messageId and roomId are copied from the tapped message in mode 1 before the
     * contract is fetched. triggerOpenSignPage then passes them to "/app/sign".
     */
    public String signId;
    public String messageId;
    public String roomId;
    /**
     * Holds the last findBySignId response. triggerOpenSignPage opens the sign page only while it
     * is not null.
     */
    public ContractInfoBean contractInfo;

    /**
     * The type code sent to the presenter and to the history dialog. For example, CheckOutFragment
     * returns 2.
     */
    public abstract int getListType();

    public BaseListFragment() {
        // The path is not used; the call still makes sure the "SG" external files directory exists.
        String signContractPath = UiHelper.getAppContext().getExternalFilesDir("SG").getAbsolutePath() + "/qm.png";
    }

    /**
     * The event is sticky, so a "refresh" posted before this fragment registers is still delivered
     * when it registers. ASYNC delivery runs on a background thread, which is why the reload is
     * moved onto the UI thread. Other strings are ignored.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.ASYNC
    )
    public void onMessageEvent(String event) {
        if (event.equals("refresh")) {
            // A push reloads the list's first page.
            this.getActivity().runOnUiThread(this::loadFirstPage);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The check keeps registration to once per instance, because EventBus throws when the same
        // subscriber registers twice and onResume runs many times.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stops the refresh animation, then fills the adapter. Page 1 replaces the rows. Any other
     * page, including the initial 0, is appended, and a page with fewer than 10 rows ends
     * load-more. For example, 7 rows calls loadMoreEnd, while 10 rows calls loadMoreComplete and
     * lets the next scroll ask for another page.
     */
    public void handleLandlordMessage(ReceiverLandLordMessage receiverLandLordMessage) {
        this.refreshLayout.finishRefreshing();
        if (pageIndex == 1) {
            adapter.setNewData(receiverLandLordMessage.getNoOverLandLordNew());
        } else {

            adapter.addData((Collection) receiverLandLordMessage.getNoOverLandLordNew());
            if (receiverLandLordMessage.getNoOverLandLordNew().size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }


    }

    /**
     * Acts only when position is 0; any other position leaves the adapter unchanged. With chose
     * true the adapter shows exactly messages. With chose false each message is appended to the
     * adapter's own list, but only if that list already has rows. For example, 3 shown rows plus 2
     * messages gives 5, and an empty list stays empty.
     */
    public void updateMessageList(List<Message> messages, int position, boolean chose) {

        if (position == 0) {

            List<Message> msgList = adapter.getData();
            Iterator iterator = messages.iterator();

            while (iterator.hasNext()) {
                Message msg = (Message) iterator.next();
                if (!chose && msgList.size() > 0) {
                    msgList.add(msg);
                }
            }

            if (chose) {
                adapter.setNewData(messages);
            } else {
                adapter.setNewData(msgList);
            }
        }


    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void loadData(boolean force) {
        // A reload (force) asks for the first page, which then takes the place of the rows shown.
        if (force) {
            this.pageIndex = 1;
        }
        // Without force, the current pageIndex is requested again, which is 0 if nothing has set
        // it yet.
        this.presenter.loadMessages(this.getListType(), this.pageIndex, "0", force);
    }

    @Override
    public void setData(Object d) {
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    @Override
    public void initView(View root) {
        this.refreshLayout = (TwinklingRefreshLayout) root.findViewById(R.id.rent_message_swipe);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        // Opens the history dialog for this list type. Any exception is only printed, so a failure
        // leaves the tap with no effect.
        root.findViewById(R.id.show_history).setOnClickListener((v) -> {
            try {
                HistoryDialogFragment historyDialogFragment = (HistoryDialogFragment) HistoryDialogFragment.newInstance(String.valueOf(this.getListType()));
                // setPageIndex is given a height in pixels: the list's height plus the bottom_tab
                // dimension, cut to an int. For example, 1500 + 56.0 gives 1556.
                float historyBillContainer = this.recyclerView.getHeight() + this.getResources().getDimension(R.dimen.bottom_tab);
                historyDialogFragment.setPageIndex((int) historyBillContainer);
                historyDialogFragment.show(this.getFragmentManager(), "1");
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        this.initRefreshLayout();
        this.adapter = new CGBaseListMessageAdapter();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.recyclerView.setAdapter(this.adapter);
        EmptyView emptyView = new EmptyView(this.getActivity());
        this.adapter.setEmptyView(emptyView);


        // Tapping the empty placeholder reloads page 1.
        this.adapter.getEmptyView().setOnClickListener((v) -> {
            this.loadFirstPage();
        });
        this.adapter.setEnableLoadMore(true);
        // Load-more moves to the next page before asking for it. If the load fails, finishRefresh
        // moves pageIndex back, so the same page is asked for again.
        this.adapter.setOnLoadMoreListener( () -> {
            this.pageIndex++;
            presenter.loadMessages(this.getListType(), this.pageIndex, "0", true);
        }, recyclerView);
        // The adapter passes the tapped row's position, which onMessageItemClick uses to index the
        // adapter's data.
        this.adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (quickAdapter, itemView, position) -> {
            this.onMessageItemClick(position);
        });
    }

    /**
     * Chooses the reaction to a tap. A type "5" message always gets showConfirmDialog, whatever
     * the mode. Otherwise only messages whose isItem() is false react. Mode 0 shows the message
     * and, on confirm, posts its messageId to updateLandlordNewStatus. Mode 1 goes by messageType.
     * Mode 2 shows the check-out dialog.
     */
    public void onMessageItemClick(int position) {
        List<Message> list = this.adapter.getData();
        Message msgData = this.adapter.getItem(position);

        if (list.get(position).getType().equals("5")) {
            this.showConfirmDialog(list, position);
        } else {
            if (listMode == 0) {
                if (!list.get(position).isItem()) {
                    TextDialog dialog = new TextDialog(this.getActivity());
                    dialog.setTitle(msgData.getMessageTitle());
                    dialog.setContent(msgData.getMessageContract());
                    Map<String, String> param = new HashMap<>();
                    param.put("messageId", list.get(position).getMessageID());
                    param.put("isLogin", "true");
                    dialog.setConfirmClickListener(
                            (v) -> NetworkClient.postForm("http://www.rental-service.example/chl/sign/contract/updateLandlordNewStatus", param, new ConfirmCallback(this, dialog))
                    );
                    dialog.show();
                }

            } else if (listMode == 1) {
                if (!list.get(position).isItem()) {

                    // Integer.valueOf throws NumberFormatException for a messageType that is not a
                    // number, and this call sits outside any try. messageType 0 stores the ids and
                    // fetches the contract, 1 shows the cash dialog, and other values do nothing.
                    if (Integer.valueOf(list.get(position).getMessageType()) == 0) {
                        signId = list.get(position).getSignId();
                        messageId = list.get(position).getMessageID();
                        roomId = list.get(position).getRoomId();
                        try {
                            this.fetchContractBySignId(list.get(position).getSignId());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                }

                if (!list.get(position).isItem()) {
                    if (Integer.valueOf(list.get(position).getMessageType()) == 1) {
                        TextDialog dialog = new TextDialog(this.getActivity());
                        dialog.setTitle("\u73b0\u91d1\u7b7e\u7ea6");
                        dialog.setContent(UiHelper.getString2(R.string.contract_content));
                        dialog.setConfirmText(UiHelper.getString2(R.string.agree_contract));
                        dialog.setCancelText(UiHelper.getString2(R.string.no_finish));
                        // The fields are read from the list when confirm is pressed, and "1" is
                        // sent as the type.
                        dialog.setConfirmClickListener((v) -> {
                            String roomId = list.get(position).getRoomId();
                            String roomRentId = list.get(position).getRoomRentId();
                            String widoutTradeNo = list.get(position).getWidoutTradeNo();
                            String messageID = list.get(position).getMessageID();
                            String signId = list.get(position).getSignId();
                            String payType = list.get(position).getPayType();
                            try {
                                this.confirmCashPayment(roomId, roomRentId, widoutTradeNo, "1", messageID, signId, payType, dialog);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        });
                        dialog.show();
                    }
                }

            } else if (listMode == 2) {
                if (!list.get(position).isItem()) {
                    TextDialog dialog = new TextDialog(this.getActivity());
                    dialog.setTitle("\u79df\u6237\u9000\u623f");
                    dialog.setContent(list.get(position).getMessageTitle());
                    dialog.setConfirmText(UiHelper.getString2(R.string.check_out_done));
                    dialog.setCancelText(UiHelper.getString2(R.string.execute_late));

                    dialog.setConfirmClickListener((v) -> {
                        try {
                            this.confirmCheckOut(list.get(position).getMessageID(), list.get(position).getSignId(), dialog);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    });
                    dialog.show();

                }
            }
            // This check runs after the mode 2 dialog has been shown, so in mode 2 a ConfirmDialog
            // with the contract text opens as well.
            if (!list.get(position).isItem() && listMode == 2) {
                ConfirmDialog dialog = new ConfirmDialog(this.getActivity());
                dialog.setContent(list.get(position).getMessageContract());
                dialog.show();
            }
        }


    }

    /**
     * Builds a dialog from R.layout.really_done and shows the message title in it. On confirm the
     * dialog is closed before the request is sent, and the request posts only the messageId.
     * RefreshCallback receives this fragment.
     */
    public void showConfirmDialog(final List<Message> list, final int position) {
        View notKillView = UiHelper.inflateView(R.layout.really_done);
        AlertDialog dialogView = (new LoadingDialog()).new Builder(this.getActivity(), notKillView).build();
        ((TextView) dialogView.findViewById(org.litepal.R.id.content)).setText(list.get(position).getMessageTitle());
        dialogView.findViewById(R.id.confirm).setOnClickListener((view) -> {
            this.updateMessageList(list, 1, true);
            HashMap<String, String> param = new HashMap<>();
            param.put("messageId", list.get(position).getMessageID());
            dialogView.dismiss();
            try {
                NetworkClient.postForm("http://www.rental-service.example/chl/sign/contract/updateLandlordNewStatus", param, new RefreshCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialogView.show();
    }

    /**
     * Posts the signId and stores the response in contractInfo. A result of "true" opens the sign
     * page, and "false" sends message 4 to the inherited handler. Any other result, or a null
     * response, does nothing. Errors are shown as a toast.
     */
    public void fetchContractBySignId(String signId) {
        Map<String, String> params = new HashMap<>();
        params.put("signId", signId);

        NetworkClient.postForm("http://www.rental-service.example/chl/sign/contract/findBySignId", params, new BaseRepository<ContractInfoBean>() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast((CharSequence) errorMsg);
            }

            @Override
            public void onFinish(ContractInfoBean data) {

                contractInfo = data;
                if (contractInfo != null) {

                    if (contractInfo.getResult().equals("true")) {
                        triggerOpenSignPage();
                    } else if (contractInfo.getResult().equals("false")) {
                        BaseListFragment.this.handler.sendEmptyMessage(4);
                    }


                }
            }
        });
    }

    /**
     * Goes to "/app/sign" with the ids stored from the tapped message and the contract bean passed
     * as a Serializable.
     */
    public final void triggerOpenSignPage() {
        // The result of this check is not used.
        UserSession.INSTANCE.getUser().getUserReal().equals("1");
        if (contractInfo != null) {
            ARouter.getInstance().build("/app/sign").withString("id", signId).withString("messageId", messageId).withString("roomId", roomId).withSerializable("data", contractInfo).navigation();
        }
    }


    /**
     * Sets up pull-to-refresh only: the layout's own load-more and overscroll are turned off,
     * because the adapter's load-more does the paging. The header height is 100, it can be pulled
     * to 600, and 200 is its middle height.
     */
    public final void initRefreshLayout() {
        LogoLayout header = new LogoLayout(this.getActivity());
        header.setBackgroundColor(this.getResources().getColor(R.color.white));
        this.refreshLayout.setEnableScrollToBottom(false);
        this.refreshLayout.setHeaderView(header);
        this.refreshLayout.setMiddleHeadHeight(200.0F);
        this.refreshLayout.setMaxHeadHeight(600.0F);
        this.refreshLayout.setHeaderHeight(100.0F);
        this.refreshLayout.setOnRefreshListener(new BaseListFragment.SwipeLoadListener());
        this.refreshLayout.setEnableOverScroll(false);
        this.refreshLayout.setAutoLoadMore(false);
        this.refreshLayout.setEnableLoadmore(false);
    }

    /**
     * Starts again from the first page with force true, so the response replaces the rows shown.
     */
    public void loadFirstPage() {
        this.pageIndex = 1;
        this.presenter.loadMessages(this.getListType(), this.pageIndex, "0", true);
    }


    private final class SwipeLoadListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // The reload runs 500 ms after the pull, through the handler inherited from
            // BaseFragment.
            handler.postDelayed(BaseListFragment.this::loadFirstPage, 500L);
        }
    }


    /**
     * Called when a load fails. It stops the spinner and, past page 1, marks load-more as failed.
     * It then takes pageIndex back one step so the next load-more asks for the same page again: 3
     * becomes 2, and load-more makes it 3 again. On page 1 it drops to 0.
     */
    public void finishRefresh() {
        this.refreshLayout.finishRefreshing();
        if (this.pageIndex != 1) {
            this.adapter.loadMoreFail();
        }

        --this.pageIndex;
    }

    /**
     * The user's phone is sent under three keys. Only a "true" result closes the dialog and
     * reloads page 1; any other result leaves the dialog open.
     */
    public void confirmCheckOut(String msgId, String signId, Dialog dialog) {
        Map<String, String> params = new HashMap<>();
        String phone = UserSession.INSTANCE.getUser().getPhone();
        params.put("phone", phone);
        params.put("userPhone", phone);
        params.put("landingPhone", phone);
        params.put("messageID", msgId);
        params.put("signId", signId);
        NetworkClient.postForm("https://www.rental-service.example/chl/sign/contract/landlordProcessingCheckOut", params, new BaseRepository<BaseMessage>() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast((CharSequence) errorMsg);
            }

            @Override
            public void onFinish(BaseMessage data) {

                if (data.getResult().equals("true")) {
                    dialog.dismiss();
                    loadFirstPage();
                }
            }
        });
    }

    /**
     * Posts the cash confirmation. When the result is "true", it closes the dialog and, while the
     * fragment is still attached, reloads page 1 and posts a sticky TypeHolder carrying
     * NewHomeFragment.class, which also reaches subscribers that register later. The server's
     * message is shown as a toast for any result that is not null, success or not.
     */
    public void confirmCashPayment(
            String roomId, String roomRentId, String widoutTradeNo, String type, String messageID, String signId, String payType, final Dialog dialog
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("roomRentId", roomRentId);
        params.put("widoutTradeNo", widoutTradeNo);
        params.put("type", type);
        params.put("messageID", messageID);
        params.put("signId", signId);
        params.put("payType", payType);
        NetworkClient.postForm("https://www.rental-service.example/chl/api/alipay/landLordConfirmsCash", params, new BaseRepository<BaseMessage>() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast((CharSequence) errorMsg);
            }

            @Override
            public void onFinish(BaseMessage baseMessage) {

                if (baseMessage != null && baseMessage.getResult() != null) {
                    if (baseMessage.getResult().equals("true")) {

                        dialog.dismiss();
                        if (getActivity() != null) {
                            loadFirstPage();

                            EventBus.getDefault().postSticky(new TypeHolder(NewHomeFragment.class));

                        }
                    }

                    ToastUtils.showToast((CharSequence) baseMessage.getMessage());

                }


            }
        });
    }

    /**
     * Picks the tap behaviour in onMessageItemClick. CheckOutFragment sets it to 2 in
     * onViewCreated.
     */
    public void setListMode(int mode) {
        this.listMode = mode;
    }
}
