/*
 * Lets the user pick a location from a city list held in getDatas(), which ChangeAreaViewModel
 * backs. Rows are grouped by their pinyin through an item decoration. A tap on a city row sends
 * that CityBean back to the caller as the activity result and closes the page. Pull-to-refresh
 * setup is done after the base initViews.
 */
package com.cydero.m95xiu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityChangeAreaBinding;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.adapter.ChangeAreaAdapter;
import com.cydero.m95xiu.adapter.ChangeAreaItemDecoration;
import com.cydero.m95xiu.bean.CityBean;
import com.cydero.m95xiu.live2.abs.GroupListener;
import com.cydero.m95xiu.views.abs.IChangeArea;
import com.cydero.m95xiu.vm.ChangeAreaViewModel;

import java.io.Serializable;

/**
 * 选择所在地
 */
public class ChangeAreaActivity extends BaseMVVMRecyclerViewActivity implements IChangeArea {

    private ChangeAreaAdapter adapter;

    @Override
    protected BaseViewModel createViewModel() {
        return createViewModel4();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.change_area));
        }
    }

    protected ActivityChangeAreaBinding getAssist() {
        return DataBindingUtil.setContentView(this, R.layout.activity_change_area);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The adapter shares getDatas(), so the click and group lookups below index the same list
        // it displays.
        adapter = new ChangeAreaAdapter(R.layout.item_change_area, getDatas());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row whose pinyin equals the current_location_area string ignores taps. Any
                // other row returns its CityBean under "cityBean" with RESULT_OK, and the cast
                // requires CityBean to be Serializable.
                if (!getString(R.string.current_location_area).equals(((CityBean) getDatas().get(position)).getPinyin())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cityBean", (Serializable) getDatas().get(position));
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    ChangeAreaActivity.this.finish();
                }
            }
        });

        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(this)));
        // Group headers are keyed by each row's pinyin; the decoration is given 26dp as its size.
        getRecyclerView().addItemDecoration(new ChangeAreaItemDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                return ((CityBean) getDatas().get(position)).getPinyin();
            }
        }, ScreenUtils.dp2px(26)));
        getSmartRefreshLayout().b(false);
        getSmartRefreshLayout().a(false);
    }

    protected ChangeAreaViewModel createViewModel4() {
        return new ChangeAreaViewModel(this);
    }

    @Override
    public String getPageName() {
        return getString(R.string.change_area);
    }
}
