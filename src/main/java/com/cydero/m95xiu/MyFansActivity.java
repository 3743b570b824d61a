/*
 * Lists users supplied by a MyFansViewModel in a recycler view, built on a base MVVM list activity
 * that owns the item list returned by getDatas. createBinding inflates the title-and-list layout
 * as the content view, and createViewModel passes this activity to the view model as its IMyFans
 * view. Tapping a row opens that row's anchor room. Tapping its tv_attend child toggles follow
 * state and redraws the list on success. onLoadDataFinish updates the tip text from whether any
 * items are held.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityTitleListviewBinding;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.NormalUserAdapter;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.views.abs.IMyFans;
import com.cydero.m95xiu.vm.MyFansViewModel;

import java.util.List;

public class MyFansActivity extends BaseMVVMRecyclerViewActivity implements IMyFans {
    private NormalUserAdapter fansAdapter;
    @BindView(R.id.tv_fans_tip)
    TextView tvFansTip;

    @Override
    protected BaseViewModel createViewModel() {
        return createMyFansViewModel();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    /**
     * Calling this replaces the activity's content view with activity_title_listview and returns
     * that layout's data binding.
     */
    protected ActivityTitleListviewBinding getAssist() {
        return (ActivityTitleListviewBinding) DataBindingUtil.setContentView(this, R.layout.activity_title_listview);
    }

    protected MyFansViewModel createMyFansViewModel() {
        return new MyFansViewModel(this);
    }

    @Override
    protected void initViews(Bundle bundle) {
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(this)));
        // The adapter is built over getDatas, the same list the click handlers read by position.
        this.fansAdapter = new NormalUserAdapter(R.layout.normal_user_adapter_item, getDatas());
        this.fansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                try {
                    // The cast treats each item as a BaseAnchorBean. Any exception, such as a bad
                    // position or a wrong type, is printed and the click is dropped.
                    LiveAppUtil.openAnchorRoom(MyFansActivity.this, (BaseAnchorBean) MyFansActivity.this.getDatas().get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.fansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.tv_attend) {
                    // The requested follow state is the opposite of whether the current user
                    // already follows this row's uid. Both ids are passed as strings.
                    boolean isAttenId = AppUser.getInstance().getUser().isAttenId(String.valueOf(((AnchorBean) MyFansActivity.this.getDatas().get(i)).getUid()));
                    LiveAppUtil.updateFollowState(MyFansActivity.this, !isAttenId, "" + AppUser.getInstance().getUser().getuId(), "" + ((AnchorBean) MyFansActivity.this.getDatas().get(i)).getUid(), new OnAttenListener() {
                        @Override
                        public void onAttentionChanged(boolean follow, boolean success) {
                            // The list is redrawn only when the change succeeded and the adapter
                            // still exists.
                            if (success && MyFansActivity.this.fansAdapter != null) {
                                MyFansActivity.this.fansAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
        getRecyclerView().setAdapter(setBaseAdapter(this.fansAdapter));
        getSmartRefreshLayout().a(true);
        getSmartRefreshLayout().b(true);
        super.initViews(bundle);
    }

    @Override
    public void onLoadDataFinish(boolean refresh, List list, boolean isFromServe, int count) {
        // tvFansTip is null-checked because the ButterKnife unbind sets it back to null.
        TextView textView = this.tvFansTip;
        if (textView != null) {
            // 8 and 0 are View.GONE and View.VISIBLE. The tip shows when getDatas holds items and
            // is gone when it is empty or null.
            textView.setVisibility(!ObjectUtils.isNotEmpty(getDatas()) ? 8 : 0);
        }
        super.onLoadDataFinish(refresh, list, isFromServe, count);
    }

    @Override
    protected void setTitleBar() {
        if (this.titleBarView != null) {
            this.titleBarView.setTitle(LanguageUtils.getString(R.string.fans_title));
        }
    }

    @Override
    public String getPageName() {
        return "我的粉丝";
    }

    @Override
    public String getTitleName() {
        return "我的粉丝";
    }
}
