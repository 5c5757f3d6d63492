/*
 * Handles the reply to a confirmation made from a TextDialog: on success it closes the dialog,
 * shows a success toast and reloads the fragment's first page; on failure it only shows a failure
 * toast and leaves the dialog open.
 */
package app.ui.callback;

import com.dorlania.cglandloard.bean.BaseMessage;
import com.dorlania.cglandloard.main.view.fragment.BaseListFragment;

import app.common.BaseRepository;
import app.core.ToastUtils;
import app.ui.dialog.TextDialog;

public class ConfirmCallback extends BaseRepository<BaseMessage> {

    public final BaseListFragment fragment;
    public final TextDialog dialog;

    public ConfirmCallback(BaseListFragment fragment, TextDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onFinish(BaseMessage message) {
        if (message.isSuccess()) {
            dialog.dismiss();
            ToastUtils.showToast("确认成功");
            fragment.loadFirstPage();
        } else {
            ToastUtils.showToast("确认失败");
        }
    }

    /**
     * A failed request does nothing, so the dialog stays open and no message is shown.
     */
    @Override
    public void onError(String error) {
        // do nothing
    }
}
