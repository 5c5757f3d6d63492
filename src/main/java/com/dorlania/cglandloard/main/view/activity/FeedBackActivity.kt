/*
 * Feedback form that sends non-blank text through FeedBackPresenter and asks for confirmation
 * before closing while text remains. finish is overridden so that closing through it runs this
 * check. finishActivity calls the base finish directly, closing the screen once the user confirms.
 */
package com.dorlania.cglandloard.main.view.activity

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlania.cglandloard.R
import com.dorlania.cglandloard.main.presenter.FeedBackPresenter
import com.fenvatra.keylibrary.base.BaseActivity
import app.ui.dialog.TextDialog
import kotlinx.android.synthetic.main.activity_feedback.*

@Route(path = "/app/feedback")
class FeedBackActivity : BaseActivity<ViewDataBinding, ViewModel, FeedBackPresenter>() {
    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun getLayoutId(): Int
        = R.layout.activity_feedback

    override fun createPresenter(): FeedBackPresenter {
        return FeedBackPresenter()
    }

    override fun initData() {

    }

    override fun initView() {
        commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Blankness is checked on the trimmed text, but the untrimmed text is what gets
                // submitted.
                if (!TextUtils.isEmpty(tv_feedback.text.toString().trim())) {
                    presenter.submitFeedback(tv_feedback.text.toString())
                }
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun setData(data: Any?) {
        TODO("Not yet implemented")
    }

    override fun finish() {
        // Any text other than whitespace turns closing into a confirmation dialog.
        if (!TextUtils.isEmpty(tv_feedback.text.toString().trim())) {
            showRemindDialog()
        } else {
            super.finish()
        }
    }

    fun showRemindDialog() {
        val dialog = TextDialog(this)
        dialog.setContent(resources.getString(R.string.feedback_remind_content))
        dialog.setConfirmClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finishActivity()
            }
        })
        dialog.show()
    }

    fun finishActivity() {
        // Calls the base finish to get past the override; calling finish() here would show the
        // dialog again.
        super.finish()
    }
}
