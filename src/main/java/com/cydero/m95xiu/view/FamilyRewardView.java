/*
 * Shows one family member's nickname and avatar in a tappable row and opens that user's card on
 * click. setFamilyWealth fills the text and image from a FamilyAssBean.AssUser, while setToUid
 * stores the id that the click uses. The two are set separately, so a caller must set both for the
 * card to match the row.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.bean.FamilyAssBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

public class FamilyRewardView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    @BindView(R.id.iv_rank_head)
    ImageView iv_rank_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    /**
     * Read on each click and stays 0 until setToUid is called.
     */
    private int toUid;

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public FamilyRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public FamilyRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FamilyRewardView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Inflates and binds first, then sets the top padding from dp2px(14). This runs after the
     * super constructor, so it replaces any padding given in XML attributes. Registering this view
     * as its own listener makes the whole row clickable.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.bg_family_reward_item, this);
        ButterKnife.bind(this, this);
        this.setPadding(0, ScreenUtils.dp2px(14), 0, 0);
        //设置点击
        this.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        //显示用户信息
        LiveAppUtil.showUserCard(context, toUid, 0);
    }

    /**
     * A null item returns without touching the views, leaving the earlier name and avatar in
     * place. Otherwise the avatar loads through ImageHelper, passing img_user_icon as the extra
     * drawable argument.
     */
    public void setFamilyWealth(FamilyAssBean.AssUser item) {
        if (item == null) {
            return;
        }
        tv_nickname.setText(item.nickname);
        //头像
        ImageHelper.loadImage(context, item.head_image, iv_rank_head, R.drawable.img_user_icon);
    }
}
