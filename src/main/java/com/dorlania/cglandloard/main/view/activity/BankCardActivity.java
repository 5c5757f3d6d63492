/*
 * Screen that lists the bound bank cards. loadData posts an empty form to the bank list endpoint
 * and, on success, rebuilds the wrap_bank container with one plain TextView per card. Failures
 * leave the list as it was.
 */
package com.dorlania.cglandloard.main.view.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.BankCardBean;
import com.dorlania.cglandloard.bean.BankListBean;
import com.dorlania.cglandloard.databinding.ActivityBankBinding;
import com.fenvatra.keylibrary.base.BaseActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import java.util.HashMap;

import app.common.BaseRepository;
import app.core.NetworkClient;
import app.core.UiHelper;
import app.rx.Marker2;
import app.rx.RequestFactory;

/**
 * 实现功能：银行卡 — the cards bound to the account (getBankIdList), one row each: bank, card type and the last
 * four digits. Started by BalanceActivity from its toolbar and when no card is bound.
 */
public final class BankCardActivity extends BaseActivity<ActivityBankBinding, ViewModel, BasePresenter<Marker2, RequestFactory>> {

    @Override
    public void setData(Object c) {
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    public void initView() {
        // The title is set in code because the layout does not provide one.
        getSupportActionBar().setTitle(UiHelper.getString2(R.string.bank_card_title));
    }

    /**
     * The force argument is not used, so every call sends a new request.
     */
    @Override
    public void loadData(boolean force) {
        NetworkClient.postForm("https://www.portal.example/chl/with/draw/getBankIdList", new HashMap<>(),
                new BaseRepository<BankListBean>() {

                    @Override
                    public void onFinish(BankListBean data) {
                        // Rows are built only when the result field is the string "true" and the
                        // card list is present; otherwise the old rows stay.
                        if ("true".equals(data.getResult()) && data.getViewData() != null) {
                            LinearLayout list = findViewById(R.id.wrap_bank);
                            // Clearing first keeps a reload from adding the same cards twice.
                            list.removeAllViews();
                            for (BankCardBean card : data.getViewData()) {
                                // A null card number becomes an empty string, so the substring
                                // below cannot fail.
                                String num = card.getBankCardNum() == null ? "" : card.getBankCardNum();
                                TextView row = new TextView(BankCardActivity.this);
                                row.setPadding(0, UiHelper.dpToPx(8), 0, UiHelper.dpToPx(8));
                                // Shows at most the last four characters. A 16-character number
                                // gives substring(12), which is its last four; a 2-character
                                // number gives substring(max(0, -2)), which is substring(0), the
                                // whole number.
                                row.setText(card.getBank_name() + "  " + card.getBankCardType() + "  **** "
                                        + num.substring(Math.max(0, num.length() - 4)));
                                list.addView(row);
                            }
                        }
                    }

                    // Errors are not shown; the screen keeps whatever rows it already had.
                    @Override
                    public void onError(String msg) {
                    }
                }, false);
    }

    @Override
    public BasePresenter<Marker2, RequestFactory> createPresenter() {
        // There is no presenter; the screen calls the network client directly.
        return null;
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }
}
