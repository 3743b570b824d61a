/*
 * Hosts the live room's broadcast input bar as a data-bound fragment whose logic sits in
 * LiveBroadcastViewModel. The base class calls createBinding, which inflates fragment_broadcast,
 * and then onBindingReady, which routes through initViews. newViewModel builds the view model with
 * this fragment as its view. Broadcast events and enter-status queries are forwarded to the view
 * model when one exists, while the tab and visibility calls act directly on the bound views.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;

import com.welraro.android.sdk.widget.HideNavgationBarPopWindow;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.databinding.FragmentBroadcastBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.status.EnterStatus;
import com.cydero.m95xiu.live2.view.abs.ILiveBroadcast;
import com.cydero.m95xiu.live2.vm.LiveBroadcastViewModel;

public class LiveBroadcastFragment extends BaseMVVMFragment implements ILiveBroadcast {

    @BindView(R.id.input_broadcast_cl)
    ConstraintLayout mBroadcastParent;
    @BindView(R.id.input_at_who_tv)
    TextView mAtWhoTv;
    @BindView(R.id.input_broadcast_tv)
    TextView mBroadcastTv;

    private LiveActivity liveActivity;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        initViews((FragmentBroadcastBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return newViewModel();
    }

    protected FragmentBroadcastBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_broadcast, null, false);
    }

    protected LiveBroadcastViewModel newViewModel() {
        return new LiveBroadcastViewModel(this);
    }

    /**
     * Base setup runs before the parent activity is cached. The cast assumes the fragment lives in
     * a LiveActivity and throws ClassCastException otherwise.
     */
    protected void initViews(FragmentBroadcastBinding binding) {
        super.onBindingReady(binding);
        liveActivity = (LiveActivity) getParentActivity();
    }

    @Override
    public void onBroadcastEvent(int eventType, int userId, Object dataObj, long timestamp) {
        if (getViewModel2() != null) {
            ((LiveBroadcastViewModel) getViewModel2()).handleLiveEvent(eventType, userId, dataObj, timestamp);
        }
    }

    @Override
    public EnterStatus getEnterStatus() {
        // Returns null while no view model exists, so callers must handle a null status.
        if (getViewModel2() != null) {
            return ((LiveBroadcastViewModel) getViewModel2()).getEnterStatus();
        } else {
            return null;
        }
    }

    @Override
    public void onTabSelected(int dividerStatus) {
        // dividerStatus is passed straight to setVisibility, so it must be one of View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        mBroadcastParent.setVisibility(dividerStatus);
    }

    @Override
    public void setBroadcastVisible(boolean visible) {
        // Changes only the text view's selected state; its visibility is left untouched.
        mBroadcastTv.setSelected(visible);
    }

    private HideNavgationBarPopWindow popWindow;

    @Override
    public void resetBroadcast() {
        // Does nothing when the pop window is null or already hidden.
        if (null != popWindow && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    @Override
    public String getPageName() {
        return "广播";
    }
}
