/*
 * Binds DynamicBean items into DynamicView rows and acts as the listener for every row. Clicks are
 * handled by view id: the attention button either removes the item or refreshes the list and
 * notifies DynamicListener. The flag opens the clip viewer over the whole data list, and delete
 * removes the item. showFlag and mode are forwarded into each bind.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.avclip.utils.AvClipUtil;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.login.DynamicView;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> implements DynamicView.OnDynamicClickListener {
    private Context context;
    private DynamicListener listener;
    /**
     * Defaults to true and is read on each bind, so changing it affects only rows bound afterwards
     * unless the list is refreshed.
     */
    private boolean showFlag = true;
    private int mode;

    public DynamicAdapter(Context context, int layoutResId, List<DynamicBean> data,int mode) {
        super(layoutResId, data);
        this.context = context;
        this.mode = mode;
    }

    public void setListener(DynamicListener listener) {
        this.listener = listener;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        // Null items are skipped, so their row keeps whatever a recycled holder last showed.
        if (item != null) {
            ((DynamicView)helper.getView(R.id.dynamic_item)).bindData(item,showFlag,false,mode);
            ((DynamicView)helper.getView(R.id.dynamic_item)).setOnDynamicClickListener(this);
        }
    }

    @Override
    public void onDynamicClick(View view, DynamicBean dynamicBean, int position) {
        int id = view.getId();
        if (id == R.id.tv_dynamic_atten) {//关注
                // When the view reports position 1 on attention, the item is dropped from the
                // data. Any other position keeps it, refreshes the list and tells the listener, if
                // one is set.
                if (position == 1) {
                    mData.remove(dynamicBean);
                    notifyDataSetChanged();
                } else {
                    notifyDataSetChanged();
                    if (listener != null) listener.onAttentionChanged();
                }
        } else if (id == R.id.iv_dynamic_flag) {
                // The full data list and the clicked position are handed to startClipWatch, so the
                // viewer can move through all items.
                AvClipUtil.startClipWatch(context,dynamicBean, getData(), position);
        } else if (id == R.id.tv_dynamic_delete) {//删除
                // The item is removed by object equality and the whole list is refreshed.
                if(mData!=null){
                    mData.remove(dynamicBean);
                    notifyDataSetChanged();
                }
        }
    }

    public interface DynamicListener {
        void onAttentionChanged();
    }

}
