/*
 * Lets the user choose a new login password after phone verification. Typing in the first field
 * redraws a coloured strength bar through updateStrength. The set button runs resetPassword, which
 * checks both fields locally before handing phone, code and the new password to
 * ResetPasswordPresenter. navigateToLogin is not called in this class; it opens the login route
 * and clears the activities above it.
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
import com.dorlania.cglandloard.main.presenter.ResetPasswordPresenter
import com.dorlania.cglandloard.widget.view.ClearEditText
import com.fenvatra.keylibrary.base.BaseActivity

import app.core.PasswordUtils
import app.core.strength.StrengthLevel
import app.core.ToastUtils

@Route(path = "/app/password/reset")
class ResetPasswordActivity : BaseActivity<ViewDataBinding, ViewModel, ResetPasswordPresenter>() {

    /**
     * phoneNumber and verifyCode come from the route extras phone and code when ARouter injection
     * runs, stay empty strings otherwise, and are sent as given.
     */
    @JvmField
    @Autowired(name = "phone")
    var phoneNumber: String = ""
    @JvmField
    @Autowired(name = "code")
    var verifyCode: String = ""

    override fun setData(event: Any?) {
    }


    override fun initView() {
        val et_pwd_one: ClearEditText = findViewById<ClearEditText>(R.id.et_pwd_one)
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
                // Every keystroke rebuilds the bar from the whole current text, so deleting
                // characters lowers the shown strength too.
                updateStrength(pwd.toString(), findViewById<ProgressBar>(R.id.progress_bar))

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        findViewById<Button>(R.id.set).setOnClickListener {
            resetPassword()
        }

    }

    fun navigateToLogin() {
        ARouter.getInstance().build("/app/login")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }

    fun resetPassword() {
        // Any exception from reading the views or from the presenter call is caught and only
        // printed, so the screen stays as it was.
        try {
            // Both fields are trimmed, so leading or trailing spaces neither count toward the
            // length nor reach the presenter.
            var newPwd = findViewById<ClearEditText>(R.id.et_pwd_one).text.toString().trim()
            var newPwdOne = findViewById<ClearEditText>(R.id.et_pwd_two).text.toString().trim()

            if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwdOne)) {
                ToastUtils.showToast(resources.getString(R.string.toast_password_empty))
                return
            }

            // Only the first field is length-checked, since the equality test below forces the
            // second to match it. Checks run empty, then length, then match, and the first failure
            // shows its toast and stops.
            if (newPwd.length < 6) {
                ToastUtils.showToast(resources.getString(R.string.toast_password_length))
                return
            }

            if (newPwd != newPwdOne) {
                ToastUtils.showToast(resources.getString(R.string.toast_password_inconsistent))
                return
            }

            presenter.resetPassword(phoneNumber, verifyCode, newPwd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Maps the strength level to a step i from 0 to 3 and a fill of i times 33, so EASY gives 33,
     * MIDIUM 66, STRONG or above 99, and any other level 0.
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
        // Stays -1 only when i is 0, and that step draws nothing anyway because the clip level is
        // 0.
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
        // The ClipDrawable shows only the left part of the colour, in proportion to its level out
        // of 10000.
        val clip = ClipDrawable(d, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        progressBar.setProgressDrawable(clip)
        // Level is the fill times 100: MIDIUM gives 66 and so 6600, two thirds of the width.
        clip.level = progress * 100
        progressBar.progressDrawable = clip
        progressBar.progress = progress


    }



    override fun createPresenter(): ResetPasswordPresenter {
        return ResetPasswordPresenter()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_password
    }
}
