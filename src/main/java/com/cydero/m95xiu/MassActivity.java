/*
 * Shows all assembly records as a list of strings in a RecyclerView through MassAdapter. The data
 * binding inflates activity_mass. The view model's doLoad is empty, so the list holds only what
 * initViews copies from mData. The activity finishes at once when its intent has no extras. The
 * title and the page name are fixed Chinese text.
 */
package com.cydero.m95xiu;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityMassBinding;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.m95xiu.adapter.MassAdapter;

import java.util.ArrayList;

/**
 * 全部集结记录
 *
 */

public class MassActivity extends BaseMVVMRecyclerViewActivity {

    /**
     * ObjectUtils.isNotEmpty is false for both null and empty, so in either case initViews adds
     * nothing.
     */
    ArrayList<String> mData;

    @Override
    protected BaseViewModel createViewModel() {
        return createRecyclerViewModel();
    }

    @Override
    protected ViewDataBinding createBinding() {
        // The binding comes from DataBindingUtil.setContentView, which also installs the layout as
        // the content view.
        return getAssist();
    }

    protected ActivityMassBinding getAssist() {
        return DataBindingUtil.setContentView(this, R.layout.activity_mass);
    }

    protected BaseActRecyclerViewModle<String, IBaseActRecyclerView> createRecyclerViewModel() {
        // doLoad does nothing, so no load request ever fetches records.
        return new BaseActRecyclerViewModle<String, IBaseActRecyclerView>(this) {
            @Override
            protected void doLoad(boolean bSwitchLoad, RecyclerViewModleAssist.Condition.Builder builder) {
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Without extras the activity finishes and returns before super.initViews, so the base
        // setup is skipped.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(this)));

        if (ObjectUtils.isNotEmpty(mData)) {
            getDatas().addAll(mData);
        }

        // The adapter shares the getDatas() list, so the records added above appear without a
        // notify call.
        MassAdapter adapter = new MassAdapter(R.layout.item_mass_activity, getDatas());
        getRecyclerView().setAdapter(setBaseAdapter(adapter));

        getSmartRefreshLayout().a(false);
        getSmartRefreshLayout().b(false);

        // The base setup runs last, after the layout manager, adapter and refresh settings are in
        // place.
        super.initViews(savedInstanceState);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("集结记录");
        }
    }

    @Override
    public String getPageName() {
        return "全部集结记录";
    }
}
