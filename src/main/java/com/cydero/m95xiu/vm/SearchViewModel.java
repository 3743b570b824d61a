/*
 * Searches anchors by keyword and handles follow toggling on the result rows. search rejects an
 * empty keyword and hides the keyboard. It then posts the keyword to the find-anchor endpoint
 * through loadData with a fresh condition. When a response arrives, it records the keyword in
 * search history, appends each "user_info" entry as an AnchorBean, and the listener's onEnd asks
 * the view to show the results. onAttendClick flips the follow state of the tapped anchor for a
 * logged-in user. On success it refreshes only that row.
 */
package com.cydero.m95xiu.vm;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.db.bean.SearchHistoryBean;
import com.cydero.m95xiu.db.table.SearchHistoryTable;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.widget.SearchView;
import com.cydero.m95xiu.views.abs.ISearch;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchViewModel extends BaseActRecyclerViewModle<AnchorBean, ISearch> {
    public SearchViewModel(ISearch irv) {
        super(irv);
    }

    @Override
    public String getTag2() {
        return ApplicationUtil.getString2(R.string.no_search);
    }

    /** 关注 */
    public void onAttendClick(final BaseQuickAdapter adapter, View view, final int position) {
        // Only the follow button's id is handled; clicks on other child views of the row do
        // nothing.
        if (view.getId() == R.id.item_search_anchor_attend_tv) {
            // When the user is not logged in, no follow request is sent.
            if (UserUtils.isLoggedIn(getActivity2())) {
                AnchorBean bean = getDataList().get(position);
                // The current follow state is looked up by the bean's uid, and the request asks
                // for the opposite state.
                boolean isAtten = AppUser.getInstance().getUser().isAttenId(String.valueOf(bean.getUid()));
                // The target id is crUid when it is positive, otherwise userId; for example, crUid
                // 0 with userId 88 sends "88".
                LiveAppUtil.requestFollow(getActivity2(), !isAtten, AppUser.getInstance().getUser().getuId() + "", bean.getCrUid() > 0 ? bean.getCrUid() + "" : bean.getUserId() + "", new OnAttenListener() {

                    @Override
                    public void onAttentionChanged(boolean isAtten, boolean isSuccess) {
                        // Each branch shows a matching success or failure toast. Only on success
                        // does it redraw the single row at position, so the button reflects the
                        // new state.
                        if (isAtten) {
                            if (isSuccess) {
                                UmengSDKUtil.onEvent(LokApp.app(), "u_click__live_anchor_info_attention");
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_success));
                                adapter.notifyItemChanged(position);
                            } else {
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_failed));
                            }
                        } else {
                            if (isSuccess) {
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_success));
                                adapter.notifyItemChanged(position);
                            } else {

                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_failed));
                            }
                        }

                    }
                }, false);
            }
        }
    }

    public void search(final SearchView searchView, final String keyword) {
        // A null or empty keyword shows the input prompt and returns before any keyboard or
        // network work.
        if (TextUtils.isEmpty(keyword)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_anchor_id));
            return;
        }
        // searchView may be null, in which case the keyboard is left as is.
        if (searchView != null) {
            searchView.hideKeyboard(view.getActivity());
        }

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("find_data", keyword);

        // Every search starts as a first load with a new condition whose page key is empty and
        // whose mode is 2, rather than continuing earlier paging.
        loadData(true, "/discovery/find_anchor.php", params, new RecyclerViewModleAssist.Condition.Builder()
                        .setPageKey("")
                        .setMode(2).build(),
                new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>(
                        view.getActivity(), true) {

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Runs after the base end handling, so the result view is shown once each
                        // search request ends.
                        getView2().showSearchResult();
                    }

                    @Override
                    public boolean onDataLoaded(boolean firstLoad, JSONObject object) {
                        // History is saved on every response before it is parsed, including one
                        // with no matches, and is stamped with the current time in milliseconds.
                        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                        searchHistoryBean.setKeyword(keyword);
                        searchHistoryBean.setTimestamp(System.currentTimeMillis());
                        SearchHistoryTable.getInstance().addHistory(searchHistoryBean);
                        if (ObjectUtils.isNotEmpty(new Object[]{object})) {
                            JSONArray anchorArray = object.optJSONArray("user_info");
                            if (ObjectUtils.isNotEmpty(anchorArray)) {
                                for (int i = 0; i < anchorArray.length(); i++) {
                                    // Unlike the ranking lists, no rows are given a special item
                                    // type here.
                                    AnchorBean bean = new AnchorBean(anchorArray.optJSONObject(i));
                                    getDataList().add(bean);
                                }
                            }
                        }
                        return super.onDataLoaded(firstLoad, object);
                    }

                    @Override
                    protected String getTag() {
                        return "SEARCH_ANCHOR";
                    }
                });
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    protected void doLoad(boolean firstLoad, RecyclerViewModleAssist.Condition.Builder condition) {

    }
}
