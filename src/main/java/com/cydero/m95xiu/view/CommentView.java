/*
 * Inflates one comment row and fills it from a comment and its post through bindComment. The
 * praise icon and count are bound as fields but left untouched here.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.CircleImageView;
import com.cydero.m95xiu.avclip.bean.CommentDetailBean;
import com.cydero.m95xiu.bean.DynamicBean;

public class CommentView extends FrameLayout {

    @BindView(R.id.imgv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.imgv_praise)
    ImageView ivPraise;

    @BindView(R.id.tv_praise)
    TextView tvPraise;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.item_avclip_comment_list_author_iv)
    ImageView ivAuthor;

    @BindView(R.id.tv_content)
    TextView tvContent;

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.comment_item_v2, this);
        // Binding comes after inflate, because the fields are looked up among the inflated
        // children.
        ButterKnife.bind(this, this);
    }

    /**
     * Both arguments and dynamicBean.getUser() must be non-null, since they are dereferenced
     * without checks. The avatar passes ic_default_head_new as its default, and the content uses
     * the comment's span text, so any styling it carries is kept.
     */
    public void bindComment(DynamicBean dynamicBean, CommentDetailBean data) {
        ImageHelper.loadAvatar(getContext(), data.getHeadImage(), ivAvatar, R.drawable.ic_default_head_new);
        tvTime.setText(data.getTime());
        tvName.setText(data.getNickname());
        tvContent.setText(data.getContentSpan());

        // Mark comments written by the author of the post
        ivAuthor.setVisibility(dynamicBean.getUser().getUserId() == data.getUserId() ? VISIBLE : GONE);
    }
}
