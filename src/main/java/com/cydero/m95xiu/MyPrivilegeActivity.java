package com.cydero.m95xiu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.widget.NestedGridView;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.m95xiu.adapter.MyCurrentPrivilegeAdapter;
import com.cydero.m95xiu.bean.MyPrivilegeVIPBean;
import com.cydero.m95xiu.view.PrivilegeLevelView;
import com.cydero.m95xiu.view.PrivilegeVIPView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的特权: the privileges the logged-in user holds now, the wealth level (and, for anchors, the
 * star level) with the way to the next one, and the user's VIP tier with its privileges. The route
 * asks for login (router extra 1), so a user is always there.
 * The page data comes from /myprofile/myprivilege.php: "privilege" (names of the privileges held
 * now), "vip" {"type", "vip_privilege"} (the user's tier and the tier privileges the user has), and
 * the tier lists "vipinfo"/"all_vip" that PrivilegeVIPView reads.
 */
public class MyPrivilegeActivity extends BaseActivity {

    @BindView(R.id.llyt_current_privilege)
    LinearLayout llytCurrentPrivilege;
    @BindView(R.id.current_privilege_gridview)
    NestedGridView currentPrivilegeGridview;
    @BindView(R.id.plv_wealth)
    PrivilegeLevelView plvWealth;
    @BindView(R.id.plv_star)
    PrivilegeLevelView plvStar;
    @BindView(R.id.bt_level_introduction)
    Button btLevelIntroduction;
    @BindView(R.id.pvv_vip)
    PrivilegeVIPView pvvVip;
    @BindView(R.id.tv_no_vip)
    TextView tvNoVip;

    private List<String> currentPrivileges;
    private MyCurrentPrivilegeAdapter currentPrivilegeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprivilege_layout);
        currentPrivileges = new ArrayList<>();
        currentPrivilegeAdapter = new MyCurrentPrivilegeAdapter(this, currentPrivileges);
        currentPrivilegeGridview.setAdapter(currentPrivilegeAdapter);
        refreshLevels();
        requestPrivileges();
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.privilege_title));
            titleBarView.showDivider();
        }
    }

    @Override
    public String getPageName() {
        return "我的特权";
    }

    /**
     * The wealth level is shown to everyone; the star level only to anchors.
     */
    private void refreshLevels() {
        User user = AppUser.getInstance().getUser();
        plvWealth.refreshWealthLevel();
        if (user.isAnchor()) {
            plvStar.setVisibility(View.VISIBLE);
            plvStar.refreshStarLevel();
        } else {
            plvStar.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bt_level_introduction, R.id.tv_no_vip})
    public void onClick(View view) {
        if (view.getId() == R.id.bt_level_introduction) {
            Go.levelPrivilegeActivity(this).navigate();
        } else if (view.getId() == R.id.tv_no_vip) {
            // No tier yet: the store opens on its VIP page.
            Go.marketActivity(this).withInt("item", 0).navigate();
        }
    }

    private void requestPrivileges() {
        User user = AppUser.getInstance().getUser();
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", user.getuId());
        params.putString("session_id", user.getuSessionId());
        AsyHttpManager.sendRequestWithoutProgress("/myprofile/myprivilege.php", params, new OnHttpListener<JSONObject>(this, true) {
            @Override
            protected String getTag() {
                return "RQ_MY_PRIVILEGE";
            }

            @Override
            public void onHttpListener(boolean httpResult, JSONObject data) {
                super.onHttpListener(httpResult, data);
                if (this.httpResult && !isFinishing()) {
                    bindPrivileges(data);
                }
            }
        });
    }

    private void bindPrivileges(JSONObject data) {
        currentPrivileges.clear();
        JSONArray privilegeArray = data.optJSONArray("privilege");
        if (ObjectUtils.isNotEmpty(privilegeArray)) {
            for (int i = 0; i < privilegeArray.length(); i++) {
                String name = privilegeArray.optString(i, "");
                if (name.length() > 0) {
                    currentPrivileges.add(name);
                }
            }
        }
        llytCurrentPrivilege.setVisibility(currentPrivileges.isEmpty() ? View.GONE : View.VISIBLE);
        currentPrivilegeAdapter.notifyDataSetChanged();

        // The tier the server names, else the one the user record holds; 0 is no VIP.
        JSONObject vip = data.optJSONObject("vip");
        int vipType = vip != null ? vip.optInt("type", AppUser.getInstance().getUser().getVipType()) : AppUser.getInstance().getUser().getVipType();
        if (vipType >= MyPrivilegeVIPBean.TYPE_PRIVILEGE_NORMAL && vipType <= MyPrivilegeVIPBean.TYPE_PRIVILEGE_DVIP) {
            ArrayList<String> vipPrivileges = new ArrayList<>();
            JSONArray vipPrivilegeArray = vip != null ? vip.optJSONArray("vip_privilege") : null;
            if (ObjectUtils.isNotEmpty(vipPrivilegeArray)) {
                for (int i = 0; i < vipPrivilegeArray.length(); i++) {
                    vipPrivileges.add(vipPrivilegeArray.optString(i, ""));
                }
            }
            pvvVip.clearPrivileges();
            pvvVip.bindData(new MyPrivilegeVIPBean(vipType, vipPrivileges), data);
            pvvVip.setVisibility(View.VISIBLE);
            tvNoVip.setVisibility(View.GONE);
        } else {
            pvvVip.setVisibility(View.GONE);
            tvNoVip.setVisibility(View.VISIBLE);
        }
    }
}
