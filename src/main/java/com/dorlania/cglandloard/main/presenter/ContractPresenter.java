/*
 * Sends three repository requests for a room's contract screen, each keyed by room id. The room
 * message reply goes to a caller's callback, while the room contract and the check reply go to the
 * view's setData. Each request is bound to the presenter's scope provider and wrapped by the
 * inherited subscribe before its observer receives the reply.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.bean.BaseBean;
import com.dorlania.cglandloard.bean.RoomContractBean;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.common.ErrorHandlingObserver;
import app.dialog.DialogStateView;
import app.dialog.StateViewHolder;
import app.repository.RoomContractRepository;
import app.rx.DataCallback;
import app.rx.RequestFactory;

public final class ContractPresenter extends BasePresenter<RoomContractRepository, RequestFactory> {
    public ContractPresenter() {
        setModel(new RoomContractRepository());
    }

    public final void fetchContract(String roomId, DataCallback callback) {
        // The reply goes to the caller's DataCallback instead of the view. DialogStateView is the
        // ViewCallback for this request, while the other two requests use a StateViewHolder.
        this.model.getRoomMessage(roomId).as(getScopeProvider()).subscribe(subscribe(new CallbackSubscriber(callback, new DialogStateView())));
    }

    public final void loadRoomContract(String roomId) {
        this.model.getRoomContract(roomId).as(getScopeProvider()).subscribe(subscribe(new ErrorHandlingObserver<RoomContractBean>(new StateViewHolder()) {
            @Override
            public void onSuccess(RoomContractBean t) {
                ContractPresenter.this.view.setData(t);
            }
        }));
    }

    /**
     * On success the checkRoom reply goes to the view's setData, which tells the other screens to refresh.
     */
    public final void removeContract(String roomId) {
        this.model.checkRoom(roomId).as(getScopeProvider()).subscribe(subscribe(new ErrorHandlingObserver<BaseBean>(new StateViewHolder()) {
            @Override
            public void onSuccess(BaseBean t) {
                ContractPresenter.this.view.setData(t);
            }
        }));
    }
}
