/*
 * Centered dialog showing a loading animation. The constructor inflates the loading layout, sets
 * the theme of its loading view and makes it the content. onStart then sets the window's layout
 * params to wrap their content.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.widget.view.LoadingFlashView;

import app.ui.dialog.CenterDialog;

public class LoadingDialog extends CenterDialog {

    // 对话框内容
    public View contentView;

    public LoadingDialog(Context context) {
        super(context);
        inflateContent(context);
    }

    private void inflateContent(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        LoadingFlashView loadingView = contentView.findViewById(R.id.loading);
        loadingView.setLoadingTheme(true);
        setContentView(contentView);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置dialog在屏幕中显示的大小
        Window sWindow = getWindow();
        // The window's current attributes are handed to CenterDialog and then written straight
        // back to the window.
        WindowManager.LayoutParams layoutParams = sWindow.getAttributes();
        setLayoutParams(layoutParams);
        sWindow.setAttributes(getLayoutParams());

        // Height and width are set to WRAP_CONTENT only after setAttributes has already been
        // called with this params object.
        if (getLayoutParams() != null) {
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

    }
}
