/*
 * Binds dynamic posts into DynamicView rows and handles those rows' click callbacks itself. A
 * follow action of 1, or a delete, removes the post from the list and refreshes it. The flag view
 * starts clip playback with the tapped post and its action.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.avclip.utils.AvClipUtil;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.login.DynamicView;

/**
 * 动态的adapter
 */

public class MineDynamicAdapter extends BaseQuickAdapter<DynamicBean,BaseViewHolder> implements DynamicView.OnDynamicClickListener {

    /**
     * Passed to every bindData call for the rows.
     */
    private boolean isSelf ;   // 是否是自己的动态

    protected MineDynamicAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        // A null item leaves the row's view as it was.
        if (null != item) {
            ((DynamicView)helper.getView(R.id.dynamic_item)).bindData(item, isSelf ,false ,3);
            ((DynamicView)helper.getView(R.id.dynamic_item)).setOnDynamicClickListener(this);
        }
    }

    @Override
    public void onDynamicClick(View view, DynamicBean bean ,int action) {

        int id = view.getId();
        // Action 1 on the follow view removes the post before refreshing. Any other action only
        // refreshes, so rows rebind with their current data.
        if (id == R.id.tv_dynamic_atten) {
            if(action !=1)
                this.notifyDataSetChanged();
            else{
                this.mData.remove(bean);
                this.notifyDataSetChanged();
            }
        } else if (id == R.id.tv_dynamic_delete) {
            // Delete acts only when the data list exists, removing the matching post and then
            // refreshing.
            if (this.mData != null) {
                this.mData.remove(bean);
                this.notifyDataSetChanged();
            }
        } else if (id == R.id.iv_dynamic_flag) {
            // The action code is passed through unchanged to clip playback.
            AvClipUtil.startClipWatch(mContext,bean,g(),action);
        }
    }


}
