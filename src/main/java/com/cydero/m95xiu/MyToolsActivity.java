/*
 * Lists what the logged-in user owns in four grid sections. Each section has its own list, adapter
 * and title view, and the title and grid hide together when the list is empty. onCreate gives each
 * grid its adapter, fills the VIP list from the user record, shows the sections, then asks the
 * server for tools; the reply refills the other three lists and shows the sections again. Every
 * adapter holds the same list object the activity keeps, so lists are cleared and refilled in
 * place, and a notifyDataSetChanged call is enough to redraw them.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.google.gson.reflect.TypeToken;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.widget.NestedGridView;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.bean.MineToolBean;
import com.cydero.library.user.bean.ToolsBean;
import com.cydero.m95xiu.adapter.MyToolsAdapter;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的道具: what the logged-in user owns, in sections: the VIP tiers with the days left, then the
 * tools by show type (activity, consumable, PK). A tap turns a tool's card over to its description.
 * The route asks for login (router extra 1). The "showMe" extra (false from the room's audience
 * menu) leaves out the VIP section, which is about the user's own membership.
 * Owned counts come from /tool/update_tool.php asked with the user's uid: "datavalue" of each
 * tool in "toolData" is what the user holds.
 */
public class MyToolsActivity extends BaseActivity {

    /**
     * Read by loadVipTools. This class never changes it, so it stays true unless it is set from
     * outside before onCreate runs.
     */
    boolean showMe = true;

    @BindView(R.id.ll_no_tools)
    LinearLayout llNoTools;
    @BindView(R.id.tv_tools_vip)
    TextView tvToolsVip;
    @BindView(R.id.gv_tools_vip)
    NestedGridView gvToolsVip;
    @BindView(R.id.tv_tools_activity)
    TextView tvToolsActivity;
    @BindView(R.id.gv_tools_activity)
    NestedGridView gvToolsActivity;
    @BindView(R.id.tv_tools_spend)
    TextView tvToolsSpend;
    @BindView(R.id.gv_tools_spend)
    NestedGridView gvToolsSpend;
    @BindView(R.id.rl_tools_pk)
    RelativeLayout rlToolsPk;
    @BindView(R.id.gv_tools_pk)
    NestedGridView gvToolsPk;

    /**
     * These are final so the adapters built in onCreate keep pointing at the same lists for the
     * life of the activity.
     */
    private final List<ToolsBean> vipTools = new ArrayList<>();
    private final List<ToolsBean> activityTools = new ArrayList<>();
    private final List<ToolsBean> spendTools = new ArrayList<>();
    private final List<ToolsBean> pkTools = new ArrayList<>();
    private MyToolsAdapter vipAdapter;
    private MyToolsAdapter activityAdapter;
    private MyToolsAdapter spendAdapter;
    private MyToolsAdapter pkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytools_layout);
        // Every grid gets its adapter before any list is filled, because bindTools later notifies
        // all four adapters.
        vipAdapter = setupGrid(gvToolsVip, vipTools);
        activityAdapter = setupGrid(gvToolsActivity, activityTools);
        spendAdapter = setupGrid(gvToolsSpend, spendTools);
        pkAdapter = setupGrid(gvToolsPk, pkTools);
        loadVipTools();
        // Before the reply arrives only the VIP section can be non-empty, so the empty state shows
        // when the user has no tier with days left.
        showSections();
        // The reply arrives later on the listener. A failed request leaves the sections as they
        // were laid out here.
        requestTools();
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.tools_text));
            titleBarView.showDivider();
        }
    }

    @Override
    public String getPageName() {
        return "我的道具";
    }

    /**
     * Builds the adapter over the given list and returns it so the caller can notify it later. The
     * click listener captures this same list and adapter, so a tap changes the item the grid
     * shows.
     */
    private MyToolsAdapter setupGrid(NestedGridView gridView, final List<ToolsBean> tools) {
        final MyToolsAdapter adapter = new MyToolsAdapter(this, tools);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Seen: the description shows instead of the card, and the new-item marker goes.
                ToolsBean bean = tools.get(position);
                // A second tap flips the card back. The red flag stays 0 from the first tap
                // onward.
                bean.isSeen = !bean.isSeen;
                bean.setRed_flag(0);
                adapter.notifyDataSetChanged();
            }
        });
        return adapter;
    }

    /**
     * The user's VIP tiers ("myvip_list" of the user info), each with the days left.
     */
    private void loadVipTools() {
        // Cleared first, so a call with showMe false leaves the VIP section empty.
        vipTools.clear();
        if (!showMe) {
            return;
        }
        List<MineToolBean> mineTools = AppUser.getInstance().getUser().getmToolBeans();
        if (ObjectUtils.isNotEmpty(mineTools)) {
            for (MineToolBean mineTool : mineTools) {
                // Tiers with no days left are skipped; for example, 15 remaining days gives a card
                // reading "15天", and 0 gives no card.
                if (mineTool.getRemainDay() <= 0) {
                    continue;
                }
                ToolsBean bean = new ToolsBean();
                bean.setType(1);
                bean.setTool_name(getVipName(mineTool.getVipType()));
                bean.setDatavalue(mineTool.getRemainDay() + "天");
                bean.setDescription(LanguageUtils.getString(R.string.privilege_vip__text));
                vipTools.add(bean);
            }
        }
    }

    private String getVipName(int vipType) {
        // Tiers 2 and 3 get their own names; every other value, including unknown ones, falls back
        // to the normal tier's name.
        switch (vipType) {
            case 2:
                return "尊贵VIP";
            case 3:
                return "钻石VIP";
            default:
                return "普通VIP";
        }
    }

    private void requestTools() {
        User user = AppUser.getInstance().getUser();
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", user.getuId());
        params.putString("session_id", user.getuSessionId());
        AsyHttpManager.sendRequestWithoutProgress("/tool/update_tool.php", params, new OnHttpListener<JSONObject>(this, true) {
            @Override
            protected String getTag() {
                return "MY_TOOL_URL";
            }

            @Override
            public void onHttpListener(boolean httpResult, JSONObject data) {
                super.onHttpListener(httpResult, data);
                // The listener's own httpResult field is checked, after the super call, instead of
                // the parameter. Nothing is bound once the activity is finishing, because its
                // views may be going away.
                if (this.httpResult && !isFinishing()) {
                    String toolData = data.optString("toolData");
                    List<ToolsBean> tools = null;
                    // An empty string or a literal "[]" skips parsing and leaves tools null, which
                    // bindTools treats as owning nothing.
                    if (!TextUtils.isEmpty(toolData) && !"[]".equals(toolData)) {
                        tools = GSONUtils.fromJson(toolData, new TypeToken<List<ToolsBean>>() {
                        });
                    }
                    bindTools(tools);
                }
            }
        });
    }

    /**
     * Only tools the user holds (a count above 0) are listed, each in the section of its show type.
     */
    private void bindTools(List<ToolsBean> tools) {
        // The VIP list is not cleared here, because it comes from the user record and not from
        // this reply.
        activityTools.clear();
        spendTools.clear();
        pkTools.clear();
        if (tools != null) {
            for (ToolsBean tool : tools) {
                // Null entries that parsing may produce are skipped along with tools the user does
                // not hold.
                if (tool == null || !isOwned(tool)) {
                    continue;
                }
                // Any show type other than PK or activity, including unknown ones, goes to the
                // consumable section.
                if (tool.getShow_type() == ToolsBean.SHOW_TYPE_PK) {
                    pkTools.add(tool);
                } else if (tool.getShow_type() == ToolsBean.SHOW_TYPE_ACTS) {
                    activityTools.add(tool);
                } else {
                    spendTools.add(tool);
                }
            }
        }
        // All four adapters are refreshed before showSections works out visibility again from the
        // refilled lists.
        vipAdapter.notifyDataSetChanged();
        activityAdapter.notifyDataSetChanged();
        spendAdapter.notifyDataSetChanged();
        pkAdapter.notifyDataSetChanged();
        showSections();
    }

    private boolean isOwned(ToolsBean tool) {
        try {
            // The count arrives as a string. For example, " 3 " trims to 3 and counts as owned,
            // while "0", "-1", "5天" or a null value (NullPointerException) all give false.
            return Integer.parseInt(tool.getDatavalue().trim()) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private void showSections() {
        showSection(tvToolsVip, gvToolsVip, vipTools);
        showSection(tvToolsActivity, gvToolsActivity, activityTools);
        showSection(tvToolsSpend, gvToolsSpend, spendTools);
        showSection(rlToolsPk, gvToolsPk, pkTools);
        // The empty state appears only when all four lists are empty, so it never shows at the
        // same time as a section.
        boolean empty = vipTools.isEmpty() && activityTools.isEmpty() && spendTools.isEmpty() && pkTools.isEmpty();
        llNoTools.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * The PK section's title is a RelativeLayout, so the title parameter is a plain View.
     */
    private void showSection(View title, View grid, List<ToolsBean> tools) {
        int visibility = tools.isEmpty() ? View.GONE : View.VISIBLE;
        title.setVisibility(visibility);
        grid.setVisibility(visibility);
    }

    @OnClick({R.id.btn_look_tools, R.id.tv_tools_pk_explain})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_look_tools) {
            // The store's fourth page (3) is the tool market.
            Go.marketActivity(this).withInt("item", 3).navigate();
        } else if (view.getId() == R.id.tv_tools_pk_explain) {
            // Opens the web page that explains props, from the PK section's explain link.
            LiveAppUtil.showPropsWebPage();
        }
    }
}
