/*
 * Shows and manages the saved accounts for switching. They are stored as JSON in shared
 * preferences and held in a static LinkedList that every static helper here reads and rewrites.
 * getSP2Datas reloads the list, setCurrentUser moves the logged-in user to the front as selected,
 * and saveMyDatas writes the list back after removing duplicates. Tapping a row logs out quietly
 * and re-verifies that account's stored session. The outcome arrives in handleMessage as message
 * 1, which either opens login for that account or posts a login event and closes the screen. In
 * edit mode, rows delete accounts through notifyData.
 */
package com.cydero.m95xiu;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.view.TitleBarView;
import com.google.gson.reflect.TypeToken;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.manager.LiveActsControlManager;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.m95xiu.adapter.AccountsAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.AccountBean;
import com.cydero.m95xiu.live2.util.XiuDialogUtil;
import com.cydero.m95xiu.runnable.ReverifyUserInfoRunnable;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.view.NestedListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountsActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, TitleBarView.OnTitleBarClickListener, AccountsAdapter.INotifyData, ReverifyUserInfoRunnable.IRevertifyCallback {
    public static final String EDIT_OK = "完成";
    public static final String SELECT_ACCOUNT = "selectAccount";
    public static final String SETTING_NAME = "accounts";
    /**
     * Static, so instances and static callers share it. getSP2Datas replaces it with a newly
     * parsed list whenever stored JSON exists.
     */
    private static LinkedList<AccountBean> accountList = new LinkedList<>();
    public static boolean IS_EDITING = false;// 当前是否处于编辑模式
    @BindView(R.id.prt_list)
    NestedListView prtList;
    private AccountsAdapter adapter;
    /**
     * Account name of the row being switched to. It is handed to login when re-verification asks
     * for a fresh login.
     */
    private String pendingAccount;
    private String lastSessionId;
    /**
     * Right title text that means not editing. onCreate replaces it with the localized string, so
     * toggleEditMode compares against what the title bar actually shows.
     */
    private String editLabel = "编辑";
    private XiuWeakHandler handler = new XiuWeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Item clicks are re-enabled on every message, which undoes the disable in
            // onItemClick.
            prtList.setOnItemClickListener(MyAccountsActivity.this);
            switch (msg.what) {
                case 1:
                    // arg1 2 means a new login is needed: tools are cleared, login opens preset to
                    // pendingAccount with request code 20160, and activities are refreshed. Any
                    // other arg1 posts the login event with id 785, re-marks the current user and
                    // closes through message 4.
                    if (msg.arg1 == 2) {
                        XiuLog.info("bqt", new Object[]{"登录成功后的回调++++++" + msg.arg1});
                        ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.xiu_please_login)));
                        MyToolsManager.getInstance().clearLiveTools();
                        Go.loginActivity(MyAccountsActivity.this).withString(MyAccountsActivity.SELECT_ACCOUNT, pendingAccount).startForResult(20160);
                        LiveActsControlManager.getInstance().requestActivities();
                    } else {
                        EventBus.getDefault().post(new Event.LoginSuccess(785));
                        setCurrentUser();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        finishActivity();
                    }
                    // In both branches the loading dialog is dismissed 100 ms later through
                    // message 3.
                    handler.sendEmptyMessageDelayed(3, 100);
                    break;
                case 3:
                    XiuDialogUtil.dismissLoadingDialog(MyAccountsActivity.this);
                    break;
                case 4:
                    finish();
                    break;
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        editLabel = LanguageUtils.getString(R.string.change_account_edit);
        initAdapter();
        // Loads the stored list before marking the current user, so the stored order is kept and
        // the current user is placed first.
        getSP2Datas();
        setCurrentUser();
        if (adapter != null) {
            adapter.setAccounts(accountList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("切换账户");
            titleBarView.setRightString(R.string.change_account_edit);
            titleBarView.setOnTitleBarClickListener(this);
        }
    }

    @Override
    public void onClick(View view, int strid) {
        if (strid == R.string.change_account_edit) {
            toggleEditMode();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Removing queued messages stops a pending message 3 or 4 from acting on this activity
        // after it is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        XiuDialogUtil.dismissLoadingDialog(this);
        super.onDestroy();
    }

    protected void initAdapter() {
        adapter = new AccountsAdapter(this, accountList);
        prtList.setAdapter(adapter);
        prtList.setOnItemClickListener(this);
    }

    @Override
    public void notifyData(AccountBean accountBean) {
        AccountBean tempAcc;
        for (int i = 0; i < accountList.size(); i++) {
            tempAcc = accountList.get(i);
            if (tempAcc.uid == accountBean.uid) {
                accountList.remove(i);
            }
        }
        if (accountBean.uid == AppUser.getInstance().getUser().getuId()) {
            finish();
            AppUser.getInstance().logout(this);
            LiveActsControlManager.getInstance().requestActivities();
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_cancel_user));
            if (LokApp.app().getXiuMainActivity() != null) {
                View child = LokApp.app().getXiuMainActivity().getIv_live();
                if (child != null)
                    LokApp.app().getXiuMainActivity().onClick(child);
            }
        }
        saveMyDatas();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_add) {
            addAccount();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the list are ignored. Otherwise item clicks stay off and a loading
        // dialog shows until handleMessage turns clicks back on. The current user is logged out
        // quietly before the chosen account's uid and session are re-verified.
        if (position >= accountList.size() || position < 0)
            return;
        prtList.setOnItemClickListener(null);
        showProgressDialog();
        AppUser.getInstance().logoutQuietly((Context) this);
        AccountBean accountBean = accountList.get(position);
        pendingAccount = accountBean.account;
        XiuLog.info("bqt", new Object[]{"要切换的账号" + accountBean.toString()});
        ReverifyUserInfoRunnable runnable = new ReverifyUserInfoRunnable(this, 1, this);
        runnable.verifyWithSession(accountBean.uid + "", accountBean.sessionId, true);
    }

    @Override
    public boolean onRevertifyBeforeRequest(AsyncHttpHelper.RequestParams params) {
        return false;
    }

    @Override
    public void onRevertifyCallbackListener(int type) {
        if (handler != null) {
            switch (type) {
                case 1:
                    handler.sendMessage(handler.obtainMessage(1, 1, 0));
                    break;
                case 2:
                    handler.sendMessage(handler.obtainMessage(1, 2, 0));
                    break;
                default:
                    handler.sendMessage(handler.obtainMessage(1, 0, 0));
                    break;
            }
        }
    }

    @Override
    public void onRevertifyGoodsCallbackListener(boolean isSuc) {

    }

    /**
     * Picks the mode from the right title text: editLabel turns on edit mode, with delete buttons
     * shown and item clicks off, and EDIT_OK turns it off. Any other text only refreshes the list,
     * and nothing happens without a title bar.
     */
    private void toggleEditMode() {
        if (titleBarView != null) {
            if (titleBarView.getRightText().trim().equals(editLabel)) {// 进入编辑模式
                titleBarView.setRightText(EDIT_OK);
                adapter.setShowDelete(true);
                IS_EDITING = true;
                prtList.setOnItemClickListener(null);
            } else if (titleBarView.getRightText().trim().equals(EDIT_OK)) {
                titleBarView.setRightText(editLabel);
                adapter.setShowDelete(false);
                IS_EDITING = false;
                prtList.setOnItemClickListener(this);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void addAccount() {
        // Only a size of exactly 10 blocks adding. The login request code 20160 is the same one
        // used when switching.
        if (accountList.size() == 10) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_add_user_limit));
            return;
        }
        Go.loginActivity(this).startForResult(20160);
    }

    /**
     * Reloads from preferences and returns the first non-empty entry whose isOther is false, or
     * null when there is none.
     */
    public static AccountBean getFirstSPExcludeOther() {
        LinkedList<AccountBean> arrayList = getSP2Datas();
        if (ObjectUtils.isNotEmpty(arrayList)) {
            for (int i = 0; i < arrayList.size(); i++) {
                AccountBean bean = arrayList.get(i);
                if (ObjectUtils.isNotEmpty(bean) && !bean.isOther) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * An empty stored string leaves the in-memory list as it is; otherwise the parsed JSON
     * replaces it. If duplicates are removed, the cleaned list is saved back.
     */
    public static LinkedList<AccountBean> getSP2Datas() {
        String json = SharePreUtils.getString5(SETTING_NAME, "json", "");
        if (!TextUtils.isEmpty(json)) {
            accountList = GSONUtils.fromJson(json, new TypeToken<LinkedList<AccountBean>>() {
            });
            XiuLog.info("bqt", new Object[]{"保存的数据" + (accountList != null ? accountList.size() : 0)});
        }
        if (AppUtil.removeDuplicates(accountList)) {
            saveMyDatas();
        }
        return accountList;
    }

    /**
     * For a user with a non-zero uid and a non-empty session, it deselects all entries, removes
     * those with the same uid and adds a new selected entry at the front. For example, with 10
     * saved accounts and a new uid, the list reaches 11 and the last entry is dropped, leaving 10.
     * With no such user, every entry is only deselected. The list is saved in both cases.
     */
    public static void setCurrentUser(boolean isOther) {
        User user = AppUser.getInstance().getUser();
        if (user != null && user.getuId() != 0 && user.getuSessionId() != null && !user.getuSessionId().isEmpty()) {
            AccountBean bean = new AccountBean(user.getuId(), user.getuSessionId(), user.getuNickName(), user.getuName(), user.getuAvatarUrl(), true, isOther);
            List<AccountBean> removeList = new ArrayList<>();
            for (int i = 0; i < accountList.size(); i++) {
                accountList.get(i).isSelect = false;
                if (accountList.get(i).uid == bean.uid) {
                    removeList.add(accountList.get(i));
                }
            }
            accountList.removeAll(removeList);
            accountList.addFirst(bean);
            if (accountList.size() > 10) {
                accountList.remove(accountList.size() - 1);
            }
            XiuLog.info("bqt", new Object[]{"当前登录的账户========" + bean.toString()});
            XiuLog.info("bqt", new Object[]{"集合中的内容========" + accountList.toString()});
        } else {
            for (AccountBean accountBean : accountList) {
                accountBean.isSelect = false;
            }
        }
        saveMyDatas();
    }

    public static void setCurrentUser() {
        // Register types 2, 3, 5, 7 and 8 set isOther to true and all other types set it to false.
        // Nothing happens when there is no user.
        User user = AppUser.getInstance().getUser();
        if (user != null) {
            int type = user.getuRegisterType();
            setCurrentUser(type == 5 || type == 7
                    || type == 8 || type == 2 || type == 3);
        }
    }

    public static void saveMyDatas() {
        // Duplicates are removed before serializing, and the write is skipped when serialization
        // returns null.
        AppUtil.removeDuplicates(accountList);
        String datas = GSONUtils.toJsonCompact(accountList);
        if (datas != null)
            SharePreUtils.putString(SETTING_NAME, "json", datas);
        XiuLog.info("bqt", new Object[]{"要保持的数据========" + (accountList != null ? accountList.size() : 0)});
    }

    private void showProgressDialog() {
        XiuDialogUtil.showLoadingDialog(this);
    }

    private void finishActivity() {
        // Finishing goes through message 4, so it runs after the current handleMessage call
        // returns.
        handler.sendEmptyMessage(4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccess(Event.LoginSuccess event) {
        if (event != null && event.userId == 785) {
            accountList.clear();
            getSP2Datas();
            setCurrentUser();
            if (adapter != null) {
                adapter.setAccounts(accountList);
                adapter.notifyDataSetChanged();
            }
            prtList.setOnItemClickListener(this);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Records the session id each time the screen pauses. This line needs getUser to return
        // non-null.
        lastSessionId = AppUser.getInstance().getUser().getuSessionId();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSP2Datas();
        setCurrentUser();
        if (adapter != null) {
            adapter.setAccounts(accountList);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public String getPageName() {
        return "切换账户";
    }
}
