/*
 * A popup for choosing how rent falls due: on a chosen day of the month (type_1) or on the day the
 * contract was signed (type_2). One button holds the state. It shows either a short date label or
 * a long contract-mode sentence, and text length is how the code tells them apart. Confirm turns
 * that text into form fields and posts them, and RentTypeCallback reports the reply and calls
 * DayContractListener.onRefresh.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.page.CGTimePickerActivity;

import app.core.NetworkClient;
import app.core.UiHelper;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 修改交租方式：按选定日期，还是按签订合同当日
 */


public class DayContractDialog implements CustomAdapt {

    public AlertDialog dialog;

    /**
     * Used for colours, starting the picker activity and, through getContext, by RentTypeCallback.
     */
    public Context context;

    /**
     * Its text is the whole state: under 6 characters means a date label, anything longer means
     * contract mode.
     */
    public Button desButton;

    public DayContractListener listener;

    /**
     * Sent as orderId with the update request.
     */
    public String orderId;

    //切换到按合同模式前按钮上的文字
    public String rentMode;

    /**
     * orderId is assigned before createDialog, so the confirm handler captures the right value.
     */
    public DayContractDialog(Context context, String orderId) {
        this.context = context;
        this.orderId=orderId;
        createDialog();
    }

    /**
     * Static accessors that let RentTypeCallback reach the context and listener of the dialog it
     * reports for.
     */
    public static Context getContext(DayContractDialog dayContractDialog) {
        return dayContractDialog.context;
    }

    public static DayContractListener getListener(DayContractDialog dayContractDialog) {
        return dayContractDialog.listener;
    }


    public AlertDialog createDialog() {
        // Shows the layout at construction, so the button lookups below can resolve.
        dialog = UiHelper.showViewDialog(UiHelper.inflateView(R.layout.dialog_pay_type), context, UiHelper.dpToPx(13));
        TextView type1 = dialog.findViewById(R.id.type_1);
        TextView type2 = dialog.findViewById(R.id.type_2);

        desButton = dialog.findViewById(R.id.des_button);

        // In contract mode the text is 14 characters long, so the date picker (launched with tag
        // 11) can't be opened.
        desButton.setOnClickListener(view -> {
            //不处于按合同模式时打开日期选择
            if (desButton.getText().toString().length() < 6) {
                Intent intent = new Intent(context, CGTimePickerActivity.class);
                intent.putExtra("tag", 11);
                context.startActivity(intent);
            }
        });
        // Switching back to date mode restores the label saved by type_2, if there was one;
        // otherwise the contract sentence stays on the button.
        type1.setOnClickListener(view -> {
            type1.setBackgroundColor(context.getResources().getColor(R.color.blue));
            type1.setTextColor(context.getResources().getColor(R.color.white));
            type2.setBackgroundColor(context.getResources().getColor(R.color.white));
            type2.setTextColor(context.getResources().getColor(R.color.black));
            if (rentMode != null && !rentMode.isEmpty()) {
                desButton.setText(rentMode);
            }
            desButton.setTextColor(context.getResources().getColor(R.color.blue));

        });

        type2.setOnClickListener(view -> {
            type2.setBackgroundColor(context.getResources().getColor(R.color.blue));
            type2.setTextColor(context.getResources().getColor(R.color.white));
            type1.setBackgroundColor(context.getResources().getColor(R.color.white));
            type1.setTextColor(context.getResources().getColor(R.color.black));

            // Only a short date label is saved, so pressing type_2 twice does not overwrite the
            // label with the contract sentence.
            if (desButton.getText().toString().length() < 6) {
                rentMode = desButton.getText().toString();
            }
            desButton.setText("当前模式为按签订合同当日交租");
            desButton.setTextColor(context.getResources().getColor(R.color.gray));

        });
        dialog.findViewById(R.id.confirm).setOnClickListener(view -> {

            //修改rentType字段
            HashMap<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            // Example: "每月15日" becomes "15", which is sent as finalTime with rentType 1. The
            // contract sentence loses only its 日 and stays 13 characters long, so it gives
            // rentType 2 with a single space as finalTime.
            String s = desButton.getText().toString().replace("日","").replace("每月","");
            if (s.length()>6){
                params.put("finalTime", " ");
                params.put("rentType", "2");
            }else {
                params.put("finalTime", s);
                params.put("rentType", "1");
            }

            try {
                // Here this is the dialog, since lambdas don't bind their own this; the dialog
                // stays open while the request runs.
                NetworkClient.postForm("http://www.rentals.example/chl/buildings/updateRentType", params, new RentTypeCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //取消
        dialog.findViewById(R.id.cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        return dialog;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Gives outside code access to the label that decides rentType at confirm.
     */
    public Button getDesButton() {
        return desButton;
    }

    /**
     * Fired by RentTypeCallback after a successful update.
     */
    public interface DayContractListener {
        void onRefresh();
    }

    public void setListener(DayContractListener listener) {
        this.listener = listener;
    }

    /**
     * AutoSize adaptation against an 840dp height.
     */
    @Override
    public float getSizeInDp() {
        return 840;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

}
