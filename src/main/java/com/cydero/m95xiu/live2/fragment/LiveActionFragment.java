package com.cydero.m95xiu.live2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.cydero.m95xiu.live2.bean.ActionBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;

import java.util.ArrayList;

/**
 * Base of the room's action pages. The fragments are embedded (the banner in flyt_action, the
 * pages in its pager), never shown as dialogs. LiveAction talks to the banner through the update
 * methods here; they reach the pages through onBroadcast / onEvent, which the banner hands to its
 * data manager.
 */
public abstract class LiveActionFragment extends CommonDialogFragment {

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Embedded: there is no dialog window to make unfocusable.
     */
    @Override
    protected boolean shouldSetNotFocusable() {
        return false;
    }

    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    public void setActionCallback(LiveActionMainFragment.IActionCallback callback) {
    }

    /**
     * 设置活动列表
     */
    public void setActions(ArrayList<ActionBean> actions) {
    }

    /**
     * 移除某类活动
     */
    public void removeActions(int type) {
    }

    /**
     * 活动入口拖动结束
     */
    public void onSlideFinished() {
    }

    /**
     * 活动广播（周年庆等）
     */
    public void updateContestActs(WSBaseBroatcastBean bean) {
        onBroadcast(bean);
    }

    /**
     * 活动积分
     */
    public void updateIntegral(int integral) {
        onEvent(integral);
    }

    /**
     * 活动数据：活动 id 与其数据
     */
    public void updateRank(int actionId, String data) {
        onEvent(actionId, data);
    }

    public void onBroadcast(WSBaseBroatcastBean bean) {
    }

    public void onEvent(int type) {
    }

    public void onEvent(int type, String message) {
    }

    public void onFunGameEvent(WSFunGameEvent event) {
    }

    /**
     * 结束PK游戏
     */
    public void stopPKGame() {
        hidePKGame();
    }

    public void hidePKGame() {
    }

    public void resetGame() {
    }

    public void expand() {
    }

    /**
     * 换房间：清掉数据
     */
    public void clearData() {
        release();
    }

    /**
     * 换房间：恢复视图
     */
    public void resetView() {
        resetGame();
    }

    public void release() {
    }

    /**
     * 登录成功后刷新
     */
    public void onLoginSuccess(int type) {
        refresh();
    }

    /**
     * Refreshes the pages this fragment holds.
     */
    public void refresh() {
        if (isAdded()) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof LiveActionFragment) {
                    ((LiveActionFragment) fragment).refresh();
                }
            }
        }
    }
}
