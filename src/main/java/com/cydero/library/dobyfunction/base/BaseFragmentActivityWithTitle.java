/*
 * Activity that shows one fragment, supplied by the subclass through initFragment, in the
 * container of layout activity_fmcontenter. The title bar text is read from the launch intent.
 */
package com.cydero.library.dobyfunction.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.cydero.library.dobyfunction.R;
import com.cydero.library.dobyfunction.databinding.ActivityFmcontenterBinding;

public abstract class BaseFragmentActivityWithTitle<VM extends BaseViewModel>
        extends BaseMVVMAvtivity {
    protected String title = "";
    protected  String url;

    @Override
    protected ViewDataBinding createBinding() {
        return bindContentView();
    }

    protected ActivityFmcontenterBinding bindContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_fmcontenter);
    }

    @Override
    protected VM createViewModel() {
        // Unchecked cast of the generic model built for this activity.
        return (VM) BaseViewModel.create(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                url = bundle.getString("url", "");
                // When extras are present, missing keys give url "" and the default title; with no
                // extras, title stays "" and url stays null.
                title = bundle.getString("title", "我的关注");
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Fragment fm = initFragment();
        // Replaces whatever the container holds; commit schedules the change rather than applying
        // it at once. This override does not call the superclass initViews.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contenter, fm)
                .commit();
    }
    @Override
    protected void setTitleBar(){
        if (titleBarView != null){
            titleBarView.setTitle(title);}
    }
    protected abstract Fragment initFragment();
}
