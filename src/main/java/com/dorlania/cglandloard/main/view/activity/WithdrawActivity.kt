/*
 * Drives the landlord withdrawal screen: it fetches the account balance and withdrawal limits,
 * lets the user enter an amount within them, and submits a cash-out request guarded by a
 * withdrawal password. Data arrives by two routes, the balance-fetch callback and sticky EventBus
 * events carrying a BalanceBean or BankListBean, and both end by calling setupViews on the UI
 * thread to look up views and attach listeners. The fields balance, bankList, minMoney and
 * maxMoney are shared between these callbacks and the click handlers, so the confirm flow needs
 * balance to have arrived and needs bankList for the card ID. A confirmed request goes through
 * submitWithdraw, whose reply either leads to the reset-password screen or shows the server
 * message and refreshes the balance.
 */
package com.dorlania.cglandloard.main.view.activity

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.callback.Finishable
import app.common.BaseRepository
import app.common.dp2px
import app.common.resColor
import app.core.AesEncryptor
import app.core.NetworkClient
import app.core.NumberUtils
import app.core.ToastUtils
import app.core.UiHelper
import app.session.UserSession
import app.data.holder.Placeholder
import app.rx.LoadingDialog
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.BalanceBean
import com.dorlania.cglandloard.bean.BankListBean
import com.dorlania.cglandloard.bean.BaseMessage
import com.dorlania.cglandloard.widget.view.CGEditText
import com.fenvatra.keylibrary.base.BaseActivity
import com.fenvatra.keylibrary.base.BasePresenter
import kotlinx.android.synthetic.main.activity_withdraw.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * Supplies no view model or presenter, since both factories return null, and leaves the base data
 * hooks empty; views are reached through synthetic properties and findViewById instead.
 */
class WithdrawActivity : BaseActivity<ViewDataBinding, ViewModel, BasePresenter<*, *>>() {

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun initData() {

    }

    override fun setData(f: Any?) {
    }

    /**
     * Sizes the wave header from dp to pixels, with toInt truncating any fraction, then takes the
     * limits from the intent extras "min" and "max". These replace the field defaults until
     * loadBalance overwrites them with the server's values.
     */
    override fun initView() {
        wave_view.headHeight = dp2px(140).toInt()
        wave_view.waveHeight = dp2px(50).toInt()
        wave_view.setWaveColor(resColor(R.color.main))
        intent.getDoubleExtra("rate", 0.006)
        minMoney = intent.getStringExtra("min")
        maxMoney = intent.getStringExtra("max")
    }

    /**
     * Posts an empty form to the balance endpoint. Only a reply whose result is the string "true"
     * is used: it replaces balance and both limits, rebinds the screen through runOnUiThread and
     * posts a sticky Placeholder. Any other reply, and any error (onError is empty), leaves the
     * current balance and limits as they were.
     */
    fun loadBalance() {
        NetworkClient.postForm(
            "https://api.rental.example/chl/landlord/account/getLandlordMoney",
            hashMapOf<String, String>(),
            object : BaseRepository<BalanceBean>() {
                override fun onFinish(f: BalanceBean?) {
                    if (f!!.result == "true") {
                        balance = f
                        minMoney = balance!!.minmunMoney
                        maxMoney = balance!!.maxmunMoney
                        runOnUiThread {
                            setupViews()
                        }
                        // setupViews is only queued at this point, so subscribers may receive this
                        // event before the views are rebound.
                        EventBus.getDefault().postSticky(Placeholder())
                    }
                }

                override fun onError(s: String) {
                }

            }

        )
    }

    /**
     * Latest account snapshot. Its money value caps the typed amount, fills the "all" shortcut and
     * gates the confirm check, so these paths need it to be set before they run.
     */
    var balance: BalanceBean? = null
    /**
     * Holds the withdrawal amount the user types: its text is compared with balance.money and sent
     * as cashMoney.
     */
    var bankCardNumEdit: CGEditText? = null
    var cardNameView: TextView? = null
    var cardNumView: TextView? = null
    /**
     * Set only by the BankListBean event. Its viewData supplies the bankID of the target card, and
     * without it confirm sends nothing.
     */
    var bankList: BankListBean? = null

    /**
     * Runs on an EventBus background thread for a sticky BalanceBean. It stores a non-null
     * snapshot without rebinding the views, then removes the sticky event so later registrations
     * do not receive the same snapshot again.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    fun onMessageEvent(f: BalanceBean?) {
        if (f != null) {
            this@WithdrawActivity.balance = f
        }
        EventBus.getDefault().removeStickyEvent(f)
    }

    /**
     * Looks the views up again and attaches every listener; it runs after each successful balance
     * load and each bank-list event, and each call replaces the click listeners set by the
     * previous one. It also focuses the amount field and asks for the soft keyboard.
     */
    fun setupViews() {

        // Index of the bank card used for the withdrawal
        val selectedIndex = intArrayOf(0)

        bankCardNumEdit = findViewById(R.id.card_bank_num)
        bankCardNumEdit!!.setCheckNumber(true)
        bankCardNumEdit!!.setMaxLength(8)
        focusInput(bankCardNumEdit!!.getmEd())
        cardNameView = findViewById(R.id.card_name)
        cardNumView = findViewById(R.id.card_num)
        val allMoneyView = findViewById<TextView>(R.id.all_money)
        // The watcher callback checks the current amount. A leading dot opens an error dialog
        // whose confirm clears the field. Otherwise an amount above balance.money is replaced by
        // the balance itself: typing 200 against a balance of 120.5 shows a toast and rewrites the
        // field to "120.5".
        bankCardNumEdit!!.setEditTextWatcherListener(object : Finishable {
            override fun finish() {
                if (bankCardNumEdit?.editTextString!!.length > 0) {
                    if (bankCardNumEdit?.editTextString!!.get(0).toString() == ".") {
                        val dialog = buildBalanceErrorDialog("请输入正确金额")
                        dialog.findViewById<View>(R.id.confirm)!!.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                dialog!!.dismiss()
                                bankCardNumEdit!!.setEditTextString("")
                            }
                        })
                    }else {
                        if (NumberUtils.parseDouble(bankCardNumEdit!!.editTextString) > NumberUtils.toDouble(balance!!.money)) {
                            ToastUtils.showToast("填写金额大于可提现金额")
                            bankCardNumEdit!!.setEditTextString(NumberUtils.toDouble(balance!!.money).toString() + "")
                        }

                    }

                }
            }
        })

        // The "all" label shows balance.money only if a balance has already arrived; otherwise it
        // keeps its previous text.
        val allMoneyGetView = findViewById<TextView>(R.id.all_money_get)
        if (balance != null) {
            allMoneyView.text = NumberUtils.toDouble(balance!!.money).toString() + ""
        }
        // bankType and bankCardNum come from the stored user. Any exception, such as a null value
        // or a number shorter than four characters, is printed and leaves the label unchanged.
        try {
            cardNameView!!.text = UserSession.getUser().bankType
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val cardNo = UserSession.getUser().bankCardNum
            // Masks everything except the last four characters: "1234567890" becomes "**** 7890".
            cardNumView!!.text = "**** " + cardNo.substring(cardNo.length - 4)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Fills the amount with the whole withdrawable balance, so balance must be set when this
        // is tapped.
        allMoneyGetView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                bankCardNumEdit!!.setEditTextString(NumberUtils.toDouble(balance!!.money).toString() + "")
            }

        })
        bankCardNumEdit!!.initInput()
        // Validates in a fixed order and stops at the first failure: amount within minMoney and
        // maxMoney, current hour, card name and masked number present, amount non-empty, amount
        // not above the balance. Only after all of these pass is the password dialog shown.
        findViewById<View>(R.id.confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val date = Date()
                // Date.hours is the hour of the local time, from 0 to 23.
                val hour = date.hours
                // Limits are parsed with Integer.valueOf, so they must be whole-number strings.
                // With limits 50 and 50000, an amount of 30 or 60000 shows the range dialog built
                // from three string resources and returns before any other check; 50 and 50000
                // themselves pass.
                if (NumberUtils.parseDouble(bankCardNumEdit!!.editTextString) < Integer.valueOf(minMoney!!).toInt() || NumberUtils.parseDouble(
                        bankCardNumEdit!!.editTextString
                    ) > Integer.valueOf(maxMoney!!).toInt()
                ) {
                    val dialog =
                        buildBalanceErrorDialog(
                            UiHelper.getString2(R.string.min_money_before)
                                    + minMoney + UiHelper.getString2(R.string.min_money_after) + maxMoney + UiHelper.getString2(
                                R.string.max_money_after
                            )
                        )
                    dialog.findViewById<View>(R.id.confirm)!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            dialog!!.dismiss()
                        }
                    })
                    return
                }

                // No applications are accepted during the 23:00 hour
                if (hour != 23) {

                    // These labels are filled only by setupViews from the stored user; an empty
                    // one stops the request with a toast.
                    if (cardNameView!!.text.toString().length != 0) {

                        if (cardNumView!!.text.toString().length != 0) {

                            if (bankCardNumEdit!!.editTextString.length != 0) {

                                // Compares the parsed text with balance.money directly, so balance
                                // must be non-null at this point.
                                if (NumberUtils.parseDouble(bankCardNumEdit!!.editTextString) <= balance!!.money) {

                                    // Asks for the withdrawal password in a narrow centred dialog
                                    // whose input is switched to password entry.
                                    val dialog =
                                        UiHelper.showCenterDialogNarrow(R.layout.dialog_input_ps, this@WithdrawActivity)
                                    val c = dialog.findViewById<CGEditText>(R.id.ed_ps)
                                    c!!.setPasswordType()
                                    dialog.findViewById<View>(R.id.cancel)!!.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            dialog!!.dismiss()
                                        }
                                    })
                                    dialog.findViewById<View>(R.id.confirm)!!.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            // The dialog closes before the password is checked, so
                                            // an empty entry shows a toast and the user must tap
                                            // confirm again to reopen it.
                                            dialog!!.dismiss()
                                            if (null == c.editTextString) {
                                                return
                                            }
                                            if (c.editTextString.length <= 0) {
                                                ToastUtils.showToast(UiHelper.getString2(R.string.withdraw_password_no_empty))
                                                return
                                            }

                                            // If there is no bank list or no viewData, nothing
                                            // happens and no message is shown. selectedIndex stays
                                            // 0, so the first card in the list is used.
                                            if (null != bankList && null != bankList!!.viewData) {
                                                try {
                                                    // The password is AES-encrypted before it leaves the
                                                    // device. If encryption or the list lookup throws,
                                                    // the stack trace is printed, a dialog shows the
                                                    // error and no request is made.
                                                    submitWithdraw(
                                                        bankCardNumEdit!!.editTextString,
                                                        bankList!!.viewData!![selectedIndex!![0]].bankID,
                                                        AesEncryptor.getInstance().encrypt(c.editTextString)
                                                    )
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    // Shows the exception message in the balance-error
                                                    // layout; a null message leaves the text empty.
                                                    val errorDialog = buildBalanceErrorDialog(e.message)
                                                    errorDialog.findViewById<View>(R.id.confirm)!!.setOnClickListener(object : View.OnClickListener {
                                                        override fun onClick(v: View) {
                                                            errorDialog.dismiss()
                                                        }
                                                    })
                                                }

                                            }
                                        }


                                    })
                                } else {
                                    ToastUtils.showToast(UiHelper.getString2(R.string.money_too_bigger))
                                }

                            } else {
                                ToastUtils.showToast(UiHelper.getString2(R.string.withdraw_money_no_empty))
                            }

                        } else {
                            ToastUtils.showToast(UiHelper.getString2(R.string.please_choose_bank_card))
                        }

                    } else {
                        ToastUtils.showToast(UiHelper.getString2(R.string.bank_card_name_no_empty))
                    }

                } else {
                    val dialog =
                        buildBalanceErrorDialog(UiHelper.getString2(R.string.no_in_apply_time))
                    dialog.findViewById<View>(R.id.confirm)!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            dialog!!.dismiss()
                        }
                    })
                    return
                }
            }
        })

    }


    /**
     * Withdrawal limits as digit strings, shared by the range check and its dialog text. These
     * defaults apply only until initView reads the intent extras.
     */
    var minMoney: String? = "50"
    var maxMoney: String? = "50000"
    /**
     * Builds the dialog used for error code 1004 and sets error_des to the given message; callers
     * attach the confirm and cancel handlers.
     */
    fun buildResetPasswordDialog(s: String?): AlertDialog {
        val dialog = LoadingDialog().Builder(
            this@WithdrawActivity,
            UiHelper.inflateView(R.layout.dialog_withdraw_remind_reset_password)
        ).build()
        dialog.findViewById<TextView>(R.id.error_des)!!.text = s
        return dialog
    }

    /**
     * Sticky BankListBean handler, also run on a background thread. A non-null list replaces
     * bankList; setupViews then runs on the UI thread, so the screen is bound even when no balance
     * has arrived yet.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    fun onMessageEvent(j: BankListBean?) {
        if (j != null) {
            bankList = j
        }
        EventBus.getDefault().removeStickyEvent(j)
        runOnUiThread {
            setupViews()
        }
    }

    override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw
    }

    override fun loadData(refresh: Boolean) {
    }

    /**
     * Posted to the UI thread so it can be called from any thread; it focuses the field and asks
     * for the soft keyboard to be shown.
     */
    fun focusInput(b: EditText) {
        runOnUiThread {
            b.requestFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    /**
     * Sends the withdrawal as a form with keys cashMoney, cardId and passWord; callers pass the
     * password already encrypted. A network error only shows a toast with its text.
     */
    fun submitWithdraw(money: String?, cardId: String?, passwd: String?) {
        val hashMaps = HashMap<String, String?>()
        hashMaps.put("cashMoney", money)
        hashMaps.put("cardId", cardId)
        hashMaps.put("passWord", passwd)

        NetworkClient.postForm(
            "https://api.rental.example/chl/with/draw/saveCashApply",
            hashMaps,
            object : BaseRepository<BaseMessage>() {
                override fun onError(s: String) {
                    runOnUiThread {
                        ToastUtils.showToast(s)
                    }
                }

                // The reply is handled on the UI thread. Error code 1004 shows the reset-password
                // dialog instead of the message and returns, so the balance is not reloaded in
                // that case.
                override fun onFinish(b: BaseMessage?) {
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            if (b != null) {
                                if (b.error == 1004) {
                                    val dialog = buildResetPasswordDialog(b.message)
                                    dialog.findViewById<View>(R.id.confirm)!!.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            dialog!!.dismiss()
                                        }
                                    })
                                    // Cancel opens ResetWithdrawPasswordActivity with the next-in
                                    // and next-out animations; it does not dismiss this dialog.
                                    dialog.findViewById<View>(R.id.cancel)!!.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            val intent = Intent(
                                                this@WithdrawActivity,
                                                ResetWithdrawPasswordActivity::class.java
                                            )
                                            startActivity(intent)
                                            this@WithdrawActivity.overridePendingTransition(
                                                R.anim.next_in_anim,
                                                R.anim.next_out_anim
                                            )
                                        }
                                    })
                                    return
                                }

                                // Every other non-null reply shows its message, whether it reports
                                // success or failure. Only result "true" triggers loadBalance,
                                // which refreshes the balance and limits.
                                val dialog = buildBalanceErrorDialog(b.message)
                                dialog.findViewById<View>(R.id.confirm)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        dialog!!.dismiss()
                                    }
                                })

                                if (b.result == "true") {
                                    try {
                                        loadBalance()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                val dialog = buildBalanceErrorDialog(b?.message)
                                dialog.findViewById<View>(R.id.confirm)!!
                                    .setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            dialog.dismiss()
                                        }
                                    })
                                if (b?.result == "true") {
                                    try {
                                        loadBalance()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    })


                }
            }
        )
    }

    /**
     * Built the same way as buildResetPasswordDialog but with the balance-error layout. It serves
     * input errors, the time-window refusal, exceptions and server messages, and callers wire its
     * confirm button.
     */
    fun buildBalanceErrorDialog(s: String?): AlertDialog {
        val dialog = LoadingDialog().Builder(
            this@WithdrawActivity,
            UiHelper.inflateView(R.layout.dialog_withdraw_remind_balance_error)
        ).build()
        dialog.findViewById<TextView>(R.id.error_des)!!.text = s
        return dialog
    }

}
