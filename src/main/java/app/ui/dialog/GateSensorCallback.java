/*
 * Handles the server's reply to the sensor and gate query. A result of "true" opens
 * CGTimePickerActivity with the reply attached, and any other result or a network error shows the
 * server's message in a tip dialog. Each branch hops to the UI thread through the context, so the
 * context given to the constructor must be a BaseActivity or the casts fail.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;

import com.dorlania.cglandloard.base.BaseActivity;
import com.dorlania.cglandloard.bean.SensorBean;
import com.dorlania.cglandloard.page.CGTimePickerActivity;

import app.common.BaseRepository;

public class GateSensorCallback extends BaseRepository<SensorBean> {
    public final Context context;
    @Override
    public void onFinish(SensorBean data) {
        if(data.getResult().equals("true")){
            ((BaseActivity)context).runOnUiThread(()->{
                Intent intent=new Intent(context,CGTimePickerActivity.class);
                // Tag 10 and the whole SensorBean go to the picker as extras. Passing the bean to
                // putExtra compiles only because SensorBean is Serializable or Parcelable.
                intent.putExtra("tag",10);
                intent.putExtra("data",data);
                context.startActivity(intent);
            });
        }else{
            ((BaseActivity)context).runOnUiThread(()-> ((BaseActivity)context).createTipDialog(data.getMessage()));

        }
    }

    @Override
    public void onError(String errorMsg) {
        ((BaseActivity)context).runOnUiThread(()-> ((BaseActivity)context).createTipDialog(errorMsg));
    }

    public GateSensorCallback(VolumeControlDialog channelDialog, Context engine) {
        this.context=engine;
    }

}
