package com.dorlania.cglandloard.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorlania.cglandloard.main.view_model.LoginViewModel;
import com.dorlania.cglandloard.widget.view.ClearEditText;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Base for the login layout binding. Keeps the bound views (the three edit texts, the two input
 * rows shown by autoLogin, the get-code button) and the login button; the other views are
 * accepted and dropped.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnLogin;

    /** The get-code button (btn_get_message), enabled while the account is a valid phone. */
    @NonNull
    public final TextView link_help;

    /** Shows viewModel.code. */
    @NonNull
    public final ClearEditText pwd_et;

    /** Shows viewModel.account. */
    @NonNull
    public final ClearEditText phone_et;

    /** Shows viewModel.password. */
    @NonNull
    public final ClearEditText tv_message_login;

    /** The password row, shown when autoLogin is true. */
    @NonNull
    public final LinearLayout tvVisitorLogin;

    /** The SMS code row, shown when autoLogin is false. */
    @NonNull
    public final ConstraintLayout tv_pwd_login;

    @Bindable
    public LoginViewModel mViewModel;

    @Bindable
    public Boolean mAutoLogin;

    @Bindable
    public Boolean mRemember;

    public ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView back, AppCompatButton btnFinger, TextView btnGetMessage, AppCompatButton btnLogin,
            ClearEditText etCode, ClearEditText etNumber, ClearEditText etPwd, Guideline guideline,
            LinearLayout main, LinearLayout passwordRow, CheckBox remember, NestedScrollView scrollView,
            SegmentTabLayout segment, TextView textView5, TextView tips, ConstraintLayout codeRow,
            TextView txFgPwd, View view) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.link_help = btnGetMessage;
        this.pwd_et = etCode;
        this.phone_et = etNumber;
        this.tv_message_login = etPwd;
        this.tvVisitorLogin = passwordRow;
        this.tv_pwd_login = codeRow;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAutoLogin(@Nullable Boolean autoLogin);

    @Nullable
    public Boolean getAutoLogin() {
        return mAutoLogin;
    }

    public abstract void setRemember(@Nullable Boolean remember);

    @Nullable
    public Boolean getRemember() {
        return mRemember;
    }
}
