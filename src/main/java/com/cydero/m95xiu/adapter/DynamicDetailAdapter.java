/*
 * Shows a dynamic's detail page in one multi-type list. A type-1 item is a header that renders the
 * bean set through setDynamicBean in a DynamicView. Other items are comment rows with an avatar,
 * name, content and time. Header clicks come back to onDynamicClick: the flag opens the clip
 * viewer, while comment and delete clicks are forwarded to an outside listener. setDynamicBean
 * must be called before the header is bound, or the header is hidden.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.avclip.bean.CommentDetailBean;
import com.cydero.m95xiu.avclip.utils.AvClipUtil;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.login.DynamicView;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailAdapter extends BaseMultiItemQuickAdapter<CommentDetailBean ,BaseViewHolder> implements DynamicView.OnDynamicClickListener {
    private Context context;
    private DynamicBean dynamicBean;//仅仅用于作品详情,动态头部
    private DynamicView.OnDynamicClickListener clickListener;
    private int viewMode;//模式
    private int viewIndex;

    /**
     * The data starts as null, and this constructor registers no item types.
     */
    protected DynamicDetailAdapter(){
        super(null);
    }

    public void setDynamicBean(DynamicBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }

    public void setDynamicClickListener(DynamicView.OnDynamicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDetailBean item) {
        if(helper == null || item == null){
            return;
        }
        // The context is taken from the bound view on each bind, and onDynamicClick later uses it
        // for startClipWatch.
        context = helper.itemView.getContext();
        if(item.getItemType() == 1){//动态详情


            // Without a header bean, the header view is hidden rather than left showing stale
            // content.
            if (dynamicBean != null) {
                helper.getView(R.id.dy_archive_view).setVisibility(View.VISIBLE);
                ((DynamicView)helper.getView(R.id.dy_archive_view)).setData(dynamicBean,true,true, viewMode,viewIndex);
                ((DynamicView)helper.getView(R.id.dy_archive_view)).setOnDynamicClickListener(this);
            } else {
                helper.getView(R.id.dy_archive_view).setVisibility(View.GONE);
            }
        }else {//列表
            // Comment rows set avatar, name and content with a call on each of those ids.
            // iv_praise also gets the call but no data.
            ImageHelper.loadAvatar(context, item.getHeadImage(), (ImageView) helper.getView(R.id.imgv_avatar), R.drawable.img_user_icon);
            helper.a(R.id.imgv_avatar);
            helper.setText(R.id.tv_name, item.getNickname());
            helper.a(R.id.tv_name);
            helper.setText(R.id.tv_content, item.getContentSpan());
            helper.a(R.id.tv_content);
            helper.a(R.id.iv_praise);
            helper.setText(R.id.tv_time, item.getTime());
        }
    }

    @Override
    public void onDynamicClick(View view, DynamicBean bean,int position) {
        int id = view.getId();
        if (id == R.id.iv_dynamic_flag) {
                // The viewer receives a one-item list that holds the stored header bean, together
                // with the bean and position the view reported.
                List<DynamicBean> list = new ArrayList<>();
                list.add(dynamicBean);
                AvClipUtil.startClipWatch(context,bean, list,position);
        } else if (id == R.id.ll_comment_num) {//评论
                // The comment and delete branches both forward unchanged. If no listener is set,
                // the click is dropped.
                if(clickListener!=null){
                    clickListener.onDynamicClick(view, bean,position);
                }
        } else if (id == R.id.tv_dynamic_delete) {//删除
                if(clickListener!=null){
                    clickListener.onDynamicClick(view, bean,position);
                }
        }
    }
}
