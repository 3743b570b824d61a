/*
 * RecyclerView adapter that fills one comment row per CommentDetailBean: avatar, name, optional
 * reply text, content, time and a marker tied to the post's author. The author id set through
 * setAuthorId is compared with each comment's user id while binding.
 */
package com.cydero.m95xiu.avclip.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.avclip.bean.CommentDetailBean;

import java.util.List;

public class CommentItemAdapter extends BaseQuickAdapter<CommentDetailBean, BaseViewHolder> {

    /**
     * Stays 0 until setAuthorId is called; each bound row compares its comment's user id against
     * it.
     */
    private int authorId;

    public CommentItemAdapter(int layoutResId, List<CommentDetailBean> data) {
        super(layoutResId, data);
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDetailBean item) {
        // A null holder or item leaves the row unbound.
        if (helper != null && item != null) {
            // The placeholder drawable depends on whether AppEnviron reports a test environment.
            ImageHelper.loadAvatar(f, item.getHeadImage(), (ImageView) helper.getView(R.id.iv_anchor_avatar), AppEnviron.isTestEnvironment() ? R.drawable.img_user_icon : R.drawable.ic_default_head_new);
            helper.a(R.id.iv_anchor_avatar);
            helper.a(R.id.tv_name, item.getNickname());
            helper.a(R.id.tv_name);
            View replyView = helper.getView(R.id.item_avclip_comment_list_reply_tv);
            // Layouts without the reply view skip this step instead of failing.
            if (replyView != null) {
                // The reply span is passed only when non-empty; otherwise the call gets false.
                if (!TextUtils.isEmpty(item.getReplySpan())) {
                    helper.a(R.id.item_avclip_comment_list_reply_tv, item.getReplySpan());
                    helper.a(R.id.item_avclip_comment_list_reply_tv, true);
                } else {
                    helper.a(R.id.item_avclip_comment_list_reply_tv, false);
                }
            }
            helper.a(R.id.tv_content, item.getContentSpan());
            helper.a(R.id.tv_content);
            helper.a(R.id.iv_praise);
            helper.a(R.id.tv_time, item.getTime());
            View authorView = helper.getView(R.id.item_avclip_comment_list_author_iv);
            // Only layouts that include the author view get the comparison; it is true when the
            // comment's user id equals authorId.
            if (authorView != null) {
                helper.a(R.id.item_avclip_comment_list_author_iv, item.getUserId() == authorId);
            }
        }
    }
}
