/*
 * Binds the child views of a FansGroupJoinView from a given root view into its fields and sends
 * clicks on the close image and the task text to the target's onClick, through ButterKnife
 * listeners that drop rapid repeat taps. The constructor does every lookup at once and throws if a
 * required id is missing or has the wrong type. unbind undoes this a single time by nulling the
 * fields and detaching both listeners.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class FansGroupJoinView_ViewBinding implements Unbinder
{
	private FansGroupJoinView target;

	/**
	 * These two views are kept here so that unbind can remove their click listeners after the
	 * target's fields are nulled.
	 */
	private View closeView;
	private View taskView;

	public FansGroupJoinView_ViewBinding(final FansGroupJoinView target, View view)
	{
		this.target = target;
		target.imgvLight = Utils.findRequiredViewAsType(view, R.id.imgv_light, "field 'imgvLight'", ImageView.class);
		target.llytParticle = Utils.findRequiredViewAsType(view, R.id.llyt_particle, "field 'llytParticle'", LinearLayout.class);
		target.imgvLowParticle = Utils.findRequiredViewAsType(view, R.id.imgv_low_particle, "field 'imgvLowParticle'", ImageView.class);
		target.imgvFans = Utils.findRequiredViewAsType(view, R.id.imgv_fans, "field 'imgvFans'", ImageView.class);

		// The view is fetched as a plain View first so that the same reference serves both the
		// cast into the field and the click listener. The message names both uses so the error
		// text covers either one.
		closeView = Utils.findRequiredView(view, R.id.imgv_close, "field 'imgvClose' and method 'onClick'");
		target.imgvClose = Utils.castView(closeView, R.id.imgv_close, "field 'imgvClose'", ImageView.class);
		closeView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});

		target.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tvTip'", TextView.class);

		taskView = Utils.findRequiredView(view, R.id.tv_task, "field 'tvTask' and method 'onClick'");
		target.tvTask = Utils.castView(taskView, R.id.tv_task, "field 'tvTask'", TextView.class);
		taskView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}

    @Override
    public void unbind() {
        FansGroupJoinView target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgvLight = null;
        target.llytParticle = null;
        target.imgvLowParticle = null;
        target.imgvFans = null;
        target.imgvClose = null;
        target.tvTip = null;
        target.tvTask = null;

        // The listeners are cleared because the anonymous listeners capture the target, and the
        // views would otherwise keep holding them.
        closeView.setOnClickListener(null);
        closeView = null;
        taskView.setOnClickListener(null);
        taskView = null;
    }
}
