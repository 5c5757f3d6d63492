/*
 * Shows a LabelsView of tags with confirm and cancel buttons. selectLabels fills the tags and
 * marks the chosen ones. getSelectedLabels reads the chosen data back, typed as the caller's T.
 * Both buttons dismiss the dialog before calling their listener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorlania.cglandloard.R;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class InterestDialog<T> extends CenterDialog {
    public TextView confirmView;
    public TextView cancelView;
    public LabelsView labelsView ;
    public List<String> labels=new ArrayList<>();
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public TextView titleView;

    /**
     * Replaces the labels, then matches each child TextView's text against selectLabelList and
     * collects the positions. For example, labels [A, B, C] with selections [C, A] select
     * positions [0, 2]. A selection that matches no label is ignored. This relies on the children
     * being TextViews in label order.
     */
    public void selectLabels(List<String>labels,List<String>selectLabelList){
        labelsView.setLabels(labels);
        List<Integer>selectData=new ArrayList<>();
        for (int i=0;i<labelsView.getChildCount();i++){
            TextView tv = (TextView) labelsView.getChildAt(i);
            for (String label:selectLabelList){
                if(tv.getText().equals(label)){
                    selectData.add(i);
                    break;
                }
            }
        }
        // The positions are applied in one call after the whole scan.
        labelsView.setSelects(selectData);
    }

    public InterestDialog(Activity activity) {
        super(activity);
        initView();
    }

    /**
     * Returns whatever data LabelsView holds for the selected labels, cast to the caller's T.
     */
    public List<T> getSelectedLabels() {
        return labelsView.getSelectLabelDatas();
    }


   public final void initView(){
        View view= LayoutInflater.from(getContext()).inflate(R.layout.layout_interest,null);
        confirmView=view.findViewById(R.id.confirm);
        cancelView=view.findViewById(R.id.cancel);
        labelsView=view.findViewById(R.id.labels_view);
        titleView=view.findViewById(R.id.tv_title);
        confirmView.setOnClickListener(v->{
            dismiss();
            if (confirmListener!=null)
                confirmListener.onClick(v);
        });
        cancelView.setOnClickListener(v->{
            dismiss();
            if (cancelListener!=null)
                cancelListener.onClick(v);
        });
        setContentView(view);
        // The labels field starts empty, so the view shows no tags until selectLabels is called.
        labelsView.setLabels(labels);
   }

   public void setTitle(String str){
        titleView.setText(str);
   }

   public void setConfirmListener(View.OnClickListener listener){
        confirmListener=listener;
   }




}
