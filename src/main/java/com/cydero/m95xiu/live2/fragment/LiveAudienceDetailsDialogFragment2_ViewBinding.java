/*
 * Binds the views of an audience details dialog layout to fields of
 * LiveAudienceDetailsDialogFragment2 and later clears them. The constructor looks up each view id
 * in the given source view and assigns it to the matching target field. unbind drops the reference
 * to the target and sets each bound field back to null. The constructor must run once the layout
 * exists, and unbind may be called only once per binding object.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;
import com.cydero.m95xiu.live2.widget.FansGroupView;

public class LiveAudienceDetailsDialogFragment2_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind and null afterwards, which is how unbind detects a
     * second call.
     */
    private LiveAudienceDetailsDialogFragment2 target;

    public LiveAudienceDetailsDialogFragment2_ViewBinding(LiveAudienceDetailsDialogFragment2 target,
            View source) {
        // Each lookup below goes through Butter Knife's findRequiredViewAsType, which casts the
        // found view to the given class and throws an exception naming the field if the id is
        // missing from source. A layout that lacks any one of these ids therefore stops binding at
        // that line, and the later fields stay unset.
        this.target = target;

        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
        target.tvSettingManager = Utils.findRequiredViewAsType(source, R.id.tv_setting_manager, "field 'tvSettingManager'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.ivStarLevel = Utils.findRequiredViewAsType(source, R.id.iv_star_level, "field 'ivStarLevel'", ImageView.class);
        target.ivWealthLevel = Utils.findRequiredViewAsType(source, R.id.iv_wealth_level, "field 'ivWealthLevel'", ImageView.class);
        // The family level view is bound as the custom FamilyMarkView, so the view with this id in
        // the layout must be of that type for the cast to succeed.
        target.ivFamilyLevel = Utils.findRequiredViewAsType(source, R.id.iv_family_level, "field 'ivFamilyLevel'", FamilyMarkView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
        target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", LinearLayout.class);
        target.ivBadgeLeft = Utils.findRequiredViewAsType(source, R.id.iv_badge_left, "field 'ivBadgeLeft'", TextView.class);
        target.rvBadge = Utils.findRequiredViewAsType(source, R.id.rv_badge, "field 'rvBadge'", RecyclerView.class);
        target.ivBadgeRight = Utils.findRequiredViewAsType(source, R.id.iv_badge_right, "field 'ivBadgeRight'", TextView.class);
        target.llBadge = Utils.findRequiredViewAsType(source, R.id.ll_badge, "field 'llBadge'", LinearLayout.class);
        // FansGroupView is likewise a custom type; the two badge fields above are bound as
        // TextView, so their views in the layout must be text views.
        target.fgvAudienceDialog2 = Utils.findRequiredViewAsType(source, R.id.fgv_audience_dialog2, "field 'fgvAudienceDialog2'", FansGroupView.class);
        target.gvFunctionPanel = Utils.findRequiredViewAsType(source, R.id.gv_function_panel, "field 'gvFunctionPanel'", RecyclerView.class);
        target.rlAudienceDialog = Utils.findRequiredViewAsType(source, R.id.rl_audience_dialog, "field 'rlAudienceDialog'", RelativeLayout.class);
        target.flAudienceDialogRoot = Utils.findRequiredViewAsType(source, R.id.fl_audience_dialog_root, "field 'flAudienceDialogRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LiveAudienceDetailsDialogFragment2 target = this.target;
        // A second unbind call, or one made after the binding was cleared, throws
        // IllegalStateException rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so the binding stops holding the
        // fragment even while it goes on to null the fragment's fields.
        this.target = null;

        // Nulling every view field lets the fragment let go of its view hierarchy; fragment code
        // that reads these fields after unbind will see null.
        target.tvReport = null;
        target.ivCancel = null;
        target.ivAvatar = null;
        target.vipIcon = null;
        target.flHeader = null;
        target.tvSettingManager = null;
        target.tvNickName = null;
        target.ivStarLevel = null;
        target.ivWealthLevel = null;
        target.ivFamilyLevel = null;
        target.tvId = null;
        target.llTag = null;
        target.placeholder = null;
        target.ivBadgeLeft = null;
        target.rvBadge = null;
        target.ivBadgeRight = null;
        target.llBadge = null;
        target.fgvAudienceDialog2 = null;
        target.gvFunctionPanel = null;
        target.rlAudienceDialog = null;
        target.flAudienceDialogRoot = null;
    }
}
