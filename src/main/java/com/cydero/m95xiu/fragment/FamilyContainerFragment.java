/*
 * Chooses which family screen to host in fl_parent. With type 0, a logged-in user's family state
 * is fetched from the server and saved into the local user record. The family detail screen or the
 * family rank screen is then placed as a child fragment, and a logged-out user goes straight to
 * the rank screen. With type 1, the detail screen for the routed familyId is shown directly. A
 * failed request shows a refresh guide over the root view.
 */
package com.cydero.m95xiu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.dobyfunction.utils.RefreshGuideTool;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.util.FamilyManager;

import org.json.JSONObject;

public class FamilyContainerFragment extends BaseFragment {
    /**
     * 0 checks the current user's membership and 1 shows a given family; any other value leaves
     * the container empty.
     */
    int mType;
    @BindView(R.id.fl_parent)
    FrameLayout fl_parent;
    String familyId;
    private RefreshGuideTool refreshGuideTool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_family_container, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guide tool is created before any request so the failure callback can use it.
        initRefreshGuide();
        if (mType == 0) {
            if (AppUser.getInstance().isLoggedIn()) {
                requestReputation();
            } else {
                switchContent(0);
            }
        } else if (mType == 1) {
            switchContent(1);
        }
    }

    private void initRefreshGuide() {
        refreshGuideTool = new RefreshGuideTool(rootView);
    }

    private void requestReputation() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        User user = AppUser.getInstance().getUser();
        params.putInt("uid", user.getuId());
        params.putString("session_id", user.getuSessionId());

        //刷新的时候再查一次用户是否已加入帮会,便于将最新的信息保存到本地
        params.putString("needcheck", "1");
        AsyHttpManager.sendDefaultRequest("/app/charts/family_reputationv2.php", params, new OnHttpListener<JSONObject>() {
            @Override
            protected String getTag() {
                return "RQ_BANGHUI_REPUTATION";
            }

            @Override
            public void onHttpListener(boolean isSuc, JSONObject rootObj) {
                super.onHttpListener(isSuc, rootObj);
                if (isSuc) {
                    // Stores the family creation cost, which defaults to 50000 when needgold is
                    // absent from the reply.
                    FamilyManager.familyCreateCoinCost = rootObj.optInt("needgold", 50000);
                    // The parsed family replaces the user's stored one and the user JSON is saved,
                    // so later reads of the local user see this reply's family state.
                    FamilyBean familyBean = FamilyBean.parseFromJson(rootObj.optJSONObject("family_info"));
                    AppUser.getInstance().getUser().setUserFamily(familyBean);
                    //将状态缓存到本地
                    AppUser.getInstance().saveUserJson();

                    //已加入帮会
                    if (rootObj.optInt("result") == 2) {
                        // Result 2 alone is not enough: the detail screen needs a family status of
                        // 1, otherwise the rank screen is shown; e.g. result 2 with status 0 still
                        // shows the rank.
                        if (familyBean != null && familyBean.getFamilyStatus() == 1) {
                            switchContent(1);
                        } else {
                            switchContent(0);
                        }
                    } else {
                        //没加入或申请中，显示帮会列表
                        switchContent(0);
                    }
                } else {
                    refreshGuideTool.showRefreshGuide(true);
                }
            }
        });
    }

    private void switchContent(int type) {
        // The reply can arrive after the fragment is gone, so this returns without touching views
        // when there is no activity, no bound container or the fragment is detached.
        if (activity == null || fl_parent == null || isDetached()) return;
        fl_parent.removeAllViews();
        try {
            if (type == 1) {
                Bundle b = new Bundle();
                // On the type 0 path this is reached only after the reply's family was checked
                // non-null and stored on the user.
                b.putString("family_id", mType == 1 ? familyId : AppUser.getInstance().getUser().getUserFamily().getId());
                b.putBoolean("family_save", true);
                // commitAllowingStateLoss lets the swap go ahead even after state was saved, e.g.
                // when the reply lands while the screen is in the background.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_parent,
                                (Fragment) Go.familyDetailFragment()
                                        .mergeExtras(b).navigate())
                        .commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_parent, (Fragment) Go.familyRankFragment().navigate())
                        .commitAllowingStateLoss();
            }
        } catch (Exception e) {
            // Errors from routing or the transaction are only printed, and the container stays
            // empty because its views were already removed.
            e.printStackTrace();
        }
    }

    @Override
    public String getPageName() {
        return "帮会首页检查";
    }
}
