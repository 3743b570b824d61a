/*
 * Shows the tradable tools in a ListView, filled from a single HTTP request sent when the
 * fragment's activity is created. initList creates an empty list and an adapter that share the
 * same list, binds the adapter to lv_tools, and then sends the request. The callback reads the
 * "toolData" JSON array, parses it with Gson, and appends each tool whose can_sell value is
 * non-zero. It then either refreshes the adapter or shows the refresh guide when no tool survives
 * the filter. The refresh guide must exist before the request goes out, because the callback uses
 * it.
 */
package com.cydero.m95xiu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.GSONUtils;
import com.google.gson.reflect.TypeToken;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.dobyfunction.utils.RefreshGuideTool;
import com.cydero.library.user.bean.ToolsBean;
import com.cydero.m95xiu.adapter.ToolsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 道具商城页面
 */
public class ToolsFragment extends BaseFragment {

    /**
     * Assigned by ToolsFragment_ViewBinding and set back to null on unbind, which is why the
     * response callback checks it before use.
     */
    @BindView(R.id.lv_tools) protected ListView lv_tools;
    /**
     * Kept so the RefreshGuideTool can be built on the inflated root after the activity is
     * created.
     */
    private View rootView4;

    private RefreshGuideTool refreshGuide;
    private ToolsAdapter adapter;
    /**
     * The same instance is handed to the adapter, so the callback must append to it rather than
     * replace it, or notifyDataSetChanged would show stale data.
     */
    private List<ToolsBean> tools;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here because the fragment system attaches the
        // returned view itself.
        rootView4 = inflater.inflate(R.layout.activity_tools_layout, container, false);
        return rootView4;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This order matters: refreshGuide has to be created before initList sends the request
        // whose callback calls showRefreshGuide.
        initRefreshGuide();
        initList();
    }

    @Override
    public String getPageName() {
        return "商城道具市场";
    }

    private void initRefreshGuide(){
        refreshGuide = new RefreshGuideTool(rootView4);
    }

    private void initList(){
        tools = new ArrayList<>();
        adapter = new ToolsAdapter(getCurrentActivity(), tools);
        lv_tools.setAdapter(adapter);
        lv_tools.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // The request is sent only after the adapter is set, so any results the callback appends
        // can be shown at once.
        requestTools();
    }

    /**
     * 更新道具市场使用的道具
     */
    private void requestTools(){
        AsyHttpManager.sendDefaultRequest("/tool/update_tool.php", new AsyncHttpHelper.RequestParams(), new OnHttpListener() {
            @Override
            public void onHttpListener(boolean result, Object response) {
                handleResponse(result, (JSONObject) response);
            }

            @SuppressWarnings("unchecked")
            public void handleResponse(boolean result, JSONObject response) {
                // The result goes to the base listener before httpResult is read below.
                super.onHttpListener(result, response);
                try {
                    if (httpResult) {
                        // getString throws a JSONException when "toolData" is missing; the catch
                        // below swallows it and leaves the list unchanged.
                        String toolsdata = response.getString("toolData");
                        //不要把 不能进行交易的道具显示到道具市场

                        if (!TextUtils.isEmpty(toolsdata) && !toolsdata.equals("[]")) {
                            List<ToolsBean> data = GSONUtils.fromJson(toolsdata, new TypeToken<List<ToolsBean>>(){});
                            if (data != null && data.size() > 0) {
                                for(int i=0; i<data.size(); i++){
                                    // Only items whose can_sell is not 0 are kept; for parsed
                                    // values 0, 1 and 2, the second and third items are added.
                                    if(data.get(i).getCan_sell() != 0) {//配置不可购买和不可交易的道具，不显示在商城
                                        tools.add(data.get(i));
                                    }
                                }
                                // The response can arrive after the view bindings have been
                                // cleared, so the UI update is skipped in that case.
                                if(lv_tools != null){
                                    if (tools.size() > 0) {
                                        lv_tools.setVisibility(View.VISIBLE);
                                        refreshGuide.showRefreshGuide(false);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // When every parsed item was filtered out, the list stays
                                        // visible but empty and the refresh guide is shown over
                                        // it.
                                        lv_tools.setVisibility(View.VISIBLE);
                                        refreshGuide.showRefreshGuide(true);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String getTag() {
                // This tag is passed to the HTTP layer to label this request.
                return "MARKET_TOOL_URL";
            }
        });
    }
}
