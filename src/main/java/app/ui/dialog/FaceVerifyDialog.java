/*
 * Asks for a name and an ID card number and starts a face verification for them. Confirm checks
 * that both fields are filled and that the ID card passes IdCardValidator, showing an error toast
 * otherwise. When both checks pass, it posts the current user's phone and the ID card to request a
 * signature, and FaceVerifyCallback carries the flow on to the listener. The dialog stays open
 * during this. Cancel dismisses first and then runs cancelClickListener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.widget.view.ClearEditText;

import app.core.IdCardValidator;
import app.core.NetworkClient;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FaceVerifyDialog extends CenterDialog {
    public View.OnClickListener cancelClickListener;
    public TextView titleView;
    /**
     * Receives the final outcome. It is read by FaceVerifyCallback, which also reports request
     * errors and unsuccessful replies as onFailure.
     */
    public FaceVerifyListener listener;
    public TextView confirmButton;
    public TextView cancelButton;
    public ClearEditText nameEdit;
    public ClearEditText idCardEdit;

    public interface FaceVerifyListener {
        void onFailure();
        void onSuccess(String name, String idCard);
    }

    public FaceVerifyDialog(Activity activity) {
        super(activity);
        new ArrayList<>();
        initView();
    }

    public void setListener(FaceVerifyListener listener) {
        this.listener = listener;
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_face_verify, null);
        confirmButton = view.findViewById(R.id.tv_sure);
        cancelButton = view.findViewById(R.id.tv_cancel);
        nameEdit = view.findViewById(R.id.check_edit);
        idCardEdit = view.findViewById(R.id.edit_id_card);
        titleView = view.findViewById(R.id.tv_title);
        confirmButton.setOnClickListener(v -> {
            // The empty checks come before the format check, so an empty ID card shows the
            // incomplete-information toast.
            if (nameEdit.getText().toString().isEmpty() || idCardEdit.getText().toString().isEmpty()) {
                com.vondear.rxtool.view.RxToast.error("请输入完整的信息");
            } else if (!IdCardValidator.isValidIdCard(idCardEdit.getText().toString())) {
                com.vondear.rxtool.view.RxToast.error("请输入正确的身份证号");
            } else {
                // Requests the face-auth signature; the callback then starts the face verification
                Map params = new HashMap();
                // The account is taken from the user held in UserSession at click time.
                params.put("account", UserSession.INSTANCE.getUser().getPhone());
                params.put("idCard", idCardEdit.getText().toString());
                NetworkClient.postForm("https://www.rental-service.example/chl/shang/qian/getFaceAuthSign", params, new FaceVerifyCallback(this));
            }
        });
        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (cancelClickListener != null) {
                cancelClickListener.onClick(v);
            }
        });
        setContentView(view);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
