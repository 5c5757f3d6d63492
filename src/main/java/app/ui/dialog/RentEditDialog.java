/*
 * A two-step popup for editing rent and contract terms. Step one collects water and power
 * deposits, a rent and payment label picked in another activity, and up to 200 characters of extra
 * clauses. It also requires an agreement checkbox. Step two opens a second dialog with a WebView.
 * generateContract builds a ContractBean as JSON and the page reads it through the "contract"
 * JavaScript interface. The second dialog's confirm passes the step-one values to
 * RentEditListener.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.base.BaseActivity;
import com.dorlania.cglandloard.bean.ContractBean;
import com.dorlania.cglandloard.bean.RoomData;
import com.dorlania.cglandloard.page.CGTimePickerActivity;
import com.dorlania.cglandloard.widget.view.CGEditText;
import com.google.gson.Gson;

import app.core.UiHelper;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 更多编辑之编辑租金以及合同第一步
 */

public class RentEditDialog implements CustomAdapt {

    /**
     * Step-one dialog, shown from the constructor.
     */
    public AlertDialog dialog;

    public Context context;

    /**
     * Source of the deposit hints, the current rent and pay values, and the existing clauses.
     */
    public RoomData roomData;

    /**
     * Its text is both shown to the user and parsed on confirm into rent and pay.
     */
    public Button payButton;

    public String contractJson;//合同json数据

    /**
     * May be null; the step-two confirm then does nothing.
     */
    public RentEditListener listener;

    /**
     * A new WebView is assigned each time step one is confirmed; loadContractPage uses the latest
     * one.
     */
    public WebView webView;

    /**
     * Replaced by a newly shown dialog on every valid step-one confirm.
     */
    public AlertDialog webDialog;

    /**
     * The dialog is built immediately; mode is not read.
     */
    public RentEditDialog(Context context, RoomData roomData, String mode) {
        this.context = context;
        this.roomData = roomData;
        createDialog();
    }

    /**
     * Static accessor used by the WebViewClient below to start activities for non-web links.
     */
    public static Context getContext(RentEditDialog rentEditDialog) {
        return rentEditDialog.context;
    }

    public AlertDialog getWebDialog() {
        return webDialog;
    }

    /**
     * Needs webView to be set and configured first; generateContract calls it only after
     * contractJson is filled.
     */
    public void loadContractPage() {
        webView.loadUrl("https://www.rentals.example/chl/reult/signContex.html");
        webView.reload();
    }

    /**
     * Exposed to the page as contract.getData(); it returns whatever JSON the last
     * generateContract call stored.
     */
    @JavascriptInterface
    public String getData() {
        return contractJson;
    }

    public AlertDialog createDialog() {
        dialog = UiHelper.showViewDialog(UiHelper.inflateView(R.layout.item_alert_contract), context, UiHelper.dpToPx(13));
        CGEditText powerDeposit = dialog.findViewById(R.id.power_deposite);
        powerDeposit.setCheckNumber(true);
        powerDeposit.setNumberInput();
        String marginMoneyPower = roomData.getMarginMoneyPower();
        // An empty or null deposit value shows as 0, for example "电费押金0元".
        powerDeposit.setEdHint("电费押金" + (TextUtils.isEmpty(marginMoneyPower) ? "0" : marginMoneyPower) + "元");
        CGEditText waterDeposit = dialog.findViewById(R.id.water_deposite);
        waterDeposit.setCheckNumber(true);
        waterDeposit.setNumberInput();
        String marginMoneyWater = roomData.getMarginMoneyWater();
        waterDeposit.setEdHint("水费押金" + (TextUtils.isEmpty(marginMoneyWater) ? "0" : marginMoneyWater) + "元");
        CGEditText addMoney = dialog.findViewById(R.id.add_money);

        // Spaces are blocked in all three money fields.
        powerDeposit.setNoSpaces();
        waterDeposit.setNoSpaces();
        addMoney.setNoSpaces();

        payButton = dialog.findViewById(R.id.choose_pay_way);

        //判断当租金不为空并且不为0
        if (roomData.getRent() != null && !roomData.getRent().isEmpty() && Integer.valueOf(roomData.getRent()) != 0) {
            // Example: rent "3" and pay "1" give "3按1付", which the confirm handler splits back
            // into "3" and "1".
            payButton.setText(roomData.getRent() + "按" + roomData.getPay() + "付");
        }
        //选择付款方式
        payButton.setOnClickListener(view -> {
            // Preselects the picker from the current values; blank strings fall back to 1, and a
            // null value sends no extra.
            Intent intent = new Intent(context, CGTimePickerActivity.class);
            //租金与付款时间都不为空且不为空串
            if (roomData.getRent() != null) {
                if (!roomData.getRent().replace(" ", "").isEmpty()) {
                    intent.putExtra("position", Integer.valueOf(roomData.getRent()));
                } else {
                    intent.putExtra("position", 1);
                }
            }
            if (roomData.getPay() != null) {
                if (!roomData.getPay().replace(" ", "").isEmpty()) {
                    intent.putExtra("position2", Integer.valueOf(roomData.getPay()));
                } else {
                    intent.putExtra("position2", 1);
                }
            }
            // Tag 4 is the value this screen passes to the shared picker activity.
            intent.putExtra("tag", 4);
            context.startActivity(intent);
        });

        //补充合同条款
        EditText clauseEdit = dialog.findViewById(R.id.ed);
        if (roomData.getClauses() != null && roomData.getClauses().isEmpty()) {
            clauseEdit.setHint(roomData.getClauses());
        }
        TextView currentTextNum = dialog.findViewById(R.id.current_text_num);

        if (roomData.getClauses() != null && !roomData.getClauses().isEmpty()) {
            // The existing clauses appear only as a hint with a prefix; the field itself starts
            // empty.
            clauseEdit.setHint("当前补充合同内容为 ：" + roomData.getClauses());
        }
        clauseEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimming as the intro dialog: deleting back to 200 fires the watcher again,
                // which then updates the counter.
                if (clauseEdit.getText().toString().length() <= 200) {
                    currentTextNum.setText("" + clauseEdit.getText().toString().length());
                } else {
                    s.delete(200, s.length());
                    UiHelper.showErrorToast(context, "补充合同内容不能超过200");
                }
            }
        });

        //取消
        dialog.findViewById(R.id.cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.findViewById(R.id.confirm).setOnClickListener(view -> {
            // A labelled block, so break check leaves the handler early when the box is unticked
            // and step two never opens.
            check:
            {
                CheckBox checkBox = dialog.findViewById(R.id.check);
                if (!checkBox.isChecked()) {
                    ((BaseActivity) context).createTipDialog("请先同意条款！");
                    break check;
                }
                String rentText = payButton.getText().toString().trim();

                // Example: "3按1付" gives splitIndex 1, rent "3" and pay "1". A label without 按
                // after its first character, or one not ending in 付, gives two empty strings.
                int splitIndex = rentText.indexOf("按");
                boolean chosen = splitIndex > 0 && rentText.endsWith("付");
                String rent = chosen ? rentText.substring(0, splitIndex).trim() : "";
                String pay = chosen ? rentText.substring(splitIndex + 1, rentText.length() - 1).trim() : "";

                //打开第二步
                webDialog = UiHelper.showViewDialog(UiHelper.inflateView(R.layout.contract_webview_dialog), context, UiHelper.dpToPx(13));
                // The WebView must be looked up after the second dialog is shown.
                webView = webDialog.findViewById(R.id.webview);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
                // Integer arithmetic: a 2000px screen gives 200*8 = 1600px, minus 60dp in pixels.
                layoutParams.height = UiHelper.getScreenHeight(context) / 10 * 8 - UiHelper.dpToPx(60);
                webView.setLayoutParams(layoutParams);
                // Registers the "contract" interface before generateContract loads the page, so
                // the page can call getData.
                configureWebView(webView);
                generateContract(waterDeposit.getEditTextString(), powerDeposit.getEditTextString(), clauseEdit.getText().toString(), rent, pay);

                //第二步确认
                webDialog.findViewById(R.id.confirm).setOnClickListener(view1 -> {
                    if (listener != null) {
                        // The clause text has the hint prefix removed if the user typed it;
                        // neither dialog is dismissed here.
                        listener.onConfirm(waterDeposit.getEditTextString(), powerDeposit.getEditTextString(), clauseEdit.getText().toString().replace("当前补充合同内容为 ：", "").trim(), rent, pay);
                    }
                });
                webDialog.findViewById(R.id.cancel).setOnClickListener(view1 -> {
                    webDialog.dismiss();

                });

            }
        });
        return dialog;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public Button getPayButton() {
        return payButton;
    }

    public interface RentEditListener {
        void onConfirm(String water, String power, String clause, String payCycle, String payTime);
    }

    public void setListener(RentEditListener listener) {
        this.listener = listener;
    }


    /**
     * 配置WebView基础设置
     */
    @SuppressLint("JavascriptInterface")
    public void configureWebView(WebView webView) {
        // Makes the WebView draw the whole document rather than only the visible part, which the
        // platform offers from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.enableSlowWholeDocumentDraw();
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置是否允许webview使用contentProvider
        webSettings.setAllowContentAccess(true);
        // 设置是否允许访问文件
        webSettings.setAllowFileAccess(true);
        // 设置是否允许通过file_url加载的Javascript访问其他file_url的内容
        webSettings.setAllowFileAccessFromFileURLs(true);
        // 设置是否允许通过file_url加载的Javascript可以访问其他的源
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        // 启用数据库存储API
        webSettings.setDatabaseEnabled(true);
        // 启用或禁用DOM存储API(localStorage)。
        webSettings.setDomStorageEnabled(true);
        //将页面适应屏幕(如果页面宽度大于屏幕宽度，则会自动变化大小)。
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 以概览模式加载页面，缩小内容以适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);

        //将本对象以"contract"暴露给页面中的JavaScript
        webView.addJavascriptInterface(this, "contract");
        // Both overrides only call super.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {    //页面加载完成
                super.onPageFinished(view, url);
                // Turns automatic image loading back on after a page finishes if something had
                // turned it off.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that are not http or https are handed to whatever activity handles
                // ACTION_VIEW for them. Returning true keeps the WebView from loading them, and a
                // launch failure is only printed.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getContext(RentEditDialog.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // http and https links are loaded into the same WebView.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }
        });
    }


    //生成json个人合同
    public void generateContract(String waterMoneyDepsite, String electricMonetDeposite, String clauses, String rent, String pay) {
        // Only the deposits, clauses, rent and pay come from input; most other fields are set to
        // empty strings and the base URL is fixed.
        ContractBean contractBean = new ContractBean();
        contractBean.setBuildingAre("");
        contractBean.setLandLoardName("");
        contractBean.setName("");
        contractBean.setStartAndEndTime("");
        contractBean.setContractTime("");
        contractBean.setPayCycle("");
        contractBean.setRoomMoney("");
        contractBean.setMarginMoney("");
        contractBean.setCharge("");
        contractBean.setUseSex("");
        contractBean.setUserSex("");
        contractBean.setRoomWhere("");
        contractBean.setStartAndEndTime("");
        contractBean.setRoomMoneyZHCN("");
        contractBean.setMarginMoneyWater(waterMoneyDepsite);
        contractBean.setMarginMoneyPower(electricMonetDeposite);
        contractBean.setSignImageURL("");
        contractBean.setBaseUrl("https://www.rentals.example");
        contractBean.setLandloardImage("");
        contractBean.setClauses(clauses);
        contractBean.setRent(rent);
        contractBean.setPay(pay);
        // Stored before the page loads, so getData already returns this JSON when the page asks
        // for it.
        contractJson = new Gson().toJson(contractBean);
        loadContractPage();
    }

    /**
     * AutoSize adaptation against an 840dp height.
     */
    @Override
    public float getSizeInDp() {
        return 840;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
