/*
 * ButterKnife binder for HeadViewCenterItem: it fills the four item fields and the divider from
 * the source view, and wires each item to the target's onClick. Each item view is kept in its own
 * field so unbind can detach exactly the listeners it installed. unbind then nulls the target's
 * fields, and it refuses to run twice.
 */
package com.cydero.m95xiu.view;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class HeadViewCenterItem_ViewBinding implements Unbinder {
    private HeadViewCenterItem target;

    private View diamondView;
    private View shopView;
    private View fansView;
    private View dynamicView;

    public HeadViewCenterItem_ViewBinding(final HeadViewCenterItem target, View source) {
        this.target = target;

        View view;
        // The same three steps repeat for every item. First a required lookup that throws if the
        // id is missing, then a checked cast to MineBottomItemView. Last, a debouncing listener
        // that forwards to the target's shared onClick, which branches on the view id.
        view = Utils.findRequiredView(source, R.id.mine_bottom_diamond, "field 'mine_bottom_diamond' and method 'onClick'");
        target.mine_bottom_diamond = Utils.castView(view, R.id.mine_bottom_diamond, "field 'mine_bottom_diamond'", MineBottomItemView.class);
        diamondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_bottom_shop, "field 'mine_bottom_shop' and method 'onClick'");
        target.mine_bottom_shop = Utils.castView(view, R.id.mine_bottom_shop, "field 'mine_bottom_shop'", MineBottomItemView.class);
        shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_bottom_fans, "field 'mine_bottom_fans' and method 'onClick'");
        target.mine_bottom_fans = Utils.castView(view, R.id.mine_bottom_fans, "field 'mine_bottom_fans'", MineBottomItemView.class);
        fansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_bottom_dynamic, "field 'mine_bottom_dynamic' and method 'onClick'");
        target.mine_bottom_dynamic = Utils.castView(view, R.id.mine_bottom_dynamic, "field 'mine_bottom_dynamic'", MineBottomItemView.class);
        dynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Unlike the items, the divider uses a plain findViewById. A layout without v_divider
        // therefore binds without error and leaves the field null, a case setDividerVisible checks
        // for.
        target.v_divider = source.findViewById(R.id.v_divider);
    }

    @CallSuper
    @Override
    public void unbind() {
        HeadViewCenterItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mine_bottom_diamond = null;
        target.mine_bottom_shop = null;
        target.mine_bottom_fans = null;
        target.mine_bottom_dynamic = null;

        target.v_divider = null;

        // Listeners are removed through the saved views rather than the target's fields, because
        // those fields were nulled just above.
        diamondView.setOnClickListener(null);
        diamondView = null;
        shopView.setOnClickListener(null);
        shopView = null;
        fansView.setOnClickListener(null);
        fansView = null;
        dynamicView.setOnClickListener(null);
        dynamicView = null;
    }
}
