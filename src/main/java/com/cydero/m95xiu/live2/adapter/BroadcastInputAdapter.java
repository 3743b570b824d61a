/*
 * Binds each broadcast config entry to a selectable text row, marking the row selected when the
 * entry is checked and rendering its content with expression images in place of expression codes.
 */
package com.cydero.m95xiu.live2.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.data.BroadcastConfigBean;
import com.cydero.m95xiu.live2.util.ExpressionUtil;

import java.util.List;

public class BroadcastInputAdapter extends BaseQuickAdapter<BroadcastConfigBean.ListBean, BaseViewHolder> {

    public BroadcastInputAdapter(int layoutResId, List<BroadcastConfigBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final BroadcastConfigBean.ListBean bean) {

        TextView checkBox = (TextView) holder.b(R.id.item_broadcast_input_cb);
        checkBox.setSelected(bean.isChecked());
        holder.a(R.id.item_broadcast_input_cb);
        // The same input_view_em_w_h dimension is used for both width and height, so each
        // expression image is square; the float dimension is truncated to whole pixels.
        checkBox.setText(ExpressionUtil.createExpressionSpannable(f,bean.getContent(),(int)checkBox.getResources().getDimension(R.dimen.input_view_em_w_h),(int)checkBox.getResources().getDimension(R.dimen.input_view_em_w_h)));
    }
}
