/*
 * Shows the history of notices as a list. loadData asks NoticePresenter for the notices of
 * noticeId, and updateNotice replaces the list contents with a NoticeBean's viewData. updateNotice
 * has no effect until initView has created the adapter, because the safe call skips a null
 * adapter. An empty list shows an EmptyView, and tapping it requests the notices again.
 */
package com.dorlania.cglandloard.main.view.activity

import android.util.SparseBooleanArray
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.NoticeBean
import com.dorlania.cglandloard.bean.NoticeDataBean
import com.dorlania.cglandloard.main.presenter.NoticePresenter
import com.dorlania.cglandloard.widget.view.EmptyView
import com.fenvatra.keylibrary.base.BaseActivity
import com.ms.square.android.expandabletextview.ExpandableTextView

/**
 *公告消息历史
 */
@Route(path = "/app/history")
class NoticeHistoryActivity : BaseActivity<ViewDataBinding, ViewModel, NoticePresenter>() {


    /**
     * Filled from the route extra named id when ARouter injection runs, and passed unchanged,
     * possibly empty or null, to loadNotices.
     */
    @Autowired(name = "id")
    @JvmField
    var noticeId: String? = ""

    private var adapter: MyAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_list
    }

    override fun initData() {


    }

    override fun loadData(isRefresh: Boolean) {
        presenter.loadNotices(noticeId)
    }

    override fun initView() {
        adapter = MyAdapter()
        val emptyView = EmptyView(this)
        emptyView.setTitle("暂无公告历史")
        emptyView.setContent("点击尝试刷新")
        adapter!!.setEmptyView(emptyView)
        // Tapping the empty view calls loadData, which repeats the presenter request, so an empty
        // or failed load can be retried.
        adapter!!.getEmptyView().setOnClickListener { loadData(false) }

        val re_list = findViewById<RecyclerView>(R.id.re_list)
        re_list.adapter = adapter
    }

    override fun setData(event: Any?) {
    }

    fun updateNotice(data: NoticeBean) {
        // Replaces the whole list instead of appending, so each call shows exactly the notices in
        // data.viewData.
        adapter?.setNewData(data.viewData)

    }

    override fun createPresenter(): NoticePresenter? {
        return NoticePresenter()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }
    inner class MyAdapter :
        BaseQuickAdapter<NoticeDataBean, BaseViewHolder>(R.layout.item_message_notice) {
        /**
         * Remembers, per adapter position, whether a notice was expanded, so a recycled row is
         * redrawn in the state the user left it in.
         */
        private var expandedStates = SparseBooleanArray()
        override fun convert(helper: BaseViewHolder, item: NoticeDataBean) {
            // Rows with non-empty info show the expandable text and set the time. Rows with empty
            // info only hide the text view.
            if (!item.info?.isEmpty()!!) {
                val expandableTextView =
                    helper.getView<ExpandableTextView>(R.id.expand_text_view)
                expandableTextView.visibility = View.VISIBLE
                expandableTextView.setText(
                    item.info,
                    expandedStates,
                    helper.getAdapterPosition()
                )
                helper.setText(R.id.tv_time, "  ${item.adviceDate}")
            } else {
                val expandableTextView: LinearLayout =
                    helper.getView<ExpandableTextView>(R.id.expand_text_view)
                expandableTextView.visibility = View.GONE
            }

        }
    }

}
