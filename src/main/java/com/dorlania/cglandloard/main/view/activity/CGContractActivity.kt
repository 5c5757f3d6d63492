/*
 * Lets a tenant review a rental contract shown in two WebViews, then either refuse it with a
 * reason or agree to it by entering initial water and power readings and drawing a signature.
 * buildContractJson turns contractInfo into JSON, and the pages read that JSON back through the
 * getData JavaScript bridge. On agreement the saved signature is uploaded, its returned URL is
 * merged into the JSON and the pages reload. ActivityHandler then, after six seconds, snapshots
 * the contract layout (message 1) and submits the agreement through SignPresenter (message 3). A
 * refusal goes through the same presenter call with type "2" and no image.
 */
package com.dorlania.cglandloard.main.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.BaseBean
import com.dorlania.cglandloard.bean.BaseMessage
import com.dorlania.cglandloard.bean.ContractBean
import com.dorlania.cglandloard.bean.ContractInfoBean
import com.dorlania.cglandloard.main.presenter.SignPresenter
import com.dorlania.cglandloard.main.view.fragment.RentListFragment
import com.dorlania.cglandloard.widget.view.CGEditText
import com.dorlania.cglandloard.widget.view.CGToolbar
import com.dorlania.cglandloard.widget.view.HandWriteView
import com.google.gson.Gson
import com.fenvatra.keylibrary.base.BaseActivity

import app.common.BaseRepository
import app.common.StoragePaths
import app.common.screenHeight
import app.common.screenWidth
import app.core.ChineseCurrencyFormatter
import app.core.FileUtils
import app.core.NetworkClient
import app.core.ToastUtils
import app.core.UiHelper
import app.data.holder.CheckableItem
import app.session.UserSession
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.EditDialog
import app.rx.TypeHolder

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

@Route(path = "/app/sign")
class CGContractActivity : BaseActivity<ViewDataBinding, ViewModel, SignPresenter>() {
    /**
     * Fixed location of the drawn signature. The signature dialog's confirm button writes it, and
     * uploadSignImage reads it back as the upload file, so each new signature overwrites the
     * previous one.
     */
    val signPicturePath: String = "${UiHelper.getAppContext().getExternalFilesDir("QM")}" + File.separator + "qm.png"
    /**
     * Set only when the signature dialog is built. The dialog's buttons and touch listener
     * dereference it, so it must stay set while that dialog is open.
     */
    private var handWriteView: HandWriteView? = null


    /**
     * Carries the delayed steps of the signing sequence back to the activity: 1 captures the
     * contract image, 3 closes the waiting dialog and submits, and 5 posts a sticky refresh event.
     * The activity is held weakly, so a pending delayed message does not keep it in memory.
     */
    class ActivityHandler(activity: Activity) : Handler() {

        var activityRef:WeakReference<Activity> = WeakReference<Activity> (activity)
        override fun handleMessage(msg: Message) {
            val activity = activityRef.get() as CGContractActivity
            when (msg.what) {
                5 -> {
                    activity.postRefreshEvent()
                }
                3 -> {
                    activity.dismissJumpAndSubmit()
                }
                1 -> {
                    activity.captureAfterDelay()
                }
            }
        }
    }


    /**
     * No ViewModel is used; requests go through SignPresenter instead.
     */
    override fun createViewModel(): ViewModel? {
        return null
    }


    override fun getLayoutId(): Int
        {
            return R.layout.activity_contract
        }


    override fun initData() {
        // The handler must exist before any click path runs, because the dialogs and
        // reloadContractPages post to it.
        handler = ActivityHandler(this)

    }

    /**
     * 延迟截图 -> 异常捕获
     */
    fun captureAfterDelay() {
        // Exceptions from measuring, drawing or saving are caught here so a failed snapshot does
        // not escape handleMessage. In that case message 3 is never sent and no agreement is
        // submitted.
        try {
            captureContractImage(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * View setup happens in initViews, which loadData calls.
     */
    override fun initView() {

    }

    /**
     * 初始化UI组件
     */
    fun initViews() {
        // The agree flow hides contractLayout and shows signLayout on each of its dialog
        // transitions.
        contractLayout = findViewById(R.id.contract_layout)
        signLayout = findViewById(R.id.contract_root2)
        val toolbar = findViewById<CGToolbar>(R.id.toolbar)
        contractWebView = findViewById(R.id.contract)
        contractWebView2 = findViewById(R.id.contract2)
        // Both WebViews load the same page. configureWebView gives each one the "contract" bridge,
        // so both read the same JSON.
        contractWebView!!.loadUrl("https://www.rental.example/chl/reult/signContex.html")
        contractWebView2!!.loadUrl("https://www.rental.example/chl/reult/signContex.html")
        configureWebView(contractWebView!!)
        configureWebView(contractWebView2!!)
        bindActions()
        // An empty signUrl builds the JSON without the landloardImage fields and skips
        // reloadContractPages, so the first load shows the unsigned contract.
        buildContractJson("")

    }

    /**
     * 绑定点击事件（合同确认/拒绝/查看身份证）
     */
    fun bindActions() {
        // ---------------------- 同意合同点击逻辑 ----------------------
        findViewById<View>(R.id.agree_sign).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                contractLayout!!.visibility = View.GONE
                signLayout!!.visibility = View.VISIBLE
                // First step of agreeing: a centered dialog that collects the initial water and
                // power readings.
                val b = UiHelper.showCenterDialogPadded(
                    R.layout.dialog_contract_init_water_power, this@CGContractActivity)
                val ed_water = b.findViewById<CGEditText>(R.id.ed_water)
                val ed_power = b.findViewById<CGEditText>(R.id.ed_power)
                ed_water!!.initInput()
                ed_water.setCheckNumber(true)
                ed_power!!.initInput()
                ed_power.setCheckNumber(true)

                // Any dismissal, whether confirmed or cancelled, runs captureContractImage(false).
                // That call measures the layout and draws into a bitmap, but it saves nothing and
                // sends no message.
                b.setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialogInterface: DialogInterface?) {
                        try {
                            captureContractImage(false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        contractLayout!!.visibility = View.GONE
                        signLayout!!.visibility = View.VISIBLE
                        handler.postDelayed({
                            val lists = ArrayList<View>()
                            lists.add(b.findViewById<View>(R.id.ed_power)!!)
                            lists.add(b.findViewById<View>(R.id.ed_water)!!)

                        }, 200)
                    }
                })
                b.findViewById<View>(R.id.confirm)!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Validation shows at most one toast: with both fields empty only the
                        // water prompt appears, and with only power empty the power prompt
                        // appears. isOk stays false if either field is empty, because the power
                        // check never sets it back to true.
                        var isOk = true
                        var waterMissing = false
                        var text1 = ed_water.getEditTextString()
                        if (text1.isEmpty()) {
                            ToastUtils.showToast(UiHelper.getString2(R.string.please_input_water_init))
                            isOk = false
                            waterMissing = true
                        } else {
                            isOk = true
                        }
                        text1 = ed_power.getEditTextString()
                        if (text1.isEmpty()) {
                            if (!waterMissing) {
                                ToastUtils.showToast(UiHelper.getString2(R.string.please_input_power_init))
                            }
                            isOk = false
                        }

                        if (isOk) {
                                    val list = java.util.ArrayList<View>()
                                    list.add(b.findViewById<View>(R.id.ed_power)!!)
                                    list.add(b.findViewById<View>(R.id.ed_water)!!)


                            b.dismiss()
                            // The readings are kept in fields because they are sent later, by
                            // submitContract after the upload round trip.
                            waterValue = ed_water.getEditTextString()
                            powerValue = ed_power.getEditTextString()
                            val dialog =
                                        UiHelper.showBottomFullDialog(R.layout.dialog_sign_view, this@CGContractActivity)

                                    // The signature pad takes the full screen width and half the
                                    // screen height, for example 1080×1170 on a 1080×2340 screen.
                                    dialog.window!!.setLayout(
                                        this@CGContractActivity.screenWidth(),
                                        this@CGContractActivity.screenHeight() / 2
                                    )
                                    handWriteView = dialog.findViewById(R.id.view)
                                    handWriteView!!.setPaintWidthRange(10, 16)
                                    handWriteView!!.setPaintColor(resources.getColor(R.color.black))
                                    val tv_hint_sign = dialog.findViewById<TextView>(R.id.tv_hint_sign)
                                    // Returning false still passes the touch to HandWriteView for
                                    // drawing. The listener only hides the hint on the first
                                    // touch.
                                    handWriteView!!.setOnTouchListener { _, _ ->
                                        tv_hint_sign!!.visibility = View.GONE
                                        return@setOnTouchListener false
                                    }

                                    dialog.findViewById<View>(R.id.out)!!.setOnClickListener {
                                        dialog.dismiss()
                                    }

                                    dialog.findViewById<View>(R.id.clear)!!.setOnClickListener {
                                        handWriteView!!.clear()
                                        tv_hint_sign!!.visibility = View.VISIBLE
                                    }
                                    val confirmView = dialog.findViewById<View>(R.id.confirm)
                                    confirmView!!.setOnClickListener {
                                        // The save must succeed before the upload starts. On
                                        // IOException a toast is shown and the dialog stays open
                                        // so the user can sign again.
                                        if (handWriteView!!.isSigned()) {

                                            // 保存签名图片
                                            try {

                                                handWriteView!!.save(signPicturePath)
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                                ToastUtils.showToast("签名保存失败")
                                                return@setOnClickListener
                                            }

                                            // 上传签名图片
                                            try {
                                                // uploadSignImage only starts an asynchronous
                                                // request. The sequence continues in its onFinish
                                                // callback.
                                                uploadSignImage()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }

                                            try {

                                                dialog.dismiss()

                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }


                                        } else {
                                            UiHelper.showSuccessToast(this@CGContractActivity, UiHelper.getString2(R.string.sign_not))
                                        }

                                    }

                                    // Closing the pad by any route leaves the signing layout
                                    // visible.
                                    dialog.setOnDismissListener {
                                        contractLayout!!.visibility = View.GONE
                                        signLayout!!.visibility = View.VISIBLE
                                    }
                                }
                            }
                        })



                // Cancelling the readings dialog still fires its dismiss listener, and with it the
                // non-saving capture.
                b.findViewById<View>(R.id.out)!!.setOnClickListener {

                    contractLayout!!.visibility = View.GONE
                    signLayout!!.visibility = View.VISIBLE
                    b.dismiss()
                }
            }
        })

        // ---------------------- 拒绝合同点击逻辑 ----------------------
        findViewById<CardView>(R.id.disagree_sign).setOnClickListener {
            // The refusal reason is limited to 50 characters. Submitting passes the dialog itself
            // so submitRefuseReason can read the text and then dismiss it.
            var d = EditDialog(this@CGContractActivity)
            d.setTitle("拒绝签约")
            var t1 = d.getInputEdit()
            t1.hint = "请输入拒绝签约的理由"
            d.setMaxLength(50)
            d.setConfirmText("提交")
            d.setConfirmClickListener(View.OnClickListener {
                submitRefuseReason(d)
            })
            d.show()
        }

        // ---------------------- 查看身份证点击逻辑 ----------------------
        findViewById<CardView>(R.id.tenant).setOnClickListener {
            val dialog =
                UiHelper.showCenterDialog(R.layout.dialog_contract_id_info, this@CGContractActivity)
            val idFront = dialog.findViewById<ImageView>(R.id.id_front)
            val idBehind = dialog.findViewById<ImageView>(R.id.id_behind)
            val frontLoad= dialog.findViewById<TextView>(R.id.front_load)
            val backLoad = dialog.findViewById<TextView>(R.id.back_load)
            UiHelper.enableMarquee(frontLoad)
            UiHelper.enableMarquee(backLoad)

            // The ID photo paths in viewData are prefixed with the site host. contractInfo and its
            // viewData must be non-null here or the assertion throws.
            val frontRequest = Glide.with(this@CGContractActivity).load("http://www.rental.example" + contractInfo!!.viewData!!.userIdFrontUrl)
            frontRequest.listener(object :RequestListener<Drawable>{
                // On success the loading label is swapped for the image. Returning false lets
                // Glide still place the drawable into idFront.
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                  this@CGContractActivity.runOnUiThread{
                      frontLoad!!.visibility = View.GONE
                      idFront!!.visibility = View.VISIBLE
                  }
                    return false
                }

                // On failure the loading label stays visible, and returning false leaves error
                // handling to Glide.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                   return false
                }

            })
            frontRequest.into(idFront!!)
            val backRequest = Glide.with(this@CGContractActivity).load("http://www.rental.example"+contractInfo!!.viewData!!.userIdBackUrl)
            backRequest.listener(object :RequestListener<Drawable>{
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                   this@CGContractActivity.runOnUiThread{
                      backLoad!!.visibility = View.GONE
                      idBehind!!.visibility = View.VISIBLE
                  }
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                   return false
                }

            })
            backRequest.into(idBehind!!)




            dialog.findViewById<View>(R.id.out)!!.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    /**
     * 重置合同页面并开始倒计时
     */
    fun reloadContractPages() {
        // Loading and then reloading both pages makes them read getData again, which now includes
        // the signature URL in the JSON.
        contractWebView!!.loadUrl("https://www.rental.example/chl/reult/signContex.html")
        contractWebView2!!.loadUrl("https://www.rental.example/chl/reult/signContex.html")
        contractWebView!!.reload()
        contractWebView2!!.reload()

        // canFinish is set back to true only in dismissJumpAndSubmit, so false marks a pending
        // capture and submit. Because it was cleared just above, the delayed message is always
        // queued.
        canFinish = false
        jumpDialog =
            UiHelper.showCenterDialog(R.layout.jump_text_view, this)
        // The dialog is non-cancelable until dismissJumpAndSubmit restores it. Message 1, sent
        // after 6000 ms, gives the pages time to rerender before the layout is captured.
        jumpDialog!!.setCancelable(false)
        if (!canFinish) {
            handler.sendEmptyMessageDelayed(1, 6000L)
        }
    }

    /**
     * 发送刷新事件
     */
    fun postRefreshEvent() {
       var bus = EventBus.getDefault()
        // A checked CheckableItem is posted sticky, so a subscriber that registers later still
        // receives it as the refresh signal.
        val refreshEvent = CheckableItem()
        refreshEvent.setChecked(true)
        bus.postSticky(refreshEvent)
    }

    fun uploadSignImage() {
        // These fields match submitContract. Nullable values become the text "null" through
        // toString; for example, a null roomId is sent as "null".
        val req: MutableMap<String, String> = HashMap()
        req["waterValue"] = waterValue.toString()
        req["powerValue"] = powerValue.toString()
        req["roomId"] = roomId.toString()
        req["content"] = ""
        req["type"] = "1"
        req["messageID"] = messageId.toString()
        req["signId"] = signId.toString()
        req["landloardSign"] = ""
        req["fdUserSign"] = ""

        val phone = UserSession.getUser().phone.toString()

        req["phone"] = phone
        req["userPhone"] = phone
        req["landingPhone"] = phone

        val parts: MutableMap<String, File> = HashMap()
        val signFile = File(signPicturePath)
        parts["files"] = signFile
        // Uploads the signature under the multipart name "files". The first entry of the
        // response's upImageList is taken as the stored URL.
        NetworkClient.postMultipart(parts, req, "http://www.rental.example/chl/sign/contract/upImage", object : BaseRepository<BaseMessage>() {
            override fun onFinish(response: BaseMessage) {
                runOnUiThread {
                    // Only a result of "true" with at least one URL advances the flow. Anything
                    // else shows the server message and leaves the user on the signing page.
                    if (response.result == "true" && response.upImageList != null && !response.upImageList!!.isEmpty()) {

                        fdUserSignUrl = response.upImageList!![0]
                        if (fdUserSignUrl != null) {
                            // Rebuilding the JSON with a non-empty URL calls reloadContractPages,
                            // which starts the timed capture and submission.
                            buildContractJson(fdUserSignUrl)
                        }
                    } else {
                        ToastUtils.showToast(response.message)
                    }
                }
            }

            override fun onError(msg: String) {
                runOnUiThread {
                    ToastUtils.showToast(msg)
                }
            }
        })
    }

    /**
     * Sends the agreement as type "1" with the readings, the uploaded signature URL and the
     * snapshot path. signImagePath must already be set by captureContractImage(true), which is why
     * this runs from message 3.
     */
    fun submitContract() {
        val req = HashMap<String, String>()
        req["waterValue"] = waterValue.toString()
        req["powerValue"] = powerValue.toString()
        req["roomId"] = roomId.toString()
        req["content"] = ""
        req["type"] = "1"
        val phone = UserSession.getUser().phone.toString()
        req["phone"] = phone
        req["userPhone"] = phone
        req["landingPhone"] = phone
        req["messageID"] = messageId.toString()
        req["signId"] = signId.toString()
        req["landloardSign"] = ""
        req["fdUserSign"] = fdUserSignUrl.toString()
        // finalTime falls back to "" when contractInfo, its viewData or the value itself is
        // missing, so the map never holds null.
        if (contractInfo != null && contractInfo!!.viewData != null && !TextUtils.isEmpty(contractInfo!!.viewData!!.finalTime)) {
            req["finalTime"] = contractInfo!!.viewData!!.finalTime!!
        } else {
            req["finalTime"] = ""
        }
        presenter.submitSign(req, signImagePath!!)
    }

    /**
     * 关闭跳转弹窗并提交签约
     */
    fun dismissJumpAndSubmit() {
        // Cancelable is restored before the dialog is dismissed, and canFinish true marks the
        // pending sequence as done.
        jumpDialog!!.setCancelable(true)
        jumpDialog!!.dismiss()
        canFinish = true

        // 自动执行签约提交逻辑
        try {
            submitContract()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmField
    @Autowired(name = "roomId")
    var roomId: String? = null

    @JvmField
    @Autowired(name = "messageId")
    var messageId: String? = null

    @JvmField
    @Autowired(name = "id")
    var signId: String? = null

    /**
     * Initial reading entered in the first dialog. It stays null until confirmed and is sent as a
     * real value only with agreement requests.
     */
    private var waterValue: String? = null

    private var powerValue: String? = null
    /**
     * Signature URL returned by the upload. It starts empty and is set before the timed submission
     * reads it.
     */
    private var fdUserSignUrl: String? = ""

    /**
     * Path of the contract snapshot. captureContractImage(true) sets it and submitContract
     * requires it.
     */
    var signImagePath: String? = null
    var canFinish = true

    private var contractLayout: LinearLayout? = null

    /**
     * Serialized ContractBean that the pages read through getData. Each buildContractJson call
     * replaces it.
     */
    private var contractJson: String? = null

    /**
     * Exposed to page script under the name "contract". The WebView calls it on a background
     * thread, and it only returns the last JSON string built.
     */
    @JavascriptInterface
    fun getData(): String? {
        return contractJson
    }

    var contractBean: ContractBean? = null
    /**
     * All view setup happens here through initViews, not in initView.
     */
    override fun loadData(isRefresh: Boolean) {
        initViews()



    }

    /**
     * 截取合同布局并保存为图片
     */
    fun captureContractImage(isSubmitTask: Boolean) {
        // 准备截图
        // 测量contractLayout的宽高
        contractLayout!!.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // 布局contractLayout
        contractLayout!!.layout(0, 0, contractLayout!!.measuredWidth, contractLayout!!.measuredHeight)
        // 获取contractLayout截图
        contractLayout!!.isDrawingCacheEnabled = true
        contractLayout!!.buildDrawingCache()
        // The bitmap size comes from UiHelper.measureView: entry 0 is used as the width and entry
        // 1 as the height.
        val width:Int = UiHelper.measureView(contractLayout!!).get(0)
        // 获取截图bitmap
        var bmp =
            Bitmap.createBitmap(width, UiHelper.measureView(contractLayout!!)[1], Bitmap.Config.ARGB_8888)
        // 根据截图bitmap创建Canvas
        val canvas =  Canvas(bmp)
        val paint = Paint()
        // 将截图绘制到canvas中
        canvas.drawBitmap(bmp, 0f, UiHelper.measureView(contractLayout!!)[1].toFloat(), paint)

        // Only the submit path draws the layout into the bitmap and saves it. With false, none of
        // the work above is kept.
        if (isSubmitTask) {
            // 将contractLayout布局绘制到canvas中
            contractLayout!!.draw(canvas)
            // 准备用于保存图片的文件名（通过手机号和当前时间）
            val phone = UserSession.getUser().phone
            // The file name is the user's phone followed by the current time in milliseconds and
            // "-s.jpg". signImagePath is built separately from the saveBitmap argument, so the two
            // must change together.
            val normalFileName = phone + System.currentTimeMillis()
            //保存bitmap
            FileUtils.saveBitmap("/" + normalFileName + "-s.jpg", bmp)
            // 记录合同图片路径
            signImagePath = StoragePaths.instance.getZipDir() + "/" + normalFileName + "-s.jpg"
            // Submission is chained from here so it only follows a capture that reached this point
            // without throwing.
            handler.sendEmptyMessage(3)
        }
    }

    override fun setData(event: Any?) {}
    override fun createPresenter(): SignPresenter {
        return SignPresenter()
    }

    /**
     * 配置 WebView
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    fun configureWebView(webView: WebView) {


        // JavaScript must be on for the page to call getData. File access is disabled while DOM
        // storage stays enabled.
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.allowContentAccess = true

        // 不允许访问本地文件
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        // 启用 HTML5 本地存储
       settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        // 启用 DOM Storage
        settings.domStorageEnabled = true
        // Binds this activity into the page as "contract", so the page script can call getData.
        webView.addJavascriptInterface(this, "contract")


    }

    var contractWebView: WebView? = null
    var contractWebView2: WebView? = null


    private var signLayout: LinearLayout? = null

    var jumpDialog: AlertDialog? = null

    @JvmField
    @Autowired(name = "data")
    var contractInfo: ContractInfoBean? = null

    /**
     * 构建合同数据（WebView 填充）
     */
    fun buildContractJson(signUrl: String?) {

        // Each call starts from a fresh ContractBean, so any field not set below keeps
        // ContractBean's default.
        contractBean = ContractBean()
        contractBean?.apply {
            buildingAre = contractInfo!!.viewData!!.buildingAre
            landLoardName = contractInfo!!.viewData!!.landLoardName
            name =  contractInfo!!.viewData!!.name
            startAndEndTime =  contractInfo!!.viewData!!.startAndEndTime
            // A liveTime such as "12个月" becomes "12". liveTime must be non-null.
            contractTime =  (contractInfo!!.viewData!!.liveTime!!.replace("个月","",false))
            payCycle =  contractInfo!!.viewData!!.payCycle
            roomMoney =  contractInfo!!.viewData!!.roomMoney
            marginMoney =  contractInfo!!.viewData!!.marginMoney
            charge =  contractInfo!!.viewData!!.charge
            marginMoneyZHCN = ChineseCurrencyFormatter.toChineseCurrency( contractInfo!!.viewData!!.marginMoney!!.toDouble() )
            useSex =  contractInfo!!.viewData!!.userSex

            userSex =  contractInfo!!.viewData!!.userSex

            idNum =  contractInfo!!.viewData!!.idNum
            roomWhere =  contractInfo!!.viewData!!.roomWhere
            roomMoneyZHCN =  contractInfo!!.viewData!!.roomMoneyZHCN
            // Appending "" turns a null value into the text "null" rather than a null in the JSON.
            marginMoneyWater =  contractInfo!!.viewData!!.marginMoneyWater.toString() + ""
            marginMoneyPower =  contractInfo!!.viewData!!.marginMoneyPower.toString() + ""
            pay =  contractInfo!!.viewData!!.pay + ""
            rent =  contractInfo!!.viewData!!.rent + ""
            finalTime =  contractInfo!!.viewData!!.finalTime!!
            // An empty or null clauses value becomes a single space, and a present value gets a
            // trailing space, so the field is never empty.
            if (TextUtils.isEmpty(contractInfo!!.viewData!!.clauses)) {
                clauses = " "
            } else {
                clauses =  contractInfo!!.viewData!!.clauses + " "
            }
            nameFd =  contractInfo!!.viewData!!.landLoardName
            // A sexFd of "0" maps to 男; anything else, including null, maps to 女.
            if ( contractInfo!!.viewData!!.sexFd.equals("0")) {
                sexFd = "男"
            } else {
                sexFd = "女"
            }
            phoneFd =  contractInfo!!.viewData!!.phoneFd
            idCardFd =  contractInfo!!.viewData!!.idCardFd
            phoneFk =  contractInfo!!.viewData!!.phoneFk
            // userSignUrl must be non-null; an empty value becomes "".
            if ( contractInfo!!.viewData!!.userSignUrl!!.length > 0) {
                signImageURL =  contractInfo!!.viewData!!.userSignUrl + ""
            } else {
                signImageURL = ""
            }
            baseUrl = "https://www.rental.example"
            // Both spellings of the image field are filled, and only when the URL is non-empty, so
            // the initial build leaves them unset.
            if (signUrl != null && signUrl.isNotEmpty()) {
                landloardImage = signUrl
                landLoardImage = signUrl
            }
        }
        val gson = Gson()
        contractJson = gson.toJson(contractBean)

        // Only a real URL reloads the pages; the empty initial call just stores the JSON for the
        // first page load.
        if (signUrl!!.isNotEmpty()) {
            reloadContractPages()
        }
    }

    /**
     * 提交拒绝签约
     */
    fun submitRefuseReason(dialog: EditDialog) {
        // A refusal uses type "2", blank readings and signature fields, and the typed reason as
        // content.
        val req = HashMap<String, String>()
        req["waterValue"] = ""
        req["powerValue"] = ""
        req["roomId"] = roomId.toString()
        val text1 = dialog.getInputEdit().text.toString()
        req["content"] =text1
        req["type"] = "2"
        req["messageID"] = messageId.toString()
        req["messageContract"] = ""
        req["signId"] = signId.toString()
        req["landloardSign"] = ""
        req["fdUserSign"] = ""
        if (contractInfo != null && contractInfo!!.viewData != null && !TextUtils.isEmpty(contractInfo!!.viewData!!.finalTime)) {
            req["finalTime"] = contractInfo!!.viewData!!.finalTime!!
        } else {
            req["finalTime"] = ""
        }
        dialog.dismiss()
        // No image goes with a refusal, hence the null path.
        presenter.submitSign(req, null)
    }

    /**
     * 显示结果并退出
     */
    fun showResultAndExit(resultBean: BaseBean) {
        // Confirming posts a TypeHolder naming RentListFragment for its listeners, then closes
        // this screen.
        val h = ConfirmDialog(this)
        h.setContent(resultBean.message)
        h.setConfirmClickListener(View.OnClickListener {
            val bus = EventBus.getDefault()
            bus.post(TypeHolder(RentListFragment::class.java))
            finish()
        })
        h.show()
    }
}
