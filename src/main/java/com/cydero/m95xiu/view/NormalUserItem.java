/*
 * A clickable row showing a user's avatar, nickname and the gift they sent with its count; tapping
 * it opens that user's card. bindUser stores the user that onClick later reads, so a tap always
 * refers to the last bound user. The gift is looked up by the user's gift id through the shared
 * LiveGiftManager2 instance.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.live2.bean.HonerUserBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil;

public class NormalUserItem extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.iv_gift)
    ImageView iv_gift;
    @BindView(R.id.iv_gift_cover)
    ImageView iv_gift_cover;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.v_line)
    View v_line;

    private Context context;
    private HonerUserBean user;

    public NormalUserItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }


    public NormalUserItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public NormalUserItem(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    @Override
    public void onClick(View v) {
        // A null user, such as an empty list slot, gets a fixed toast instead of the user card.
        if (user != null) {
            LiveAppUtil.showUserCard(context,user.getUid(),user.getUserType());
        } else {
            ApplicationUtil.showShortToast("该位置暂无人上榜");
        }
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.item_normal_user_layout, this);
        ButterKnife.bind(this, this);
        setClickable(true);
        setBackgroundResource(R.drawable.family_detail_jj_bg_selector);
        setOnClickListener(this);
    }

    /**
     * Same as bindUser, with the divider left as it is.
     */
    public void setUserInfo(HonerUserBean user) {
        bindUser(user, false);
    }


    public void bindUser(HonerUserBean bean, boolean isGone) {
        user = bean;
        // Passing false never makes the divider visible again, so once hidden it stays hidden on
        // later binds.
        if (isGone) {
            v_line.setVisibility(View.GONE);
        }

        // A null user leaves the previous avatar, name and gift text in place.
        if(user != null) {
            ImageHelper.loadImage(getContext(), user.getHeadImage(), iv_head, R.drawable.img_user_icon);
            tv_nick_name.setText(user.getNickname());

            GiftBean giftBean = LiveGiftManager2.getInstance().getGift(user.getGiftId());
            // If the manager does not know the gift id, the gift icon and send text keep their
            // earlier content.
            if (giftBean != null) {
                ImageHelper.loadImage(getContext(), giftBean.getImage(), iv_gift, R.drawable.img_user_icon);

                // The text is the label, the gift name and a space, then the count in the
                // highlight colour, then the unit; for example, a gift named Rose with count 3
                // gives the label, Rose, 3 and the unit.
                SpannableStringBuilder builder = new SpannableStringBuilder("送出：" + giftBean.getName() + " ");
                builder.append(SpannableUtil.createColorResSpan(context, user.getGiftCount() + "", R.color.family_detail_num_color));
                builder.append("个");
                tv_send.setText(builder, TextView.BufferType.SPANNABLE);
            }
        }
    }




}
