/*
 * Screen that lists impression tags for an anchor and lets the user select up to three of them
 * before saving. On create it binds an empty shared list to a three-column grid adapter, then
 * requests the tags from the server and fills that list. Taps toggle each tag's u_status between 0
 * and 1 in place. The title bar's complete button joins the selected ids with commas and posts
 * them, closing the screen on success. The isModifyInfo flag switches the header text and title,
 * and lets the save skip the phone-binding check.
 */
package com.cydero.m95xiu.avclip.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.view.TitleBarView;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.AnchorLabelAdapter;
import com.cydero.m95xiu.bean.AnchorLabelBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主播印象标签
 */
public class ImpressionLabelActivity extends BaseActivity implements TitleBarView.OnTitleBarClickListener{

    @BindView(R.id.tv_impression)
    TextView tvImpression;
    @BindView(R.id.rv_impression)
    RecyclerView rvImpression;

    //路由参数,由ARouter注入
    boolean isModifyInfo;

    /**
     * Sent as "anchor_id" on both the load and the save request; it stays 0 when no extra was
     * supplied.
     */
    int anchorId;

    private AnchorLabelAdapter adapter;

    /**
     * One list, shared by reference with the adapter: the click handler, the load callback and the
     * save step all read or change it, then the adapter is refreshed.
     */
    private List<AnchorLabelBean> labels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impression);
        // initAdapter must run first, because the load callback clears labels and notifies
        // adapter, and both are created there.
        initAdapter();
        loadAnchorTags();
    }

    private void initAdapter(){
        labels = new ArrayList<>();
        if(isModifyInfo){
            tvImpression.setText("为自己添加印象标签");
        }else{
            tvImpression.setText("请选择对主播的印象");
        }
        adapter = new AnchorLabelAdapter(labels);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an unselected tag (u_status 0) selects it only while fewer than three
                // are selected; tapping any other status sets it back to 0, so deselecting is
                // never blocked.
                if(labels.get(position).getU_status() == 0){
                    //未选中
                    int selectTags = 0;
                    for(AnchorLabelBean item : labels){
                        if(item.getU_status() == 1){
                            selectTags ++;
                        }
                    }
                    // With three tags already selected, a fourth tap shows the limit toast and
                    // changes nothing; with two selected, the tap makes it three.
                    if(selectTags >= 3){
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_select_label_limit));
                        return;
                    }
                    labels.get(position).setU_status(1);
                }else{
                    labels.get(position).setU_status(0);
                }

                // Refreshes every row, because only the bean's status changed and the adapter
                // redraws from it.
                ImpressionLabelActivity.this.adapter.notifyDataSetChanged();
            }
        });
        // Three columns; each item gets a ScreenUtils.dp2px(15) bottom offset below.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        rvImpression.setLayoutManager(manager);
        rvImpression.setAdapter(adapter);
        rvImpression.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every child laid out by this grid gets the right offset, since its position is
                // below the item count.
                if(parent.getChildLayoutPosition(view) < adapter.getItemCount()){
                    outRect.right = ScreenUtils.dp2px(15);
                }
                outRect.bottom = ScreenUtils.dp2px(15);
            }
        });
    }

    @Override
    protected void setTitleBar() {
        // Title bar setup is skipped when the base activity supplied no titleBarView.
        if(titleBarView != null){
            titleBarView.setTitle(isModifyInfo ? "我的印象标签" : "主播印象标签");
            titleBarView.setRightString(R.string.common_complete);
            titleBarView.setOnTitleBarClickListener(this);
        }
    }

    @Override
    public void onClick(View view, int resId) {
        // Only the complete button reacts; outside modify mode the current user must have a bound
        // phone before the save runs.
        if(resId == R.string.common_complete){
            if(isModifyInfo){
                saveAnchorTags();
            }else{
                if(AppUser.getInstance().getUser().getuIsBindPhone()){
                    saveAnchorTags();
                }else{
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_comment_need_bind_phone));
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return "主播印象标签";
    }


    private void loadAnchorTags() {
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
        requestParams.putInt("anchor_id",anchorId);
        requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        // Loads the tag list for the current user and anchor without a progress dialog; the result
        // arrives in onHttpListener as a JSONObject.
        AsyHttpManager.sendRequestWithoutProgress("/myprofile/anchor_tag.php", requestParams, new OnHttpListener() {
            @Override
            protected String getTag() {
                return "ANCHOR_TAG";
            }

            @Override
            public void onHttpListener(boolean success, Object result) {
                onTagsResult(success, (JSONObject) result);
            }

            public void onTagsResult(boolean success, JSONObject info) {
                // The base handler runs before httpResult is read; the list is replaced only when
                // httpResult is true.
                super.onHttpListener(success, info);
                if(httpResult){
                    JSONArray jsonArray = info.optJSONArray("data");
                    // A missing or empty "data" array keeps whatever labels are already shown
                    // instead of clearing them.
                    if(ObjectUtils.isNotEmpty(jsonArray)){
                        labels.clear();
                        for(int i = 0; i < jsonArray.length(); i++){
                            JSONObject item = jsonArray.optJSONObject(i);
                            // Null entries in the array are skipped, so the list can be shorter
                            // than the array.
                            if(ObjectUtils.isNotEmpty(item)){
                                AnchorLabelBean label = new AnchorLabelBean(item);
                                label.setItemType(1);
                                labels.add(label);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Collects the ids of tags with u_status 1 into one comma-separated string, e.g. selected ids
     * 4 and 9 give "4,9", and posts it with the user and anchor.
     */
    private void saveAnchorTags(){
        // With no tags loaded there is nothing to save, so a toast is shown and no request is
        // sent.
        if(labels.size() <= 0){
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_no_data));
            return;
        }
        StringBuilder tagBuilder = new StringBuilder();
        for(AnchorLabelBean item : labels){
            if(item.getU_status() == 1){
                // The first id goes in without a comma, each later one gets a leading comma.
                if(TextUtils.isEmpty(tagBuilder)){
                    tagBuilder.append(item.getId());
                }else{
                    tagBuilder.append(",");
                    tagBuilder.append(item.getId());
                }
            }
        }


        // Tags exist but none is selected: the user is asked to pick one and nothing is sent.
        if(TextUtils.isEmpty(tagBuilder)){
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_select_impression));
            return;
        }

        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
        requestParams.putInt("anchor_id",anchorId);
        requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        requestParams.putString("tag_id",tagBuilder.toString());
        AsyHttpManager.sendRequestWithoutProgress("/myprofile/anchor_tag_save.php", requestParams, new OnHttpListener() {
            @Override
            protected String getTag() {
                return "ANCHOR_TAG_SAVE";
            }

            @Override
            public void onHttpListener(boolean success, Object result) {
                onSaveResult(success, (JSONObject) result);
            }

            public void onSaveResult(boolean success, JSONObject info) {
                super.onHttpListener(success, info);
                if(httpResult){
                    // The screen closes only after a successful save; on failure it stays open
                    // with the selection intact.
                    ImpressionLabelActivity.this.finish();
                }
            }
        });
    }
}
