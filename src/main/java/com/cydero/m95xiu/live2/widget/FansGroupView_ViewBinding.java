/*
 * Finds the seven child views of a FansGroupView in a given root view and assigns them to its
 * package-visible fields. It throws if any id is missing or has the wrong type. unbind nulls every
 * field a single time. No click listeners are set here.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.CircleImageView;
import com.cydero.library.baselive.R;

public class FansGroupView_ViewBinding implements Unbinder
{
	private FansGroupView target;

	/**
	 * FansGroupView passes itself as both the target and the root view, so the ids are looked up
	 * inside its inflated layout.
	 */
	public FansGroupView_ViewBinding(FansGroupView target, View view)
	{
		this.target = target;
		target.tv_fans_group_hint = Utils.findRequiredViewAsType(view, R.id.tv_fans_group_hint, "field 'tv_fans_group_hint'", TextView.class);
		target.iv_fans_group_arrow = Utils.findRequiredViewAsType(view, R.id.iv_fans_group_arrow, "field 'iv_fans_group_arrow'", ImageView
				.class);
		// The icon is bound as a CircleImageView to match its field type, so a different view
		// class at this id fails here.
		target.iv_fans_group = Utils.findRequiredViewAsType(view, R.id.iv_fans_group, "field 'iv_fans_group'", CircleImageView.class);
		target.tv_fans_group_name = Utils.findRequiredViewAsType(view, R.id.tv_fans_group_name, "field 'tv_fans_group_name'", TextView
				.class);
		target.tv_fans_group_name_count = Utils.findRequiredViewAsType(view, R.id.tv_fans_group_name_count, "field " +
				"'tv_fans_group_name_count'", TextView.class);
		target.tv_fans_group_top = Utils.findRequiredViewAsType(view, R.id.tv_fans_group_top, "field 'tv_fans_group_top'", TextView.class);
		target.rv_fans_group_top = Utils.findRequiredViewAsType(view, R.id.rv_fans_group_top, "field 'rv_fans_group_top'", RecyclerView
				.class);
	}

    @Override
    public void unbind() {
        FansGroupView target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_fans_group_hint = null;
        target.iv_fans_group_arrow = null;
        target.iv_fans_group = null;
        target.tv_fans_group_name = null;
        target.tv_fans_group_name_count = null;
        target.tv_fans_group_top = null;
        target.rv_fans_group_top = null;
    }
}
