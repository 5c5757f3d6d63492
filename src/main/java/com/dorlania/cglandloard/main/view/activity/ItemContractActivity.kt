/*
 * Lists the contracts of one room and lets the user open a contract or check a tenant out.
 * loadData asks ContractPresenter for the room's contracts by the routed id, and setData passes
 * the returned RoomContractBean's viewData to MyAdapter. A row's view button routes to the viewer
 * page. Its checkout button fetches a message through the presenter, then CheckoutCallback picks a
 * confirmation dialog, and confirming posts the sign-out form. On success, dismissing the result
 * popup posts three sticky EventBus events and closes the activity.
 */
package com.dorlania.cglandloard.main.view.activity

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.BaseMessage
import com.dorlania.cglandloard.bean.HomeRefresh
import com.dorlania.cglandloard.bean.RoomContractBean
import com.dorlania.cglandloard.bean.RoomContractDataBean
import com.dorlania.cglandloard.main.presenter.ContractPresenter
import com.dorlania.cglandloard.widget.view.EmptyView
import com.fenvatra.keylibrary.base.BaseActivity
import app.common.BaseRepository
import app.common.resColor
import app.ui.dialog.TextDialog
import app.data.holder.RoomListItem
import app.core.NetworkClient
import app.popup.TipPopup
import app.rx.DataCallback
import kotlinx.android.synthetic.main.activity_list.*
import org.greenrobot.eventbus.EventBus

/**
 * 功能描述：房间合同列表，可查看合同及退房
 */
@Route(path = "/app/contract")
class ItemContractActivity : BaseActivity<ViewDataBinding, ViewModel, ContractPresenter>(),
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 合同状态，查看合同时传给查看页
     */
    private var status: Int = 0
    /**
     * Created in initView; setData and onItemChildClick rely on initView having run first.
     */
    lateinit var adapter: MyAdapter

    @JvmField
    @Autowired(name = "id")
    var contractId: String = ""

    override fun initView() {
        adapter = MyAdapter()
        re_list.adapter = adapter
        val empty = EmptyView(this)
        empty.title.text = "暂无合同"
        adapter.setEmptyView(empty)

        // Falls back to 0 when the launching intent has no "status" extra.
        status = intent.getIntExtra("status", 0)
        val type = intent.getIntExtra("type", 0)
        adapter.setOnItemClickListener(NoOpItemClickListener)
        adapter.setOnItemChildClickListener(this)
    }

    /**
     * 查看合同/退租操作
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        i: Int
    ) {
        // The cast holds because MyAdapter only holds RoomContractDataBean items; i is the tapped
        // row's position.
        val c = adapter!!.getItem(i) as RoomContractDataBean
        when (view?.id) {
            R.id.view -> {
                //查看合同
                ARouter.getInstance().build("/app/contract/view")
                    .withInt("status", status)
                    .withSerializable("data", c).navigation()
            }
            R.id.checkout -> {
                //退租,点击弹窗提示
                presenter.fetchContract(contractId,CheckoutCallback(c))
            }
        }
    }

    private inner class CheckoutCallback(val bean: RoomContractDataBean) :DataCallback{
        /**
         * Three cases, all ending in checkOut(bean) on confirm. Empty userContractUrl and empty
         * arrearsMessage gives the forceCheckout dialog. Empty URL with arrearsMessage "owes rent"
         * shows that text. A non-empty URL shows the forced check-out question. A null
         * arrearsMessage throws at the !! check.
         */
        override fun onResult(obj: Any?) {
            val result = obj as BaseMessage
            if (TextUtils.isEmpty(bean.userContractUrl)) {      //此时合同未上传才会显示，如果上传不显示
                if (result.arrearsMessage!!.isEmpty()) {
                    forceCheckout(bean)
                } else {
                    //给出对话框提示
                    val dialog = TextDialog(this@ItemContractActivity)
                    dialog.setTitle("注意")
                    dialog.setContent(result.arrearsMessage)
                    dialog.setConfirmText("确定")
                    dialog.setConfirmClickListener { this@ItemContractActivity.checkOut(bean) }
                    dialog.show()
                }
            } else {
                //给出对话框提示
                val dialog = TextDialog(this@ItemContractActivity)
                dialog.setTitle("注意")
                dialog.setContent("是否要进行强制退房操作？")
                dialog.setConfirmText("确定")
                dialog.setConfirmClickListener { this@ItemContractActivity.checkOut(bean) }
                dialog.show()
            }
        }

    }

    /**
     * Only reached from CheckoutCallback when the contract URL and arrears message are both empty.
     */
    private fun forceCheckout(b: RoomContractDataBean) {
        val dialog = TextDialog(this@ItemContractActivity)
        dialog.setTitle("强制退房")
        dialog.setContent("该房非网上签约，点击确定强制退房")
        dialog.setConfirmText("确定")
        dialog.setConfirmClickListener { this@ItemContractActivity.checkOut(b) }
        dialog.show()
    }

    /**
     * Shows the popup at once and returns it so a caller can attach a dismiss listener afterwards.
     */
    fun createDialog(msg: String?): TipPopup{
        val popup = TipPopup(this)
        val content = msg
        popup.setText(content)
        popup.show()
        return popup
    }

    /**
     * 退房
     * 需要传入signId
     */
    private fun checkOut(bean: RoomContractDataBean) {
        val params = HashMap<String, String>()
        params["isLogin"] = "true"
        // A null signId throws here before any request is sent.
        params["signId"] = bean.signId!!
        NetworkClient.postForm(false,
            "https://www.rental-service.example/chl/sign/contract/signCheckOut",
            params, object : BaseRepository<BaseMessage>() {
                override fun onFinish(t: BaseMessage) {
                    // Success is decided by the string "true" in result; any other value,
                    // including null, takes the failure branch.
                    if (t.result.equals("true")) {
                        // Refresh events are only sent once the user dismisses the success popup,
                        // and being sticky they also reach subscribers that register later.
                        createDialog(t.message).setDismissListener(object : TipPopup.Dismissible{
                            override fun dismiss() {
                                //通知刷新数据
                                val section = RoomListItem()
                                section.section = 100
                                section.title = "refrsh date"
                                EventBus.getDefault().postSticky(section)
                                //通知人员管理刷新
                                EventBus.getDefault().postSticky("ManagerHumanNeedRefresh")
                                val refresh = HomeRefresh()
                                refresh.needRefresh = true
                                EventBus.getDefault().postSticky(refresh)
                                // The activity closes only after all three events are posted.
                                finish()
                            }

                        })
                    } else {
                        // On failure the server message is shown and the list stays open.
                        createDialog(t.message)
                    }
                }

                override fun onError(e: String) {
                    createDialog(e)
                }
            })
    }


    override fun createPresenter(): ContractPresenter? {
        return ContractPresenter()
    }

    /**
     * This screen uses no ViewModel.
     */
    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_list
    }

    override fun loadData(z: Boolean) {
        // The flag is ignored; every load fetches by the routed contractId.
        presenter.loadRoomContract(contractId)
    }

    override fun setData(obj: Any?) {
        // Results of other types are ignored, so the list keeps its current data.
        if (obj is RoomContractBean) {
            adapter.setNewData(obj.viewData)
        }
    }

    override fun initData() {

    }

    private object NoOpItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {

        }
    }

    inner class MyAdapter :
        BaseQuickAdapter<RoomContractDataBean, BaseViewHolder>(R.layout.layout_item_contract) {
        override fun convert(helper: BaseViewHolder, m: RoomContractDataBean?) {
            val time = helper.getView<TextView>(R.id.time)
            val name = helper.getView<TextView>(R.id.name)
            val idCard = helper.getView<TextView>(R.id.id_card)
            val phone = helper.getView<TextView>(R.id.phone)

            time.text = m!!.startAndEndTime
            name.text = m.name
            idCard.text = m.identity
            phone.text = m.userPhone
            // An empty userAllContractUrl disables the view button, greys its background and
            // labels the row paper; otherwise the button is enabled, white and labelled
            // electronic.
            helper.getView<LinearLayout>(R.id.view).isEnabled = !TextUtils.isEmpty(m.userAllContractUrl)
            helper.setBackgroundColor(R.id.view, resColor(if (TextUtils.isEmpty(m.userAllContractUrl)) R.color.app_background else R.color.white))
            helper.setText(R.id.is_contract, if (TextUtils.isEmpty(m.userAllContractUrl)) "纸质合同" else "电子合同")
            // Registers child clicks so taps on these views reach onItemChildClick(); the no-op item listener
            // leaves whole-row taps doing nothing.
            helper.addOnClickListener(R.id.view)
            helper.addOnClickListener(R.id.checkout)
        }
    }
}
