/*
 * Looks up SideHeadView's five bound views by id in the source view, assigns them to its fields,
 * and clears those fields again on unbind.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class SideHeadView_ViewBinding implements Unbinder {
    private SideHeadView target;

    public SideHeadView_ViewBinding(SideHeadView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or the view is not of the given class,
        // and its message names the quoted field.
        target.tvRecommendAnchor = Utils.findRequiredViewAsType(source, R.id.tv_recommend_anchor, "field 'tvRecommendAnchor'", TextView.class);
        target.gv_game = Utils.findRequiredViewAsType(source, R.id.gv_game, "field 'gv_game'", GridView.class);
        target.gv_effect = Utils.findRequiredViewAsType(source, R.id.gv_effect, "field 'gv_effect'", GridView.class);
        target.tv_game_title = Utils.findRequiredViewAsType(source, R.id.tv_game_title, "field 'tv_game_title'", TextView.class);
        target.tv_effect_title = Utils.findRequiredViewAsType(source, R.id.tv_effect_title, "field 'tv_effect_title'", TextView.class);
    }

    @Override
    public void unbind() {
        SideHeadView target = this.target;
        // A second unbind finds target already null and throws, so the fields are cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecommendAnchor = null;
        target.gv_game = null;
        target.gv_effect = null;
        target.tv_game_title = null;
        target.tv_effect_title = null;
    }
}
