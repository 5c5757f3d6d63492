/*
 * Shows a bill summary in a centered dialog. The constructor inflates the layout and wires the
 * confirm button, and bindBill then fills the four amount fields from a room record. Confirm runs
 * the optional confirmClickListener and then always dismisses; window setup and width come from
 * CenterDialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorlania.cglandloard.bean.RoomDataBean;
import com.dorlania.cglandloard.R;

import app.core.NumberUtils;

public class BillDialog extends CenterDialog {
    public TextView confirmButton;
    public TextView titleView;
    public View.OnClickListener confirmClickListener;
    public View contentView;

    public BillDialog(Activity activity) {
        super(activity);
        initView();
    }

    /**
     * Looks each view up in contentView on every call, so it relies on initView having run in the
     * constructor. The last field shows net plus man added first, then turned into a string before
     * formatting.
     */
    public void bindBill(RoomDataBean data) {

        TextView rent_tv=contentView.findViewById(R.id.rent_tv);
        rent_tv.setText(String.valueOf(NumberUtils.formatNumber(data.getRoomRent())));

        TextView power_tv=contentView.findViewById(R.id.power_tv);


        power_tv.setText(String.valueOf(NumberUtils.formatNumber(data.getRoomPower())));

        TextView water_tv=contentView.findViewById(R.id.water_tv);
        water_tv.setText(String.valueOf(NumberUtils.formatNumber(data.getRoomWater())));

        TextView other_tv=contentView.findViewById(R.id.other);
        other_tv.setText(String.valueOf(NumberUtils.formatNumberText(String.valueOf(data.getRoomNet()+data.getRoomMan()))));
    }


    public final void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bill, null);
        titleView = contentView.findViewById(R.id.tv_title);
        confirmButton = contentView.findViewById(R.id.confirm);
        setContentView(contentView);
        confirmButton.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(v);
            }
            dismiss();
        });
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
