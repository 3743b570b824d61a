/*
 * Keeps the list of live-room actions and turns it into the sub-fragments that show them. Every
 * change to the action list runs the same two steps in order: rebuildDisplayList pads the list
 * with wrap-around copies, then rebuildFragments creates one fragment per display entry and groups
 * the fragments by action id. The dispatch methods look fragments up in that id map and forward
 * broadcasts, int events, action data and game events to those whose own action id matches. Id -2
 * marks the locally built game action, and id -1 receives broadcasts and int events.
 */
package com.cydero.m95xiu.live2.manager;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.cydero.m95xiu.live2.bean.ActionBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.fragment.LiveActionMainFragment;
import com.cydero.m95xiu.live2.fragment.LiveActionSubFragment;
import com.cydero.m95xiu.live2.util.LiveShareData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActionDataManagerV1 {
    private List<Fragment> fragments;    //fragment的集合
    private ArrayList<ActionBean> actionBeans;      //活动的集合
    /**
     * Action list as shown: equal to actionBeans for zero or one action, otherwise with the last
     * action copied to the front and the first copied to the end.
     */
    private ArrayList<ActionBean> displayBeans;
    /**
     * Maps action id to its fragments; one id can hold two fragments, since the wrap-around copies
     * in displayBeans get fragments of their own.
     */
    private Map<Integer, List<LiveActionSubFragment>> fragmentsByType;  //根据类型分类吧.
    private LiveActionMainFragment.IActionCallback callback;
    /**
     * Game JSON kept by setGameData until applyGameData turns it into a front game action;
     * clearAll empties it.
     */
    private String gameData;        //本地缓存的游戏活动数据

    public ActionDataManagerV1(LiveActionMainFragment.IActionCallback callback) {
        this.callback = callback;
        fragments = new ArrayList<Fragment>();
        actionBeans = new ArrayList<>();
        displayBeans = new ArrayList<>();
        fragmentsByType = new HashMap<>();
    }

    /**
     * The list must not be null, since its elements are copied in with addAll before the display
     * list and fragments are rebuilt.
     */
    public void setActionList(ArrayList<ActionBean> actionBeanList) {
        replaceActions(actionBeanList);
        rebuildDisplayList();
        rebuildFragments();
    }

    /**
     * True as soon as there are two actions: two actions give a padded display list of four
     * entries and so four fragments, while one action gives one fragment.
     */
    public boolean hasMultipleFragments() {
        return fragments != null && fragments.size() > 1;
    }

    public int getActionCount() {
        return actionBeans != null ? actionBeans.size() : 0;
    }

    public List<LiveActionSubFragment> getFragmentsByType(int id) {
        return fragmentsByType != null ? fragmentsByType.get(id) : null;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Does nothing while no game data is set or after clearAll; otherwise it inserts a fresh game
     * action at index 0 on each call, so two calls add two game actions.
     */
    public void applyGameData() {
        if (!TextUtils.isEmpty(gameData)) {
            ActionBean actionBean = createGameAction(gameData);
            addActionAtFront(actionBean);
        }
    }

    /**
     * Returns whether more than one action exists after the insert, which is also the point at
     * which the rebuilt display list gains its wrap-around copies.
     */
    public boolean addActionAtFront(ActionBean actionBean) {
        if (actionBeans == null) {
            actionBeans = new ArrayList<>();
        }

        actionBeans.add(0, actionBean);
        rebuildDisplayList();
        rebuildFragments();
        return actionBeans.size() > 1;
    }

    /**
     * Only the first position is checked, which is where addActionAtFront and applyGameData put
     * the game action; a game action anywhere else stays.
     */
    public void removeFirstGameAction() {
        if (actionBeans == null || actionBeans.size() == 0 || fragments == null) {
            return;
        }

        ActionBean actionBean = actionBeans.get(0);
        if (actionBean != null && actionBean.getId() == -2){
            actionBeans.remove(0);
            rebuildDisplayList();
            rebuildFragments();
        }
    }

    /**
     * Matches beans on their id, removes every bean with that id, then rebuilds the display list
     * and fragments even when nothing matched.
     */
    public void removeActionsByType(int actionId) {
        if (actionBeans == null || actionBeans.size() == 0 || fragments == null) {
            return;
        }

        Iterator<ActionBean> iter = actionBeans.iterator();
        while (iter.hasNext()) {
            ActionBean bean = iter.next();
            if (bean != null && bean.getId() == actionId){
                iter.remove();
            }
        }

        rebuildDisplayList();
        rebuildFragments();
    }

    /**
     * Empties the game data and both action lists but leaves fragments and the id map as they are,
     * so getFragments and the dispatch methods still see the old fragments until the next rebuild.
     */
    public void clearAll() {
        gameData = "";
        if (actionBeans != null) {
            actionBeans.clear();
        }

        if (displayBeans != null) {
            displayBeans.clear();
        }
    }

    public void setGameData(String json) {
        this.gameData = json;
    }

    /**
     * The room session key goes into the url field and the JSON into activityUrl, which
     * createGameFragment later passes on as the game data.
     */
    public ActionBean createGameAction(String json) {
        return buildActionBean(-2, LiveShareData.getInstance().getRoomSessionKey(), json);
    }

    private void replaceActions(ArrayList<ActionBean> actionBeanList) {
        if (actionBeans == null) {
            actionBeans = new ArrayList<>();
        }

        actionBeans.clear();
        actionBeans.addAll(actionBeanList);
    }

    // 多于一项时，首尾各补一项
    private void rebuildDisplayList() {
        if (displayBeans == null) {
            displayBeans = new ArrayList<>();
        }

        displayBeans.clear();
        // Example: actions A, B, C give C, A, B, C, A, which is five entries; a single action A
        // gives just A.
        if (actionBeans != null && actionBeans.size() > 1) {
            ActionBean lastBean = actionBeans.get(actionBeans.size() - 1);
            displayBeans.add(lastBean);
            displayBeans.addAll(actionBeans);
            ActionBean firstBean = actionBeans.get(0);
            displayBeans.add(firstBean);
        } else {
            displayBeans.addAll(actionBeans);
        }
    }

    private ActionBean buildActionBean(int actionId, String sessionKey, String json) {
        ActionBean actionBean = new ActionBean();
        actionBean.setId(actionId);
        actionBean.setUrl(sessionKey);
        actionBean.setActivityUrl(json);
        return actionBean;
    }

    /**
     * Forwards the broadcast only to fragments filed under id -1 whose own action id is also -1.
     */
    public void notifyBroadcast(WSBaseBroatcastBean broatcastBean){
        List<LiveActionSubFragment> subFragments =  getFragmentsByType(-1);
        if (subFragments != null){
            for (LiveActionSubFragment subFragment : subFragments) {
                if (subFragment.getActionId() == -1){
                    subFragment.onBroadcast(broatcastBean);
                }
            }
        }
    }

    public void dispatchIntEvent(int event){
        List<LiveActionSubFragment> subFragments =  getFragmentsByType(-1);        //都是将这个消息发给了广播页
        if (subFragments != null){
            for (LiveActionSubFragment subFragment : subFragments) {
                if (subFragment.getActionId() == -1){
                    subFragment.onIntEvent(event);
                }
            }
        }
    }

    /**
     * Besides passing on the data, shows a debug line of the form id:<id> d:<data> on each
     * matching fragment.
     */
    public void dispatchEvent(int id, String data){
        List<LiveActionSubFragment> subFragments =  getFragmentsByType(id);
        if (subFragments != null){
            for (LiveActionSubFragment subFragment : subFragments) {
                if (subFragment.getActionId() == id){
                    subFragment.onActionData(id, data);
                    subFragment.showDebugInfo("id:" + id + " d:" + data);
                }
            }
        }
    }

    /**
     * Builds a throwaway game action only to get its id, -2, then hands the event to the matching
     * game fragments; a null JSON becomes an empty string first.
     */
    public void dispatchGameEvent(WSFunGameEvent funGameEvent){
        ActionBean actionBean = createGameAction(funGameEvent.getJson() != null ? funGameEvent.getJson().toString() : "");
        int actionId = actionBean.getId();
        List<LiveActionSubFragment> subFragments =  getFragmentsByType(actionId);
        if (subFragments != null){
            for (LiveActionSubFragment subFragment : subFragments) {
                if (subFragment.getActionId() == actionId){
                    subFragment.onFunGameEvent(funGameEvent);
                }
            }
        }
    }

    // 根据展示列表重建fragment集合及按类型的分组
    private void rebuildFragments() {
        // Works on displayBeans, not actionBeans, so each wrap-around copy gets its own fragment
        // and both copies of an action share one id entry.
        ArrayList<ActionBean> actionBeans = this.displayBeans;
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }

        if (fragmentsByType == null) {
            fragmentsByType = new HashMap<>();
        }

        this.fragments.clear();
        fragmentsByType.clear();

        if (ObjectUtils.isNotEmpty(actionBeans)) {
            for (int i = 0; i < actionBeans.size(); i++) {
                ActionBean actionBean = actionBeans.get(i);
                // Stops at the first empty bean, so the beans after it get no fragment.
                if (ObjectUtils.isEmpty(actionBean)) {
                    break;
                }
                LiveActionSubFragment fragment = createFragment(actionBean);
                fragments.add(fragment);

                if (fragmentsByType == null) {
                    fragmentsByType = new HashMap<>();
                }

                if (fragmentsByType.get(actionBean.getId()) == null) {
                    fragmentsByType.put(actionBean.getId(), new ArrayList<>());
                }
                fragmentsByType.get(actionBean.getId()).add(fragment);
            }
        }
    }

    /**
     * Id -2 selects the game fragment and every other id the contest fragment; either way the
     * shared callback is attached before the fragment is returned.
     */
    private LiveActionSubFragment createFragment(ActionBean actionBean) {
        LiveActionSubFragment actionSubFragment;
        if (actionBean.getId() != -2) {
            actionSubFragment = createActFragment(actionBean);
        } else {
            actionSubFragment = createGameFragment(actionBean);
        }

        //此处需要将callback给subFragment。
        actionSubFragment.setActionCallback(callback);
        return actionSubFragment;
    }

    private LiveActionSubFragment createActFragment(ActionBean actionBean) {
        // Built through the router with the action's url, id, name, type and web url as arguments;
        // the result is cast to LiveActionSubFragment.
        return (LiveActionSubFragment) Go.actionContestFragment()
                .withString("acts_act_url", actionBean.getUrl())
                .withInt("actiton_info", actionBean.getId())
                .withString("actiton_name", actionBean.getName())
                .withInt("actiton_type", actionBean.getType())
                .withString("actiton_web_url", actionBean.getWebviewUrl())
                .navigation();
    }

    private LiveActionSubFragment createGameFragment(ActionBean actionBean) {
        return (LiveActionSubFragment) Go.actionPKGameFragment()
                .withString("acts_game_data", actionBean.getActivityUrl())
                .withInt("actiton_info", actionBean.getId())
                .navigation();
    }
}
