/*
 * Shows the share persons of an `Investor` passed in the intent extras and lets the user delete
 * one by swiping or by long-pressing. Both paths post a form holding `orderId` and the row's id to
 * the same delete endpoint through `NetworkClient.postForm`. A swipe records the row in
 * `onItemSwipeStart`, posts in `onItemSwiped` and finishes the page on success. A long press
 * removes the row once the server replies. `initView` must run first, because it sets the
 * `orderId` that every request sends.
 */
package com.dorlania.cglandloard.main.view.activity

import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.bean.BaseMessage
import com.dorlania.cglandloard.bean.Investor
import com.dorlania.cglandloard.widget.view.EmptyView
import com.fenvatra.keylibrary.base.BaseActivity
import com.fenvatra.keylibrary.base.BasePresenter
import app.common.BaseRepository
import app.core.NetworkClient
import app.core.UiHelper
import app.popup.TipPopup
import app.rx.Marker2
import app.rx.RequestFactory
import com.chad.library.adapter.base.listener.OnItemSwipeListener

class ShareManListActivity : BaseActivity<ViewDataBinding,ViewModel,BasePresenter<Marker2,RequestFactory>>(),
    BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Holds the share persons read from the intent's `Investor`; it may be null, and the adapter
     * then shows its empty view.
     */
    private var viewDataList: List<Investor.ViewDataBean>? = null
    /**
     * Stays empty until `initView` reads the `"id"` extra.
     */
    var orderId : String = ""

    override fun createPresenter(): BasePresenter<Marker2, RequestFactory>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_list
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun initView() {
        val bundle = intent.extras
        // Both the bundle and the `"data"` extra are asserted non-null, so opening the page
        // without them throws here.
        val investor = bundle!!.get("data") as Investor?
        viewDataList = investor!!.viewData
        orderId = bundle.get("id") as String
        // The adapter starts empty and is filled at `setNewData` only after the empty view is set,
        // so an empty or null list shows `EmptyView`.
        val adapter = MyAdapter(ArrayList<Investor.ViewDataBean>())
        val emptyView = EmptyView(this)
        emptyView.title.text = "尚未添加分享人"
        adapter.setEmptyView(emptyView)
        val view : RecyclerView = findViewById(R.id.re_list)
        view.adapter = adapter
        adapter.setNewData(viewDataList)
        // Swipes reach the adapter through this callback and `ItemTouchHelper`, and
        // `enableSwipeItem` below turns them on.
        val callback = ItemDragAndSwipeCallback(adapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(findViewById(R.id.re_list))
        adapter.enableSwipeItem()
        adapter.setOnItemLongClickListener(this)
        // swiping an item deletes the share person on the server, then closes the page
        adapter.setOnItemSwipeListener(object : OnItemSwipeListener{
            // Set in `onItemSwipeStart`; `onItemSwiped` asserts it non-null, so it depends on that
            // start event having come first.
            private var swipedItem: Investor.ViewDataBean? = null
            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                val item = swipedItem!!
                val map = HashMap<String,String>()
                map["orderId"] = orderId
                // The id comes from the item captured when the swipe started, before the
                // adapter removed it.
                map["id"] = item.id
                try {
                    NetworkClient.postForm("https://api.rental.example/chl/buildings/deleteInvertor",map,object : BaseRepository<BaseMessage>() {
                        override fun onFinish(baseMessage: BaseMessage) {
                            this@ShareManListActivity.runOnUiThread{
                                showTip(baseMessage.message)
                                finish()
                            }
                        }

                        // On failure a tip is shown, the row is put back and the page stays open.
                        override fun onError(s: String) {
                            this@ShareManListActivity.runOnUiThread{
                                showTip(s)
                                // Re-inserts the captured row at the index it was swiped from.
                                adapter.addData(pos, item)
                            }
                        }

                    })
                }catch (e : Exception){
                    e.printStackTrace()
                    showTip(e.message ?: e.toString())
                    adapter.addData(pos, item)
                }
            }

            override fun onItemSwipeMoving(canvas: Canvas?, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, isCurrentlyActive: Boolean) {

            }

            override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // Read while the row is still in the adapter, so `pos` still points at it.
                swipedItem = adapter.getItem(pos)
            }

            override fun clearView(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}
        })
    }

    override fun initData() {
    }

    /**
     * Builds a new popup on every call.
     */
    fun showTip(tip: String): TipPopup {
        val tipPopup = TipPopup(this)
        tipPopup.setText(tip)
        tipPopup.show()
        return tipPopup
    }

    override fun setData(obj: Any?) {}

    override fun loadData(isLoadMore: Boolean) {

    }

    /**
     * Returning true consumes the long press. The row at `pos` is removed only once the server
     * answers with success.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, pos: Int): Boolean {
        val map = HashMap<String,String>()
        map["orderId"] = orderId
        val bean = adapter!!.getItem(pos) as Investor.ViewDataBean
        map["id"] = bean.id
        var callBack = object : BaseRepository<BaseMessage>() {
            override fun onFinish(baseMessage: BaseMessage) {
                this@ShareManListActivity.runOnUiThread{
                    showTip(baseMessage.message)
                    adapter.remove(pos)
                }
            }

            override fun onError(s: String) {
            }

        }
        NetworkClient.postForm("https://api.rental.example/chl/buildings/deleteInvertor",map,callBack)
        return true
    }

    /**
     * Extends the draggable adapter so the swipe callback in `initView` can act on its rows.
     */
    inner class MyAdapter(datas : List<Investor.ViewDataBean>) : BaseItemDraggableAdapter<Investor.ViewDataBean, BaseViewHolder>(R.layout.dialog_item_invest_list,datas){

        override fun convert(helper: BaseViewHolder?, item: Investor.ViewDataBean?) {
            // Sizes each row at bind time: `base` takes the full screen width and `base_2` a third
            // of it. For example, on a 1080-pixel-wide screen they become 1080 and 360.
            val base = helper!!.getView<View>(R.id.base)
            val base2 = helper.getView<View>(R.id.base_2)
            var params = base.layoutParams
            params.width = UiHelper.getScreenWidth(mContext)
            base.layoutParams = params
            params = base2.layoutParams
            params.width = UiHelper.getScreenWidth(mContext)/3
            base2.layoutParams = params
            val name = helper.getView<TextView>(R.id.name)
            val phone = helper.getView<TextView>(R.id.phone)
            val email = helper.getView<TextView>(R.id.email)
            val cardId = helper.getView<TextView>(R.id.card_id)
            // `item` is asserted non-null for every bound row.
            name.text = item!!.name
            phone.text = item!!.phone
            email.text = item!!.email
            cardId.text = item!!.idCard

        }

    }

}
