/*
 * Reloads the fragment's first page when a reply's result is the string "true"; any other result,
 * and any request error, leave the list as it is.
 */
package app.ui.callback;

import com.dorlania.cglandloard.bean.BaseMessage;
import com.dorlania.cglandloard.main.view.fragment.BaseListFragment;

import app.common.BaseRepository;

public class RefreshCallback extends BaseRepository<BaseMessage> {

    public final BaseListFragment fragment;

    public RefreshCallback(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(BaseMessage message) {
        if (message.getResult().equals("true")) {
            this.fragment.loadFirstPage();
        }
    }

    @Override
    public void onError(String error) {
        // do nothing
    }
}
