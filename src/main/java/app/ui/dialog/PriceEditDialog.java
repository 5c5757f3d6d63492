/*
 * Shows a dialog for changing a room's water and electricity unit prices. Each input's hint shows
 * the current price from RoomData. The title names the area when one is given. Confirm sends the
 * new prices to PriceListener, and a field left empty keeps its current price. It also sets
 * AndroidAutoSize to a height-based 840 dp design size.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.bean.RoomData;
import com.dorlania.cglandloard.widget.view.CGEditText;

import app.core.UiHelper;

import me.jessyan.autosize.internal.CustomAdapt;

public class PriceEditDialog implements CustomAdapt {
    public AlertDialog dialog;
    public PriceEditDialog(Context context, RoomData roomData,String areaName){
        // roomData and areaName are assigned before createDialog, which reads both while building
        // the hints and the title.
        this.roomData=roomData;
        this.areaName=areaName;
        createDialog(context);
    }

    public final AlertDialog createDialog(Context context){
        dialog=UiHelper.showCenterDialogPadded(R.layout.dialog_more_unit_price,context);
        CGEditText editText1=dialog.findViewById(R.id.ed_water);
        editText1.setCheckNumber(true);
        editText1.initInput();
        // The hint embeds the current water price as text.
        editText1.setEdSpecialHint("当前水费价格 :"+roomData.getWaterPrice());
        editText1.setEdHint("当前水费价格 :"+roomData.getWaterPrice());
        editText1.applyHints();

        CGEditText editText2=dialog.findViewById(R.id.ed_power);
        editText2.setCheckNumber(true);
        editText2.initInput();

        editText2.setEdSpecialHint("当前电费价格 :"+roomData.getElectricityPrice());
        editText2.setEdHint("当前电费价格 :"+roomData.getElectricityPrice());
        editText2.applyHints();
        String areaName=this.areaName;
        TextView titleView=dialog.findViewById(R.id.title);
        // With an empty or null areaName, the layout's own title is kept.
        if(!TextUtils.isEmpty(areaName)){
            titleView.setText(areaName+"的水电价格(单位:元)");
        }
        dialog.findViewById(R.id.confirm).setOnClickListener(v->{
            String editText1String = editText1.getEditTextString();
            String editText2String = editText2.getEditTextString();
            String waterPrice=roomData.getWaterPrice();
            String electricPrice=roomData.getElectricityPrice();
            // With no listener set, confirm does nothing, and the dialog never dismisses itself on
            // confirm.
            if (priceListener!=null){
                // Both fields empty means nothing changed, so a toast is shown and no callback is
                // made.
                if(editText1String.isEmpty()&&editText2String.isEmpty()){
                    Toast.makeText(context,"您未做任何更改",Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty field falls back to the current price. For example, water left empty
                // and power "1.2" gives onConfirm(current water price, "1.2").
                priceListener.onConfirm(editText1String.isEmpty()?waterPrice:editText1String,editText2String.isEmpty()?electricPrice:editText2String);
            }

        });
        dialog.findViewById(R.id.cancel).setOnClickListener(v->{
            // Cancel only closes the dialog, with no callback.
            dialog.dismiss();

        });

        return dialog;
    }
    public PriceListener priceListener;
    public RoomData roomData;
    public String areaName;
    public AlertDialog getDialog() {
        return dialog;
    }

    public  void setPriceListener(PriceListener listener){
        priceListener=listener;
    }

    public interface PriceListener{
        void onConfirm(String waterPrice,String elePrice);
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
