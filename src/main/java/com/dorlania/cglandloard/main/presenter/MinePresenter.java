/*
 * Uploads the file at a local path through FileRepository and passes the server's reply to the
 * fragment's onAvatarUploaded. The request uses a DialogStateView through the observer base. The
 * empty onError replaces the inherited one, so a failed upload gets no reaction from this
 * observer.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseMessage;
import com.dorlania.cglandloard.main.view.fragment.MineFragment;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.repository.FileRepository;
import app.dialog.DialogStateView;
import app.rx.ViewCallback;

public final class MinePresenter extends BasePresenter<FileRepository, MineFragment> {

    public final class UploadAvatarSubscriber extends ErrorHandlingObserver<BaseMessage> {
        @Override
        public void onSuccess(BaseMessage baseBean) {
            MinePresenter.this.view.onAvatarUploaded(baseBean);
        }

        @Override
        public void onError(Throwable th) {
        }

        public UploadAvatarSubscriber(ViewCallback viewCallback) {
            super(viewCallback);
        }
    }

    public MinePresenter() {
        setModel(new FileRepository());
    }

    public final void uploadAvatar(String path) {
        this.model.uploadFile(path).as(getScopeProvider()).subscribe(subscribe(new UploadAvatarSubscriber(new DialogStateView())));
    }
}
