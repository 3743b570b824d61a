/*
 * Fills a two-column grid inside a host view with anchors fetched from the server, and hands a
 * tapped anchor to LiveAppUtil.openAnchorRoomWithBundle. Callers construct it with a context and a
 * root view containing rv_guess_like, then call setupRecyclerView. That method builds the layout
 * manager, adapter and spacing, optionally attaches a login header, and then fires requestAnchors.
 * The HTTP reply is parsed into AnchorBean items, which are appended to the anchorList the adapter
 * was created with, and the adapter is then refreshed.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.GuessLikeAdapter;
import com.cydero.m95xiu.adapter.GuessLikeSpace;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuessLikeTool {
    private Context context;
    private View rootView;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    /**
     * Defaults to true, and only the three-argument constructor can turn it off. It must be
     * decided before setupRecyclerView runs, because the header is built there.
     */
    private boolean showLoginHead = true;
    private GuideLoginView loginView;
    private View loginHeadView;
    private GuessLikeAdapter adapter;
    /**
     * Created in setupRecyclerView and handed to the adapter, so the adapter and the HTTP callback
     * share one list. It stays null until setup runs, and each further setup call replaces both
     * the list and the adapter.
     */
    protected List<AnchorBean> anchorList;

    public GuessLikeTool(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
    }

    public GuessLikeTool(Context context, View rootView, boolean showLoginHead) {
        this(context, rootView);
        this.showLoginHead = showLoginHead;
    }

    public void setupRecyclerView() {
        // Setup does nothing if there is no root view, no context, or no rv_guess_like inside the
        // root. In those cases no request is sent either.
        if (rootView == null || context == null)return;
        recyclerView = rootView.findViewById(R.id.rv_guess_like);
        if (recyclerView == null)return;
        layoutManager = new GridLayoutManager(context,2);
        recyclerView.setLayoutManager(layoutManager);
        anchorList = new ArrayList<>();
        adapter = new GuessLikeAdapter(R.layout.item_guess_like,anchorList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is used directly as an index into anchorList. The
                // param_upload_record flag travels in the bundle together with the anchor.
                if (context != null && anchorList != null){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("param_upload_record",true);
                    LiveAppUtil.openAnchorRoomWithBundle(context, (BaseAnchorBean) anchorList.get(position)  , bundle);
                }else {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_go_room_fail));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        int horizontalSpacing = context.getResources().getDimensionPixelSize(R.dimen.guess_like_horizatal_space);
        int verticalSpacing = context.getResources().getDimensionPixelSize(R.dimen.guess_like_vertical_space);
        // Rounds an odd spacing up to the next even number so it divides evenly by two. For
        // example, 15 px becomes 16 px, while 16 px stays 16.
        if(horizontalSpacing % 2 == 1) {
            horizontalSpacing++;
        }
        if (showLoginHead){
            loginHeadView = LayoutInflater.from(context).inflate(R.layout.layout_like_login_head, null);
            loginView = loginHeadView.findViewById(R.id.glv_login);
            // The header fills the width and has a fixed height of 310 dp, converted to pixels for
            // the current screen.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(310.0f));
            loginHeadView.setLayoutParams(lp);
            adapter.b(loginHeadView);
        }
        // The decoration gets the evened horizontal spacing. Its third argument comes from
        // adapter.h() as it stands at this point, after the optional header step.
        recyclerView.addItemDecoration(new GuessLikeSpace(horizontalSpacing,verticalSpacing,adapter.h() > 0));

        // Sent last, once anchorList and the adapter exist, because the response handler appends
        // to that list and notifies that adapter.
        requestAnchors();
    }

    private void requestAnchors() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // In legacy overlay mode the request carries version, area, type 20, page 0 and the user
        // id, which falls back to 0 when nobody is logged in. Otherwise the parameters stay empty
        // and the other endpoint is called.
        if (AppEnviron.isOverlayLegacy()) {
            params.putString("version", "1");
            params.putInt("area_id", FunctionShareData.getCachedCount());
            params.putInt("type", 20);
            params.putInt("uid",AppUser.getInstance().isLoggedIn() ? AppUser.getInstance().getUser().getuId():0);
            params.putInt("page_index", 0);
        }
        AsyHttpManager.sendDefaultRequest(AppEnviron.isOverlayLegacy() ? "/show/anchor_list_v4.php" : "/show/favorite_anchor.php", params, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean httpResult, Object result) {
                handleAnchorResponse(httpResult, (JSONObject) result);
            }

            // Passes the reply to the base listener first, then checks the listener's own
            // httpResult field rather than the parameter. Items are only appended and never
            // cleared, so each reply adds to whatever the list already holds.
            public void handleAnchorResponse(boolean httpResult, JSONObject response) {
                super.onHttpListener(httpResult, response);
                if (this.httpResult) {
                    JSONArray userInfoArray = response.optJSONArray("user_info");
                    // A missing user_info makes optJSONArray return null, which ObjectUtils
                    // reports as empty. In that case the list and the adapter are left untouched.
                    if (ObjectUtils.isNotEmpty(userInfoArray)) {

                        for (int i = 0, size = userInfoArray.length(); i < size; i++)
                            anchorList.add(new AnchorBean(userInfoArray.optJSONObject(i)));
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                }
            }

            /**
             * tag用以打印，子类重写添加日志输出
             */
            @Override
            protected String getTag() {
                return "RQ_LIVE";
            }
        });
    }
}
