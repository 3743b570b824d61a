/*
 * Builds in code a two-column RecyclerView page whose rows come from displayList through
 * MyAttendAdapter, with a separate interest list held by InterestAnchorAdapter. Each attach sends
 * the interest-anchor request. On a first-load success it resets displayList to a 225 row and a
 * 226 row, then requests favorite anchors, which append a 224 row and 223 anchor rows. A span
 * lookup and an item decoration both index displayList by adapter position to size and space the
 * cells, and the decoration keeps the leftFirst flag across layout passes. Child clicks in both
 * adapters go through onAttendClick for follow and change actions.
 */
package com.cydero.m95xiu.loadsir.callback;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.adapter.InterestAnchorAdapter;
import com.cydero.m95xiu.adapter.MyAttendAdapter;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmptyAttentionCallback extends OnHttpListener.LSCallback {
    /**
     * Rows for the main grid in adapter order; the span lookup and decoration index it by adapter
     * position, so it must stay aligned with what attendAdapter shows.
     */
    private List<AnchorBean> displayList = new ArrayList<>();
    /**
     * Refilled on each successful interest response, including change requests that leave
     * displayList untouched.
     */
    private List<AnchorBean> interestList = new ArrayList<>();
    private InterestAnchorAdapter interestAdapter;
    private MyAttendAdapter attendAdapter;
    /**
     * Set by the decoration when it meets the first 223 row directly after a 224 row; when true,
     * every later 223 row gets its left and right offsets swapped.
     */
    private boolean leftFirst;

    @Override
    protected int onCreateView() {
        // Returns 0 rather than a layout id; the view is built in code by onBuildView.
        return 0;
    }

    @Override
    protected View onBuildView(Context context) {
        return new RecyclerView(context);
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        // Clears the root click listener, so tapping the page background does nothing.
        view.setOnClickListener(null);
        RecyclerView rv = (RecyclerView) view;
        // Two spans per row; full-width rows take both.
        GridLayoutManager gridLM = new GridLayoutManager(context, 2);
        rv.setLayoutManager(gridLM);

        interestAdapter = new InterestAnchorAdapter(R.layout.item_interest_anchor, getInterestList());
        interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveAppUtil.openAnchorRoom(context, (BaseAnchorBean) adapter.getItem(position));
            }
        });
        interestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both adapters send child clicks here, and onAttendClick reads the item from
                // whichever adapter was clicked.
                onAttendClick(adapter, view, position);
            }
        });
        attendAdapter = new MyAttendAdapter(getDisplayList());
        attendAdapter.setInterestAdapter(interestAdapter);
        attendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int viewType = adapter.getItemViewType(position);
                // The 224, 225 and 226 rows are not anchors, so tapping them opens no room.
                if (viewType != 224 && viewType != 225 && viewType != 226) {
                    LiveAppUtil.openAnchorRoom(context, (BaseAnchorBean) adapter.getItem(position));
                }
            }
        });
        attendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onAttendClick(adapter, view, position);
            }
        });
        rv.setAdapter(attendAdapter);

        //设置header和footer占满一行
        gridLM.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the end of displayList fall back to one span. Example: for [225,
                // 226, 224, 223, 223], positions 0 to 2 each take a full row and the anchors at 3
                // and 4 share one row.
                if (position < getDisplayCount()) {
                    int itemType = getDisplayList().get(position).getItemType();
                    if (itemType == 222 || itemType == 224 || itemType == 225 || itemType == 226) {
                        return 2;
                    }
                }
                return 1;
            }
        });

        //布局
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 间距
                int spacing = ScreenUtils.dp2px(8f);
                int outSpacing = ScreenUtils.dp2px(8f);
                // 列id
                int column = parent.getChildAdapterPosition(view) % 2;
                int left = spacing * (column + 1) - spacing * 3 / 2 * column;
                int right = spacing * 3 / 2 * (column + 1) - spacing * (column + 1);

                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int itemType = getDisplayList().get(position).getItemType();
                int lastItemType = -1;
                if (position - 1 >= 0) {
                    lastItemType = getDisplayList().get(position - 1).getItemType();
                }

                // 标题后的第一个主播所在列决定是否互换左右间距
                if (itemType == 223 && lastItemType == 224) {
                    // Example: in [225, 226, 224, 223, ...] the first anchor is at position 3, so
                    // column is 1 and leftFirst becomes true; that anchor, drawn in the left
                    // column, then gets left-column offsets.
                    leftFirst = column == 1;
                }

                if (itemType == 224 || itemType == 222) {
                    // header and footer 不设置自定义的上下左右距离
                    return;
                } else if (itemType == 223) {
                    if (leftFirst) {
                        outRect.left = right;
                        outRect.right = left;
                    } else {
                        outRect.left = left;
                        outRect.right = right;
                    }
                } else {
                    // Rows of other types, including 225 and 226, keep the parity-based offsets.
                    outRect.left = left;
                    outRect.right = right;
                }
                // Positions 0 and 1 get no top spacing; every later row does.
                if (position >= 2) {
                    outRect.top = outSpacing;
                }
                // The last two positions by the RecyclerView's own count get bottom spacing, so
                // the final row keeps a margin whether it holds one cell or two.
                if (position >= state.getItemCount() - 2) {
                    outRect.bottom = outSpacing;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context, View targetView) {
        super.onAttach(context, targetView);
        // Each attach starts a first-load request, which rebuilds displayList both on success and
        // in onError.
        loadInterestAnchors(false);
    }

    private void onAttendClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the follow button and the change button react; follow also requires a logged-in
        // user and a non-null item.
        if (view.getId() == R.id.item_interest_anchor_attend_tv) {
            if (UserUtils.isLoggedIn(view.getContext())) {
                AnchorBean bean = (AnchorBean) adapter.getItem(position);
                if (bean != null) {
                    // The request goes opposite to the current state: if the user's attention list
                    // already holds the anchor uid, this unfollows, otherwise it follows.
                    boolean attend = AppUser.getInstance().getUser().isAttenId(String.valueOf(bean.getAnchorUid()));
                    LiveAppUtil.requestFollow(view.getContext(), !attend, "" + AppUser.getInstance().getUser().getuId(), "" + bean.getAnchorUid(), new OnAttenListener() {
                        @Override
                        public void onAttentionChanged(boolean attend, boolean isSuccess) {
                            // 关注
                            if (attend) {
                                // The callback's attend flag chooses which toast to show; only a
                                // success redraws the clicked row, on the adapter that was
                                // clicked.
                                if (isSuccess) {
                                    //显示成功
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_success));
                                    adapter.notifyItemChanged(position);
                                } else {
                                    //显示失败
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_failed));
                                }
                            } else {// 取消关注
                                if (isSuccess) {
                                    //显示成功
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_success));
                                    adapter.notifyItemChanged(position);
                                } else {
                                    //显示失败
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_failed));
                                }
                            }
                        }
                    }, false);
                }
            }
            // 换一批
        } else if (view.getId() == R.id.item_my_attend_interest_change) {
            // isChange true refreshes the interest list only; displayList is not reset and
            // favorites are not reloaded.
            loadInterestAnchors(true);
        }
    }

    private List<AnchorBean> getDisplayList() {
        return displayList;
    }

    private int getDisplayCount() {
        // Null-safe size used by the span lookup to bound its displayList reads.
        return displayList == null ? 0 : displayList.size();
    }

    private List<AnchorBean> getInterestList() {
        return interestList;
    }

    private void loadInterestAnchors(final boolean isChange) {
        AsyHttpManager.sendDefaultRequest("/show/interest_anchor.php", new AsyncHttpHelper.RequestParams(), new OnHttpListener<JSONObject>() {
            @Override
            protected String getTag() {
                return "INTEREST_ANCHOR";
            }

            @Override
            public void onHttpListener(boolean isCacheData, JSONObject obj) {
                super.onHttpListener(isCacheData, obj);
                if (httpResult) {
                    // 加载感兴趣的主播
                    interestList.clear();
                    JSONArray array = obj.optJSONArray("user_info");
                    if (ObjectUtils.isNotEmpty(array)) {
                        for (int i = 0, length = array.length(); i < length; i++) {
                            JSONObject item = array.optJSONObject(i);
                            interestList.add(new AnchorBean(item));
                        }
                    }
                    if (interestAdapter != null) {
                        interestAdapter.notifyDataSetChanged();
                    }

                    // On first load only, displayList is rebuilt to exactly two rows, 225 then
                    // 226, so that favorites are appended after them.
                    if (!isChange) {
                        // 清空顶部数据
                        displayList.clear();
                        // 热门推荐Header
                        AnchorBean recommend = new AnchorBean(null);
                        recommend.setUid(225);
                        recommend.setItemType(225);
                        displayList.add(recommend);
                        // 列表Header
                        AnchorBean anchorHeader = new AnchorBean(null);
                        anchorHeader.setItemType(226);
                        anchorHeader.setItemType(226);
                        displayList.add(anchorHeader);
                        if (attendAdapter != null) {
                            attendAdapter.notifyDataSetChanged();
                        }
                        // 获取热门主播
                        loadFavoriteAnchors();
                    }
                }
            }

            @Override
            public void onError(boolean isCacheData, JSONObject obj) {
                super.onError(isCacheData, obj);
                // On error the first load leaves displayList holding only the 225 row and sends no
                // favorites request.
                if (!isChange) {
                    // 清空顶部数据
                    displayList.clear();
                    // 热门推荐Header
                    AnchorBean recommend = new AnchorBean(null);
                    recommend.setUid(225);
                    recommend.setItemType(225);
                    displayList.add(recommend);
                    if (attendAdapter != null) {
                        attendAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Appends a 224 title, then one 223 row per anchor, after whatever displayList already holds.
     * Any 224 and 223 rows from an earlier response are removed first.
     */
    private void loadFavoriteAnchors() {
        AsyHttpManager.sendDefaultRequest("/show/favorite_anchor.php", new AsyncHttpHelper.RequestParams(), new OnHttpListener<JSONObject>() {
            @Override
            protected String getTag() {
                return "FAVORITE_ANCHOR";
            }

            @Override
            public void onHttpListener(boolean isCacheData, JSONObject obj) {
                super.onHttpListener(isCacheData, obj);
                if (httpResult) {
                    // 加载热门主播
                    JSONArray array = obj.optJSONArray("user_info");
                    // With user_info missing or empty, the existing rows are left as they are;
                    // attendAdapter is still notified below, even when httpResult is false.
                    if (ObjectUtils.isNotEmpty(array)) {
                        int length = array.length();
                        // Walks backwards so that removing an element never shifts indices still
                        // to be visited.
                        for (int i = displayList.size() - 1; i >= 0; i--) {
                            int type = displayList.get(i).getItemType();
                            if (type == 223 || type == 224) {
                                displayList.remove(i);
                            }
                        }
                        AnchorBean titleBean = new AnchorBean(null);
                        titleBean.setUid(224);
                        titleBean.setItemType(224);
                        displayList.add(titleBean);
                        for (int i = 0; i < length; i++) {
                            JSONObject item = array.optJSONObject(i);
                            AnchorBean bean = new AnchorBean(item);
                            bean.setItemType(223);
                            displayList.add(bean);
                        }
                    }
                }
                if (attendAdapter != null) {
                    attendAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
