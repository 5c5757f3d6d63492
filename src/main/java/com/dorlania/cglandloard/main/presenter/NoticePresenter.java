/*
 * Loads notices for a room and passes them to the notice history activity's updateNotice. The
 * request uses a StateViewHolder through the observer base. The observer's empty onError replaces
 * the inherited one, so this code leaves the view unchanged when a load fails.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.NoticeBean;
import com.dorlania.cglandloard.main.view.activity.NoticeHistoryActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.repository.NoticeRepository;
import app.dialog.StateViewHolder;
import app.rx.ViewCallback;

public final class NoticePresenter extends BasePresenter<NoticeRepository, NoticeHistoryActivity> {

    public final class NoticeSubscriber extends ErrorHandlingObserver<NoticeBean> {
        @Override
        public void onError(Throwable th) {
        }

        @Override
        public void onSuccess(NoticeBean noticeBean) {
            NoticePresenter.this.view.updateNotice(noticeBean);
        }

        public NoticeSubscriber(ViewCallback viewCallback) {
            super(viewCallback);
        }
    }

    public NoticePresenter() {
        setModel(new NoticeRepository());
    }

    public final void loadNotices(String roomId) {
        this.model.getNotice(roomId).as(getScopeProvider()).subscribe(subscribe(new NoticeSubscriber(new StateViewHolder())));
    }
}
