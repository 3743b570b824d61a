/*
 * Connects FamilySignatureActivity's edit_content and tv_world_limit views to its fields for
 * ButterKnife, and unbind clears them again. No click handlers are wired here, and a second call
 * to unbind throws IllegalStateException.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilySignatureActivity_ViewBinding implements Unbinder {
	private FamilySignatureActivity target;

	public FamilySignatureActivity_ViewBinding(FamilySignatureActivity target, View source) {
		this.target = target;

		target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
		target.tvWorldLimit = Utils.findRequiredViewAsType(source, R.id.tv_world_limit, "field 'tvWorldLimit'", TextView.class);
	}

    @Override
	public void unbind() {
		FamilySignatureActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.editContent = null;
		target.tvWorldLimit = null;
	}
}
