/*
 * Binds a multi-type list for one dynamic post and its comments. Type 1 rows show the post in a
 * DynamicViewV2 along with a comment-count title, type 0 rows show one comment, and type 2 rows
 * show a looping Lottie animation for the empty state. The adapter registers itself as the post
 * view's click listener. It forwards comment-count and delete clicks to the listener from
 * setDynamicClickListener, and handles the flag icon itself by starting clip playback. The post
 * bean is shared by the header and every comment row, so rows bound before setDynamicBean keep the
 * old post until they are rebound.
 */
package com.cydero.m95xiu.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.avclip.bean.CommentDetailBean;
import com.cydero.m95xiu.avclip.utils.AvClipUtil;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.login.DynamicView;
import com.cydero.m95xiu.view.CommentView;
import com.cydero.m95xiu.view.DynamicViewV2;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailAdapterV2 extends BaseMultiItemQuickAdapter<CommentDetailBean, BaseViewHolder> implements DynamicViewV2.OnDynamicClickListener {

    private DynamicBean dynamicBean;
    private DynamicView.OnDynamicClickListener dynamicClickListener;
    private Context context;
    private int pageIndex;

    private int pageType;

    /**
     * The keys 1, 0 and 2 must match the values returned by each CommentDetailBean's getItemType,
     * or the row gets no matching layout.
     */
    public DynamicDetailAdapterV2(Context context, List<CommentDetailBean> data, DynamicBean dynamicBean, int pageType, int pageIndex) {
        super(data);
        this.dynamicBean = dynamicBean;
        this.context = context;
        this.pageType = pageType;
        this.pageIndex = pageIndex;
        addItemType(1, R.layout.item_dynamic_detail_titile);
        addItemType(0, R.layout.item_comment_detail);
        addItemType(2, R.layout.item_comment_empty);
    }

    public void setDynamicClickListener(DynamicView.OnDynamicClickListener dynamicClickListener) {
        this.dynamicClickListener = dynamicClickListener;
    }

    public void setDynamicBean(DynamicBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDetailBean item) {
        if (helper == null || item == null) {
            return;
        }
        if (item.getItemType() == 1) {
            // With no post bean the header still shows the comment title, but the post view is
            // hidden.
            if (dynamicBean != null) {
                helper.getView(R.id.dy_archive_view).setVisibility(View.VISIBLE);
                ((DynamicViewV2) helper.getView(R.id.dy_archive_view)).bindDynamic(dynamicBean, true, true, pageType, pageIndex);
                ((DynamicViewV2) helper.getView(R.id.dy_archive_view)).setOnDynamicClickListener(this);
            } else {
                helper.getView(R.id.dy_archive_view).setVisibility(View.GONE);
            }
            TextView tvTitle = helper.getView(R.id.tv_title_comment);
            // The count assumes every row after the header is a comment, so it checks only
            // position 1. If that row is missing (null) or is not a comment (for example the type
            // 2 empty row), the title reads 0. Otherwise it reads getItemCount() - 1; a header
            // plus 5 comments gives 6 - 1 = "评论（5）".
            CommentDetailBean bean = getItem(1);
            tvTitle.setText("评论（" + (bean == null || bean.getItemType() != 0 ? 0 : (getItemCount() - 1)) + "）");
        } else if (item.getItemType() == 0) {
            ((CommentView) helper.getView(R.id.view_comment)).bindComment(dynamicBean, item);
            helper.a(R.id.imgv_avatar);
            helper.a(R.id.tv_name);
            helper.a(R.id.tv_content);
            helper.a(R.id.iv_praise);
        } else {
            LottieAnimationView animationView = helper.getView(R.id.lav_empty);
            // Looping with a repeat count of -1 keeps the empty animation running indefinitely,
            // and REVERSE plays it back and forth instead of jumping to the start.
            animationView.loop(true);
            animationView.setRepeatCount(-1);
            animationView.setRepeatMode(ValueAnimator.REVERSE);
        }
    }

    @Override
    public void onDynamicClick(View view, DynamicBean bean, int position) {
        // Click ids other than the three handled below are ignored.
        switch (view.getId()) {
            case R.id.tv_comment_num:
                if (dynamicClickListener != null) {
                    dynamicClickListener.onDynamicClick(view, bean, position);
                }
                break;
            case R.id.tv_dynamic_delete:
                if (dynamicClickListener != null) {
                    dynamicClickListener.onDynamicClick(view, bean, position);
                }
                break;
            case R.id.iv_dynamic_flag:
                // The clip screen receives the clicked bean and position, plus a one-element list
                // built from this adapter's own dynamicBean, not from the clicked bean.
                List<DynamicBean> dynamicBeen = new ArrayList<>();
                dynamicBeen.add(dynamicBean);
                AvClipUtil.startClipWatch(context, bean, dynamicBeen, position);
                break;
        }
    }
}
