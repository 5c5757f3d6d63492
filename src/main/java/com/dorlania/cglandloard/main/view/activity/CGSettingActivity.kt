/*
 * Settings screen for turning push notifications and fingerprint login on or off, and for starting
 * password reset, withdrawal and logout. onCheckedChanged receives every switch change and first
 * puts the switch back to its old state. Push is then set by the server reply in updatePushStatus,
 * and fingerprint login by the dialog's onSuccess callback. The "finger_phone" preference ties the
 * fingerprint steps together: initView reads it to show the switch, onSuccess writes the user's
 * phone into it, and turning the switch off overwrites it. Listeners are attached only at the end
 * of initView, so setting the first switch states sends no request.
 */
package com.dorlania.cglandloard.main.view.activity

import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.RequiresApi
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dorlania.cglandloard.App
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.BaseMessage
import com.dorlania.cglandloard.helper.fingerprintdialog.FingerprintAuthenticationDialogFragment
import com.fenvatra.keylibrary.base.BaseActivity
import com.fenvatra.keylibrary.base.BasePresenter
import app.rx.Marker2
import app.rx.RequestFactory
import app.auth.fingerprint.FingerprintAuthHelper
import app.common.BaseRepository
import app.core.NetworkClient
import app.core.PreferenceHelper
import app.session.UserSession
import app.ui.dialog.TextDialog
import com.dorlania.cglandloard.fingerprint.FingerprintHelper
import com.vondear.rxtool.view.RxToast
import kotlinx.android.synthetic.main.activity_setting.*

@Route(path = "/app/setting")
class CGSettingActivity : BaseActivity<ViewDataBinding, ViewModel, BasePresenter<Marker2, RequestFactory>>(), CompoundButton.OnCheckedChangeListener,
        FingerprintAuthHelper.FingerprintResultCallback {
    override fun getLayoutId(): Int
        = R.layout.activity_setting

    // Holds the helper whose cipher is wrapped in the CryptoObject given to the authentication
    // dialog. A new helper replaces it each time fingerprint login is switched on.
    var fingerprintHelper: FingerprintHelper? = null
    // This screen has no view model and no presenter; its requests go straight through
    // NetworkClient.
    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun createPresenter(): BasePresenter<Marker2, RequestFactory>? {
        return null
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        // The push switch starts checked only when the session user's push value parses to the
        // integer 1. A null or non-numeric value leaves it unchecked.
        val push: String? = UserSession.getUser().push
        if (push != null && push.toIntOrNull() == 1) {
            jpush!!.isChecked = true
        }
        // The fingerprint row is made visible only when fingerprint hardware is reported;
        // otherwise it keeps its layout visibility.
        if (FingerprintHelper.isHardwareSupported()) {
            print_login_root.visibility = View.VISIBLE
        }
        // Fingerprint login shows as on only when the phone saved by onSuccess equals the current
        // user's phone, so another account on the same device sees it off.
        print_login_set.isChecked = UserSession.getUser().phone == PreferenceHelper.getString("finger_phone", "")
        // Called after the initial isChecked assignments so that they do not reach
        // onCheckedChanged.
        initListeners()
    }

    fun initListeners() {
        jpush.setOnCheckedChangeListener(this)
        print_login_set.setOnCheckedChangeListener(this)

        // Both listeners are stateless companion objects and hold no reference to this activity.
        reset_password!!.setOnClickListener(ResetPasswordClickListener)
        setting_withdraw!!.setOnClickListener(WithdrawClickListener)
        // Logout needs confirmation; only the dialog's confirm button calls logout().
        logout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val dialog = TextDialog(this@CGSettingActivity)
                dialog.setTitle("退出登录")
                dialog.setContent("确定退出登录吗？")
                dialog.setConfirmClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        logout()
                    }
                })
                dialog.show()
            }
        })
    }

    override fun initData() {}

    override fun loadData(isRefresh: Boolean) {}

    /**
     * 开关点击事件监听
     * @param buttonView 被点击按钮
     * @param isChecked 点击后的状态
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView!!.id) {
            R.id.jpush -> {
                // Detaching the listener keeps the revert from re-entering this method. For
                // example, if the user turns push on, the switch snaps back off, status 1 is sent,
                // and it turns on only when the server answers "true".
                jpush.setOnCheckedChangeListener(null)
                jpush.isChecked = !isChecked
                updatePushStatus(if (isChecked) 1 else 0)
                jpush.setOnCheckedChangeListener(this)
            }
            R.id.print_login_set -> {
                if (isChecked) {
                    // This is the same revert as for push: the switch stays off until onSuccess
                    // confirms a fingerprint.
                    print_login_set.setOnCheckedChangeListener(null)
                    print_login_set.isChecked = !isChecked
                    print_login_set.setOnCheckedChangeListener(this)
                    val keyguardManager = App.getInstance()!!.applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    val fingerprintManager = App.getInstance()!!.applicationContext.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
                    // Needs a secure lock screen and at least one enrolled fingerprint. If either
                    // is missing, a toast is shown and the switch stays off.
                    if (!keyguardManager.isKeyguardSecure || !fingerprintManager.hasEnrolledFingerprints()) {
                        RxToast.error(resources.getString(R.string.toast_finger_empty))
                        return
                    }
                    fingerprintHelper = FingerprintHelper()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        fingerprintHelper!!.initCipher()
                    }
                    // If the cipher is not ready, no dialog is shown and the switch stays off.
                    if (fingerprintHelper!!.cipherReady) {
                        val fragment = FingerprintAuthenticationDialogFragment()
                        val cryptoObject = FingerprintManager.CryptoObject(fingerprintHelper!!.cipher)
                        fragment.setCryptoObject(cryptoObject)
                        fragment.show(fragmentManager, "3")
                        // The dialog reports back through this activity's
                        // FingerprintResultCallback methods, onSuccess and onRetry.
                        fragment.setCallback(this)
                    }
                } else {
                    // Turning the switch off overwrites the saved phone, so initView no longer
                    // finds a match for this user.
                    PreferenceHelper.putString("finger_phone", "")
                }
            }
        }
    }

    /**
     * 更新推送状态
     */
    fun updatePushStatus(status: Int) {
        val map: MutableMap<String, String> = hashMapOf()
        // The type is always "1"; status is 1 for on and 0 for off.
        map["type"] = "1"
        map["status"] = status.toString()
        NetworkClient.postForm("https://www.app.example/chl/jdpush/upStatus", map, object : BaseRepository<BaseMessage>() {
            override fun onFinish(data: BaseMessage) {
                // Only the result string "true" counts. Any other result, or onError, leaves the
                // reverted switch and the session push value unchanged.
                if (data.result == "true") {
                    val user = UserSession.getUser()
                    // The listener is detached so that this update does not send another request.
                    jpush.setOnCheckedChangeListener(null)
                    if (status == 1) {
                        jpush.isChecked = true
                        //将状态存起来
                        user.push = "1"
                        // The value is stored in the session so that initView shows the same state
                        // next time.
                        UserSession.updateUser(user)
                    } else {
                        user.push = "0"
                        UserSession.updateUser(user)
                        jpush.isChecked = false
                    }
                    jpush.setOnCheckedChangeListener(this@CGSettingActivity)
                }
            }

            override fun onError(errorMessage: String) {}
        })
    }

    fun logout() {
        // Sends an empty form. The session is cleared only after the server replies, so onError
        // leaves the user logged in.
        NetworkClient.postForm("https://www.app.example/chl/user/experience/logOut", HashMap(), object : BaseRepository<BaseMessage>() {
            override fun onFinish(data: BaseMessage) {
                UserSession.clearUser()
                LoginActivity.launch()
                // After the login screen has been launched, an empty message with what 0 goes to
                // handler after 1000 ms.
                handler.sendEmptyMessageDelayed(0, 1000L)
            }

            override fun onError(errorMessage: String) {}
        })
    }


    // Runs when the fingerprint dialog succeeds. It checks the switch without reaching
    // onCheckedChanged and saves the current phone, which initView compares against later.
    override fun onSuccess() {
        print_login_set.setOnCheckedChangeListener(null)
        print_login_set.isChecked = true
        print_login_set.setOnCheckedChangeListener(this)
        PreferenceHelper.putString("finger_phone", UserSession.getUser().phone)
    }

    override fun onRetry() {

    }

    override fun setData(data: Any?) {

    }

    companion object {
        /**
         * Opens the "/app/code" route with the current user's phone. WithdrawClickListener opens
         * the same route without a phone.
         */
        private object ResetPasswordClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                ARouter.getInstance()
                        .build("/app/code")
                        .withString("phone", UserSession.getUser().phone)
                        .navigation()
            }
        }

        private object WithdrawClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                ARouter.getInstance().build("/app/code").navigation()
            }
        }
    }
}
