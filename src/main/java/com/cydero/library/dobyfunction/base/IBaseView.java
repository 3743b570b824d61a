/*
 * Contract a view offers its BaseViewModel, which reads its context and activity, asks
 * isIdleCalled for idleness, and calls checkVm then finish to close it.
 */
package com.cydero.library.dobyfunction.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public interface IBaseView {
	BaseViewModel vm();
	View root();
	void finish();
	boolean isAlive();
	boolean isIdleCalled();
	boolean refresh();
	boolean isShown();
	Intent getIntent();
	Context getContext();
	Activity getActivity();
	void checkVm(BaseViewModel vm);
}
