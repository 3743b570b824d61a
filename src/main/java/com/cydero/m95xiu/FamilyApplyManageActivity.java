/*
 * Shows the current user's pending family join requests in a paged list and lets the user agree
 * to, reject or clear them all. The view model from createViewModel6 posts the user's uid, session
 * and family id to the list endpoint. It turns each entry of family_join_list into a
 * BaseAnchorBean and appends it to the data list, and initViews builds the adapter over that same
 * list. Agree and disagree taps call dealApply, which on success removes just that bean. The clear
 * icon opens a popup, then a confirm dialog, then clearApplyRecords, which empties the list on
 * success. checkShowRefreshGuide shows the clear icon when run is true and hides it when run is
 * false.
 */
package com.cydero.m95xiu;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityFamilyApplyBinding;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.DobyPopupWindow;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.FamilyApplyManageAdapter;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 申请管理
 */
public class FamilyApplyManageActivity extends BaseMVVMRecyclerViewActivity {

    /**
     * Base-class hook; the list model, its loading and its paging all come from createViewModel6.
     */
    @Override
    protected BaseViewModel createViewModel() {
        return createViewModel6();
    }

    /**
     * getAssist calls DataBindingUtil.setContentView, so the layout is inflated and set as the
     * content view by the time this returns.
     */
    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    /**
     * Bound by FamilyApplyManageActivity_ViewBinding. It also serves as the anchor for the clear
     * popup, and checkShowRefreshGuide switches its visibility.
     */
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Kept as a field so the back-key handler, the confirm dialog's cancel and the clear callback
     * can all dismiss it; each showClearMenu call replaces it with a new window.
     */
    private DobyPopupWindow popupWindow;

    protected ActivityFamilyApplyBinding getAssist() {
        return DataBindingUtil.setContentView(this, R.layout.activity_family_apply);
    }

    protected BaseActRecyclerViewModle<BaseAnchorBean, IBaseActRecyclerView> createViewModel6() {
        return new BaseActRecyclerViewModle<BaseAnchorBean, IBaseActRecyclerView>(this) {

            // Runs for the first load and for load-more, as told by isMore. The same three
            // identity params go out each time, and paging is set on the builder before loadData
            // is called.
            @Override
            protected void doLoad(boolean isMore, RecyclerViewModleAssist.Condition.Builder builder) {
                final AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
                params.putInt("uid", AppUser.getInstance().getUser().getuId());
                params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
                params.putString("family_id", AppUser.getInstance().getUser().getUserFamily().getId());

                // Pages are counted from 1, and the page number is sent under the key page_index;
                // mode 2 is handed to the builder as is.
                builder.setStartPage(1);
                builder.setMode(2);
                builder.setPageKey("page_index");
                loadData(isMore, "/app/family/familygangjoin_listv2.php", params, builder.build(),
                        new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                            @Override
                            public boolean onDataLoaded(boolean httpResult, JSONObject json) {
                                // Rows are added only when both the response and its
                                // family_join_list are non-empty. super.onDataLoaded runs in every
                                // case, and its value is what this returns.
                                if (ObjectUtils.isNotEmpty(new Object[]{json})) {
                                    JSONArray familyJoinList = json.optJSONArray("family_join_list");
                                    if (ObjectUtils.isNotEmpty(familyJoinList)) {
                                        for (int i = 0; i < familyJoinList.length(); i++) {
                                            // Entries are appended, not replaced: a two-item array
                                            // adds two beans after whatever the list already
                                            // holds.
                                            final BaseAnchorBean bean = new BaseAnchorBean(familyJoinList.optJSONObject(i));
                                            getDataList().add(bean);
                                        }
                                    }
                                }
                                return super.onDataLoaded(httpResult, json);
                            }

                            @Override
                            protected String getTag() {
                                // Tag that names this list request to the HTTP layer.
                                return "GROUP_APPLY_LIST";
                            }
                        });
            }
        };
    }

    /**
     * Builds the list UI before super.initViews, so the layout manager and adapter are already set
     * when the base class runs.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(this)));
        // The adapter wraps getDatas(), the same list the model fills and that dealApply and
        // clearApplyRecords change, so those changes show after notifyDataSetChanged.
        FamilyApplyManageAdapter applyAdapter = new FamilyApplyManageAdapter(R.layout.item_family_apply_layout, getDatas());
        applyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the user card for that row's uid and user type. Any exception
                // here, such as a failed cast or a stale position, is caught and only printed.
                try {
                    LiveAppUtil.showUserCard(FamilyApplyManageActivity.this, ((BaseAnchorBean) getDatas().get(position)).getUid(), ((BaseAnchorBean) getDatas().get(position)).getUserType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        applyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Picks the action by view id: tv_disagree sends status 2 and tv_agree sends
                // status 1. A null row is skipped, and any other id does nothing.
                int vId = view.getId();
                if (vId == R.id.tv_disagree) {
                    if (getDatas().get(position) != null) {
                        dealApply(2, (BaseAnchorBean) getDatas().get(position));
                    }

                } else if (vId == R.id.tv_agree) {
                    if (getDatas().get(position) != null) {
                        dealApply(1, (BaseAnchorBean) getDatas().get(position));
                    }
                }
            }
        });

        getRecyclerView().setAdapter(setBaseAdapter(applyAdapter));
        getSmartRefreshLayout().a(true);
        super.initViews(savedInstanceState);
    }

    @Override
    protected void setTitleBar() {
        // titleBarView may be null, so the title is set only when it exists.
        if (titleBarView != null) {
            titleBarView.setTitle("申请信息");
        }
    }

    /**
     * iv_clear is the only id routed here; the popup opens anchored under that icon.
     */
    @OnClick(R.id.iv_clear)
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_clear) {
            showClearMenu(ivClear);
        }
    }

    /**
     * Inflates a new popup view on every call. Tapping its fl_clear_menu opens the confirm dialog
     * but leaves the popup open until cancel, the clear callback, the back key or an outside tap
     * closes it.
     */
    private void showClearMenu(View v) {
        View mPopView = LayoutInflater.from(this).inflate(
                R.layout.item_famil_apply_pop, null);
        FrameLayout fl_clear_menu = mPopView.findViewById(R.id.fl_clear_menu);
        fl_clear_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearConfirmDialog();
            }
        });

        popupWindow = new DobyPopupWindow(mPopView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(mPopView);
        // Focusable so that the content view receives the back key handled below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0));// 设置此才可以点击外面和按返回健 会消失
        popupWindow.getContentView().setClickable(true);

        // Back dismisses a showing popup and consumes the event; any other key, or back with no
        // popup showing, returns false and passes on.
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {// 捕捉back键
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        // Drops down below the anchor with no x offset, and dp2px(0.0F) gives a zero y offset.
        popupWindow.showAsDropDown(v, 0, ScreenUtils.dp2px(0.0F));
    }

    /**
     * 显示删除确认弹窗
     */
    private void showClearConfirmDialog() {
        // Cancel only closes the popup, while Sure starts clearApplyRecords, which closes the
        // popup once its response arrives.
        NormalDialogFragment normalDialog = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
            @Override
            public void onCancelClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onSureClick(View v) {
                clearApplyRecords();
            }
        });

        normalDialog.setContent("确认清空申请记录？");
        normalDialog.show(getSupportFragmentManager(), "NormalDialogFragment");
    }

    /**
     * Posts the same uid, session and family id to the clear endpoint, with no progress indicator.
     */
    private void clearApplyRecords(){
        final AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("family_id", AppUser.getInstance().getUser().getUserFamily().getId());

        AsyHttpManager.sendRequestWithoutProgress("/app/family/clearalljoinnewsv2.php", params, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean b, Object o) {
                handleResult(b, (JSONObject) o);
            }

            public void handleResult(boolean b, JSONObject jsonObject) {
                // httpResult is read only after super.onHttpListener has run, so this call has to
                // come first.
                super.onHttpListener(b, jsonObject);
                if (httpResult) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_clear_success));
                    // On success the whole local list is emptied and redrawn; on failure it stays
                    // as it was.
                    getDatas().clear();
                    notifyDataSetChanged();
                }

                // The popup is dismissed whether or not the request succeeded.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }

            @Override
            protected String getTag() {
                return "GROUP_APPLY_CLEAN";
            }
        });
    }

    /**
     * 处理群主同意或不同意申请
     *
     * @param status : 1=同意     2=不同意
     */
    private void dealApply(final int status, final BaseAnchorBean anchor) {
        // Besides the identity params, this sends the applicant's uid as fm_uid and the status as
        // a string; agreeing, for example, sends status "1".
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("family_id", AppUser.getInstance().getUser().getUserFamily().getId());
        params.putString("fm_uid", anchor.getUid() + "");
        params.putString("status", status + "");

        AsyHttpManager.sendRequestWithoutProgress("/app/family/familygangjoin_dealv2.php", params, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean b, Object o) {
                handleResult(b, (JSONObject) o);
            }

            public void handleResult(boolean b, JSONObject jsonObject) {
                super.onHttpListener(b, jsonObject);
                if (httpResult) {
                    // Removes by object rather than position, so just this bean goes even if rows
                    // moved while the request was pending. The toast reads agreed for status 1 and
                    // rejected for any other value.
                    getDatas().remove(anchor);
                    notifyDataSetChanged();
                    ApplicationUtil.showShortToast(status == 1 ? "已同意" : "已拒绝");
                }
            }

            @Override
            protected String getTag() {
                return "GROUP_APPLY_DEAL";
            }
        });
    }

    @Override
    public boolean checkShowRefreshGuide(boolean run, String uid) {
        // INVISIBLE hides the icon but keeps its layout space; the base class's result is returned
        // unchanged.
        if (run) {
            ivClear.setVisibility(View.VISIBLE);
        } else {
            ivClear.setVisibility(View.INVISIBLE);
        }
        return super.checkShowRefreshGuide(run, uid);
    }

    @Override
    public String getPageName() {
        return "申请管理";
    }
}
