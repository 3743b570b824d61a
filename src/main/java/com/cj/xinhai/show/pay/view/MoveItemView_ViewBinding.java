/*
 * Butter Knife binding for MoveItemView. It finds the row's child views by id under a source view
 * and writes them into the row's package-private fields, and unbind clears them again. The four
 * content views use optional lookups, so a missing id leaves the field null rather than failing.
 * The dividers use plain findViewById and are likewise null when absent.
 */
package com.cj.xinhai.show.pay.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.xinhai.show.pay.R;

public class MoveItemView_ViewBinding implements Unbinder {
    private MoveItemView target;

    public MoveItemView_ViewBinding(MoveItemView target) {
        // The single-argument form searches under the row itself.
        this(target, target);
    }

    public MoveItemView_ViewBinding(MoveItemView target, View source) {
        this.target = target;

        target.iv_icon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_main_title = Utils.findOptionalViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
        target.tv_subtitle = Utils.findOptionalViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        target.tv_go = Utils.findOptionalViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
        target.v_divider_top = source.findViewById(R.id.v_divider_top);
        target.v_divider_bottom = source.findViewById(R.id.v_divider_bottom);
    }

    @Override
    public void unbind() {
        MoveItemView target = this.target;
        // unbind is one-shot: a second call throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_icon = null;
        target.tv_main_title = null;
        target.tv_subtitle = null;
        target.tv_go = null;
        target.v_divider_top = null;
        target.v_divider_bottom = null;
    }
}
