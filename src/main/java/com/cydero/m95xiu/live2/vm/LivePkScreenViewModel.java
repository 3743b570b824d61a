/*
 * A PK screen view model that adds nothing to BaseViewModel; creation and release defer to the
 * base class.
 */
package com.cydero.m95xiu.live2.vm;

import android.content.Intent;
import android.os.Bundle;

import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.m95xiu.live2.view.abs.ILivePkScreen;

public class LivePkScreenViewModel extends BaseViewModel<ILivePkScreen> {

    private static final String TAG = LivePkScreenViewModel.class.getSimpleName();

    /**
     * Protected and built with a null view, so no view is set at construction.
     */
    protected LivePkScreenViewModel() {
        super(null);
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);
    }

    @Override
    public void release() {
        super.release();
    }
}
