/*
 * Collects a name, an ID number and an SMS code to verify the logged-in user's identity. The phone
 * field is filled from UserSession. The send button validates the inputs, starts a 60-second
 * countdown and posts a certification request. VerifyCodeCallback then sets codeSent, or resets
 * the countdown on failure. Confirm checks the inputs again and hands all four values to the
 * VerifyListener; this dialog makes no verification request itself.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.widget.view.ClearEditText;

import app.core.IdCardValidator;
import app.core.NetworkClient;
import app.session.UserSession;
import app.core.ToastUtils;
import app.util2.ButtonCountDownTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IdentityVerifyDialog extends CenterDialog {
    public TextView titleView;
    public TextView cancelView;
    public TextView titleLabel;
    public View.OnClickListener cancelListener;
    public EditText phoneView;
    public ClearEditText codeInput;
    public ClearEditText nameInput;
    public ClearEditText idInput;
    public VerifyListener verifyListener;
    public ButtonCountDownTimer timer;
    /**
     * Only VerifyCodeCallback sets this to true, after the server reports the code was sent. While
     * it is false and a listener is set, confirm is refused.
     */
    public boolean codeSent=false;

    public IdentityVerifyDialog(Activity activity) {
        super(activity);
        new ArrayList<>();
        initView();
    }


   /**
    * Inflates layout_verify, binds the fields, wires the send, confirm and cancel handlers, and
    * only then installs the view as the dialog content.
    */
   public final void initView(){
        View view= LayoutInflater.from(getContext()).inflate(R.layout.layout_verify,null);

        Button sendCode=view.findViewById(R.id.btn_send_code);
        titleView=view.findViewById(R.id.tv_sure);
        cancelView=view.findViewById(R.id.tv_cancel);
        phoneView=view.findViewById(R.id.phone);
        codeInput=view.findViewById(R.id.input);
        nameInput=view.findViewById(R.id.name);
        idInput=view.findViewById(R.id.id);
        titleLabel=view.findViewById(R.id.tv_title);
        phoneView.setText(UserSession.INSTANCE.getUser().getPhone());
        // A total of 60000 ms with 1000 ms ticks gives 60 one-second steps shown on the send
        // button.
        this.timer = new ButtonCountDownTimer(60000,1000,sendCode);
        sendCode.setOnClickListener(v->{
            // The checks run in order: name and ID non-empty, then ID format, then phone format.
            // The first one that fails shows a toast and stops before any request.
            if(!nameInput.getText().toString().isEmpty()&&!idInput.getText().toString().isEmpty()){
                if(!IdCardValidator.isValidIdCard(idInput.getText().toString())){
                    ToastUtils.showToast("请输入正确的身份证号");
                    return;
                }
                if(!IdCardValidator.isValidPhone(phoneView.getText().toString().trim())){
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                // The timer starts before the request goes out. On failure or error,
                // VerifyCodeCallback cancels it and finishes it so the button comes back.
                this.timer.start();
                Map<String, String> map = new HashMap<>();
                // The account sent is the session user's phone, not the phoneView text, which is
                // only validated above.
                map.put("account", UserSession.INSTANCE.getUser().getPhone());
                map.put("name", nameInput.getText().toString());
                map.put("identity", idInput.getText().toString());
                map.put("type", "0");
                NetworkClient.postForm("https://www.service.example/chl/shang/qian/sendCertification",map,new VerifyCodeCallback(this));
            }else{
                ToastUtils.showToast("请输入先输入完整的信息");
            }


        });

        titleView.setOnClickListener(v->{
            // With a listener set, confirming before a successful code send only shows a toast.
            if(verifyListener!=null&&!codeSent){
                ToastUtils.showToast("名字和身份证不匹配,输入正确的信息后重新获取验证码");
                return;
            }
            if (!nameInput.getText().toString().isEmpty()&&!idInput.getText().toString().isEmpty()&&!codeInput.getText().toString().isEmpty()){
                if(!IdCardValidator.isValidIdCard(idInput.getText().toString())){
                    ToastUtils.showToast("请输入正确的身份证号");
                    return;
                }
                // The code must be exactly six characters, so "12345" is rejected here.
                if (codeInput.getText().toString().length()!=6){
                    ToastUtils.showToast("验证码长度不正确");
                    return;
                }
                // Phone, name and ID are trimmed; the code is passed exactly as typed.
                verifyListener.onVerify(phoneView.getText().toString().trim(),codeInput.getText().toString(),nameInput.getText().toString().trim(),idInput.getText().toString().trim());
            }else{
                ToastUtils.showToast("请输入完整的信息");
            }




        });
        cancelView.setOnClickListener(v->{
            // The dialog is dismissed before cancelListener runs.
            dismiss();
            if (cancelListener!=null)
                cancelListener.onClick(v);
        });
        setContentView(view);
   }

   public void setTitle(String str){
       titleLabel.setText(str);
   }

   public void setVerifyListener(VerifyListener listener){
        verifyListener=listener;
   }

    public interface VerifyListener{
        void onVerify(String phone,String code,String name,String id);

    }




}
