/*
 * Shows the landlord's balance, withdrawal fee rate and counts, and starts a withdrawal once bound
 * bank cards are confirmed. initOnceData calls loadBalance, whose callback stores the BalanceBean
 * and sends message 0 to handler2, which runs refreshViews to fill the text views. Tapping the
 * take-money view calls loadBankList; a non-empty card list leads to startWithdraw, which opens
 * WithdrawActivity with the limits and rate as extras and posts the balance and bank list as
 * sticky EventBus events. A sticky Placeholder event triggers a fresh loadBalance.
 */
package com.dorlania.cglandloard.main.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.base.BaseActivity;
import com.dorlania.cglandloard.bean.BalanceBean;
import com.dorlania.cglandloard.bean.BankListBean;
import com.dorlania.cglandloard.widget.view.CGToolbar;
import com.dorlania.cglandloard.widget.view.WaveViewBySinCos;

import app.common.BaseRepository;
import app.common.WeakHolder;
import app.data.holder.Placeholder;
import app.core.NetworkClient;
import app.core.NumberUtils;
import app.core.UiHelper;
import app.popup.TipPopup;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/balance")
public class BalanceActivity extends BaseActivity {

    /**
     * Payment-channel selection flags: each option's click handler sets its own flag and clears
     * the other two, so after any option is clicked exactly one is true.
     */
    public boolean isWechatChecked = false;
    public boolean isZhifubaoChecked = false;
    public boolean isCardChecked = false;

    public BalanceBean balance;
    public BankListBean bankList;

    public TextView channelDes, ruleDes, rateDes;
    /**
     * Fee as a fraction, where 0.006 means 0.6%; refreshViews replaces it with the server's
     * present value when that is non-empty, and startWithdraw passes it on as an extra.
     */
    public double rate = 0.006;

    public TextView allMoney, balanceTakeNum, allTotalMoney, takeMoney;
    public TextView monthTotalMoney, balanceNum;
    public View stateRootView;
    public ImageView chooseWechat, chooseZhifubao, chooseCard;
    public CGToolbar toolbar;
    /**
     * Daily withdrawal limit used to compute the remaining count; it is overwritten from the
     * balance data when the server provides one.
     */
    public int maxTakeCount = 3;
    public ImageView balanceWarming;
    public View raRoot, calcRoot;

    /**
     * Created with Handler's no-argument constructor while the activity is being constructed, so
     * it is bound to that thread's looper, and network callbacks hand refreshViews over to it.
     */
    public ActivityHandler handler2 = new ActivityHandler(this);

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity reachable.
     */
    public static class ActivityHandler extends Handler {

        public WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BalanceActivity activity = (BalanceActivity) activityRef.get();
            // Message 0, sent by loadBalance after a successful fetch, is the only code handled;
            // any other code is ignored.
            switch (msg.what) {
                case 0:
                    activity.refreshViews();
                    break;
            }
        }
    }

    /**
     * Requests the bound bank cards. A result of "true" with a non-empty list starts the
     * withdrawal; an empty list or any other result shows the no-bound-card tip, whose dismissal
     * opens BankCardActivity. Null view data does nothing, and errors are ignored.
     */
    public void loadBankList() {
        NetworkClient.postForm("https://www.portal.example/chl/with/draw/getBankIdList", new
                HashMap<>(), new BaseRepository<BankListBean>() {

                    @Override
                    public void onFinish(BankListBean data) {
                        // Built before the checks so that both failure paths share it;
                        // runOnUiThread runs it immediately when already on the UI thread and
                        // posts it otherwise.
                        Runnable runnable = () -> createStyledTipDialog(UiHelper.getString2(R.string
                                .balance_dialog_no_bind_card), 3).setDismissListener(() -> {
                            Intent intent = new Intent(BalanceActivity.this, BankCardActivity
                                    .class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
                        });
                        if (data.getResult().equals("true")) {
                            bankList = data;
                            if (bankList != null) {
                                if (bankList.getViewData() != null) {
                                    if (bankList.getViewData().size() <= 0) {
                                        runOnUiThread(runnable);
                                    } else {
                                        startWithdraw();
                                    }
                                }
                            }
                        } else {
                            runOnUiThread(runnable);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Fetches the account figures; only a result of "true" replaces balance and schedules a
     * refresh, so a rejected or failed request leaves the previous values on screen.
     */
    public void loadBalance() {
        NetworkClient.postForm("https://www.portal.example/chl/landlord/account/getLandlordMoney", new
                HashMap<>(), new BaseRepository<BalanceBean>() {

                    @Override
                    public void onFinish(BalanceBean data) {
                        if (data.getResult().equals("true")) {
                            balance = data;
                            handler2.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }, false);
    }

    /**
     * Copies the balance into the views and does nothing until a balance has loaded. With the
     * default rate 0.006, d is 0.6, and the rule text gets "1000", "994" and "6": the fee on 1000
     * and what remains. The int casts truncate, so a rate of 0.0065 also gives 6 and 994.
     */
    public final void refreshViews() {
        if (balance != null) {
            // Integer.valueOf and Double.valueOf throw NumberFormatException for non-numeric
            // strings, which would end the refresh at this point.
            if (!TextUtils.isEmpty(balance.getGetMoneyMaxmunCount())) maxTakeCount = Integer
                    .valueOf(balance.getGetMoneyMaxmunCount());
            if (!TextUtils.isEmpty(balance.getPresent())) rate = Double.valueOf(balance
                    .getPresent());
            double d = rate * 100;

            String channelDes2 = UiHelper.getString2(R.string.channel_des_before) + "(" + d + "%)。";
            channelDes.setText(channelDes2);

            String ruleStr = String.format(UiHelper.getString2(R.string.channel_footer_des_before) , "1000", "" + (1000 - (int) (rate * 1000)), "" + (int) (rate *
                    1000));
            ruleDes.setText(ruleStr);

            rateDes.setText(d + "%");
            allMoney.setText(NumberUtils.formatMoney(balance.getMoney() + ""));
            // Remaining withdrawals today are maxTakeCount minus the day count, so 3 - 1 shows 2.
            // The day count must be a numeric string.
            balanceTakeNum.setText(UiHelper.getString2(R.string.activity_balance_today_count) + (maxTakeCount - Integer
                    .valueOf(balance.getDayCount())) + UiHelper.getString2(R.string.activity_balance_today_count_des));
            allTotalMoney.setText(String.valueOf(NumberUtils.formatMoney(balance.getAccumulatedCash())));
            monthTotalMoney.setText(String.valueOf(NumberUtils.formatMoney(balance.getAccumulatedCashDate())));

            balanceNum.setText(String.valueOf(balance.getApplyMoney()));
            // A non-zero apply amount shows the warning icon and the state row. INVISIBLE rather
            // than GONE keeps their space in the layout when they are hidden.
            if (balance.getApplyMoney() != 0.0) {
                balanceWarming.setVisibility(View.VISIBLE);
                stateRootView.setVisibility(View.VISIBLE);
            } else {
                balanceWarming.setVisibility(View.INVISIBLE);
                stateRootView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Opens WithdrawActivity with min, max and rate extras. min and max fall back to "50" and
     * "50000" when no balance has loaded or the server value is empty.
     */
    public void startWithdraw() {
        Intent intent = new Intent(this, WithdrawActivity.class);
        String min = "50";
        String max = "50000";
        if (balance != null) {
            if (!TextUtils.isEmpty(balance.getMinmunMoney())) {
                min = balance.getMinmunMoney();
            }
            if (!TextUtils.isEmpty(balance.getMaxmunMoney())) {
                max = balance.getMaxmunMoney();
            }
        }
        intent.putExtra("min", min);
        intent.putExtra("max", max);
        intent.putExtra("rate", rate);
        startActivity(intent);
        // hand the loaded data over to the withdraw screen
        EventBus.getDefault().postSticky(balance);
        EventBus.getDefault().postSticky(bankList);
    }

    @Override
    public void initArgs() {
        setContentView(R.layout.activity_balance);
    }

    @Override
    public WeakHolder createPresenter() {
        return new WeakHolder<>();
    }

    /**
     * The balance is loaded once here; later reloads come from the Placeholder event.
     */
    @Override
    public void initOnceData() {
        loadBalance();
    }

    @Override
    public void initOnceEvents() {
        findViewById(R.id.balance_warming).setOnClickListener(view -> createStyledTipDialog
                (UiHelper.getString2(R.string.activity_balance_warming), 3));
        findViewById(R.id.all1_money_warming).setOnClickListener(view -> showDialog(UiHelper
                        .getString2(R.string.activity_balance_money_warming),
                3));

        // The three channel rows act as a radio group: clicking an unselected row shows only its
        // tick and sets only its flag, and clicking the selected row does nothing.
        findViewById(R.id.wechat).setOnClickListener(view -> {
            if (!isWechatChecked) {
                chooseWechat.setVisibility(View.VISIBLE);
                chooseZhifubao.setVisibility(View.INVISIBLE);
                chooseCard.setVisibility(View.INVISIBLE);
                isWechatChecked = true;
                isZhifubaoChecked = false;
                isCardChecked = false;
            }
        });
        findViewById(R.id.zhifubao).setOnClickListener(view -> {
            if (!isZhifubaoChecked) {
                chooseWechat.setVisibility(View.INVISIBLE);
                chooseZhifubao.setVisibility(View.VISIBLE);
                chooseCard.setVisibility(View.INVISIBLE);
                isWechatChecked = false;
                isZhifubaoChecked = true;
                isCardChecked = false;
            }
        });
        findViewById(R.id.card).setOnClickListener(view -> {
            if (!isCardChecked) {
                chooseWechat.setVisibility(View.INVISIBLE);
                chooseZhifubao.setVisibility(View.INVISIBLE);
                chooseCard.setVisibility(View.VISIBLE);
                isWechatChecked = false;
                isZhifubaoChecked = false;
                isCardChecked = true;
            }
        });

        toolbar.setToolbarBackListener(() -> {
            finish();
            overridePendingTransition(R.anim.pre_in_anim, R.anim.pre_out_anim);
        });
        // The card icon inside the toolbar's right view, inflated in initView, opens the bank card
        // screen directly without any checks.
        toolbar.findViewById(R.id.card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BalanceActivity.this, BankCardActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
            }
        });
        // A tap before the balance has loaded is ignored. With a non-zero pending amount and
        // status "1", only the apply-now tip appears. Otherwise the card flag is forced on, so the
        // bank-list request is made on every such tap, and the wechat and zhifubao branches show a
        // reminder dialog when their flags are still set.
        takeMoney.setOnClickListener(view -> {
            if (balance == null) {
                return;
            }
            if (NumberUtils.toDouble(balance.getApplyMoney() + "") != 0.0 && balance.getStatus().equals
                    ("1")) {
                createStyledTipDialog(UiHelper.getString2(R.string.apply_now), 3);
            } else {
                isCardChecked = true;
                if (isCardChecked) {
                    try {
                        loadBankList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (isWechatChecked) {
                    createReminderDialog("该功能暂不开放", "确定");
                }
                if (isZhifubaoChecked) {
                    createReminderDialog("该功能暂不开放", "确定");
                }
            }
        });
    }

    /**
     * After the default back handling, the loading dialog is dismissed and the activity finishes;
     * overridePendingTransition(0, 0) closes it without an animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismissLoading(true);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Runs on a background thread (ASYNC); loadBalance routes its refresh through handler2.
     * Removing the sticky event keeps it from being delivered again when a subscriber registers
     * later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(Placeholder obj) {
        loadBalance();
        EventBus.getDefault().removeStickyEvent(obj);
    }

    /**
     * refreshViews and the click handlers read these fields without null checks, so they must be
     * bound before either runs.
     */
    @Override
    public void initView() {
        toolbar = (CGToolbar) findViewById(R.id.balance_toolbar);
        takeMoney = (TextView) findViewById(R.id.take_money);
        chooseWechat = (ImageView) findViewById(R.id.choose_wechat);
        chooseZhifubao = (ImageView) findViewById(R.id.choose_zhifubao);
        chooseCard = (ImageView) findViewById(R.id.choose_card);

        allMoney = (TextView) findViewById(R.id.all_money);
        balanceTakeNum = (TextView) findViewById(R.id.balance_take_num);
        allTotalMoney = (TextView) findViewById(R.id.all_total_money);
        monthTotalMoney = (TextView) findViewById(R.id.month_total_money);
        balanceWarming = (ImageView) findViewById(R.id.balance_warming);

        balanceNum = (TextView) findViewById(R.id.balance_num);
        stateRootView = findViewById(R.id.state_root);

        WaveViewBySinCos waveView_1 = (WaveViewBySinCos) findViewById(R.id.wave_1);
        WaveViewBySinCos waveView_2 = (WaveViewBySinCos) findViewById(R.id.wave_2);

        toolbar.setRightView(UiHelper.inflateView(R.layout.item_balance_toolbar));
        calcRoot = findViewById(R.id.calc_root);
        raRoot = findViewById(R.id.ra_root);
        // raRoot's height is 60dp plus the measured height of calcRoot, so on a 3x density screen
        // with calcRoot at 200px it is 180 + 200 = 380px. The new ConstraintLayout params carry no
        // constraints from the XML.
        int textHeight = UiHelper.dpToPx(60);
        int totalHeight = textHeight + (UiHelper.measureView(calcRoot)[1]);
        raRoot.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams
                .MATCH_PARENT,
                totalHeight));
        toolbar.setLeftTitleColor(getResources().getColor(R.color.white));

        channelDes = (TextView) findViewById(R.id.channel_des);
        ruleDes = (TextView) findViewById(R.id.rule_des);
        rateDes = (TextView) findViewById(R.id.rate_des);
    }

    /**
     * Shows the message in a TipPopup of the given style, passing it through setTextAligned, and
     * returns the shown popup.
     */
    public TipPopup showDialog(String message, int style) {
        TipPopup popup = new TipPopup(getHostActivity(), style);
        popup.setTextAligned(message, true);
        popup.show();
        return popup;
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void onNetworkRecovered() {

    }
}
