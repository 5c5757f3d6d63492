/*
 * Lets the user set a new withdraw password after a code check, using the same layout as the login
 * password reset. Typing in the first field redraws the strength bar through updateStrength. The
 * set button runs resetWithdrawPassword, which validates both fields before passing the code and
 * the password to ResetWithdrawPasswordPresenter. navigateToSetting is not called in this class;
 * launched from this activity, it returns to the setting route with CLEAR_TOP.
 */
package com.dorlania.cglandloard.main.view.activity

import android.content.Intent
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.widget.Button
import android.widget.ProgressBar

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.main.presenter.ResetWithdrawPasswordPresenter
import com.dorlania.cglandloard.widget.view.ClearEditText
import com.fenvatra.keylibrary.base.BaseActivity

import app.core.PasswordUtils
import app.core.strength.StrengthLevel
import app.core.ToastUtils

@Route(path = "/app/payPassword/reset")
class ResetWithdrawPasswordActivity :
    BaseActivity<ViewDataBinding, ViewModel, ResetWithdrawPasswordPresenter>() {
    /**
     * Taken from the route extra named code when ARouter injection runs; it stays empty otherwise
     * and is sent as given.
     */
    @JvmField
    @Autowired(name = "code")
    var verifyCode: String = ""

    override fun setData(event: Any?) {
    }

    override fun initView() {
        var et_pwd_one: ClearEditText = findViewById<ClearEditText>(R.id.et_pwd_one)
        et_pwd_one.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                pwd: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Runs on each change with the full current text, so the bar tracks deletions as
                // well as additions.
                updateStrength(pwd.toString(), findViewById<ProgressBar>(R.id.progress_bar))

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


        findViewById<Button>(R.id.set).setOnClickListener { resetWithdrawPassword() }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun createPresenter(): ResetWithdrawPasswordPresenter {
        return ResetWithdrawPasswordPresenter()
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        // Shares the login reset layout, so the ids et_pwd_one, et_pwd_two, progress_bar and set
        // used here must exist in it.
        return R.layout.activity_reset_password
    }


    fun navigateToSetting() {
        ARouter.getInstance().build("/app/setting")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation(this)
    }


    fun resetWithdrawPassword() {
        // Exceptions while reading the fields or calling the presenter are only printed, leaving
        // the screen unchanged.
        try {
            // Values are trimmed before any check, so surrounding spaces are neither counted nor
            // sent.
            var payPwd = findViewById<ClearEditText>(R.id.et_pwd_one).text.toString().trim()
            var payPwdOne = findViewById<ClearEditText>(R.id.et_pwd_two).text.toString().trim()

            // Checks run in order: empty, length of at least 6, then match. The first failure
            // shows its toast and returns without calling the presenter.
            if (TextUtils.isEmpty(payPwd) || TextUtils.isEmpty(payPwdOne)) {
                ToastUtils.showToast(resources.getString(R.string.toast_password_empty))
                return
            }

            if (payPwd.length < 6) {
                ToastUtils.showToast(resources.getString(R.string.toast_password_length))
                return
            }

            if (payPwd != payPwdOne) {
                ToastUtils.showToast(resources.getString(R.string.toast_password_inconsistent))
                return
            }
            presenter.resetPassword(verifyCode, payPwd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Turns the strength level into step i (EASY 1, MIDIUM 2, STRONG and above 3, anything else 0)
     * and a fill of i times 33, coloured red, blue or Green.
     */
    fun updateStrength(text: String, progressBar: ProgressBar) {
        var i = 0
        when (PasswordUtils.getPasswordLevel(text)) {
            StrengthLevel.EASY -> {
                i = 1
            }

            StrengthLevel.MIDIUM -> {
                i = 2
            }

            StrengthLevel.STRONG -> {
                i = 3
            }

            StrengthLevel.VERY_STRONG -> {
                i = 3

            }

            StrengthLevel.EXTREMELY_STRONG -> {
                i = 3
            }

            else -> {
                i = 0
            }
        }

        val progress = i * 33
        // -1 is kept only for step 0, where the clip level of 0 hides the colour anyway.
        var color = -1

        when (i) {
            1 -> {
                color = resources.getColor(R.color.red)
            }
            2 -> {
                color = resources.getColor(R.color.blue)
            }
            3 -> {
                color = resources.getColor(R.color.Green)
            }
            else -> {}
        }
        val d: Drawable = ColorDrawable(color)
        val clip = ClipDrawable(d, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        progressBar.setProgressDrawable(clip)
        // ClipDrawable levels run to 10000, so a fill of 99 becomes 9900 and shows 99 percent of
        // the width from the left.
        clip.level = progress * 100
        progressBar.progressDrawable = clip
        progressBar.progress = progress


    }


}
