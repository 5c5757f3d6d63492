/*
 * Lets a signed-in user request a verification code, then set a login password and a payment
 * password, and afterwards opens the guide or the main screen. initView wires the inputs and
 * resumes a countdown that is still running from a stored start time. The code button calls
 * sendVerifyCode, whose reply posts to the handler built in onCreate, which stores the start time
 * and runs startCountdown. The submit button checks the four password fields before
 * submitNewPassword posts them encrypted and, on a "true" result, picks the next screen. Every
 * view lookup goes through findCachedViewById, and both server callbacks store their reply in
 * response.
 */
package com.dorlania.cglandloard.main.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.BaseMessage;
import com.dorlania.cglandloard.bean.FirstBean;
import com.dorlania.cglandloard.page.GuidActivity;
import com.dorlania.cglandloard.widget.view.ClearEditText;
import com.fenvatra.keylibrary.base.BaseActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.BaseRepository;
import app.session.UserSession;
import app.core.PasswordUtils;
import app.core.SpUtils;
import app.core.ToastUtils;
import app.core.UiHelper;
import app.core.AesEncryptor;
import app.core.FileUtils;
import app.core.NetworkClient;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 功能描述: 首次设置密码
 */
@Route(path = "/app/password")
public final class FirstSetPasswordActivity extends BaseActivity<ViewDataBinding, ViewModel, BasePresenter<?, ?>> {
    /**
     * Refilled from the session user each time a code is requested.
     */
    public String phone;
    /**
     * Reply from the most recent server call; each onFinish overwrites it.
     */
    public BaseMessage response;
    /**
     * Map from view id to view, created on the first lookup and filled by findCachedViewById.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void initView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ClearEditText new_password = (ClearEditText) findCachedViewById(R.id.new_password);
        ClearEditText new_again_password = (ClearEditText) findCachedViewById(R.id.new_again_password);
        ClearEditText login_password = (ClearEditText) findCachedViewById(R.id.login_password);
        TextView skip = (TextView) findCachedViewById(R.id.skip);
        // Caps the payment password fields at 18 characters while typing, the same upper bound the
        // submit check enforces; the login fields get no filter here.
        new_password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        new_again_password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        // Opens the main screen without finishing this one, so back returns here.
        skip.setOnClickListener(v -> startActivity(new Intent(FirstSetPasswordActivity.this, MainActivity.class)));
        new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit recomputes the payment password's strength bar from the full current
                // text.
                String payPassword = s.toString();
                ProgressBar progress_password_withdraw = (ProgressBar) findCachedViewById(R.id.progress_password_withdraw);
                updatePasswordStrength(payPassword, progress_password_withdraw);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        login_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The login password gets the same strength display, on its own bar.
                String loginPassword = String.valueOf(s);
                ProgressBar progress_password_login = (ProgressBar) findCachedViewById(R.id.progress_password_login);
                updatePasswordStrength(loginPassword, progress_password_login);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // firstSetTime holds the millisecond time the last countdown began. If under a minute has
        // passed, only the rest is run: stored 20 000 ms ago gives (60 000 - 20 000) / 1000 = 40
        // seconds.
        String resetStartTime = SpUtils.getString(FirstSetPasswordActivity.this, "firstSetTime");
        if (resetStartTime.length() > 0) {
            // 本次请求时间
            long now_time = new Date().getTime();
            long last_time = Long.valueOf(resetStartTime);
            if ((now_time - last_time) < 60 * 1000) {
                startCountdown((int) ((60 * 1000 - (now_time - last_time)) / 1000));
            }
        }
        // Button wiring comes after the countdown may have disabled the code button, so a resumed
        // countdown is not undone here.
        initButtonListeners();
    }


    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, keeping the lower fields
        // reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Message 0 (a code was requested) starts the 60 s countdown and records its start, which
        // initView resumes from.
        handler = new Handler(msg -> {
            // The callback ignores msg.what, so any message posted here stores a new start time
            // and begins a full 60 s countdown.
            SpUtils.put(FirstSetPasswordActivity.this, "firstSetTime", String.valueOf(new Date().getTime()));
            startCountdown(60);
            return true;
        });
    }

    @Override
    public BasePresenter<?, ?> createPresenter() {
        // No presenter or view model: this screen calls the network client directly.
        return null;
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_set_password;
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void loadData(boolean state) {
    }

    // 缓存 findViewById 的结果
    public View findCachedViewById(int id) {
        // The map is created on first use, so the early lookups in initView work before any other
        // setup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result is also stored, but get returns null for it as well, so that id is looked
        // up again on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void goToMain() {
        // Leaves this activity on the back stack, unlike goToGuide.
        Intent it = new Intent(FirstSetPasswordActivity.this, MainActivity.class);
        startActivity(it);
        overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
    }

    public final void goToGuide() {
        Intent it = new Intent(FirstSetPasswordActivity.this, GuidActivity.class);
        // Tells the guide screen to handle download info, then finishes this screen so back does
        // not return to it.
        it.putExtra("downloadInfo", true);
        startActivity(it);
        finish();
        // Called after startActivity and finish so the custom slide animation replaces the default
        // one.
        overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
    }

    public final void initButtonListeners() {
        TextView get_message_button = (TextView) findCachedViewById(R.id.get_message_button);
        Button submit = (Button) findCachedViewById(R.id.submit);
        get_message_button.setOnClickListener(view -> {
            // Disabled at once to block repeat taps. It is re-enabled here only if sendVerifyCode
            // throws synchronously; otherwise the reply callback or the countdown's end re-enables
            // it.
            view.setEnabled(false);
            try {
                sendVerifyCode();
            } catch (Exception e) {
                view.setEnabled(true);
                e.printStackTrace();
            }
        });
        submit.setOnClickListener(view -> {
            ClearEditText code = (ClearEditText) findCachedViewById(R.id.code);
            ClearEditText new_password = (ClearEditText) findCachedViewById(R.id.new_password);
            ClearEditText new_again_password = (ClearEditText) findCachedViewById(R.id.new_again_password);
            ClearEditText login_password = (ClearEditText) findCachedViewById(R.id.login_password);
            ClearEditText login_again_password = (ClearEditText) findCachedViewById(R.id.login_again_password);
            // With an empty code the tap does nothing and shows no message.
            if (String.valueOf(code.getText()).length() > 0) {
                // All four fields must be 6 to 18 characters. For example "12345" in any field
                // stops here with the length toast before the match checks run.
                if (String.valueOf(new_again_password.getText()).length() < 6 || String.valueOf(new_password.getText()).length() < 6
                        || String.valueOf(login_password.getText()).length() < 6 || String.valueOf(login_again_password.getText()).length() < 6) {
                    ToastUtils.showToast("密码长度必须在6-18位之间");
                    return;
                }
                if (String.valueOf(new_again_password.getText()).length() > 18 || String.valueOf(new_password.getText()).length() > 18
                        || String.valueOf(login_password.getText()).length() > 18 || String.valueOf(login_again_password.getText()).length() > 18) {
                    ToastUtils.showToast("密码长度必须在6-18位之间");
                    return;
                }
                if (String.valueOf(login_password.getText()).length() <= 0) {
                    ToastUtils.showToast("登陆密码不能为空");
                    return;
                }
                // The login pair must match exactly, so "abc123" against "abc124" fails here even
                // though both lengths pass.
                if (!String.valueOf(login_password.getText()).equals(String.valueOf(login_again_password.getText()))) {
                    ToastUtils.showToast("两次输入的密码不一致");
                    return;
                }
                if (String.valueOf(new_password.getText()).length() == 0) {
                    ToastUtils.showToast("支付密码不能为空");
                    return;
                }
                if (String.valueOf(new_again_password.getText()).length() == 0) {
                    ToastUtils.showToast("再次输入的密码不能为空");
                    return;
                }
                // The payment pair is checked last, so a login mismatch is reported first.
                if (!String.valueOf(new_again_password.getText()).equals(String.valueOf(new_password.getText()))) {
                    ToastUtils.showToast("两次输入的密码不一致");
                    return;
                }
                try {
                    // Always sends the typed payment password. Exceptions such as the null-phone
                    // NullPointerException from submitNewPassword are caught and only printed.
                    submitNewPassword(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void sendVerifyCode() {
        // The number comes from the current session, not from any field on this screen.
        phone = UserSession.INSTANCE.getUser().getPhone();
        Map<String, String> params = new HashMap<>();
        // The code goes to the signed-in user's phone.
        params.put("phone", String.valueOf(phone));
        params.put("landingPhone", String.valueOf(phone));
        // The reply arrives through BaseRepository, whose onFinish or onError decides whether the
        // countdown starts.
        NetworkClient.postForm("https://www.server.example/chl/landlord/account/sendCode", params, new BaseRepository<BaseMessage>() {
            @Override
            public void onFinish(@NonNull BaseMessage o) {
                response = o;
                // A null reply leaves the code button disabled and shows nothing.
                if (response != null) {
                    ToastUtils.showToast(o.getMessage());
                    // A non-null result counts as sent and posts message 0, which starts the
                    // countdown. A null result re-enables the button on the UI thread.
                    if (response.getResult() != null) {
                        handler.sendEmptyMessageDelayed(0, 0);
                    } else {
                        runOnUiThread(() -> findCachedViewById(R.id.get_message_button).setEnabled(true));
                    }
                }
            }

            @Override
            public void onError(@NonNull String e) {
                // An error reply also posts message 0, so the button stays locked for the full
                // countdown.
                handler.sendEmptyMessageDelayed(0, 0);
            }
        });
    }

    public final void startCountdown(int count) {
        // Disabled before the worker starts so it cannot be tapped during the first second.
        findCachedViewById(R.id.get_message_button).setEnabled(false);
        new Thread() {
            public void run() {
                // Counts from count down to 0 inclusive, sleeping before each update. For 60 the
                // button shows 60, 59 ... 1, then at 0 restores the label and enables; that takes
                // 61 seconds in all.
                int i = count;
                while (i >= 0) {
                    try {
                        Thread.sleep(1000L);
                        final int current = i;
                        // Views may only be touched on the UI thread, so each tick posts its text
                        // change there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TextView get_message_button = (TextView) findCachedViewById(R.id.get_message_button);
                                // Zero is the final tick: it puts back the "get code" label and
                                // turns the button on again.
                                if (current == 0) {
                                    get_message_button.setText(UiHelper.getString2(R.string.get_code));
                                    get_message_button.setEnabled(true);
                                } else {
                                    get_message_button.setText(String.valueOf(current));
                                    get_message_button.setEnabled(false);
                                }
                            }
                        });
                        i--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    // pay 为 false 时支付密码使用默认密码
    public final void submitNewPassword(boolean pay) {
        ClearEditText code = (ClearEditText) findCachedViewById(R.id.code);
        Map<String, String> params = new HashMap<>();
        // Sent as the string "true", as a form value.
        params.put("isLogin", "true");
        String userPhone = UserSession.INSTANCE.getUser().getPhone();
        // A session user without a phone throws here, before any request is built.
        if (userPhone == null) {
            throw new NullPointerException();
        }
        params.put("phone", userPhone);
        // The verification code travels under this key, as plain text.
        params.put("extonPassword", String.valueOf(code.getText()));
        if (pay) {
            ClearEditText new_again_password = (ClearEditText) findCachedViewById(R.id.new_again_password);
            // Both password values are encrypted with the shared AesEncryptor instance before
            // being put into the form.
            String new_again_pass = AesEncryptor.getInstance().encrypt(String.valueOf(new_again_password.getText()));
            params.put("newPayPassword", new_again_pass);
        } else {
            String new_again_pass = AesEncryptor.getInstance().encrypt("123456");
            params.put("newPayPassword", new_again_pass);
        }
        ClearEditText login_again_password = (ClearEditText) findCachedViewById(R.id.login_again_password);
        // Reads the login confirmation field; the submit checks made it equal to the first login
        // field.
        String enc_oldPayPassword = AesEncryptor.getInstance().encrypt(String.valueOf(login_again_password.getText()));
        params.put("passWord", enc_oldPayPassword);
        NetworkClient.postForm("https://www.server.example/chl/landlord/account/updatePayPassword", params, new BaseRepository<BaseMessage>() {
            @Override
            public void onFinish(@NonNull BaseMessage o) {
                response = o;
                if (response != null) {
                    if (response.getResult() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a result equal to "true" moves on. Any other non-null
                                // result leaves the user on this screen with no message.
                                if ("true".equals(o.getResult())) {
                                    // Clears the firstsetpassword flag after a successful result.
                                    SpUtils.putBoolean(FirstSetPasswordActivity.this, "firstsetpassword", false);
                                    // The guide opens only when "firstguid" is "false" (also the
                                    // default when it is absent), the first stored FirstBean has
                                    // non-empty start info, and FileUtils.fileExists accepts it.
                                    // Every other path opens the main screen.
                                    if ("false".equals(SpUtils.getString(FirstSetPasswordActivity.this, "firstguid", "false"))) {
                                        // Only the first stored FirstBean row is consulted; an
                                        // empty table leads to the main screen.
                                        List<FirstBean> mList = LitePal.findAll(FirstBean.class);
                                        if (mList.size() > 0) {
                                            FirstBean firstBean = mList.get(0);
                                            if (firstBean != null) {
                                                if (firstBean.getAppStartInfo() != null) {
                                                    String info = firstBean.getAppStartInfo();
                                                    // Logs the stored start info at error level before
                                                    // checking it.
                                                    Log.e("info", info);
                                                    if (!TextUtils.isEmpty(info)) {
                                                        if (FileUtils.fileExists(info)) {
                                                            goToGuide();
                                                        } else {
                                                            goToMain();
                                                        }
                                                    } else {
                                                        goToMain();
                                                    }
                                                } else {
                                                    goToMain();
                                                }
                                            } else {
                                                goToMain();
                                            }
                                        } else {
                                            goToMain();
                                        }
                                    } else {
                                        goToMain();
                                    }
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(@NonNull String e) {
                // The "empty" error is shown as a wrong-code toast. Other errors get a general
                // failure toast.
                if (e.equals("empty")) {
                    ToastUtils.showToast("验证码错误");
                } else {
                    ToastUtils.showToast("密码设置失败");
                }
            }
        });

    }

    /**
     * 根据密码强度，更新强度进度条
     *
     * @param text         需要计算强度的字符串
     * @param progressBar  表示强度的进度条
     */
    public final void updatePasswordStrength(String text, ProgressBar progressBar) {
        Drawable drawable;
        int level;
        int progress;
        // Maps the level from PasswordUtils to a bar position and colour: EASY is red at one
        // third, MIDIUM uses the main colour at two thirds, the three strongest levels are green
        // at 99, and any other level is a white, empty bar.
        switch (PasswordUtils.getPasswordLevel(text)) {
            case EASY:
                level = 1;
                progress = 33;
                drawable = new ClipDrawable(new ColorDrawable(getResources().getColor(R.color.red)),
                        Gravity.LEFT, ClipDrawable.HORIZONTAL);
                break;
            case MIDIUM:
                level = 2;
                progress = 66;
                drawable = new ClipDrawable(new ColorDrawable(getResources().getColor(R.color.main)),
                        Gravity.LEFT, ClipDrawable.HORIZONTAL);
                break;
            case STRONG:
            case VERY_STRONG:
            case EXTREMELY_STRONG:
                level = 3;
                progress = 99;
                drawable = new ClipDrawable(new ColorDrawable(getResources().getColor(R.color.green)),
                        Gravity.LEFT, ClipDrawable.HORIZONTAL);
                break;
            default:
                level = 0;
                progress = 0;
                drawable = new ClipDrawable(new ColorDrawable(Color.WHITE),
                        Gravity.LEFT, ClipDrawable.HORIZONTAL);
                break;
        }
        progressBar.setProgressDrawable(drawable);
        // A ClipDrawable level runs from 0 to 10 000, so progress * 100 shows that share of the
        // width; 66 gives 6 600, about two thirds.
        drawable.setLevel(progress * 100);
        progressBar.setProgressDrawable(drawable);
        // level * 33 gives 0, 33, 66 or 99 on the bar's progress scale, which matches the clip
        // width set above.
        progressBar.setProgress(level * 33);
    }
}
