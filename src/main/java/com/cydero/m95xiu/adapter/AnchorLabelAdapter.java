/*
 * Binds anchor tag beans into two kinds of row: coloured labels (type 0) and impression chips with
 * a vote count (type 1). convert routes each non-null item by the holder's view type. Any other
 * view type, or a null item, binds nothing. hideSelfEvaluate is fixed at construction and only
 * affects impression rows.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.bean.AnchorLabelBean;

import java.util.List;

/**
 * @className: AnchorLabelAdapter
 * @classDescription: 主播标签的适配器
 */
public class AnchorLabelAdapter extends BaseMultiItemQuickAdapter<AnchorLabelBean,BaseViewHolder> {

    private boolean hideSelfEvaluate;       //是否隐藏自评

    public AnchorLabelAdapter(List<AnchorLabelBean> data){
        // Defaults to showing the self-evaluation marker.
        this(data, false);
    }

    public AnchorLabelAdapter(List<AnchorLabelBean> data, boolean hideSelfEvaluate) {
        super(data);
        this.hideSelfEvaluate=hideSelfEvaluate;
        // These numbers are the view types that convert switches on, each tied to its own layout.
        addItemType(0,R.layout.item_anchor_label);
        addItemType(1,R.layout.item_anchor_impression);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorLabelBean item) {
        if(item!=null){
            switch (helper.getItemViewType()){
                case 0:
                    bindLabel(helper,item);
                    break;

                case 1:
                    bindImpression(helper,item);
                    break;
            }
        }
    }

    private void bindImpression(BaseViewHolder helper,AnchorLabelBean item){
        // A u_status of 1 picks the highlighted background, and every other value uses the plain
        // one.
        if(item.getU_status() == 1){
            helper.getView(R.id.tv_item_anchor_impression).setBackgroundResource(R.drawable.item_impression_user_check_bg);
        }else{
            helper.getView(R.id.tv_item_anchor_impression).setBackgroundResource(R.drawable.item_impression_bg);
        }

        // INVISIBLE rather than GONE keeps the marker's space, so chips keep the same size whether
        // it shows or not.
        if(item.getA_status() == 1 && !hideSelfEvaluate){
            helper.getView(R.id.tv_self_evaluate).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_self_evaluate).setVisibility(View.INVISIBLE);
        }
        // Example: a count of 1500 gives "Name(999+)", 12 gives "Name(12)", and 0 or a negative
        // count gives just the name.
        if(item.getCount()>0){
            if(item.getCount()>999){
                helper.a(R.id.tv_item_anchor_impression, item.getName() + "(999+)");
            }else {
                helper.a(R.id.tv_item_anchor_impression, item.getName() + "(" + item.getCount() + ")");
            }
        }else {
            helper.a(R.id.tv_item_anchor_impression, item.getName());
        }
    }

    private void bindLabel(BaseViewHolder helper,AnchorLabelBean item){
        int pos=helper.getAdapterPosition();

        // Positions 0, 1 and 2 get three distinct colour and background pairs. Later positions are
        // not styled by this switch.
        switch (pos){
            case 0:
                ((TextView) helper.getView(R.id.tv_item_anchor_label)).setTextColor(helper.itemView.getResources().getColor(R.color.cFF4AB0));
                helper.getView(R.id.tv_item_anchor_label).setBackgroundResource(R.drawable.item_label_bg_1);
                break;
            case 1:
                ((TextView) helper.getView(R.id.tv_item_anchor_label)).setTextColor(helper.itemView.getResources().getColor(R.color.c50A8F8));
                helper.getView(R.id.tv_item_anchor_label).setBackgroundResource(R.drawable.item_label_bg_2);
                break;
            case 2:
                ((TextView) helper.getView(R.id.tv_item_anchor_label)).setTextColor(helper.itemView.getResources().getColor(R.color.c8876E9));
                helper.getView(R.id.tv_item_anchor_label).setBackgroundResource(R.drawable.item_label_bg_3);
                break;
        }

        // Runs after the switch so the last row always ends gray. With three labels, position 2 is
        // first styled purple and then overwritten with the gray pair.
        if(helper.getAdapterPosition()==getItemCount()-1){
            ((TextView) helper.getView(R.id.tv_item_anchor_label)).setTextColor(helper.itemView.getResources().getColor(R.color.c999999));
            helper.getView(R.id.tv_item_anchor_label).setBackgroundResource(R.drawable.item_label_bg_4);
        }

        helper.a(R.id.tv_item_anchor_label, item.getName());
    }
}
