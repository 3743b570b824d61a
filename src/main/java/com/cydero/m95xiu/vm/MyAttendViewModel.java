/*
 * Builds the followed-anchors screen from up to three requests, each chained from the previous
 * reply. In legacy overlay mode it only appends follow-list pages. Otherwise the follow reply puts
 * live anchors first, holds offline ones for an expandable section and adds a footer row, then
 * loadFavoriteAnchors appends a header and favorites. With no follows, loadInterestAnchors swaps
 * the list for two header rows, fills interestAnchors and chains into favorites. Each AnchorBean's
 * item type picks its row, and dataLoaded stays false until the chain's last reply.
 */
package com.cydero.m95xiu.vm;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.adapter.MyAttendAdapter;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.vm.LivePlayingViewModel;
import com.cydero.m95xiu.views.abs.IMyAttend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAttendViewModel extends BaseFrgRecyclerViewModle<AnchorBean, IMyAttend> {
    /**
     * Created on the first dispatchRequest and reused after that, so empty and success states go
     * through one config.
     */
    private OnHttpListener.RequestConfig requestConfig;
    /**
     * Followed anchors that are not live; they stay out of the data list until the footer row is
     * tapped open.
     */
    private List<AnchorBean> offlineAnchors = new ArrayList<>();
    /**
     * Every followed anchor in reply order, live or not; this list goes to the player bundle when
     * an anchor is opened.
     */
    private List<AnchorBean> allAnchors = new ArrayList<>();
    /**
     * Filled by loadInterestAnchors and read through getInterestAnchors; cleared before each
     * refill, so the change button replaces the suggestions rather than adding to them.
     */
    private List<AnchorBean> interestAnchors = new ArrayList<>();
    /**
     * False while a non-legacy follow load is in flight. It becomes true when the follow reply is
     * empty, when a favorites reply arrives, or when a first-time interest reply arrives.
     */
    private boolean dataLoaded = false;

    public MyAttendViewModel(IMyAttend view) {
        super(view);
    }

    /**
     * Called at the end of every interest reply, successful or not, to switch the page between its
     * empty and content states based on what the data list holds at that moment.
     */
    private void dispatchRequest(){
        if (null == requestConfig){
            requestConfig = applyRequestConfig(null);
        }
        if (isDataEmpty()){
            requestConfig.showEmpty();
        }else{
            requestConfig.showSuccess();
            // rows came after the first page's empty answer: its refresh guide no longer covers the list
            getView2().checkShowRefreshGuide(true, "");
        }
    }

    @Override
    protected void loadData(boolean reload, RecyclerViewModleAssist.Condition.Builder builder) {
        AsyncHttpHelper.RequestParams attendParams = new AsyncHttpHelper.RequestParams();
        attendParams.putString("uid", AppUser.getInstance().getUser().getuId() + "");
        attendParams.putString("act", "follow");
        // Asks for a single page of up to 500 anchors, paged by page_index in mode 2.
        attendParams.putInt("page_size", 500);
        builder.setMode(2);
        builder.setPageKey("page_index");
        loadAsyncWithCondition(reload, "/myprofile/follow_list.php", attendParams, builder.build(),
                new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {

                    @Override
                    protected String getTag() {
                        return "RQ_USER_ATTEN";
                    }

                    @Override
                    public boolean onDataLoaded(boolean hasFollowData,JSONObject jObject) {
                        // Legacy overlay mode uses the plain paged list, the same as
                        // MyAttend4AnchorViewModel, and lets the base class process the reply.
                        if (AppEnviron.isOverlayLegacy()){
                            if (ObjectUtils.isNotEmpty(jObject)) {
                                JSONArray userInfos = jObject.optJSONArray("user_info");
                                if (ObjectUtils.isNotEmpty(userInfos)) {
                                    for (int i = 0; i < userInfos.length(); i++) {
                                        JSONObject jobjUser = userInfos.optJSONObject(i);
                                        AnchorBean bean = new AnchorBean(jobjUser);
                                        getDataList().add(bean);
                                    }
                                }
                            }
                            detachFromParent();
                            return super.onDataLoaded(hasFollowData,jObject);
                        }else{
                            // stays true until a followed anchor has been added
                            boolean isEmpty = true;
                            // Reset before parsing so isDataLoaded reports false until the chained
                            // requests finish.
                            dataLoaded = false;
                            // Both side lists are rebuilt from this reply alone.
                            offlineAnchors.clear();
                            allAnchors.clear();
                            getView2().getBaseAdapter().notifyItemRangeRemoved(0, getView2().getBaseAdapter().getItemCount());
                            if (ObjectUtils.isNotEmpty(jObject)) {
                                JSONArray userInfos = jObject.optJSONArray("user_info");
                                if (ObjectUtils.isNotEmpty(userInfos)) {
                                    for (int i = 0; i < userInfos.length(); i++) {
                                        JSONObject jobjUser = userInfos.optJSONObject(i);
                                        AnchorBean bean = new AnchorBean(jobjUser);
                                        // 221 is the row type for a followed anchor. Live ones
                                        // enter the data list at once and offline ones wait in
                                        // offlineAnchors: for a reply [A live, B offline, C live],
                                        // the data list gets A, C and then the footer,
                                        // offlineAnchors holds [B] and allAnchors holds [A, B, C].
                                        bean.setItemType(221);
                                        if (bean.isPlaying()) {
                                            getDataList().add(bean);
                                            getView2().getBaseAdapter().notifyItemChanged(getDataList().size() - 1);
                                        } else {
                                            offlineAnchors.add(bean);
                                        }
                                        allAnchors.add(bean);
                                        isEmpty = false;
                                    }
                                    // A footer row with no user data, type 222, placed after the
                                    // live anchors; tapping its offline text opens or closes the
                                    // offline section in onChildClick.
                                    AnchorBean footer = new AnchorBean(null);
                                    footer.setItemType(222);
                                    footer.setItemType(222);
                                    getDataList().add(footer);
                                    getView2().getBaseAdapter().notifyItemChanged(getDataList().size() - 1);
                                    // Favorites are requested only after the follow rows exist, so
                                    // their header and rows land below the footer.
                                    loadFavoriteAnchors();
                                } else {
                                    // No followed anchors, so suggestions take over; the
                                    // first-time load replaces the list with interest headers.
                                    loadInterestAnchors(false);
                                }
                            }else{
                                // An empty reply has nothing to chain, so the load counts as
                                // finished at once.
                                dataLoaded = true;
                            }
                            // True when no followed anchor was parsed, whether the reply, its
                            // user_info or the array itself was empty.
                            return isEmpty;
                        }
                    }
                });
    }

    /**
     * Appends a header row of type 224 and then one type 223 row per favorite anchor at the end of
     * the data list. dataLoaded turns true once the reply arrives, whether or not it succeeded,
     * which makes this the last step of both chains.
     */
    private void loadFavoriteAnchors(){
        AsyHttpManager.sendDefaultRequest("/show/favorite_anchor.php",new AsyncHttpHelper.RequestParams(), new OnHttpListener<JSONObject>() {
            @Override
            protected String getTag() {
                return "FAVORITE_ANCHOR";
            }

            @Override
            public void onHttpListener(boolean isSuccess, JSONObject jObject) {
                super.onHttpListener(isSuccess, jObject);
                if (httpResult){
                    JSONArray users = jObject.optJSONArray("user_info");
                    if (ObjectUtils.isNotEmpty(new Object[]{users})){
                        int count = users.length();
                        AnchorBean favoriteBean = new AnchorBean(null);
                        favoriteBean.setItemType(224);
                        favoriteBean.setItemType(224);
                        // The header goes in before the anchors so they render beneath it.
                        getDataList().add(favoriteBean);
                        getView2().getBaseAdapter().notifyItemChanged(getDataList().size() - 1);
                        for (int i = 0; i < count; i++) {
                            JSONObject userInfo = users.optJSONObject(i);
                            AnchorBean anchor = new AnchorBean(userInfo);
                            anchor.setItemType(223);
                            getDataList().add(anchor);
                            getView2().getBaseAdapter().notifyItemChanged(getDataList().size() - 1);
                        }
                    }
                }
                dataLoaded = true;
            }
        });
    }

    /**
     * With isRefresh false this is the first suggestion load: the whole list is replaced by two
     * header rows of types 225 and 226, and favorites follow. With isRefresh true, from the change
     * button, only interestAnchors is refilled; headers, favorites and dataLoaded stay as they
     * are.
     */
    private void loadInterestAnchors(final boolean isRefresh){
        AsyHttpManager.sendDefaultRequest("/show/interest_anchor.php",new AsyncHttpHelper.RequestParams(), new OnHttpListener<JSONObject>() {
            @Override
            protected String getTag() {
                return "INTEREST_ANCHOR";
            }

            @Override
            public void onHttpListener(boolean isSuccess, JSONObject jObject) {
                super.onHttpListener(isSuccess, jObject);
                if (httpResult){
                    JSONArray users = jObject.optJSONArray("user_info");
                    if (ObjectUtils.isNotEmpty(new Object[]{users})){
                        if (!isRefresh){
                            // Taken before clear so the removal notice covers every old row.
                            int oldItemCount = getDataList().size();
                            getDataList().clear();
                            getView2().getBaseAdapter().notifyItemRangeRemoved(0, oldItemCount);

                            AnchorBean interestBean = new AnchorBean(null);
                            interestBean.setItemType(225);
                            interestBean.setItemType(225);
                            getDataList().add(interestBean);
                            getView2().getBaseAdapter().notifyItemChanged(getDataList().size() - 1);

                            interestBean = new AnchorBean(null);
                            interestBean.setItemType(226);
                            interestBean.setItemType(226);
                            getDataList().add(interestBean);
                            getView2().getBaseAdapter().notifyItemChanged(getDataList().size() - 1);
                        }

                        // Suggested anchors live in their own list, not the data list; the cast
                        // below needs the screen's adapter to be a MyAttendAdapter, which redraws
                        // them.
                        interestAnchors.clear();
                        int count = users.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject userInfo = users.optJSONObject(i);
                            interestAnchors.add(new AnchorBean(userInfo));
                        }

                        ((MyAttendAdapter)getView2().getBaseAdapter()).notifyInterestAdapter();

                        if (!isRefresh){
                            loadFavoriteAnchors();
                        }
                    }
                    // A first load counts as finished on any successful reply, even one without
                    // suggestions; the failure branch below does the same.
                    if (!isRefresh){
                        dataLoaded = true;
                    }
                }else{
                    if (!isRefresh){
                        dataLoaded = true;
                    }
                }
                // Runs on refresh and on failure too, so the empty or content state always matches
                // the list after each reply.
                dispatchRequest();
            }


        });
    }

    /**
     * Opens the tapped anchor's room, handing allAnchors, the total count, the tapped position and
     * attRoom to the player bundle. Out-of-range positions, null items and header or footer rows
     * (types 222, 224, 225, 226) do nothing; any exception is printed and swallowed.
     */
    public void onAnchorClick(BaseQuickAdapter baseQuickAdapter, View view, int position, String attRoom) {
        if (position >= baseQuickAdapter.getItemCount()) {
            return;
        }
        try{
            AnchorBean bean = (AnchorBean) baseQuickAdapter.getItem(position);
            if (null == bean || bean.itemType == 224
                    || bean.itemType == 222
                    || bean.itemType == 226
                    || bean.itemType == 225
            ) {
                return;
            }
            LiveAppUtil.openAnchorRoomWithBundle(getContext2(), bean,
                    LivePlayingViewModel.Factory.newFollowListBundle(getAllAnchors(),getTotalCount(),position,attRoom));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The clicked child's view id picks the action: toggle the offline section, follow a
        // suggested anchor, or change the suggestions.
        if (view.getId() == R.id.item_attent_offline_content_tv) {
            // 显示隐藏离线用户
            if (position >= baseQuickAdapter.getItemCount()) {
                return;
            }
            AnchorBean bean = (AnchorBean) baseQuickAdapter.getItem(position);
            if (null == bean) {
                return;
            }
            boolean hasTag = bean.isHasTag();
            // hasTag on the tapped row records whether the offline section is currently open.
            if (hasTag) {
                bean.setHasTag(false);
                // Closing removes every offline anchor from the list and jumps back to the top.
                getDataList().removeAll(offlineAnchors);
                ((GridLayoutManager) getView2().getLayoutManager()).scrollToPositionWithOffset(0, 0);
            } else {
                bean.setHasTag(true);
                // The containsAll check keeps a repeated open from inserting duplicates. Inserting
                // at the tapped position places the offline anchors just before the tapped row:
                // with [A, footer] and offlineAnchors [B, C], tapping position 1 gives [A, B, C,
                // footer].
                if (!getDataList().containsAll(offlineAnchors)) {
                    getDataList().addAll(position, offlineAnchors);
                }
            }
            // Posted to the clicked view's queue, so the full refresh runs after this click
            // handler returns.
            view.post(new Runnable() {
                @Override
                public void run() {
                    baseQuickAdapter.notifyDataSetChanged();
                }
            });
        } else if (view.getId() == R.id.item_interest_anchor_attend_tv){
            // A user who is not signed in sends no follow request.
            if (!UserUtils.isLoggedIn(getActivity2())){
                return;
            }
            if (position >= baseQuickAdapter.getItemCount()) {
                return;
            }
            final AnchorBean bean = (AnchorBean) baseQuickAdapter.getItem(position);
            if (null == bean) {
                return;
            }
            // Toggles the state: an anchor already followed is unfollowed, and any other is
            // followed.
            boolean isFollow = AppUser.getInstance().getUser().isAttenId(String.valueOf(bean.getUid()));
            LiveAppUtil.requestFollow(getActivity2(),
                    !isFollow,
                    AppUser.getInstance().getUser().getuId() + "",
                    bean.getUserId() + "",
                    new OnAttenListener() {
                        @Override
                        public void onAttentionChanged(boolean follow, boolean success) {
                            // Only a successful change redraws the row so it can show the new
                            // state; failures just show a toast.
                            if (follow) {
                                if (success) {
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_success));
                                    baseQuickAdapter.notifyItemChanged(position);
                                } else {
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_failed));
                                }
                            } else {
                                if (success) {
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_success));
                                    baseQuickAdapter.notifyItemChanged(position);
                                } else {
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_failed));
                                }
                            }
                        }
                    }, false);
        }else if (view.getId() == R.id.item_my_attend_interest_change){
            // Refresh mode keeps the headers and favorites and swaps only the suggested anchors.
            loadInterestAnchors(true);
        }
    }

    /**
     * Returns the field itself, so a holder of this list sees later refills without calling again.
     */
    public List<AnchorBean> getInterestAnchors() {
        return interestAnchors;
    }

    public List<AnchorBean> getOfflineAnchors() {
        return offlineAnchors;
    }

    public List<AnchorBean> getAllAnchors() {
        return allAnchors;
    }

    /**
     * Only the non-legacy path changes this flag; the legacy path never sets it.
     */
    public boolean isDataLoaded() {
        return dataLoaded;
    }
}
