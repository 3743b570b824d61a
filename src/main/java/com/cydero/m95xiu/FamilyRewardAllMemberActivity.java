/*
 * Lists the members of one family reward box, lets the user pick as many members as there are
 * shares left, and sends the pick to the server. The list view model's doLoad posts session_id,
 * uid and the injected id to the members endpoint. A code-1 reply is parsed into rewardData, its
 * members are appended to the shared data list, and the tip line is redrawn. Item clicks toggle
 * isSelected within the limit rewardData.num and then recount selectedCount. The sure button
 * checks that count, and submitGift posts the selected ids and finishes the activity on any reply.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityFamilyRewardMemberBinding;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.GSONUtils;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.m95xiu.adapter.FamilyRewardAllMemberAdapter;
import com.cydero.m95xiu.bean.FamilyRewardMemberBean;

import org.json.JSONObject;

public class FamilyRewardAllMemberActivity extends BaseMVVMRecyclerViewActivity {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private  FamilyRewardAllMemberAdapter adapter;
    @Override
    protected BaseViewModel createViewModel() {
        return createListViewModel();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    /**
     * DataBindingUtil.setContentView installs the layout as the window content as well as
     * returning the binding, so createBinding both inflates the layout and binds it.
     */
    protected ActivityFamilyRewardMemberBinding getAssist() {
        return (ActivityFamilyRewardMemberBinding) DataBindingUtil.setContentView(this, R.layout.activity_family_reward_member);
    }
    /**
     * The anonymous view model only supplies doLoad; paging, list storage and result dispatch come
     * from BaseActRecyclerViewModle through loadData.
     */
    protected BaseActRecyclerViewModle<FamilyRewardMemberBean.MemberBean, IBaseActRecyclerView> createListViewModel() {
        return new BaseActRecyclerViewModle<FamilyRewardMemberBean.MemberBean, IBaseActRecyclerView>(this) {
            @Override
            protected void doLoad(final boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
                AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
                User user = AppUser.getInstance().getUser();
                params.putString("session_id", user.getuSessionId());
                params.putInt("uid", user.getuId());
                params.putString("id", FamilyRewardAllMemberActivity.this.id);

                builder.setMode(2);

                loadData(isRefresh, "/app/family/boxes_members.php", params, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener(FamilyRewardAllMemberActivity.this, true) {
                    @Override
                    public boolean onDataLoaded(boolean isRefresh, Object result) {
                        JSONObject response = (JSONObject) result;
                        // Only a non-empty response with code 1 is parsed; any other reply adds no
                        // members and leaves rewardData as it was.
                        if (ObjectUtils.isNotEmpty(response) && response.optInt("code") == 1) {
                            try {
                                // If "data" is missing, optJSONObject returns null and toString
                                // throws NullPointerException; the catch swallows it, so the list
                                // and the tips stay unchanged.
                                rewardData = GSONUtils.fromJson(response.optJSONObject("data").toString(), FamilyRewardMemberBean.class);
                                // Members are appended to the same list the adapter was given in
                                // initViews, and rewardData is replaced on every successful load.
                                getDataList().addAll(rewardData.members);
                                updateTipsText();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The base listener's result is returned whatever happened above, so its
                        // own success and failure handling still runs.
                        return super.onDataLoaded(isRefresh, response);
                    }

                    @Override
                    protected boolean checkResult(boolean loadMore, Object response) {
                        // A load counts as successful only when the JSON code is exactly 1.
                        return ((JSONObject) response).optInt("code") == 1;
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_FAMILY_BOXES_MEMBERS";
                    }
                });

            }
        };
    }
    /**
     * rewardData holds the last parsed reply: num is the number of shares left to hand out and
     * sendNum the number already handed out. It is null until the first successful load, but items
     * to click exist only after that load.
     */
    private FamilyRewardMemberBean rewardData;
    /**
     * id is package-private so the generated ARouter injector in the same package can assign it.
     */
    String id;
    /**
     * selectedCount is recomputed from the isSelected flags after every item click and is read by
     * the sure button to block an empty submission.
     */
    private int selectedCount;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(FamilyRewardAllMemberActivity.this)));
        getSmartRefreshLayout().a(false);
        // The adapter is built on getDatas(), the view model's list, so flipping isSelected on an
        // item and calling notifyDataSetChanged is enough to redraw it.
        adapter = new FamilyRewardAllMemberAdapter(R.layout.item_family_reward_memberr, getDatas());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选择成员接口
                if (((FamilyRewardMemberBean.MemberBean) getDatas().get(position)).status == 0){
                    // Members with status 0 can't be picked, so the click returns before the
                    // recount.
                    return;
                }
                // Example with num 2: with 0 or 1 selected, a click toggles the member freely.
                // Once 2 are selected, num equals selectedCount, so only a deselect is allowed and
                // a new pick shows the not-enough toast. If selectedCount ever exceeds num,
                // neither branch runs and the click changes nothing.
                if (rewardData.num > selectedCount) {
                    boolean isSelected = ((FamilyRewardMemberBean.MemberBean) getDatas().get(position)).isSelected;
                    ((FamilyRewardMemberBean.MemberBean) getDatas().get(position)).isSelected = !isSelected;
                    FamilyRewardAllMemberActivity.this.adapter.notifyDataSetChanged();
                } else if (rewardData.num == selectedCount){
                    if (((FamilyRewardMemberBean.MemberBean) getDatas().get(position)).isSelected) {
                        ((FamilyRewardMemberBean.MemberBean) getDatas().get(position)).isSelected = false;
                        FamilyRewardAllMemberActivity.this.adapter.notifyDataSetChanged();
                    }else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_name_not_enough));
                    }
                }
                //统计选中人数
                selectedCount = 0;
                // The count is rebuilt over the whole list instead of being adjusted by one, so it
                // always equals the number of flagged members.
                for (int i = 0; i < getDatas().size(); i++) {
                    if (((FamilyRewardMemberBean.MemberBean) getDatas().get(i)).isSelected) {
                        selectedCount++;
                    }
                }
            }
        });
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        super.initViews(savedInstanceState);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("选择成员");
        }
    }

    /**
     * Builds the tip "已分配 sendNum 份，剩余 num 份" with both numbers highlighted. It runs only after a
     * successful parse, because rewardData must be set.
     */
    private void updateTipsText() {

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("已分配 ");

            spannableStringBuilder.append(buildHighlightedText("" + rewardData.sendNum))
                    .append(" 份，剩余")
                    .append(buildHighlightedText("" + rewardData.num))
                    .append(" 份");

        tvTips.setText(spannableStringBuilder);
    }

    /**
     * Colours the whole text with ARGB 0xFFFF1744 and sets it to 15dp, converted to pixels because
     * AbsoluteSizeSpan's int constructor takes pixels. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * appended on either side unstyled.
     */
    private SpannableString buildHighlightedText(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(
                new ForegroundColorSpan(0xFFFF1744),
                0,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new AbsoluteSizeSpan(ScreenUtils.dp2px(15.0F)),
                0,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        // ButterKnife binds only tv_sure to this method, so the id check always matches today; it
        // guards against more ids being added later.
        if (view.getId() == R.id.tv_sure){
            // selectedCount of zero means no member is flagged, so a toast is shown and no request
            // is made.
            if (selectedCount <= 0) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_select_not_user));
            } else {
                //提交赠送
                submitGift();
            }
        }
    }

    private void submitGift() {
        // Joins the ids of the flagged members in list order, each followed by a comma; for
        // example, members 5 and 9 give "5,9," as the uids value.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < getDatas().size(); i++) {
            if (((FamilyRewardMemberBean.MemberBean) getDatas().get(i)).isSelected) {
                builder.append(((FamilyRewardMemberBean.MemberBean) getDatas().get(i)).id).append(",");
            }
        }
        builder.toString().endsWith(",");

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        User user = AppUser.getInstance().getUser();
        params.putString("session_id", user.getuSessionId());
        params.putInt("uid", user.getuId());
        params.putString("id", id);
        params.putString("uids", builder.toString());
        // The request sends the box id from the injected extra together with the comma-joined
        // uids.
        AsyHttpManager.sendRequestWithoutProgress("/app/family/boxes_sendGift.php", params,new OnHttpListener(FamilyRewardAllMemberActivity.this,true) {

            @Override
            protected boolean checkResult(boolean isRefresh, Object response) {
                return ((JSONObject) response).optInt("code") == 1;
            }

            @Override
            public void onHttpListener(boolean isRefresh, Object response) {
                super.onHttpListener(isRefresh, response);
                // httpResult, a field of the base listener, chooses between the success and
                // failure toasts after super has handled the response.
                ApplicationUtil.showShortToast(LanguageUtils.getString(httpResult?R.string.xiu_distribution_sucess:R.string.xiu_distribution_fail));
                // The activity finishes after either outcome. FamilyRewardAssActivity then
                // requests its gifts again in onResume, so the remaining counts refresh.
                FamilyRewardAllMemberActivity.this.finish();
            }

            @Override
            protected String getTag() {
                return "RQ_FAMILY_BOXES_SENDGIFT";
            }
        });
    }


    @Override
    public String getPageName() {
        return "全部成员";
    }
}
