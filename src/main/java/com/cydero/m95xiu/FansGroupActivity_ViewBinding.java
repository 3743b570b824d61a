/*
 * Binds the views of the FansGroupActivity layout into that activity's fields and sends clicks on
 * four of those views to the activity's single onClick(View) method. The constructor finds each
 * view by resource id under the given root view. It assigns the typed views to target fields and
 * keeps the four clickable views in its own fields, so that unbind can later detach their
 * listeners. unbind clears the target reference, nulls every bound field and removes the
 * listeners. After that the target is null, so unbind is meant to run only once per binding.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.widget.CircularProgressBar;
import com.cydero.m95xiu.live2.widget.FansGroupView;

public class FansGroupActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields this binding fills; unbind sets it to null.
     */
    private FansGroupActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners. The
     * level-introduction and more-task views have no matching field on the target and are wired
     * for clicks alone.
     */
    private View viewFgvFansGroup;
    private View viewTvFansGroupJoin;
    private View viewTvFansGroupLevelIntroduction;
    private View viewTvFansGroupMoreTask;

    public FansGroupActivity_ViewBinding(final FansGroupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and the quoted description
        // goes into the message. So every id looked up here must exist in the inflated layout.
        target.spHolder = Utils.findRequiredView(source, R.id.sp_holder, "field 'spHolder'");
        target.ivFansGroupBg = Utils.findRequiredViewAsType(source, R.id.iv_fans_group_bg, "field 'ivFansGroupBg'", ImageView.class);
        target.pgsDefaultLoading = Utils.findRequiredViewAsType(source, R.id.pgs_default_loading, "field 'pgsDefaultLoading'", CircularProgressBar.class);
        // This view is both a field and a click source, so it is found once, cast for the field,
        // and kept in viewFgvFansGroup for unbind.
        view = Utils.findRequiredView(source, R.id.fgv_fans_group, "field 'fgvFansGroup' and method 'onClick'");
        target.fgvFansGroup = Utils.castView(view, R.id.fgv_fans_group, "field 'fgvFansGroup'", FansGroupView.class);
        viewFgvFansGroup = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the current one has
        // been handled on the main thread. It then passes the clicked view to the activity's
        // onClick, which has to tell the four sources apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans_group_join, "field 'tvFansGroupJoin' and method 'onClick'");
        target.tvFansGroupJoin = Utils.castView(view, R.id.tv_fans_group_join, "field 'tvFansGroupJoin'", TextView.class);
        viewTvFansGroupJoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvFansGroupJoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_fans_group_join_price, "field 'tvFansGroupJoinPrice'", TextView.class);
        target.tvFansGroupBadgeLevel = Utils.findRequiredViewAsType(source, R.id.tv_fans_group_badge_level, "field 'tvFansGroupBadgeLevel'", TextView.class);
        target.tvFansGroupUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_fans_group_update_content, "field 'tvFansGroupUpdateContent'", TextView.class);
        target.sbFansGroupLevel = Utils.findRequiredViewAsType(source, R.id.sb_fans_group_level, "field 'sbFansGroupLevel'", AppCompatSeekBar.class);
        target.tvFansGroupMyLevelExp = Utils.findRequiredViewAsType(source, R.id.tv_fans_group_my_level_exp, "field 'tvFansGroupMyLevelExp'", TextView.class);
        target.rvFansGroupTodayTask = Utils.findRequiredViewAsType(source, R.id.rv_fans_group_today_task, "field 'rvFansGroupTodayTask'", RecyclerView.class);
        target.groupFansGroupTask = Utils.findRequiredViewAsType(source, R.id.group_fans_group_task, "field 'groupFansGroupTask'", Group.class);
        target.clFansGroup = Utils.findRequiredViewAsType(source, R.id.cl_fans_group, "field 'clFansGroup'", ConstraintLayout.class);
        target.rvFansGroupActive = Utils.findRequiredViewAsType(source, R.id.rv_fans_group_active, "field 'rvFansGroupActive'", RecyclerView.class);
        target.tvFansGroupActiveNoData = Utils.findRequiredViewAsType(source, R.id.tv_fans_group_active_no_data, "field 'tvFansGroupActiveNoData'", TextView.class);
        target.nsvFansGroup = Utils.findRequiredViewAsType(source, R.id.nsv_fans_group, "field 'nsvFansGroup'", NestedScrollView.class);
        // Bound for its click only: the description names just the method, and no target field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.tv_fans_group_level_introduction, "method 'onClick'");
        viewTvFansGroupLevelIntroduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans_group_more_task, "method 'onClick'");
        viewTvFansGroupMoreTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken before this.target is cleared, so the fields can still be nulled
        // while the binding itself stops referring to the activity.
        FansGroupActivity target = this.target;

        this.target = null;

        target.spHolder = null;
        target.ivFansGroupBg = null;
        target.pgsDefaultLoading = null;
        target.fgvFansGroup = null;
        target.tvFansGroupJoin = null;
        target.tvFansGroupJoinPrice = null;
        target.tvFansGroupBadgeLevel = null;
        target.tvFansGroupUpdateContent = null;
        target.sbFansGroupLevel = null;
        target.tvFansGroupMyLevelExp = null;
        target.rvFansGroupTodayTask = null;
        target.groupFansGroupTask = null;
        target.clFansGroup = null;
        target.rvFansGroupActive = null;
        target.tvFansGroupActiveNoData = null;
        target.nsvFansGroup = null;

        // Each anonymous listener captures the target activity. Clearing them stops views that
        // outlive the binding from keeping the activity reachable.
        viewFgvFansGroup.setOnClickListener(null);
        viewFgvFansGroup = null;

        viewTvFansGroupJoin.setOnClickListener(null);
        viewTvFansGroupJoin = null;

        viewTvFansGroupLevelIntroduction.setOnClickListener(null);
        viewTvFansGroupLevelIntroduction = null;
        viewTvFansGroupMoreTask.setOnClickListener(null);
        viewTvFansGroupMoreTask = null;
    }
}
