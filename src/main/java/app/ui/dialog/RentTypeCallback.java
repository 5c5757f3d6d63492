/*
 * Handles the reply to the rent-type update sent by DayContractDialog. It shows the server
 * message, or the error text, as a tip dialog on the UI thread. On success it also calls the
 * dialog's listener.
 */
package app.ui.dialog;

import com.dorlania.cglandloard.base.BaseActivity;
import com.dorlania.cglandloard.bean.BaseMessage;

import app.common.BaseRepository;

public class RentTypeCallback extends BaseRepository<BaseMessage> {
    /**
     * The dialog whose context and listener are reached through DayContractDialog's static
     * accessors.
     */
    public final DayContractDialog payDialog;

    public RentTypeCallback(DayContractDialog payDialog) {
        this.payDialog = payDialog;
    }

    @Override
    public void onFinish(BaseMessage data) {
        ((BaseActivity) DayContractDialog.getContext(payDialog)).runOnUiThread(() -> ((BaseActivity) DayContractDialog.getContext(payDialog)).createTipDialog(data.getMessage()));
        // Only the tip is posted to the UI thread; onRefresh is called directly on whatever thread
        // runs onFinish.
        if (DayContractDialog.getListener(payDialog) != null) {
            DayContractDialog.getListener(payDialog).onRefresh();
        }
    }

    /**
     * No refresh on error; only the error text is shown.
     */
    @Override
    public void onError(String throwable) {
        ((BaseActivity) DayContractDialog.getContext(payDialog)).runOnUiThread(() -> ((BaseActivity) DayContractDialog.getContext(payDialog)).createTipDialog(throwable));
    }
}
