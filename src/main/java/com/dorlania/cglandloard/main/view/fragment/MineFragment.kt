/*
 * Builds the profile page: the user's name, masked phone and avatar come from UserSession, and six
 * function entries are listed in a RecyclerView. Real-name and contract icons take their state and
 * click actions from the stored user and from a SharedPreferences flag. A real-name check goes
 * through a form dialog or a face dialog that posts to the server; on success it updates
 * UserSession and redraws the icons. The contract dialog shows a PDF through the bundled pdf.js
 * viewer and, after signing, hands the signature image at pdfPath to the presenter;
 * onAvatarUploaded then stores the signed flag and the contract path. EventBus registration
 * follows onResume and onDestroyView, and the fragment becomes the Bugly upgrade listener only
 * when the update entry is tapped.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.BaseBean
import com.dorlania.cglandloard.bean.BaseMessage
import com.dorlania.cglandloard.bean.BusImageMessage
import com.dorlania.cglandloard.common.ActionSheetWindow
import com.dorlania.cglandloard.main.presenter.MinePresenter
import com.dorlania.cglandloard.main.view.activity.SignDetailActivity
import com.github.clans.fab.FloatingActionButton
import com.just.agentweb.AgentWeb
import com.fenvatra.keylibrary.base.BaseFragment
import com.meetsl.scardview.SCardView
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.upgrade.UpgradeStateListener
import app.callback.ResultCallback
import app.common.BaseRepository
import app.common.resString
import app.core.FileSizeFormatter
import app.core.NetworkClient
import app.core.PhoneUtils
import app.core.SpUtils
import app.core.SignDialogs
import app.core.ToastUtils
import app.core.UiHelper
import app.core.WebViewHelper
import app.data.holder.FlagWrapper
import app.data.holder.StatusFlag
import app.session.UserSession
import app.ui.dialog.FaceVerifyDialog
import app.ui.dialog.IdentityVerifyDialog
import app.ui.dialog.TextDialog
import com.bumptech.glide.Glide
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Objects

/**
 * Serves as the click listener for its own function list and as the Bugly UpgradeStateListener.
 * The base fragment gets its layout from getLayoutId and its presenter from createPresenter, and
 * calls initView with the inflated view.
 */
class MineFragment : BaseFragment<ViewDataBinding, ViewModel, MinePresenter>(),UpgradeStateListener,BaseQuickAdapter.OnItemClickListener{
    
    /**
     * Bound in initView and null before it; refreshUserInfo and setupClickListeners dereference
     * these with !!, so they must run after initView.
     */
    private var nameTxt: TextView? = null
    private var headImage: ImageView? = null
    /**
     * Fixed file for the signature image: SignDialogs is given this path, and the same path is
     * handed to presenter.uploadAvatar on commit.
     */
    private val pdfPath: String
    /**
     * Set by loadPdfViewer each time a contract dialog loads its PDF; the zoom buttons call
     * JavaScript on it.
     */
    private var aswebView: WebView? = null
    /**
     * Holds the most recently shown contract dialog so that the close, cancel and upload-result
     * paths can dismiss it.
     */
    private var signDialog: AlertDialog? = null
    /**
     * Rebound from each new contract dialog, so showPdfContent and loadPdfViewer always work on
     * the dialog that is currently open.
     */
    private var web_view_ll: LinearLayout? = null
    private var tv_loading_content: TextView? = null

    
    init {
        // Uses the application context, so it works before the fragment is attached.
        // getExternalFilesDir returns null when shared storage is unavailable, and requireNonNull
        // then throws while the fragment is being constructed.
        pdfPath = Objects.requireNonNull<File>(UiHelper.getAppContext().getExternalFilesDir("SG")).getAbsolutePath() + "/qm.png"
    }

    /**
     * Phone-and-code form; RealNameCallback receives the entered values and posts them, and it
     * keeps the dialog so it can close it on success.
     */
    fun showRealNameDialog() {
        val realNameDialog = IdentityVerifyDialog(activity)
        realNameDialog.setTitle("实名认证")
        realNameDialog.setVerifyListener(RealNameCallback(realNameDialog))
        realNameDialog.show()
    }

    /**
     * The dialog is shown only after both the storage and camera groups are granted.
     * CameraPermissionDeniedCallback does nothing, so on denial the dialog never appears.
     */
    fun showFaceVerifyDialog() {
        val faceVerifyDialog = FaceVerifyDialog(activity)
        faceVerifyDialog.setListener(FaceVerifyCallback(faceVerifyDialog))

        faceVerifyDialog.setTitle("实名认证(刷脸)")

        // 申请权限，授予后显示弹窗
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .onGranted(ShowDialogCallback(faceVerifyDialog))
                .onDenied(CameraPermissionDeniedCallback)
                .start()
    }

    /**
     * onResume registers and this unregisters, so the subscriber is registered only while a view
     * exists. The Bugly listener is cleared only if it still points at this fragment, which leaves
     * any other listener in place.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (Beta.upgradeStateListener === this) Beta.upgradeStateListener = null
    }

    /**
     * Sticky and ASYNC, so delivery happens on a background thread, including at registration. An
     * event with isUserIcon equal to 5 is removed from the sticky store so that a later register
     * in onResume does not deliver it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(message: BusImageMessage) {
        if (message.isUserIcon != 0 && message.isUserIcon == 5) {
            EventBus.getDefault().removeStickyEvent(message)
            val photoUri = message.path
        }
    }

    // 恢复时注册事件总线
    override fun onResume() {
        // The isRegistered check matters because EventBus throws when a subscriber registers
        // twice, and onResume runs on every return to the page. Sticky events posted while the
        // page was away are delivered at this point.
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Reached only after the update entry has set this fragment as Beta.upgradeStateListener, so
     * the toast follows user-started checks; the flag is not read.
     */
    override fun onUpgradeNoVersion(flag: Boolean) {
        Toast.makeText(activity,"你已经是最新版了",Toast.LENGTH_SHORT).show()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: initView binds nameTxt and headImage, which setupClickListeners and
        // refreshUserInfo dereference with !!. Any exception from refreshUserInfo is only printed,
        // so the page still shows.
        super.onViewCreated(view, savedInstanceState)

        // 2. 初始化View
        initView(view)

        // 3. 设置点击事件
        setupClickListeners()

        // 4. 刷新用户信息
        try {
            refreshUserInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initOptions() {
        // 1. 设置状态栏
        val title_view = view?.findViewById<ConstraintLayout>(R.id.title)
        // Adjusts the title ConstraintLayout for the status bar; title_view is null if the view
        // does not exist yet.
        ImmersionBar.setTitleBar(activity, title_view)
    }

    /**
     * 刷新实名与签约认证图标及其点击事件
     */
     fun updateVerificationIcons() {
        // view!! makes a live fragment view a precondition, and this method is also called from
        // network callbacks and from onAvatarUploaded.
        val identifyImage: ImageView = view!!.findViewById(R.id.identify_authentication)
        val contractImage: ImageView = view!!.findViewById(R.id.sign_authentication)

        // 隐藏认证图标
        identifyImage.visibility = View.GONE
        contractImage.visibility = View.GONE

        val bean = UserSession.getUser()

        // isAuthenticated is read once per call. Both click listeners below capture this value, so
        // RealNameCallback and FaceVerifyCallback run this method again once a check succeeds.
        val isAuthenticated = bean.userReal == "1"

        // The identity image is chosen only from userReal == "1"; Glide is skipped when the
        // fragment is detached, which leaves the icon without a new image.
        if ( isAuthenticated){
            val activity = activity
            if (activity != null){
                Glide.with(activity).load(UiHelper.getDrawable2(R.mipmap.identity)).into(
                    identifyImage
                )
            }
        }else{
            val activity = activity
            if (activity != null){
                Glide.with(activity).load(UiHelper.getDrawable2(R.mipmap.identity_done)).into(
                    identifyImage
                )
            }
        }

        // The contract image is chosen only from the stored signed flag, which is false until
        // onAvatarUploaded stores true after a successful upload.
        if (SpUtils.getBoolean(
                        activity,
                        "http://www.dorlania.com/chl/shang/qian/isHaveSignFd",
                        false
                )
        ) {
            val activity = activity
            if (activity != null){
                Glide.with(activity).load(UiHelper.getDrawable2(R.mipmap.contract)).into(
                    contractImage
                )
            }
        }else{
            val activity = activity
            if (activity != null){
                Glide.with(activity).load(UiHelper.getDrawable2(R.mipmap.contract_done)).into(
                    contractImage
                )
            }
        }

        // 图标选好后显示
        identifyImage.visibility = View.VISIBLE
        contractImage.visibility = View.VISIBLE

        // Replaced on every call, so the listener always uses the isAuthenticated value read when
        // the icons were last drawn.
        identifyImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!isAuthenticated) {
                    val tipDialog = TextDialog(activity)
                    tipDialog.setTitle("实名认证")
                    tipDialog.setContent("您还没有实名认证，是否实名认证?")
                    tipDialog.setConfirmText("去认证")
                    tipDialog.setConfirmClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            tipDialog.dismiss()
                            val activity = activity!!
                            // Sheet positions: 0 is always face recognition, and 1 exists only
                            // when provingType is not "1". With provingType "1" the sheet has one
                            // item and case 1 cannot be reached.
                            val positiveButton: ActionSheetWindow = ActionSheetWindow(activity)
                            positiveButton.addItem("面部识别")
                            if (UserSession.getUser().getProvingType() != "1") {
                                positiveButton.addItem("手机号验证")
                            }
                            positiveButton.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener {
                                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int){
                                    when (position) {
                                        0 -> {
                                            // 点击面部识别时才请求相机权限
                                            showFaceVerifyDialog()
                                        }

                                        1 -> showRealNameDialog()
                                    }
                                    positiveButton.dismiss()
                                }
                            })
                            // The sheet is anchored to the fragment's rootView; each item tap
                            // dismisses it after starting the chosen check.
                            positiveButton.show(rootView)
                        }
                    })
                    tipDialog.show()
                } else {
                    ToastUtils.showToast("用户已实名")
                }
            }
        })


        // 签约图标点击事件
        contractImage.setOnClickListener(object : View.OnClickListener {
            // Three cases: signed flag set opens the stored contract path; not signed but
            // real-name verified opens the unsigned template with sign buttons; neither shows a
            // toast and the same verification sheet as the identity icon.
            override fun onClick(v: View) {
                if ((SpUtils.getBoolean(
                                activity,
                                "http://www.dorlania.com/chl/shang/qian/isHaveSignFd",
                                false
                        ))
                ) {
                    // PDF defaults to "" when no path was stored. With the flag set, that sends
                    // showSignContractDialog into its signed branch, which shows a toast and
                    // dismisses the dialog right away.
                    val PDF = SpUtils.getString(activity, "PDF", "")
                    showSignContractDialog(PDF)
                } else {
                    if (isAuthenticated) {
                        showSignContractDialog("")
                    } else {
                        //用户未实名
                        ToastUtils.showToast("您还未实名，请先完成实名操作")
                        //实名操作
                        val activity = activity!!
                        val positiveButton: ActionSheetWindow = ActionSheetWindow(activity)
                        positiveButton.addItem("面部识别")
                        if (UserSession.getUser().getProvingType() != "1") {
                            positiveButton.addItem("手机号验证")
                        }
                        positiveButton.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener {
                            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int){
                                when (position) {
                                    0 -> {
                                        // 点击面部识别时才请求相机权限
                                        showFaceVerifyDialog()
                                    }
                                    1 -> showRealNameDialog()
                                }
                                positiveButton.dismiss()
                            }
                        })
                        positiveButton.show(rootView)
                    }
                }
            }
        })
    }


     fun initHeader() {
         // requireView throws if the view is gone; the drawable is fetched only when the avatar
         // has none.
         val userIcon = requireView().findViewById<ImageView>(R.id.user_icon)

         if (userIcon.getDrawable() == null) {
             activity!!.getResources().getDrawable(R.mipmap.nophoto1)
         }
     }


     fun refreshUserInfo() {

        // Does nothing when no one is logged in, so the default avatar set by
        // refreshAvatarAndAuthState stays.
        if (UserSession.isLoggedIn()) {
            val bean = UserSession.getUser()

            // 更新姓名
            nameTxt!!.text = bean!!.name

            // 更新头像
            val userIconUrl = bean.getIconUrl()
            // A null icon URL leaves the current image as it is. An empty one loads the default,
            // and a non-empty relative path is appended to the host, so "/a/b.png" becomes host +
            // "/a/b.png".
            if (userIconUrl != null) {
                if (userIconUrl.isNotEmpty()) {
                    // 构建完整的URL
                    val fullUrl: String = "https://www.sample-host.example" + userIconUrl

                    // 加载用户头像
                    UiHelper.loadRoundedImageUrl(
                            activity, headImage, fullUrl,
                            R.mipmap.nophoto1
                    )
                } else {
                    // 加载默认头像
                    UiHelper.loadRoundedImageRes(
                            activity, headImage, R.mipmap.nophoto1,
                            R.mipmap.nophoto1
                    )
                }
            }
        }
    }
    
     fun setupFunctionList() {
        // List order is display order. onItemClick dispatches on the tag and not on the position,
        // so entries can be reordered or inserted without changing what each one does.
        val items = ArrayList<FunctionItem>()
        items.add(FunctionItem("签约明细", R.drawable.icon_sign, "contract"))
        items.add(FunctionItem("客服电话", R.drawable.customer_service, "phone"))
        items.add(FunctionItem("意见反馈", R.mipmap.icons_request_service, "feedback"))
        items.add(FunctionItem("关于我们", R.mipmap.icons_about, "about"))
        items.add(FunctionItem("检查更新", R.drawable.update, "update"))
        items.add(FunctionItem("清除缓存", R.mipmap.icons_clean, "clean"))

        val adapter = Adapter()

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.re_list)
        recyclerView.adapter = adapter

        adapter.setOnItemClickListener(this)

        // The click listener is set before the data, so every row is clickable as soon as it is
        // bound.
        adapter.setNewData(items)
    }
    
     fun setupClickListeners() {
        // 对 SCardView 使用普通的 OnClickListener
        val settingCard = requireView().findViewById<SCardView>(R.id.right_setting)

        // SettingClickListener holds no state, so one shared object is used for every fragment
        // instance.
        settingCard!!.setOnClickListener(SettingClickListener)

        // headImage!! relies on initView having bound it first, as onViewCreated ensures.
        headImage!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                initHeader()
            }
        })
    }

     fun refreshAvatarAndAuthState() {
        // 头像

        UiHelper.loadRoundedImageRes(activity, headImage, R.mipmap.nophoto1, R.mipmap.nophoto1)


        updateVerificationIcons()
    }

    /**
     * 显示电子签约PDF查看弹窗
     */
    @SuppressLint("ClickableViewAccessibility")
     fun showSignContractDialog(PDF: String) {
        val signDialogView: View = UiHelper.inflateView(R.layout.dialog_sign_contract)
        val activity = activity
        val dpToPx4: Int = UiHelper.dpToPx(4f)
        // Replaces any earlier dialog reference, so only the newest dialog can be dismissed
        // through signDialog.
        signDialog = UiHelper.showViewDialogFull(
                signDialogView,
                activity,
                dpToPx4,
                true,
                false,
                R.style.DialogBackgroundNullAlpha
        )

        val dialog: AlertDialog = signDialog!!

        // Must run before showPdfContent, which dereferences both fields with !! and builds the
        // WebView inside web_view_ll.
        web_view_ll = dialog.findViewById(R.id.web_view)
        tv_loading_content = dialog.findViewById(R.id.loading)


        val closeBtn: ImageView = dialog.findViewById<ImageView>(R.id.close)!!
        closeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                signDialog!!.dismiss()
            }
        })

        if (PDF.isEmpty()){
            val title: TextView = dialog.findViewById<TextView>(R.id.title)!!
            title.setText("代签合同签署")
        }else{
            val title: TextView = dialog.findViewById<TextView>(R.id.title)!!
            title.setText("您已签署代签合同")
        }

        // Both zoom buttons need aswebView, which showPdfContent sets further down before a tap is
        // possible, and they do nothing below API 19.
        val fabZoomIn: FloatingActionButton = dialog.findViewById<FloatingActionButton>(R.id.zoom_in)!!
        fabZoomIn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Build.VERSION.SDK_INT >= 19) {
                    aswebView!!.loadUrl("javascript:zoomOut()")
                }
            }
        })

        val fabZoomOut: FloatingActionButton = dialog.findViewById<FloatingActionButton>(R.id.zoom_out)!!
        fabZoomOut.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Build.VERSION.SDK_INT >= 19) {
                    aswebView!!.loadUrl("javascript:zoomIn()")
                }
            }
        })

        // 通过 UiHelper 实现文字跑马灯效果
        UiHelper.enableMarquee(tv_loading_content)

        val pdfHiddenUrl = "/chl/subSignContract.pdf"
        // Example: PDF "" gives host + the template path, while a stored "/x/c.pdf" gives host +
        // "/x/c.pdf".
        val finalUrl = "https://www.sample-host.example" + (if (PDF.isNotEmpty()) PDF else pdfHiddenUrl)
        showPdfContent(finalUrl)

        // A signed copy only needs viewing, so the sign buttons are hidden; sign_ll's visibility
        // also drives the height calculation below.
        if (PDF.isNotEmpty()){
            dialog.findViewById<View>(R.id.sign_ll)!!.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.title)!!.visibility = View.VISIBLE
        }else{

            // Reached with an empty PDF while the flag is set: the dialog closes right after it is
            // shown and the toast explains why.
            if (SpUtils.getBoolean(
                            activity,
                            "http://www.dorlania.com/chl/shang/qian/isHaveSignFd",
                            false
                    )
            ) {
                //已经签约
                val title: TextView = dialog.findViewById<TextView>(R.id.title)!!
                title.setText("您已签署代签合同")
                dialog.findViewById<View>(R.id.sign_ll)!!.visibility = View.GONE

                dialog.findViewById<TextView>(R.id.title)!!.visibility = View.VISIBLE

                //对话框关闭
                signDialog!!.dismiss()

                ToastUtils.showToast("暂时无法获取代签合同")

                signDialog!!.dismiss()
            } else{
                // Unsigned and verified: cancel closes the dialog and confirm opens the signature
                // pad.
                dialog.findViewById<View>(R.id.sign_ll)!!.visibility = View.VISIBLE
                dialog.findViewById<TextView>(R.id.title)!!.visibility = View.VISIBLE

                val cancelButton: View = dialog.findViewById<View>(R.id.cancel)!!
                cancelButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        signDialog!!.dismiss()
                    }
                })

                val confirmButton: View = dialog.findViewById<View>(R.id.confirm)!!
                confirmButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // 显示签名板，提交后上传签名图片
                        val signActivity = this@MineFragment.activity!!
                        // On commit the image at pdfPath is uploaded through the presenter;
                        // onAvatarUploaded handles a BaseMessage result of that kind.
                        SignDialogs.showSignDialog(signActivity, pdfPath, object: SignDialogs.SignCallback {
                            override fun commit(){
                                presenter.uploadAvatar(pdfPath)
                            }
                        })
                    }
                })
            }
            }

        // Without sign buttons the height is screen minus status bar minus 80dp; for example 2000
        // − 60 − 240 (80dp at density 3) = 1700px. With buttons, the measured heights of the title
        // and sign_ll (index 1 of measureView) and 50dp are subtracted instead.
        val signContainerHeight: Int
        val signLayoutVisibility = dialog.findViewById<LinearLayout>(R.id.sign_ll)!!.visibility
        if (signLayoutVisibility == android.view.View.GONE) {
            signContainerHeight = UiHelper.getScreenHeight(activity) - UiHelper.getStatusBarHeight(activity) - UiHelper.dpToPx(80f)
        } else {
             signContainerHeight = (UiHelper.getScreenHeight(activity) - UiHelper.getStatusBarHeight(
                     activity
             )
                     - (UiHelper.measureView(dialog.findViewById<View>(R.id.title)))[1]
                     - (UiHelper.measureView(dialog.findViewById<View>(R.id.sign_ll)))[1])- UiHelper.dpToPx(50f)
        }
        // 使用UiHelper设置根容器高度
        UiHelper.setViewHeight(web_view_ll, signContainerHeight)
    }
    // 代签合同签名上传结果：成功后记下已签约及签好的合同地址
    fun onAvatarUploaded(bean: BaseMessage) {
        // The server message is always shown. Only on success are the flag and the returned pdfUrl
        // stored, so the next contract tap opens the signed copy.
        ToastUtils.showToast(bean.message)
        if (bean.isSuccess) {
            SpUtils.putBoolean(activity, "http://www.dorlania.com/chl/shang/qian/isHaveSignFd", true)
            SpUtils.put(activity, "PDF", bean.pdfUrl)
            // Safe call because signDialog stays null until a contract dialog has been shown.
            signDialog?.dismiss()
            updateVerificationIcons()
        }
    }

    override fun createPresenter(): MinePresenter? {
        return MinePresenter()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun initView(view: View) {
        // Views are bound before setupFunctionList and refreshAvatarAndAuthState, which use
        // requireView and headImage.
        nameTxt = view.findViewById(R.id.mine_name)
        headImage = view.findViewById(R.id.user_icon)
        setupFunctionList()
        val bean = UserSession.getUser()!!

        //隐藏手机号中间四位
        val phoneNum = bean.phone!!
        // Keeps the first 3 and last 4 characters, so "12345678901" becomes "123****8901". The
        // phone must have at least 4 characters or substring throws, and both the user and the
        // phone must be non-null.
        val phone = phoneNum.substring(0, 3) +
                "****" +
                phoneNum.substring(phoneNum.length - 4, phoneNum.length)

        val phoneTxt =view.  findViewById<TextView>(R.id.mine_phone)
        phoneTxt.text = phone

        // Sets the default avatar and both verification icons; the real avatar follows in
        // refreshUserInfo.
        refreshAvatarAndAuthState()
    }

    /**
     * Left empty: this page reads its data from UserSession rather than from these base-class
     * hooks.
     */
    override fun loadData(isRefresh: Boolean) {

    }

    override fun setData(event: Any?) {

    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * No ViewModel is created; the base class receives null.
     */
    override fun createViewModel(): ViewModel? {
        return null
    }

    /**
     * The remaining upgrade callbacks are empty, so only the no-new-version case gives feedback.
     */
    override fun onDownloadCompleted(flag: Boolean) {
    }

    override fun onUpgradeFailed(flag: Boolean) {
    }

    override fun onUpgradeSuccess(flag: Boolean) {
    }

    override fun onUpgrading(flag: Boolean) {
    }

    inner class Adapter : BaseQuickAdapter<FunctionItem, BaseViewHolder>(R.layout.item_mine_function) {
        override fun convert(helper: BaseViewHolder, item: FunctionItem?) {
            // item!! assumes the list holds no null entries, which setupFunctionList ensures.
            helper.setText(R.id.fun_name, item!!.text)

            helper.setImageResource(R.id.fun_icon, item.iconRes)
        }
    }
    
    /**
     * tag is the key matched by onItemClick; text and iconRes only feed the row views.
     */
    class FunctionItem constructor(var text: String, var iconRes: Int, var tag: String)


    /**
     * Sticky and ASYNC: these events are not removed from the sticky store here, so each
     * registration in onResume delivers the latest one again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(message: StatusFlag) {
        message.isEnabled
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(message: FlagWrapper) {
        message.isSelected
    }



    fun loadPdfViewer(pdfUrl: String) {
        // Creates a new AgentWeb inside the current dialog's web_view_ll on every call, then
        // applies the shared WebSettings.
        val agentWeb2: AgentWeb = WebViewHelper.createAgentWeb2(activity, web_view_ll, "")
        val webView = agentWeb2.getWebCreator().getWebView()
        WebViewHelper.configureWebSettings(webView.getSettings())
        // The PDF address goes to the bundled pdf.js viewer page as its file parameter, so the
        // viewer fetches and renders the document itself.
        val pdfJsUrl = "file:///android_asset/pdfjs/web/viewer.html?file=$pdfUrl"

        // 用 pdf.js 查看器打开 PDF
        agentWeb2.getWebCreator().getWebView().loadUrl(pdfJsUrl)
        // Kept so the dialog's zoom buttons can run viewer JavaScript on this WebView.
        aswebView = agentWeb2.getWebCreator().getWebView()
    }

    object SettingClickListener: View.OnClickListener {
        override fun onClick (view: View){
            // Navigates by ARouter path; the target is resolved from the route table at runtime.
            ARouter.getInstance().build("/app/setting").navigation()
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*,*>?, view: View?, position: Int){
        // Dispatch uses the item's tag, so the switch below has to match the tags set in
        // setupFunctionList.
        val item = adapter!!.getItem(position) as FunctionItem
        when (item.tag) {
            "contract" -> {
                startActivity(Intent(activity, SignDetailActivity::class.java))
                // Called right after startActivity so the custom animations replace the default
                // transition.
                activity!!.overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim)
            }

            "phone" -> {
                val dialog = TextDialog(activity)
                dialog.setContent(resources.getString(R.string.phone_string))
                dialog.setConfirmText(resString(R.string.phone_call))
                dialog.show()

                //布局完成后让dialog的contentview中文本居中
                val contentView = dialog.contentView
                val observer2 = contentView.viewTreeObserver
                val layoutListener = CenterTextLayoutListener(dialog)
                observer2.addOnGlobalLayoutListener(layoutListener)
                dialog.setConfirmClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {

                        // 动态申请拨号权限
                        AndPermission.with(activity)
                                .runtime().permission(
                                        "android.permission.CALL_PHONE"
                                ) // 直接声明权限
                                .onGranted(object : Action<List<String>> {
                                    override fun onAction(data: List<String>?) {
                                        // 执行拨号逻辑
                                        PhoneUtils.call(activity, "13800000000")
                                    }
                                }) // 权限被授予时的回调
                                .onDenied(
                                        CallPermissionDeniedCallback
                                ) // 权限被拒绝时的回调
                                .start() // 开始权限申请
                    }
                })
            }

            "feedback" -> {
                ARouter.getInstance().build("/app/feedback").navigation()
            }

            "about" -> {
                ARouter.getInstance().build("/app/about").navigation()
            }

            "update" -> {
                // Registered only here, so the "already latest" toast appears only for checks the
                // user starts; onDestroyView clears it.
                Beta.upgradeStateListener = this
                Beta.checkUpgrade()
            }

            "clean" -> {
                // 清除缓存目录里的文件，提示释放了多少
                val cache = activity!!.cacheDir
                // The total is taken before deleting: walkBottomUp visits nested files too, so
                // 1024 + 2048 bytes report 3072. The figure is not checked against what was
                // actually removed.
                val freed = cache.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
                // Deletes each child of the cache directory but keeps the directory; listFiles
                // returns null when it cannot be read, and then nothing is deleted.
                cache.listFiles()?.forEach { it.deleteRecursively() }
                ToastUtils.showToast("已清除缓存" + FileSizeFormatter.formatFileSize(freed.toDouble()))
            }

        }

    }

    /**
     * On success the dialog closes, the local user is marked verified with the entered name and
     * ID, the session is saved and the icons are redrawn. On failure or error the dialog stays
     * open and nothing changes.
     */
    private inner class RealNameCallback(private val realNameDialog: IdentityVerifyDialog) :
            IdentityVerifyDialog.VerifyListener {

        override fun onVerify(phone: String, code: String, name: String, id: String) {
            val params: MutableMap<String, String> = HashMap()
            params.put("account", phone)
            params.put("name", name)
            params.put("identity", id)
            params.put("type", "0")
            params.put("code", code)

            NetworkClient.postForm("https://www.sample-host.example/chl/shang/qian/userPersonalReg",
                    params, object :BaseRepository<BaseMessage>(){
                override fun onFinish(responseObject: BaseMessage) {
                    // 请求成功
                    if (responseObject.isSuccess) {
                        // 关闭实名认证弹窗
                        realNameDialog.dismiss()

                        // 更新本地用户实名认证状态
                        val currentUser = UserSession.getUser()
                        // "1" is the value that updateVerificationIcons compares, so the redraw
                        // below shows the verified state and updates both click listeners.
                        currentUser.userReal = "1"

                        // 更新用户的真实姓名和身份证号
                        currentUser.userRealName = name
                        currentUser.userIDNumber = id

                        // 应用新状态
                        UserSession.updateUser(currentUser)
                        updateVerificationIcons()
                    }
                }

                override fun onError (s: String){
                }
            })
        }
    }

    // 刷脸认证回调
    private inner class FaceVerifyCallback(private val faceVerifyDialog: FaceVerifyDialog) : FaceVerifyDialog.FaceVerifyListener  {
        /**
         * Same success path as RealNameCallback, but only identity, type and name are sent and the
         * response is read as BaseBean.
         */
        override fun onSuccess(name: String, id: String) {
            val params: MutableMap<String, String> = HashMap()
            params.put("identity", id)
            params.put("type", "0")
            params.put("name", name)

            NetworkClient.postForm("https://www.sample-host.example/chl/shang/qian/faceUserPersonalReg",
                    params, object :BaseRepository<BaseBean>(){
                override fun onFinish(responseObject: BaseBean) {
                    // 请求成功
                    if (responseObject.isSuccess) {
                        // 关闭实名认证弹窗
                        faceVerifyDialog.dismiss()

                        // 更新本地用户实名认证状态
                        val currentUser = UserSession.getUser()
                        currentUser.userReal = "1"

                        // 更新用户的真实姓名和身份证号
                        currentUser.userRealName = name
                        currentUser.userIDNumber = id

                        UserSession.updateUser(currentUser)
                        updateVerificationIcons()
                    }
                }

                override fun onError (e: String){
                }
            })
        }

        /**
         * A failed face check does nothing here, so the dialog stays as it is.
         */
        override fun onFailure() {
        }
    }

    // 回调类
    private class ShowDialogCallback(private val exampleDialog: FaceVerifyDialog) : Action<List<String>> {
        /**
         * Runs only after both permission groups are granted, which keeps the dialog from opening
         * without camera access.
         */
        override fun onAction(permissions: List<String>?) {
            // 权限被授予，显示弹窗
            exampleDialog.show()
        }
    }

    /**
     * Denial is ignored; neither a message nor a retry follows.
     */
    private object CameraPermissionDeniedCallback :  Action<List<String>>{
        override fun onAction(permissions: List<String>?) {
        }
    }

    private object CallPermissionDeniedCallback : Action<List<String>>{
        override fun onAction(permissions: List<String>?) {

        }
    }

    // 创建回调类
    private class CenterTextLayoutListener(private val dialog: TextDialog) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Centres the content view each time a layout pass completes.
         */
        override fun onGlobalLayout() {

            val contentView = dialog.contentView
            contentView.gravity = Gravity.CENTER
        }
    }

    /**
     * 在弹窗中显示PDF内容
     * @param url PDF文件URL
     */
    private fun showPdfContent(url: String) {
        // Hides the loading text and shows the container before loading, so the new WebView is
        // added to a visible container.
        tv_loading_content!!.visibility = View.GONE
        web_view_ll!!.visibility = View.VISIBLE
        loadPdfViewer(url)
    }

}
