/*
 * Sends feedback text through FeedbackRepository. On success it shows the server's message as a
 * toast and finishes the feedback activity. The request uses a DialogStateView as its ViewCallback
 * and is bound to the presenter's scope provider.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.main.view.activity.FeedBackActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.repository.FeedbackRepository;
import app.core.ToastUtils;
import app.dialog.DialogStateView;
import app.rx.ViewCallback;

public final class FeedBackPresenter extends BasePresenter<FeedbackRepository, FeedBackActivity> {

    /**
     * Declared as an inner class so onSuccess can reach the enclosing presenter's view through
     * FeedBackPresenter.this.
     */
    public final class FeedBackSubscriber extends ErrorHandlingObserver<BaseBean> {
        @Override
        public void onSuccess(BaseBean baseBean) {
            ToastUtils.showToast(baseBean.getMessage());
            FeedBackPresenter.this.view.finishActivity();
        }

        FeedBackSubscriber(ViewCallback viewCallback) {
            super(viewCallback);
        }
    }

    public FeedBackPresenter() {
        setModel(new FeedbackRepository());
    }

    public final void submitFeedback(String content) {
        this.model.submitFeedback(content).as(getScopeProvider()).subscribe(subscribe(new FeedBackSubscriber(new DialogStateView())));
    }
}
