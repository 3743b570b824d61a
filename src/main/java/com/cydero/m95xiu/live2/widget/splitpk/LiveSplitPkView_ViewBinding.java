/*
 * Binds twenty-two view fields of LiveSplitPkView to views in its layout when constructed, and
 * clears the same fields on unbind. Every lookup is required, so a missing id or a view of another
 * type makes construction throw. unbind drops the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.cydero.m95xiu.live2.widget.splitpk;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cydero.library.baselive.R;

public class LiveSplitPkView_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the bindings as cleared.
     */
    private LiveSplitPkView target;

    /**
     * source is the view tree that is searched, and target receives each view found.
     */
    public LiveSplitPkView_ViewBinding(LiveSplitPkView target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id
        // is absent, and also when the view cannot be cast to the requested type.
        target.rl_content_split_pk = Utils.findRequiredViewAsType(source, R.id.rl_content_split_pk, "field 'rl_content_split_pk'", ConstraintLayout.class);
        target.ll_time_split_pk = Utils.findRequiredViewAsType(source, R.id.ll_time_split_pk, "field 'll_time_split_pk'", LinearLayout.class);
        target.iv_myself_split_pk = Utils.findRequiredViewAsType(source, R.id.iv_myself_split_pk, "field 'iv_myself_split_pk'", ImageView.class);
        target.iv_other_split_pk = Utils.findRequiredViewAsType(source, R.id.iv_other_split_pk, "field 'iv_other_split_pk'", ImageView.class);
        target.iv_draw_split_pk = Utils.findRequiredViewAsType(source, R.id.iv_draw_split_pk, "field 'iv_draw_split_pk'", ImageView.class);
        target.tv_time_split_pk = Utils.findRequiredViewAsType(source, R.id.tv_time_split_pk, "field 'tv_time_split_pk'", TextView.class);
        target.tv_hint_split_pk = Utils.findRequiredViewAsType(source, R.id.tv_hint_split_pk, "field 'tv_hint_split_pk'", TextView.class);
        target.tv_other_split_pk = Utils.findRequiredViewAsType(source, R.id.tv_other_split_pk, "field 'tv_other_split_pk'", TextView.class);
        target.tv_myself_split_pk = Utils.findRequiredViewAsType(source, R.id.tv_myself_split_pk, "field 'tv_myself_split_pk'", TextView.class);
        target.sb_split_pk = Utils.findRequiredViewAsType(source, R.id.sb_split_pk, "field 'sb_split_pk'", AppCompatSeekBar.class);
        // The field names differ from the ids here: lottie_pk_split goes to mLottiePk and
        // lottie_tools_pk_split goes to mLottieTools.
        target.mLottiePk = Utils.findRequiredViewAsType(source, R.id.lottie_pk_split, "field 'mLottiePk'", LottieAnimationView.class);
        target.mLottieTools = Utils.findRequiredViewAsType(source, R.id.lottie_tools_pk_split, "field 'mLottieTools'", LottieAnimationView.class);
        // These must be SplitPkAnimLayout instances, or the cast check throws.
        target.mLeftSplitPkAnimLayout = Utils.findRequiredViewAsType(source, R.id.left_anim_pk_split, "field 'mLeftSplitPkAnimLayout'", SplitPkAnimLayout.class);
        target.mRightSplitPkAnimLayout = Utils.findRequiredViewAsType(source, R.id.right_anim_pk_split, "field 'mRightSplitPkAnimLayout'", SplitPkAnimLayout.class);
        // The ids btn_competitor_attention and tv_competitor_name go to the fields btnAttention
        // and tvName.
        target.btnAttention = Utils.findRequiredViewAsType(source, R.id.btn_competitor_attention, "field 'btnAttention'", Button.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_competitor_name, "field 'tvName'", TextView.class);
        target.iv_treasure_box = Utils.findRequiredViewAsType(source, R.id.iv_treasure_box, "field 'iv_treasure_box'", ImageView.class);
        target.sb_split_pk_gift_earnings = Utils.findRequiredViewAsType(source, R.id.sb_split_pk_gift_earnings, "field 'sb_split_pk_gift_earnings'", AppCompatSeekBar.class);
        target.rv_myself_gift_rank = Utils.findRequiredViewAsType(source, R.id.rv_myself_gift_rank, "field 'rv_myself_gift_rank'", RecyclerView.class);
        target.rv_other_gift_rank = Utils.findRequiredViewAsType(source, R.id.rv_other_gift_rank, "field 'rv_other_gift_rank'", RecyclerView.class);
        target.tv_myself_rank_level = Utils.findRequiredViewAsType(source, R.id.tv_myself_rank_level, "field 'tv_myself_rank_level'", TextView.class);
        target.tv_other_rank_level = Utils.findRequiredViewAsType(source, R.id.tv_other_rank_level, "field 'tv_other_rank_level'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied and nulled before the fields are cleared, so a repeated call fails
        // at the check instead of touching the view again.
        LiveSplitPkView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so LiveSplitPkView finds them null
        // after unbind.
        target.rl_content_split_pk = null;
        target.ll_time_split_pk = null;
        target.iv_myself_split_pk = null;
        target.iv_other_split_pk = null;
        target.iv_draw_split_pk = null;
        target.tv_time_split_pk = null;
        target.tv_hint_split_pk = null;
        target.tv_other_split_pk = null;
        target.tv_myself_split_pk = null;
        target.sb_split_pk = null;
        target.mLottiePk = null;
        target.mLottieTools = null;
        target.mLeftSplitPkAnimLayout = null;
        target.mRightSplitPkAnimLayout = null;
        target.btnAttention = null;
        target.tvName = null;
        target.iv_treasure_box = null;
        target.sb_split_pk_gift_earnings = null;
        target.rv_myself_gift_rank = null;
        target.rv_other_gift_rank = null;
        target.tv_myself_rank_level = null;
        target.tv_other_rank_level = null;
    }
}
