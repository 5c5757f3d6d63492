/*
 * Gets a text notice of up to 300 characters from a tall input box. Confirm does not dismiss the
 * dialog, so confirmListener decides when to close it. Cancel runs its listener and then
 * dismisses. A touch outside the dialog also cancels it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.widget.view.LimitEditView;

import app.core.UiHelper;

public class NoticeDialog extends CenterDialog {
    public TextView confirmView;
    public TextView cancelView;
    public LimitEditView contentView;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public TextView titleView;

    public NoticeDialog(Activity activity) {
        super(activity);
        initView();

    }

    public void setConfirmText(String txt){
        confirmView.setText(txt);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public LimitEditView getContentView() {
        return contentView;
    }

    public final void initView(){
        View view= LayoutInflater.from(getContext()).inflate(R.layout.dialog_manager_notice,null);
        titleView=view.findViewById(R.id.tv_title);
        confirmView=view.findViewById(R.id.confirm);
        cancelView=view.findViewById(R.id.cancel);
        contentView=view.findViewById(R.id.content);
        contentView.setMaxLength(300);
        // 输入框高度为屏幕高度的 40%
        LinearLayout.LayoutParams param= (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // For example, a screen 2000 px high gives 800 px, and the int cast drops any fraction.
        // The params object is changed in place before setContentView attaches the view.
        param.height=(int) (UiHelper.getScreenHeight(getHostContext())*0.4);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        confirmView.setOnClickListener(v->{
            if(TextUtils.isEmpty(contentView.toString().trim())){
                return;
            }
            // The dialog stays open after confirm unless the listener closes it.
            if (confirmListener!=null)
                confirmListener.onClick(v);

        });
        cancelView.setOnClickListener(v->{
            if (cancelListener!=null)
                cancelListener.onClick(v);
            // Unlike the other dialogs here, the listener runs before dismiss.
            dismiss();

        });

    }


    public void setConfirmListener(View.OnClickListener listener){
        confirmListener=listener;
    }

}
