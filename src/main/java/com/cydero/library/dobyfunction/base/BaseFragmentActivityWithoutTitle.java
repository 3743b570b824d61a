/*
 * Activity that shows one fragment, supplied by the subclass through initFragment, in the
 * container of layout activity_contenter_notitle, and handles no title of its own.
 */
package com.cydero.library.dobyfunction.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.cydero.library.dobyfunction.R;
import com.cydero.library.dobyfunction.databinding.ActivityContenterNotitleBinding;

public abstract class BaseFragmentActivityWithoutTitle<VM extends BaseViewModel>
        extends BaseMVVMAvtivity {

    @Override
    protected ViewDataBinding createBinding() {
        return bindContentView();
    }

    protected ActivityContenterNotitleBinding bindContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_contenter_notitle);
    }

    @Override
    protected VM createViewModel() {
        return (VM) BaseViewModel.create(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The superclass setup runs before the fragment is placed.
        super.initViews(savedInstanceState);
        Fragment fm = initFragment();
        // Replaces anything in the container; commit schedules the transaction instead of running
        // it immediately.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contenter, fm)
                .commit();
    }

    protected abstract Fragment initFragment();

    /**
     * Click handler that does nothing here.
     */
    public void onClear(View view) { }
}
