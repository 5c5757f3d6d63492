/*
 * A bottom-sheet dialog that collects a resident's name, ID card or passport number and phone
 * number. When `addType` is `"0"` it also collects lease start and end dates, and it sends
 * everything through `AddPeronPresenter.addPerson`. `initView` reads `roomId`, `addType`, `number`
 * and `buildingId` from the arguments. When `addType` is `"1"`, it hides both date fields and puts
 * `number` in the title. The date fields are filled through a `TimePicker` that writes the picked
 * date into the field's text, where `submit` reads it back. On a result from the presenter,
 * `dismissCallback` is notified and the dialog closes.
 */
package com.dorlania.cglandloard.main.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.main.presenter.AddPeronPresenter
import com.dorlania.cglandloard.widget.view.ClearEditText
import com.fenvatra.keylibrary.base.BaseDialogFragment
import app.client.base.core.DateFormatter
import app.core.IdCardValidator
import app.core.ToastUtils
import app.popup.PickerConfigurator
import app.rx.DataCallback
import org.jaaksi.pickerview.picker.TimePicker
import java.util.Date

class AddPersonSheetDialogFragment : BaseDialogFragment<ViewDataBinding,ViewModel,AddPeronPresenter>(){

    /**
     * Runs in `onStart`, once the dialog window exists, and assumes that window holds a
     * `design_bottom_sheet` view; the view is asserted non-null.
     */
    override fun onStart() {
        super.onStart()
        val dialog = getDialog()!!
        val window = dialog.window
        val bottomSheet : View = window!!.findViewById(R.id.design_bottom_sheet)
        bottomSheet.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun createPresenter(): AddPeronPresenter {
        return AddPeronPresenter()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_add_person_info
    }

    override fun initView(view: View) {
        // The arguments must be set; each `!!` throws if they are missing.
        val roomId = this.arguments!!.getString("roomId")
        val addType = this.arguments!!.getString("addType")
        var number = this.arguments!!.getString("number")
        var buildingId = this.arguments!!.getString("buildingId")

        if (addType == "1"){
            val date1 = requireView().findViewById<TextView>(R.id.date1)
            date1.visibility = View.GONE
            val date2 = requireView().findViewById<TextView>(R.id.date2)
            date2.visibility = View.GONE
            val tvCommentTitle = requireView().findViewById<TextView>(R.id.tv_comment_title)
            tvCommentTitle.text = "录入『"+number+"』房同租人信息"
        }
        // These listeners are attached for every `addType`; when `addType` is `"1"` the fields are
        // gone and cannot be clicked.
        requireView().findViewById<TextView>(R.id.date1).setOnClickListener{
            val textView = it as TextView
            createDatePicker(textView).show()
        }

        requireView().findViewById<TextView>(R.id.date2).setOnClickListener{
            val textView = it as TextView
            createDatePicker(textView).show()
        }

        requireView().findViewById<Button>(R.id.commit).setOnClickListener{
            submit(roomId,addType,buildingId)
        }
    }

    /**
     * The checks run in order and only the first failing one shows a toast. The request goes out
     * only when all of them pass.
     */
    fun submit(roomId: String?,addType: String?,buildingId: String?){
        val et_name = requireView().findViewById<ClearEditText>(R.id.et_name)
        val name = et_name.text.toString()
        val et_id = requireView().findViewById<ClearEditText>(R.id.et_id)
        val id = et_id.text.toString()
        val date1 = requireView().findViewById<TextView>(R.id.date1)
        val date1Str = date1.text.toString()
        val date2 = requireView().findViewById<TextView>(R.id.date2)
        val date2Str = date2.text.toString()
        val et_number = requireView().findViewById<ClearEditText>(R.id.et_number)
        val number = et_number.text.toString()
        if (!IdCardValidator.isValidName(name)){
            ToastUtils.showToast("请输入正确的住户姓名")
        }else if (!IdCardValidator.isValidIdCard(id)){
            ToastUtils.showToast("请输入正确的身份证或护照号码")
        }else if (!IdCardValidator.isValidPhone(number)){
            ToastUtils.showToast("请输入正确的住户电话号码")
        }else if (addType == "0" && (TextUtils.isEmpty(date1Str) || TextUtils.isEmpty(date2Str))){
            ToastUtils.showToast("请输入住户租约起始日期")
        }else{
            var info = IdCardValidator.getInfo(id)
            // `roomId`, `addType` and `buildingId` are asserted non-null. The parsed ID info is
            // passed as its `toString()` text.
            presenter.addPerson(roomId!!,addType!!,id,date1Str,date2Str,name,buildingId!!,number,info.toString(),"0",
                object : DataCallback {
                    override fun onResult(obj: Any) {
                        // The listener hears of the dismissal before `dismiss()` runs.
                        if (dismissCallback != null){
                            dismissCallback!!.onDismiss(getDialog())
                        }
                        dismiss()
                    }

                })
        }
    }

    /**
     * Builds a new picker on each click. Its range starts at epoch millisecond 0 and ends at a
     * fixed upper bound, and it opens on the current time.
     */
    fun createDatePicker(view : TextView) : TimePicker {
        var builder = TimePicker.Builder(context,7, DateHintListener(view))
        builder.setInterceptor(PickerConfigurator.PickerCenterSetup(context))
        builder.setRangDate(0,1893563460000)
        builder.setSelectedDate(Date().time)
        val datePicker = builder.create()
        val topBar = datePicker!!.topBar()
        val titleView = topBar.getTitleView()
        titleView.text = "选择日期"
        return datePicker!!
    }

    override fun setData(obj: Any?) {}

    override fun loadData(isLoadMore: Boolean) {}

    // shows the picked date as the text of the clicked field, which submit reads
    class DateHintListener(view: TextView) : TimePicker.OnTimeSelectListener{

        /**
         * The field that the picked date is written into.
         */
        private var hintView = view
        override fun onTimeSelect(
            group: TimePicker?,
            date: Date?
        ) {
            // Formats the picked date with `DATE_FORMAT`.
            hintView.text = DateFormatter.format(date, DateFormatter.DATE_FORMAT)
        }
    }
}
