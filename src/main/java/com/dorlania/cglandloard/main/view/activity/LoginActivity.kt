/*
 * Runs the login screen: a user signs in with phone and password, phone and SMS code, or a
 * fingerprint tied to a saved phone number. initView and setupSegmentTabs build the form from
 * saved preferences. The selected tab is stored in the view model, and attemptLogin reads it back
 * to decide which fields to check. Every path ends in a LoginPresenter.login call with a type
 * string: "0" for password, "1" for SMS code, "2" for fingerprint. A layout-change listener slides
 * the form up while the soft keyboard is open and back down when it closes.
 */
package com.dorlania.cglandloard.main.view.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.text.InputType
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dorlania.cglandloard.App
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.databinding.ActivityLoginBinding
import com.dorlania.cglandloard.helper.fingerprintdialog.FingerprintAuthenticationDialogFragment
import com.dorlania.cglandloard.main.presenter.LoginPresenter
import com.dorlania.cglandloard.main.view_model.LoginViewModel
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenvatra.keylibrary.base.BaseActivity

import com.vondear.rxtool.RxTextTool
import com.vondear.rxtool.view.RxToast
import com.gyf.immersionbar.ImmersionBar
import app.core.IdCardValidator
import app.core.PreferenceHelper
import app.util2.ButtonCountDownTimer
import app.core.ToastUtils.showToast
import com.dorlania.cglandloard.fingerprint.FingerprintHelper
import app.auth.fingerprint.FingerprintAuthHelper
import app.ui.dialog.EditDialog
import app.util.dp2px

import kotlinx.android.synthetic.main.activity_login.*

@Route(path = "/app/login")
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel, LoginPresenter>(), View.OnClickListener, FingerprintAuthHelper.FingerprintResultCallback {

    // Both fingerprint fields are assigned only in startFingerprintLogin; onSuccess dismisses
    // fingerprintDialog, so it relies on that method having shown the dialog first.
    lateinit var fingerprintHelper: FingerprintHelper
    lateinit var fingerprintDialog: FingerprintAuthenticationDialogFragment
    // Created in initView; onClick and onDestroy use it, so initView must run before either.
    private lateinit var countDownTimer: ButtonCountDownTimer
    // Read from the "type" intent extra in initView, defaulting to 1.
    private var loginType: Int = 1  // 0 强制登录  1 正常登录
    // Set to a third of the screen height in setupKeyboardListener; a change in the scroll view's
    // bottom larger than this counts as the keyboard opening or closing.
    private var keyboardThreshold: Int = 0 // 键盘升起下落软键盘阈值

    override fun getLayoutId() = R.layout.activity_login

    override fun initStatusBar() {
        super.initStatusBar()
        with(ImmersionBar.with(this)) {
            statusBarDarkFont(true)
            init()
        }
    }

    override fun setData(obj: Any?) {}

    override fun initToolbar() {}

    override fun loadData(refresh: Boolean) {}

    override fun initView() {
        // Starts as true to match tab 0, which setupSegmentTabs selects by default.
        mBinding.autoLogin = true
        setupSegmentTabs()
        // The fingerprint button appears only when the hardware supports it and a phone number is
        // stored under "finger_phone", because onSuccess logs in with that stored number.
        if (FingerprintHelper.isHardwareSupported() && !TextUtils.isEmpty(PreferenceHelper.getString("finger_phone", ""))) {
            btn_finger.visibility = View.VISIBLE
        }
        setupKeyboardListener()
        back.setOnClickListener(this)
        btn_finger.setOnClickListener(this)
        tx_fg_pwd.setOnClickListener(this)
        btn_get_message.setOnClickListener(this)
        // Counts down 60 seconds in 1-second ticks on the SMS button.
        countDownTimer = ButtonCountDownTimer(60 * 1000L, 1 * 1000L, btn_get_message)
        loginType = intent.getIntExtra("type", 1)
        if (loginType == 0)
            back.visibility = View.GONE

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tips.movementMethod = LinkMovementMethod.getInstance()
        var privacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/app/web")
                    .withString("title", resources.getString(R.string.privacy))
                    .withString("url", "/chl/reult/hide-zhen.html").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.main)
                ds.isUnderlineText = false
            }
        }

        var agreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/app/web")
                    .withString("title", resources.getString(R.string.agreement))
                    .withString("url", "/chl/reult/serve-zhen.html").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.main)
                ds.isUnderlineText = false
            }
        }

        // Each setClickSpan call comes right after the append of the text it belongs to, so the
        // order of these calls decides which words become links.
        val builder = RxTextTool.getBuilder("")
        builder.setAlign(Layout.Alignment.ALIGN_CENTER)
        builder.append(resources.getString(R.string.text_new_tip))
        builder.append(resources.getString(R.string.privacy_1))
        builder.setClickSpan(privacy)
        builder.append(resources.getString(R.string.and))
        builder.append(resources.getString(R.string.agreement_1))
        builder.setClickSpan(agreement)
        builder.into(tips)
    }

    override fun initData() {
        mBinding.viewModel = viewModel
        mBinding.btnLogin.setOnClickListener(this)
        // Fills the account from the saved "phone" preference. The observer then sets the remember
        // flag only when that value is a valid phone number.
        viewModel.account.value = PreferenceHelper.getString("phone")
        viewModel.account.observe(this, Observer {
            if (null != it) {
                mBinding.remember = IdCardValidator.isValidPhone(viewModel.account.value!!)
            }
        })
    }

    private fun setupKeyboardListener() {
        // Example: on a 1920 px tall screen, the threshold is 640 px.
        keyboardThreshold = resources.displayMetrics.heightPixels / 3

        // 拦截滚动视图的触摸事件
        scroll_view.setOnTouchListener(TouchBlocker)
        // Only the new and old bottoms are compared. A zero bottom, as on the first layout, is
        // skipped so no false keyboard event fires.
        scroll_view.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            var offSet = 0
            // Example: the bottom moves from 1800 to 1000, a drop of 800, which is above 640, so
            // this counts as the keyboard opening.
            if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyboardThreshold) {    //键盘升起
                tips.visibility = View.INVISIBLE
                // The shift is how far the form's bottom sits below the new visible bottom.
                // Example: main.bottom 1400 and bottom 1000 give a shift of 400.
                offSet = main.bottom - bottom
                if (offSet > 0) {
                    // The shift is capped so the form's top stays 30 dp below its original
                    // position. Example: with main.top 300 and 30 dp equal to 90 px, the cap is
                    // 210, so a shift of 400 moves the form up by only 210.
                    val objectAnimator = if (offSet > (main.top - dp2px(30))) {
                        ObjectAnimator.ofFloat(main, "translationY", 0f, -(main.top - dp2px(30)).toFloat())
                    } else {
                        ObjectAnimator.ofFloat(main, "translationY", 0f, -offSet.toFloat())
                    }
                    objectAnimator.duration = 300
                    objectAnimator.interpolator = LinearInterpolator()
                    objectAnimator.start()
                }
            } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyboardThreshold) {
                // 键盘下落
                tips.visibility = View.VISIBLE
                offSet = main.bottom - oldBottom
                if (offSet > 0) {
                    // The animation starts from the current translationY, so it reverses whichever
                    // shift was applied when the keyboard opened.
                    ObjectAnimator.ofFloat(main, "translationY", main.translationY, 0f).apply {
                        duration = 300
                        interpolator = LinearInterpolator()
                        start()
                    }
                }
            }

        }
    }

    @SuppressLint("NewApi")
    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {
            R.id.back -> {
                finish()
            }
            R.id.tx_fg_pwd -> {    //忘记密码
                val dialog = EditDialog(this)
                dialog.inputEdit.hint = resources.getString(R.string.phone_hint)
                dialog.setConfirmText("下一步")
                dialog.inputEdit.inputType = InputType.TYPE_CLASS_NUMBER
                dialog.setTitle(resources.getString(R.string.password_reset))
                dialog.confirmClickListener = PhoneCodeClickListener(dialog)
                dialog.show()
            }
            R.id.btn_get_message -> {
                val phone = et_number.text.toString().trim()
                if (IdCardValidator.isValidPhone(phone)) {
                    // The countdown starts before the SMS request is sent, so the button is locked
                    // even if the request fails.
                    countDownTimer.start()
                    presenter!!.sendSmsCode(phone)
                } else {
                    RxToast.error(resources.getString(R.string.toast_phone_incorrect))
                }
            }
            R.id.btn_login -> {
                attemptLogin()
            }
            R.id.btn_finger -> {  //指纹登录
                startFingerprintLogin()
            }
            else -> {}
        }
    }

    private fun setupSegmentTabs() {
        // Tab 0 is password login and tab 1 is SMS-code login, matching the branches in
        // attemptLogin.
        segment.setTabData(arrayOf(resources.getString(R.string.login_password), resources.getString(R.string.login_message)))
        segment.getTitleView(0).textSize = 30f
        segment.setCurrentTab(0)
        val phone = PreferenceHelper.getString("phone", "")!!
        if (!TextUtils.isEmpty(phone)) {
            // A saved phone number means the user chose to be remembered last time, so the
            // checkbox is restored to checked.
            remember.isChecked = true
        }
        et_number.setText(phone)
        segment.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                segment.setTextsize(25f)
                segment.getTitleView(position).textSize = 30f
                // Only tab 0 sets autoLogin to true. Any other tab sets it to false; attemptLogin
                // reads the same choice from agreeProtocol.
                mBinding.autoLogin = position == 0
                viewModel.agreeProtocol.value = position == 0
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    private fun attemptLogin() {
        val phone = et_number.text.toString().trim()
        if (IdCardValidator.isValidPhone(phone)) {
            // agreeProtocol holds the tab choice from setupSegmentTabs. False means tab 1, so only
            // the SMS code is required.
            if (!viewModel.agreeProtocol.value!!) {
                val code = et_code.text.toString().trim()
                if (!TextUtils.isEmpty(code)) {
                    submitLogin("1")
                } else {
                    RxToast.error(getString(R.string.hint_message_code))
                }
            } else {
                val pwd = et_pwd.text.toString().trim()
                if (pwd.isNotEmpty()) {
                    try {
                        submitLogin("0")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    RxToast.error(getString(R.string.toast_password_empty))
                }
            }

        } else {
            RxToast.error(getString(R.string.toast_phone_incorrect))
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun startFingerprintLogin() {
        // Fingerprint login is refused unless the device has a secure lock screen.
        val keyguardManager = App.instance!!.applicationContext.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        if (!keyguardManager.isKeyguardSecure) {
            RxToast.error(resources.getString(R.string.toast_finger_empty))
            return
        }
        fingerprintHelper = FingerprintHelper()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHelper.initCipher()
        }
        // If the cipher cannot be prepared, nothing is shown and the user gets no message.
        if (fingerprintHelper.cipherReady) {
            fingerprintDialog = FingerprintAuthenticationDialogFragment()
            fingerprintDialog.cryptoObject = FingerprintManager.CryptoObject(fingerprintHelper.cipher)
            fingerprintDialog.callback = this
            // Passing this as the callback routes a successful scan to onSuccess.
            fingerprintDialog.show(fragmentManager, "3")
        }
    }

    private fun submitLogin(type: String) {
        try {
            // All three fields are sent whatever the type, and the presenter receives an empty
            // code for password login or an empty password for code login. Exceptions are only
            // printed.
            val pwd = et_pwd.text.toString()
            val number = et_number.text.toString()
            val code = et_code.text.toString()
            presenter!!.login(remember.isChecked, number, pwd, type, code)   //正常登录
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Fingerprint
    override fun onSuccess() {
        // The phone number comes from the saved "finger_phone" preference, not from the input
        // field, and remember is passed as false.
        val phone = PreferenceHelper.getString("finger_phone", "")
        fingerprintDialog.dismiss()
        val pwd = et_pwd.text.toString()
        val code = et_code.text.toString()
        presenter!!.login(false, phone!!, pwd, "2", code)   //指纹登录
    }

    override fun createPresenter() = LoginPresenter()

    override fun onRetry() {}

    override fun createViewModel() = ViewModelProviders.of(this).get(LoginViewModel::class.java)

    override fun onDestroy() {
        // Cancelling the timer stops it from ticking on the button after the activity is
        // destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun finish() {
        // Passing zero for both animations removes the exit transition.
        overridePendingTransition(0, 0)
        super.finish()
    }

    // Returning true consumes every touch before the scroll view handles it, so the user cannot
    // scroll. Only the keyboard animation moves the form.
    private object TouchBlocker : View.OnTouchListener {

        override fun onTouch(view: View, ev: MotionEvent) = true
    }

    // Checks only that the entered phone is non-empty, not that it is valid. It then closes the
    // dialog and opens the code route with the trimmed number.
    private class PhoneCodeClickListener(private val dialog: EditDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            if (dialog.inputEdit.text.toString().trim().isEmpty()) {
                showToast("请输入手机号")
                return
            }
            dialog.dismiss()
            ARouter.getInstance()
                .build("/app/code")
                .withString("phone", dialog.inputEdit.text.toString().trim())
                .navigation()
        }

    }

    companion object {
        fun launch() {
            // Navigates only when at least one activity has been started. NEW_TASK combined with
            // CLEAR_TASK clears the back stack, so the login screen becomes the only activity.
            if (App.instance!!.getStartedActivityCount() > 0) {
                ARouter.getInstance().build("/app/login")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            }
        }
    }
}
