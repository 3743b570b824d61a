/*
 * Loads message-center entries page by page from MessageDataManager and opens a tapped entry in a
 * web page. doLoad forwards the refresh flag to requestMessages. requestMessages sends the user
 * id, session id, current page index and the view's message id. A non-empty result replaces the
 * list on refresh, or is appended on load-more. An empty result or an error on load-more shows the
 * loading_all toast. Both success and error then call d(0) on refresh or e(0) on load-more on the
 * view's refresh layout, and hide the empty view.
 */
package com.cydero.m95xiu.vm;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.app.messagelibs.db.bean.MessageCenterBean;
import com.cydero.app.messagelibs.manager.MessageDataManager;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.messages.SystemCenterAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.views.abs.ISystemCenterView;

import java.util.List;

public class SystemCenterViewModel extends BaseActRecyclerViewModle<MessageCenterBean, ISystemCenterView> implements SystemCenterAdapter.IMessageCenterListener {

    public SystemCenterViewModel(ISystemCenterView i) {
        super(i);
    }

    @Override
    protected void doLoad(boolean refresh, RecyclerViewModleAssist.Condition.Builder condition) {
        requestMessages(refresh);
    }

    public void requestMessages(final boolean isRefresh) {
        if (isRefresh) {
            int size = 0;
            getItemCountOf(size);
        }

        // The page index comes from the base class and the message id from the view; 5 and 0L are
        // passed through unchanged.
        MessageDataManager.getInstance().loadMessageCenter(AppUser.getInstance().getUser().getuId(), AppUser.getInstance().getUser().getuSessionId(),
                getPageIndex(), getView2().getMsgId(), 5,
                0L, new CallBack<List<MessageCenterBean>>() {

                    @Override
                    public void onSuccess(List<MessageCenterBean> messageBeanList) {
                        super.onSuccess(messageBeanList);
                        // A null or empty list is handled by the else branch, which leaves the
                        // current list untouched.
                        if (ObjectUtils.isNotEmpty(messageBeanList)) {
                            if (isRefresh) {
                                // On refresh, the old rows are dropped before clearData and the
                                // append, so the list holds only the new page; on load-more, rows
                                // are appended to the existing list.
                                getDataList().clear();
                            }
                            clearData();
                            getDataList().addAll(messageBeanList);
                            getView2().notifyDataSetChanged();
                        } else {// 加载更多
                            // An empty first page shows no toast; only an empty load-more page
                            // reports that everything is loaded.
                            if (!isRefresh) {
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.loading_all));
                            }
                        }
                        // The refresh layout may be absent, in which case only the empty view is
                        // hidden.
                        if (getView2().getSmartRefreshLayout() != null) {
                            if (isRefresh) {
                                getView2().getSmartRefreshLayout().d(0);
                            } else {
                                getView2().getSmartRefreshLayout().e(0);
                            }
                        }
                        getView2().hideEmptyView();
                    }

                    @Override
                    public void onError(int errCode, String err) {
                        super.onError(errCode, err);
                        // A failed load-more shows the same loading_all toast as an empty page,
                        // and a failed refresh shows nothing.
                        if (!isRefresh) {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.loading_all));
                        }
                        if (getView2().getSmartRefreshLayout() != null) {
                            if (isRefresh) {
                                getView2().getSmartRefreshLayout().d(0);
                            } else {
                                getView2().getSmartRefreshLayout().e(0);
                            }
                        }
                        getView2().hideEmptyView();
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, MessageCenterBean messageBean) {
        // 友盟统计
        UmengSDKUtil.onEvent(LokApp.app(), "u_click__activity_detail");

        Bundle bundle = new Bundle();
        bundle.putString("web_url", messageBean.getUrls());
        bundle.putString("web_title", messageBean.getTitle());
        Go.webLoadActivity(LokApp.app()).withBundle(bundle).start();
    }
}
