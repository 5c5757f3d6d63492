/*
 * Shows a room contract passed in through the launching intent, rendering its document in a web
 * view. It also offers two actions: viewing the tenant's ID photos and forcing the contract to
 * end. initView reads the RoomContractDataBean that both click handlers rely on. Ending a contract
 * first calls ContractPresenter.fetchContract to word the prompt, then calls removeContract once
 * the dialog is confirmed. setData posts sticky EventBus events so that other screens reload.
 */
package com.dorlania.cglandloard.main.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.BaseMessage
import com.dorlania.cglandloard.bean.HomeRefresh
import com.dorlania.cglandloard.bean.RoomContractDataBean
import com.dorlania.cglandloard.main.presenter.ContractPresenter
import com.dorlania.cglandloard.widget.view.CustomWebView
import com.fenvatra.keylibrary.base.BaseActivity
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import app.core.UiHelper
import app.core.WebViewHelper
import app.data.holder.RoomListItem
import app.rx.DataCallback
import app.rx.LoadingDialog
import app.ui.dialog.TextDialog

@Route(path = "/app/contract/view")
class CGRoomContractActivity : BaseActivity<ViewDataBinding, ViewModel, ContractPresenter>() {
    override fun loadData(isRefresh: Boolean) {

    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room_contract
    }

    override fun initView() {
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            // The listeners are set before contractData is assigned below. This works because they
            // only run on a tap, after initView has finished.
            presenter.fetchContract(contractData!!.roomId!!, object : DataCallback {
                override fun onResult(t: Any?) {
                    var msg = "是否强制解除合同"
                    val baseMessage = t as BaseMessage
                    // The tenant name is added only when there are no arrears messages and the
                    // name is non-empty. For a tenant "A" with no arrears, the prompt becomes
                    // "A，是否强制解除合同"; otherwise the plain question is shown.
                    if (baseMessage.arrearsMessage!!.isEmpty() && !TextUtils.isEmpty(tenantName)) {
                        msg = "$tenantName，是否强制解除合同"
                    }
                    showTerminateDialog(msg)
                }
            })
        }


        findViewById<TextView>(R.id.info).setOnClickListener {
            val view = UiHelper.inflateView(R.layout.dialog_contract_id_info)
            val idFront = view.findViewById<ImageView>(R.id.id_front)
            val idBehind = view.findViewById<ImageView>(R.id.id_behind)
            // The bean stores only paths, and each path is appended to a fixed host prefix before
            // Glide loads it.
            Glide.with(this).load("http://www.rentals.example${contractData!!.userIdFrontUrl}").into(idFront!!)
            Glide.with(this).load("http://www.rentals.example${contractData!!.userIdBackUrl}").into(idBehind!!)

            val dialog = LoadingDialog().Builder(this, view).build()
            dialog.findViewById<View>(R.id.close)!!.setOnClickListener {
                dialog.dismiss()
            }
        }
        webView = findViewById<CustomWebView>(R.id.contract)

        // A missing "data" extra makes this cast throw, so the screen needs that extra to start.
        contractData = intent.getSerializableExtra("data") as RoomContractDataBean
        tenantName = contractData!!.name ?: ""
        status = intent.getIntExtra("status", 0)
        // status defaults to 0, which hides the cancel button; any non-zero value shows it.
        if (status != 0) {
            findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.cancel).visibility = View.GONE
        }
        initWebView(webView!!)

        // With no contract path, the web view is configured but nothing is loaded.
        if (TextUtils.isEmpty(contractData!!.userAllContractUrl)) {
            return
        }
        // Image files are shown directly, anything else goes through the PDF viewer
        if (contractData!!.userAllContractUrl!!.substring(contractData!!.userAllContractUrl!!.length - 3) == "jpg"
                || contractData!!.userAllContractUrl!!.substring(contractData!!.userAllContractUrl!!.length - 3) == "png") {
            // Only the last three characters are compared. A path ending in ".png" loads directly,
            // while one ending in ".jpeg" yields "peg" and takes the viewer branch.
            loadContract("https://www.rentals.example${contractData!!.userAllContractUrl}", false)
        } else {
            loadContract("https://www.rentals.example${contractData!!.userAllContractUrl}", true)
        }

    }

    private fun terminateContract() {
        // Removal uses the contract's signId, while the arrears check above uses roomId.
        presenter.removeContract(contractData!!.signId!!)
    }

    override fun setData(data: Any?) {
        // data is ignored, and every call posts both events. Because they are sticky, subscribers
        // that register later still get the latest of each.
        val item = RoomListItem()
        item.setSection(100)
        item.setTitle("refrsh date")
        EventBus.getDefault().postSticky(item)
        val message = HomeRefresh()
        message.needRefresh = true
        EventBus.getDefault().postSticky(message)
    }

    private var contractData: RoomContractDataBean? = null
    private var status: Int = 0
    private var tenantName = ""

    var webView: CustomWebView? = null

    var dataJson: String? = null

    @JavascriptInterface
    fun getData(): String? {
        return dataJson
    }

    override fun createPresenter(): ContractPresenter {
        return ContractPresenter()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initWebView(mWebView: WebView) {
        // enableSlowWholeDocumentDraw exists only from API 21, hence the guard; it applies to the
        // whole process, not just this view.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw()
        }
        val settings = mWebView.settings
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        settings.setAllowFileAccessFromFileURLs(true)
        settings.setAllowUniversalAccessFromFileURLs(true)
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        // Registers this activity under the name "contract", which is how page scripts reach
        // getData.
        mWebView.addJavascriptInterface(this, "contract")
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Image loading is switched back on after each page finishes, in case it was
                // turned off during loading.
                if (!mWebView.settings.loadsImagesAutomatically) {
                    mWebView.settings.loadsImagesAutomatically = true
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // http and https links stay in this view. Any other scheme, such as tel:, goes to
                // the system through ACTION_VIEW, and returning true stops the web view from
                // loading it.
                return if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url)
                    false
                } else {
                    try {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    true
                }
            }
        }

    }

    private fun loadContract(url: String, isPDF: Boolean) {
        // The agent is built inside contract_root with webView passed in, and WebViewHelper
        // configures the agent's web view settings before anything loads.
        val mAgentWeb = WebViewHelper.createAgentWebWithView(this, findViewById<LinearLayout>(R.id.contract_root), webView, "")
        WebViewHelper.configureWebSettings(mAgentWeb.webCreator.webView.settings)
        if (isPDF) {
            // PDFs are rendered by the bundled pdf.js viewer from the app assets, which receives
            // the remote document through its file query parameter.
            mAgentWeb.webCreator.webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$url")
        } else {
            mAgentWeb.webCreator.webView.loadUrl(url)
            // setInitialScale(0) leaves the directly loaded image at the WebView's default
            // scaling.
            mAgentWeb.webCreator.webView.setInitialScale(0)
        }
    }

    private fun showTerminateDialog(msg: String) {
        TextDialog(this).apply {
            setTitle("解除合同")
            setContent(msg)
            setConfirmText("解除")
            // Confirming is the only path to terminateContract; the "解除" (terminate) button
            // triggers it.
            setConfirmClickListener(View.OnClickListener {
                terminateContract()
            })
        }.show()
    }
}
