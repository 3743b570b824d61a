/*
 * Base for main-page fragments that records the user id, name, agreement state and address a page
 * was created with. Those values start from the current app state and may be replaced by ARouter
 * injection. They are saved and restored under the same keys the injector reads. isPageVisible
 * compares the recorded user id with the current one, and when they differ getMainPageFragment
 * swaps in the page from getMainPage, falling back to this. Lifecycle callbacks log the recorded
 * state.
 */
package com.cydero.m95xiu.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.LocationUtils;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amain.view.abs.IBaseXiuMainPage;
import com.cydero.m95xiu.amain.view.abs.IMain;
import com.cydero.m95xiu.amain.vm.BaseMainPageViewModle;
import com.cydero.m95xiu.amain.vm.LiveMainPageViewModle;
import com.cydero.m95xiu.application.LokApp;

public abstract class MainPageFragment<T extends ViewDataBinding, VM extends BaseMainPageViewModle> extends BaseMVVMFragment<T, VM> implements IBaseXiuMainPage {
    private final static String TAG = MainPageFragment.class.getSimpleName();
    String name;
    /**
     * Field initializers run at construction, so the recorded id is the user of that moment unless
     * injection or restore replaces it.
     */
    int mRecordUserId = AppUser.getInstance().getUser().getuId();
    public boolean isRecordAgreed = AppUser.getInstance().getProtocolManager().isAgreed();
    public String addr = LocationUtils.getSavedAddress(LokApp.app());

    private String describeState() {
        return this + ",name=" + name + ",mRecordUserId=" + mRecordUserId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XiuLog.info(TAG, describeState() + ",onCreate");
        if (savedInstanceState != null) {
            // Restores only when "name" is present; onSaveInstanceState writes all four keys
            // together, so its presence marks a bundle this class saved.
            if (savedInstanceState.containsKey("name")) {
                name = savedInstanceState.getString("name");
                mRecordUserId = savedInstanceState.getInt("recor_uid");
                isRecordAgreed = savedInstanceState.getBoolean("recor_agree");
                addr = savedInstanceState.getString("param_main_page_addr");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        XiuLog.info(TAG, describeState() + ",onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        XiuLog.info(TAG, describeState() + ",onDetach");
    }

    @Override
    public boolean isPageVisible() {
        boolean ok = false;
        // Under the Lele flavor this always returns false.
        if (!AppFlavor.getInstance().isLele()) {
            // true when the logged-in user differs from the one recorded for this page
            ok = AppUser.getInstance().getUser().getuId() != mRecordUserId;
        }
        return ok;
    }

    public void setFragmentVisible(boolean visible) {
    }

    @Override
    public MainPageFragment getMainPageFragment() {
        MainPageFragment f = this;
        // For example, a recorded id of 5 and a current id of 7 make isPageVisible true, so
        // getMainPage's result is used. The base getMainPage returns null, so f falls back to
        // this.
        if (isPageVisible()) {
            f = getMainPage();
            if (f == null) {
                f = this;
            }
        }
        return f;
    }

    /**
     * Subclasses override this to supply the replacement page; returning null keeps
     * getMainPageFragment returning this.
     */
    public MainPageFragment getMainPage() {
        return null;
    }

    @Override
    public String getPageTitle2() {
        return name;
    }

    @Override
    public IBaseXiuMainPage setPageTag(String name) {
        this.name = name;
        return this;
    }

    @Override
    public IMain getMain() {
        // Null when the fragment is detached or its activity does not implement IMain.
        return getActivity() instanceof IMain ? (IMain) getActivity() : null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("name", name);
        outState.putInt("recor_uid", mRecordUserId);
        outState.putBoolean("recor_agree", isRecordAgreed);
        outState.putString("param_main_page_addr", addr);
    }


    public void setGuideHiddenListener(LiveMainPageViewModle.GuideHiddenListener guideHiddenListener) {

    }
}
