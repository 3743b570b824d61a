/*
 * Shows a list of customer-service channels loaded from the server and appends a fixed
 * complaints-and-suggestions entry of type 99 at the end. A click on an entry opens the channel
 * that matches its type: a web page, a QQ chat, a phone dialer, a copy to the clipboard, or the
 * suggestion screen. autoType is set from the launching intent by the ARouter injector. After each
 * load, the first entry whose type equals autoType is opened at once. A child click on a row opens
 * the Facebook app with that row's id, and a SuggestEvent with code 1 shows a success toast.
 */
package com.cydero.m95xiu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.DobyAppUtil;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivitySericeCenterBinding;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.SericeCenterAdapter;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.bean.SericeCenterResultBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SericeCenterActivityV2 extends BaseMVVMRecyclerViewActivity {
    /**
     * Entry type to open as soon as the list has loaded; 0 disables this, and the ARouter injector
     * fills it from the intent extra "param_service_autotype".
     */
    int autoType = 0;
    @Override
    protected BaseViewModel createViewModel() {
        return createViewModel16();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    /**
     * DataBindingUtil.setContentView both inflates the layout and installs it as the activity's
     * content, so createBinding needs no separate setContentView call.
     */
    protected ActivitySericeCenterBinding getAssist() {
        return DataBindingUtil.setContentView(this, R.layout.activity_serice_center);
    }

    /**
     * Builds the list view model inline so that its load callback can read this activity's
     * autoType and call onServiceItemClick.
     */
    protected BaseActRecyclerViewModle<SericeCenterResultBean.SericeCenterBean, IBaseActRecyclerView> createViewModel16() {
        return new BaseActRecyclerViewModle<SericeCenterResultBean.SericeCenterBean, IBaseActRecyclerView>(this) {
            @Override
            protected void doLoad(boolean isLoadMore, RecyclerViewModleAssist.Condition.Builder builder) {
                AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
                params.putInt("uid", AppUser.getInstance().getUser().getuId());
                // fb_service_id is sent only when the flavor gives a non-empty id; otherwise the
                // request carries uid alone.
                if(!TextUtils.isEmpty(AppFlavor.getInstance().getFbServiceId())) {
                    params.putString("fb_service_id", AppFlavor.getInstance().getFbServiceId());
                }
                builder.setPageKey("");
                builder.setMode(2);
                loadData(isLoadMore, "/app/customerserver/customerserver.php", params, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<SericeCenterResultBean>() {
                    @Override
                    public boolean onDataLoaded(boolean isLoadMore, SericeCenterResultBean sericeCenterResultBean) {
                        // Server rows are added only when the request succeeded and returned a
                        // non-empty bean; a failed request still reaches the lines below.
                        if (httpResult) {
                            if (ObjectUtils.isNotEmpty(sericeCenterResultBean)) {
                                getDataList().addAll(sericeCenterResultBean.getCustomerData());
                            }
                        }
                        //投诉与建议固定最下面
                        SericeCenterResultBean.SericeCenterBean sericeCenterBean = new SericeCenterResultBean.SericeCenterBean();
                        sericeCenterBean.setName(getString(R.string.complaints_and_suggestions));
                        // Type 99 is not a server type; onServiceItemClick routes it to the
                        // suggestion screen, so this entry is present even when the request fails.
                        sericeCenterBean.setType(99);
                        getDataList().add(sericeCenterBean);
                        // The scan stops at the first match. For example, with autoType 99 and a
                        // failed request, only the appended entry is in the list, so the
                        // suggestion screen opens right away.
                        if(autoType != 0 && ObjectUtils.isNotEmpty(getDataList())) {
                            for(SericeCenterResultBean.SericeCenterBean bean : getDataList()) {
                                if(bean != null && bean.getType() == autoType) {
                                    onServiceItemClick(bean);
                                    break;
                                }
                            }
                        }
                        // super.onDataLoaded runs after the list has been changed, so it sees the
                        // server rows plus the appended entry.
                        return super.onDataLoaded(isLoadMore, sericeCenterResultBean);
                    }

                    @Override
                    protected String getTag() {
                        return "CUSTOMER_SERVER";
                    }
                });
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(this)));
        SericeCenterAdapter adapter = new SericeCenterAdapter(this, R.layout.item_serice_center, getDatas());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The row is cast to SericeCenterBean. Any exception from the cast or the
                    // lookup is caught and its message shown as a toast instead of crashing.
                    onServiceItemClick((SericeCenterResultBean.SericeCenterBean) getDatas().get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                    ApplicationUtil.showShortToast(e.getMessage());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Without the Facebook app installed, the row's action is skipped and a resource
                // toast is shown instead.
                if (!DobyAppUtil.isPackageInstalled("com.facebook.katana")) {
                    ApplicationUtil.showResToast(R.string.uninstalled_program);
                    return;
                }
                // The URI comes from a format string resource filled with the row's app_fb_id and
                // is opened in the Facebook package.
                IntentUtils.openUriWithApp(SericeCenterActivityV2.this, "com.facebook.katana", SericeCenterActivityV2.this.getString(R.string.go_to_facebook_home_page, ((SericeCenterResultBean.SericeCenterBean) getDatas().get(position)).getApp_fb_id()));
            }
        });
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(false);
        getSmartRefreshLayout().b(true);
        super.initViews(savedInstanceState);
    }

    private void onServiceItemClick(SericeCenterResultBean.SericeCenterBean serviceCenterBean) {
        try {
            // Types 1 to 4 and 99 each map to one action, and any other type does nothing.
            // Failures from the intent helpers are caught below and shown as a toast.
            switch (serviceCenterBean.getType()) {
                case 1:
                    openWebPage(serviceCenterBean.getWeb_url());
                    break;
                case 2:
                    IntentUtils.openQQChat((Context) SericeCenterActivityV2.this, serviceCenterBean.getQq());
                    break;
                case 3:
                    IntentUtils.dial(SericeCenterActivityV2.this, serviceCenterBean.getPhone());
                    break;
                case 4:
                    // Type 4 does not open an app; it only puts the row's fb_id on the clipboard.
                    DobyAppUtil.copyToClipboard(SericeCenterActivityV2.this, serviceCenterBean.getFb_id());
                    break;
                case 99:
                    Go.suggestActivity(this).navigation();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApplicationUtil.showShortToast(e.getMessage());
        }
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("客服中心");
        }
    }

    private void openWebPage(String url) {
        // An empty or null URL makes a type 1 row do nothing when clicked.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The web screen gets the URL, a flag that lets it upload files, and a fixed title.
        Go.webLoadActivity(this).withString("web_url", url).withBoolean("is_upload_file", true).withString("web_title", "在线客服").navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeDataRefresh(NormalEvent.SuggestEvent event) {
        if (event != null) {
            // Only code 1, which SuggestActivity posts after a successful submit, produces the
            // toast; other codes and null events are ignored.
            if (event.code == 1) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_commit_sucess));
            }
        }
    }

    @Override
    public String getPageName() {
        return "客服中心";
    }
}
