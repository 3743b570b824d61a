/*
 * Binds the rows of a star ranking list of AnchorBean items. The constructor registers a top
 * layout for item type 1 and a normal layout for item type 0. convert fills in the avatar, the
 * nickname with a star-level icon on its left, and a live marker. It also sets an attention button
 * from the current user's follow list; top rows get a border and crown chosen by position, and
 * normal rows show a 1-based rank. Taps on the attention button reach onItemChildClick, which
 * sends the follow or unfollow request and redraws the row on success.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.widget.CircleImageView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.LevelRes;
import com.cydero.library.user.bean.WealthAndStarBean;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

import java.util.List;

public class RankingStarAdapter extends BaseMultiItemQuickAdapter<AnchorBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Used only by onItemChildClick for the login check and the follow request; convert uses the
     * inherited mContext and LokApp.app() instead.
     */
    private Context context;

    /**
     * Defaults to true; the three-argument constructor delegates first and then overwrites it, so
     * the value is in place before the caller can supply data to bind.
     */
    private boolean showAttention = true;

    public RankingStarAdapter(Context context, List<AnchorBean> data) {
        super(data);
        this.context = context;
        // These keys must match AnchorBean.getItemType(), because convert branches on the same
        // values 1 and 0 to decide which views exist.
        addItemType(1, R.layout.item_ranking_star_top);
        addItemType(0, R.layout.item_ranking_star_normal);
        // The adapter is its own child-click listener, so attention-button taps are routed to
        // onItemChildClick below.
        setOnItemChildClickListener(this);
    }

    public RankingStarAdapter(Context context, List<AnchorBean> data, boolean showAttention) {
        this(context, data);
        this.showAttention = showAttention;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean item) {
        CircleImageView civAvatar = helper.b(R.id.iv_avatar);
        ImageHelper.loadImage(mContext, item.getHeadImage(), civAvatar, R.drawable.ic_default_head_new);

        TextView tvNickname = helper.b(R.id.tv_nickname);
        tvNickname.setText(item.getNickname());
        WealthAndStarBean levelRes = LevelRes.getStarByLevel(item.getStarLevel());
        Drawable drawable = ContextCompat.getDrawable(LokApp.app(), levelRes.resId);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // the intrinsic size first; without this the star icon would not show.
        drawable.setBounds(0, 0, width, height);
        tvNickname.setCompoundDrawables(drawable, null, null, null);

        // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not the
        // anchor is live.
        helper.b(R.id.lav_living).setVisibility(item.isPlaying() ? View.VISIBLE : View.INVISIBLE);

        Button btnAttention = helper.b(R.id.btn_attention);
        if (showAttention) {
            helper.a(R.id.btn_attention);
            // The follow state is looked up by the anchor uid as a string; onItemChildClick
            // repeats the same lookup, so the button label and the direction of the request agree.
            boolean alreadyAttention = AppUser.getInstance().getUser().isAttenId(String.valueOf(item.getAnchorUid()));
            if (alreadyAttention) {
                btnAttention.setSelected(true);
                btnAttention.setText(R.string.common_already_attention);
                btnAttention.setTextSize(12);
            } else {
                btnAttention.setSelected(false);
                btnAttention.setText(R.string.common_attention);
                btnAttention.setTextSize(14);
            }
        } else {
            btnAttention.setVisibility(View.GONE);
        }

        if (item.getItemType() == 1) {
            // Top-type rows at positions other than 0 to 2 keep a white border and crown value 0.
            int color = Color.WHITE, crown = 0;
            // The adapter position picks the medal: 0 gives gold, 1 silver and 2 copper.
            int position = helper.getAdapterPosition();
            switch (position) {
                case 0:
                    color = ContextCompat.getColor(LokApp.app(), R.color.ranking_gold);
                    crown = R.mipmap.ic_gold_crown;
                    break;
                case 1:
                    color = ContextCompat.getColor(LokApp.app(), R.color.ranking_silver);
                    crown = R.mipmap.ic_silver_crown;
                    break;
                case 2:
                    color = ContextCompat.getColor(LokApp.app(), R.color.ranking_copper);
                    crown = R.mipmap.ic_copper_crown;
                    break;
            }

            civAvatar.setBorderColor(color);
            helper.b(R.id.iv_crown, crown);
        } else if (item.getItemType() == 0) {
            TextView tvRanking = helper.b(R.id.tv_ranking);
            // The rank is 1-based, so adapter position 4 is shown as "5".
            tvRanking.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.btn_attention:
                // When the user is not logged in, the tap ends here and no request is sent.
                if (!UserUtils.isLoggedIn(context)) {
                    return;
                }
                AnchorBean item = getData().get(position);

                boolean alreadyAttention = AppUser.getInstance().getUser().isAttenId(String.valueOf(item.getAnchorUid()));

                // Passing !alreadyAttention inverts the current state: a followed anchor is
                // unfollowed and an unfollowed one is followed.
                LiveAppUtil.requestFollow(context, !alreadyAttention, AppUser.getInstance().getUser().getuId() + "", item.getUserId() + "", new OnAttenListener() {
                    @Override
                    public void onAttentionChanged(boolean follow, boolean success) {
                        // follow gives the direction of the request that finished and success
                        // gives its outcome; each of the four cases shows its own toast.
                        if (follow) {
                            if (success) {
                                // The analytics event is sent only for a successful follow, not
                                // for an unfollow.
                                UmengSDKUtil.onEvent(LokApp.app(), "u_click__live_anchor_info_attention");
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_success));
                                // Redrawing the row runs convert again, which re-reads isAttenId
                                // and updates the button's selected state, label and text size.
                                notifyItemChanged(position);
                            } else {
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_failed));
                            }
                        } else {
                            if (success) {
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_success));
                                notifyItemChanged(position);
                            } else {
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_failed));
                            }
                        }
                    }
                }, false);
                break;
            default:
                break;
        }
    }
}
