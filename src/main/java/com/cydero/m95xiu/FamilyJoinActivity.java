/*
 * Shows a paged list of families the user can join and lets them open, join or create one. The
 * view model built in createFamilyViewModel posts the user's session and uid to the join list
 * endpoint and appends each parsed family to the shared data list. The FamilyListAdapter set up in
 * initViews renders that list. Tapping a row opens its detail page, tapping its join button runs
 * joinFamily, and the header hint leads to family creation; the join and create actions send
 * logged-out users to login first.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityTitleListviewBinding;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.adapter.FamilyListAdapter;
import com.cydero.m95xiu.util.FamilyManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class FamilyJoinActivity extends BaseMVVMRecyclerViewActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.v_showdow_below_type)
    View vShowdowBelowType;

    /**
     * Built lazily by buildEmptyHint and kept for the activity's lifetime, so repeated initViews
     * calls reuse the same spans.
     */
    private SpannableStringBuilder emptyHint;

    @Override
    protected BaseViewModel createViewModel() {
        return createFamilyViewModel();
    }

    @Override
    protected ViewDataBinding createBinding() {
        // setContentView inflates the layout and installs it as the activity's content, so
        // creating the binding also sets up the screen.
        return getAssist();
    }

    protected ActivityTitleListviewBinding getAssist() {
        return DataBindingUtil.setContentView(this, R.layout.activity_title_listview);
    }

    protected BaseActRecyclerViewModle<FamilyBean, IBaseActRecyclerView> createFamilyViewModel() {
        return new BaseActRecyclerViewModle<FamilyBean, IBaseActRecyclerView>(this) {
            @Override
            protected void doLoad(final boolean showLoading, RecyclerViewModleAssist.Condition.Builder builder) {
                User user = AppUser.getInstance().getUser();
                AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
                requestParams.putString("session_id", user.getuSessionId());
                requestParams.putInt("uid", user.getuId());
                // Pages are requested as page_index starting at 1; the condition built here is
                // handed to loadData together with the params.
                builder.setPageKey("page_index");
                builder.setStartPage(1);

                loadData(showLoading, "/app/family/familyjoinlist.php", requestParams, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    public boolean onDataLoaded(boolean isFetchData, JSONObject json) {
                        if (ObjectUtils.isNotEmpty(new Object[]{json})) {
                            // optJSONArray yields null when all_family is missing or is not an
                            // array, and the emptiness check then skips it. Rows for which
                            // parseFromJson returns null are dropped, so a page of 10 items with 2
                            // such rows adds 8.
                            JSONArray familyArray = json.optJSONArray("all_family");
                            if (ObjectUtils.isNotEmpty(familyArray)) {
                                for (int i = 0; i < familyArray.length(); i++) {
                                    FamilyBean familyBean = FamilyBean.parseFromJson(familyArray.optJSONObject(i));
                                    if (familyBean != null) {
                                        getDataList().add(familyBean);
                                    }
                                }
                            }
                        }
                        // Parsing only appends to getDataList; the value returned to the loader
                        // comes from the superclass call.
                        return super.onDataLoaded(isFetchData, json);
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_FAMILY_JOIN_LIST";
                    }
                });
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The type header acts as a clickable hint whose tap goes to onClick, so it and its shadow
        // are forced visible.
        tvType.setVisibility(View.VISIBLE);
        vShowdowBelowType.setVisibility(View.VISIBLE);

        if (emptyHint == null) {
            emptyHint = buildEmptyHint();
        }
        tvType.setText(emptyHint, TextView.BufferType.SPANNABLE);

        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(this)));
        FamilyListAdapter adapter = new FamilyListAdapter(R.layout.group_list_item, getDatas(), true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position comes from the adapter, so an out-of-range index or an item that is not
                // a FamilyBean throws here; the catch only prints the error and the tap does
                // nothing.
                try {
                    if (ObjectUtils.isEmpty(getDatas())) {
                        return;
                    }
                    if (getDatas().get(position) != null) {
                        Go.familyDetailActivity(FamilyJoinActivity.this).put("family_id", ((FamilyBean) getDatas().get(position)).getId()).navigate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_join_group:
                        // The join button acts only for logged-in users; anyone else is sent to
                        // the login screen instead.
                        FamilyBean familyBean = (FamilyBean) getDatas().get(position);
                        if (familyBean != null) {
                            if (AppUser.getInstance().isLoggedIn()) {
                                joinFamily(familyBean);
                            } else {
                                Go.loginActivity(FamilyJoinActivity.this).navigate();
                            }
                        }
                        break;
                }
            }
        });
        // The adapter and layout manager pass through setBaseAdapter and setBaseLayoutManager
        // before being attached, and super.initViews runs only after both are set.
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(true);
        getSmartRefreshLayout().b(true);

        super.initViews(savedInstanceState);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.family_pop_add));
        }
    }

    private void joinFamily(FamilyBean familyBean) {
        if (familyBean == null) {
            return;
        }
        // Copied to a final local so the anonymous callback can update it after the request.
        final FamilyBean family = familyBean;
        // On success the joined family is given status 2, stored as the user's family and saved
        // through saveUserJson, and the list is redrawn. On failure only the server message is
        // shown, and the user state is left unchanged.
        new FamilyManager(this, 0, new CallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                ApplicationUtil.showShortToast(msg);
                family.setFamilyStatus(2);
                AppUser.getInstance().getUser().setUserFamily(family);
                AppUser.getInstance().saveUserJson();
                notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ApplicationUtil.showShortToast(msg);
            }
        }, familyBean.getId());
    }

    @OnClick({R.id.tv_type})
    public void onClick(View v) {
        // Only tv_type is bound to this handler: logged-in users get
        // FamilyManager.openFamilyEntry, and others get the login screen.
        switch (v.getId()) {
            case R.id.tv_type:
                if(AppUser.getInstance().isLoggedIn()) {
                    FamilyManager assist = new FamilyManager(this);
                    assist.openFamilyEntry();
                }else {
                    Go.loginActivity(this).navigate();
                }
                break;
        }
    }

    // Hint text with an underlined, highlighted "create family" part
    private SpannableStringBuilder buildEmptyHint() {
        // The appended span " 创建帮会" has five characters. The underline runs from index 1 to 5, so
        // the leading space stays plain, while the main_color span covers 0 to 5 including the
        // space.
        SpannableStringBuilder builder = new SpannableStringBuilder("没有合适的？您还可以");
        SpannableString span = new SpannableString(" 创建帮会");
        span.setSpan(new UnderlineSpan(), 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span);
        return builder;
    }

    @Override
    public String getPageName() {
        return "加入帮会";
    }
}
