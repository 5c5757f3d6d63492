/*
 * Drives a gateway's volume for one order. A 0-100 SeekBar has a percentage label that follows the
 * thumb. The choose button posts the order id to getSensorAndGateMessage, and GateSensorCallback
 * handles the reply. Releasing the slider sends a "setSounds" command to the gateway named in the
 * choose button's text. It refuses with a toast while that text is still the placeholder. Results
 * are shown through BaseActivity tip dialogs, so the context must be a BaseActivity.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.base.BaseActivity;
import com.dorlania.cglandloard.bean.BaseMessage;

import app.common.BaseRepository;
import app.core.NetworkClient;
import app.core.UiHelper;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

public class VolumeControlDialog implements CustomAdapt {
    public AlertDialog dialog;
    public String orderId;
    public VolumeControlDialog(Context context,String orderId){
        this.orderId=orderId;
        createDialog(context);
    }

    public final AlertDialog createDialog(Context context){
        View dialogView= UiHelper.inflateView(R.layout.dialog_volume_control);
        // The 13 dp padding here is the same offset added to the label's left margin below, so the
        // label lines up with the slider track.
        dialog=UiHelper.showViewDialog(dialogView,context,UiHelper.dpToPx(13.0F));
        SeekBar seekBar=dialog.findViewById(R.id.seek_bar);
        // A maximum of 100 makes the progress value a percentage.
        seekBar.setMax(100);
        Button button=dialog.findViewById(R.id.choose);
        dialog.findViewById(R.id.cancel).setOnClickListener(v->{
            dialog.dismiss();

        });
        TextView progressView=dialog.findViewById(R.id.progress);
        button.setOnClickListener(view->{
            Map<String,String>parameters=new HashMap<>();
            parameters.put("orderId",orderId);
            try {
                // The dialog and context are passed to GateSensorCallback, which uses only the
                // context.
                NetworkClient.postForm("https://www.service.example/chl/api/sensor/getSensorAndGateMessage",parameters,new GateSensorCallback(this,context));
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // limit is the right edge the label may reach: screen width minus 52 dp.
        int limit=UiHelper.getScreenWidth(context)-UiHelper.dpToPx(52.0F);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // 进度文字跟随滑块移动,但不超出右边界
                ViewGroup.MarginLayoutParams param= (ViewGroup.MarginLayoutParams) progressView.getLayoutParams();
                progressView.setText(i+"%");
                // Integer division scales the step. For example, with limit 924 px and 13 dp = 39
                // px, 924/100 = 9, so progress 50 gives 39 + 450 = 489.
                int left=UiHelper.dpToPx(13.0F)+(limit/100)*i;
                // If the label's right edge would pass limit, it is pinned there. For example, at
                // progress 100 with a 60 px label, 939 + 60 > 924, so leftMargin becomes 864.
                if(left+UiHelper.measureView(progressView)[0]>limit){
                    param.leftMargin=limit-UiHelper.measureView(progressView)[0];
                }else{
                    param.leftMargin=left;
                }
                // The params are set back on the view so the new margin takes effect.
                progressView.setLayoutParams(param);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Button button=dialog.findViewById(R.id.choose);
                String text = button.getText().toString();
                // gateId is the part after the first "-" in the button text.
                String[] sid = text.split("-");
                // The placeholder text means no gateway has been chosen yet.
                if(!button.getText().toString().equals("请选择网关")){
                    Map<String,String>parameters=new HashMap<>();
                    // The command carries the slider value, so releasing at 35 sends
                    // "setSounds:35".
                    parameters.put("command","setSounds:"+seekBar.getProgress());
                    parameters.put("gateId",sid[1]);
                    parameters.put("type","2");
                    parameters.put("isLogin","true");
                    parameters.put("orderId",orderId);
                    try {
                        NetworkClient.postForm(false,"https://www.service.example/chl/api/sensor/sendMessageToGateWay",parameters,new BaseRepository<BaseMessage>() {
                            @Override
                            public void onFinish(BaseMessage data) {
                                // Only a result of "true" counts as success; any other result
                                // shows the failure tip.
                                if(data.getResult().equals("true")){
                                    ((BaseActivity)context).createTipDialog("修改成功");

                                }else{
                                    ((BaseActivity)context).createTipDialog("修改失败");

                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ((BaseActivity)context).createTipDialog("修改失败");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else{
                    Toast.makeText(context,"请先选择网关",Toast.LENGTH_SHORT).show();
                }



            }
        });
       return dialog;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * With false, AutoSize scales against screen height using the 840 dp from getSizeInDp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 840;
    }
}
