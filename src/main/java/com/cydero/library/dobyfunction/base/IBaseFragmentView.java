/*
 * Adds what a fragment view supplies to the view contract: its request config, its hosting
 * activity and that activity's view model.
 */
package com.cydero.library.dobyfunction.base;

import com.welraro.android.sdk.http.OnHttpListener;

public interface IBaseFragmentView extends IBaseView {
	OnHttpListener.RequestConfig getRequestConfig();
	BaseMVVMAvtivity getParentActivity();
	BaseViewModel getActivityViewModel();
}
