/*
 * Shows a VIP purchase page with three tier tabs (levels 1, 2 and 3), a two-column grid of
 * packages and a line describing the user's current membership. onCreate reads the arguments that
 * choose the tab to preselect and whether to scroll to the introduction. onViewCreated wires the
 * tabs, fills the grid with level-1 packages and schedules the scroll. onResume then selects the
 * chosen tab through the same onClick path a tap uses. onClick swaps the contents of the one list
 * given to the adapter and drives the scale animations that mark the selected tab, and the
 * adapter's onSuccess callback refreshes the membership line.
 */
package com.cydero.m95xiu.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.widget.NestedGridView;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.VipAdapter;
import com.cydero.m95xiu.live2.bean.VipBena;
import com.cydero.m95xiu.live2.manager.VipManager;
import com.cydero.m95xiu.view.MarketVipItemView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VipFragment extends BaseFragment implements View.OnClickListener, ICallBack<JSONObject> {

    @BindView(R.id.gv_vip)
    NestedGridView gv_vip;               // VIP套餐列表
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;                // VIP会员开通信息

    /**
     * Tier to preselect in onResume: 1, 2 or 3, matching the levels given to setVipStyle for
     * market_vip, market_svip and market_dvip; any other non-zero value leaves every tab
     * unselected.
     */
    private int vipType;
    private int entryType;          //入口类型，1-定位到VIP说明
    /**
     * List handed to the adapter in initVipData; onClick refills this same object in place and
     * notifies the adapter rather than creating a new list. It is null until onViewCreated runs,
     * which each onClick branch checks.
     */
    private List<VipBena> vipList;
    private VipAdapter vipAdapter;

    @BindView(R.id.ll_vip_market)
    ViewGroup ll_vip_market;
    @BindView(R.id.market_vip)
    MarketVipItemView market_vip;
    @BindView(R.id.market_svip)
    MarketVipItemView market_svip;
    @BindView(R.id.market_dvip)
    MarketVipItemView market_dvip;

    @BindView(R.id.slv_vip)
    ScrollView slvVip;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    /**
     * Static flag, readable without a fragment instance; onCreate clears it and every applied tab
     * selection sets it, including the automatic selection in onResume.
     */
    public static boolean vipChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // entryType is only read when vipType is present; otherwise both stay 0 and vipType falls
        // back below.
        if (bundle != null && bundle.containsKey("vipType")) {
            vipType = bundle.getInt("vipType");
            entryType = bundle.getInt("type");
        }
        // A missing key and an explicit 0 both end up as 3, so the level-3 tab is preselected.
        if (vipType == 0) {
            vipType = 3;    //默认显示钻石会员VIP
        }
        super.onCreate(savedInstanceState);
        vipChanged = false;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_vip, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindClickListeners();
        // Must run here, before onResume, because onResume's onClick does nothing while vipList is
        // still null.
        initVipData();
        scrollToIntroduce();
    }

    private void bindClickListeners(){
        market_vip.setOnClickListener(this);
        market_svip.setOnClickListener(this);
        market_dvip.setOnClickListener(this);
    }

    /**
     * Gives each tab its background and level, then builds the grid from copies of the level-1
     * packages that carry only discount, months, status 0 and the level-1 label. When vipType is
     * 1, 2 or 3, onResume replaces these entries straight away.
     */
    private void initVipData() {
        market_dvip.setVipStyle(R.drawable.market_dvip_bg, 3);
        market_svip.setVipStyle(R.drawable.market_svip_bg, 2);
        market_vip.setVipStyle(R.drawable.market_vip_bg, 1);

        vipList = new ArrayList<>();
        vipList.addAll(VipManager.getInstance().getVipList());
        final List<VipBena> tmpList = new ArrayList<>();
        for (int i = 0; i < vipList.size(); i++) {
            VipBena vipBena = new VipBena();
            vipBena.label = "普通VIP";
            vipBena.discount = vipList.get(i).getDiscount();
            vipBena.months = vipList.get(i).getMonths();
            vipBena.status = 0;
            tmpList.add(vipBena);
        }
        vipList.clear();
        vipList.addAll(tmpList);

        gv_vip.setNumColumns(2);
        vipAdapter = new VipAdapter(activity, vipList);
        vipAdapter.setCallBack(this);
        gv_vip.setAdapter(vipAdapter);
    }

    private void scrollToIntroduce(){
        if(entryType == 1){
            // post defers the scroll until after the pending layout pass, when
            // tvIntroduce.getTop() holds its laid-out position; read before layout it would still
            // be 0.
            tvIntroduce.post(new Runnable() {
                @Override
                public void run() {
                    slvVip.smoothScrollTo(0, tvIntroduce.getTop());
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: vipType 2 enables market_svip and resets it to scale 1 first, so
        // updateMarketSelection treats it as already selected and skips the zoom, while any other
        // enabled tab shrinks to 0.86.
        if(vipType == 1){
            selectMarketItem(market_vip);
        }else if(vipType == 2){
            selectMarketItem(market_svip);
        }else if(vipType == 3){
            selectMarketItem(market_dvip);
        }
    }

    /**
     * Marks the tab enabled and at full scale before calling onClick, so the selection appears
     * without the select animation; the instanceof check lets any other view pass straight to
     * onClick.
     */
    private void selectMarketItem(View view){
        if(view instanceof MarketVipItemView){
            ((MarketVipItemView)view).setItemEnabled(true);
        }
        view.setScaleX(1);
        view.setScaleY(1);
        onClick(view);
    }

    private void updateVipTimeText() {
        // When the user is not logged in the text is left as it was. When logged in, user VIP
        // types 1 to 3 show the tier name with getVipExpires() days remaining, and any other value
        // shows an invitation to join.
        if(AppUser.getInstance().isLoggedIn()){
            switch (AppUser.getInstance().getUser().getVipType()) {
                case 1:
                    tv_vip_time.setText("您是普通VIP，剩余" + AppUser.getInstance().getUser().getVipExpires() + "天");
                    break;
                case 2:
                    tv_vip_time.setText("您是尊贵VIP，剩余" + AppUser.getInstance().getUser().getVipExpires() + "天");
                    break;
                case 3:
                    tv_vip_time.setText("您是钻石VIP，剩余" + AppUser.getInstance().getUser().getVipExpires() + "天");
                    break;
                default:
                    tv_vip_time.setText("您还不是会员，开通会员获取特权");
                    break;
            }
        }

    }

    /**
     * Walks the children of ll_vip_market and matches them by view id. Every other tab ends
     * disabled, and only those that were enabled shrink. The target zooms only if it was disabled,
     * so repeat taps on the selected tab don't replay the animation. Children that are not
     * MarketVipItemView are skipped.
     */
    private void updateMarketSelection(View target){
        if(ll_vip_market.getChildCount() > 0){
            for(int i = 0; i < ll_vip_market.getChildCount(); i++){
                View child = ll_vip_market.getChildAt(i);
                if(child.getId() != target.getId()){
                    if(child instanceof MarketVipItemView){
                        MarketVipItemView vipItemView = (MarketVipItemView)child;
                        if(vipItemView.isItemEnabled()){
                            animateDeselect(child);
                        }
                        vipItemView.setItemEnabled(false);
                    }
                }else{
                    if(child instanceof MarketVipItemView){
                        MarketVipItemView vipItemView = (MarketVipItemView)child;
                        if(!vipItemView.isItemEnabled()){
                            vipItemView.setItemEnabled(true);
                            animateSelect(child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Zoom and settle animators of the latest selection, kept so the next animateSelect can cancel
     * them.
     */
    private ObjectAnimator zoomInScaleX;
    private ObjectAnimator zoomInScaleY;
    private ObjectAnimator settleScaleX;
    private ObjectAnimator settleScaleY;
    /**
     * Runs two phases on both axes: 0.86 to 1.08 over 400 ms, then 1.08 back to 1 after a 400 ms
     * delay, finishing at 800 ms. The earlier set is cancelled first so a quick second tap does
     * not leave old animators writing scale. The cancel listener on the zoom phase snaps its view
     * to 1.
     */
    private void animateSelect(final View view){
        if(zoomInScaleX != null)
            zoomInScaleX.cancel();
        if(zoomInScaleY != null)
            zoomInScaleY.cancel();
        if(settleScaleX != null)
            settleScaleX.cancel();
        if(settleScaleY != null)
            settleScaleY.cancel();

        zoomInScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.86f, 1.08f);
        zoomInScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.86f, 1.08f);
        zoomInScaleX.setDuration(400);
        zoomInScaleY.setDuration(400);
        zoomInScaleX.start();
        zoomInScaleY.start();

        zoomInScaleX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                view.setScaleX(1);
                view.setScaleY(1);
            }
        });

        settleScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.08f, 1);
        settleScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.08f, 1);
        settleScaleX.setDuration(400);
        settleScaleY.setDuration(400);
        settleScaleX.setStartDelay(400);
        settleScaleY.setStartDelay(400);
        settleScaleX.start();
        settleScaleY.start();
    }

    private ObjectAnimator shrinkScaleX;
    private ObjectAnimator shrinkScaleY;
    /**
     * Shrinks a deselected tab from 1 to 0.86 over 400 ms. Only shrink animators that are still
     * running get cancelled, and a cancelled shrink snaps its view straight to 0.86 so it still
     * looks deselected.
     */
    private void animateDeselect(final View view){
        if(shrinkScaleY != null && shrinkScaleY.isRunning()){
            shrinkScaleY.cancel();
        }
        if(shrinkScaleX != null && shrinkScaleX.isRunning()){
            shrinkScaleX.cancel();
        }
        shrinkScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.86f);
        shrinkScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.86f);
        shrinkScaleX.setDuration(400);
        shrinkScaleX.start();
        shrinkScaleY.setDuration(400);
        shrinkScaleY.start();
        shrinkScaleX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                view.setScaleX(0.86f);
                view.setScaleY(0.86f);
            }
        });
    }

    /**
     * Each tab branch repeats the same steps with a different source list and label: set the flag,
     * update the tab highlighting, refill vipList in place, relabel every entry with the tier name
     * and refresh the adapter. Ids other than the three tabs are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.market_vip) {
            if (vipList != null) {
                vipChanged = true;
                updateMarketSelection(v);
                vipList.clear();
                vipList.addAll(VipManager.getInstance().getVipList());
                for (int i = 0; i < vipList.size(); i++) {
                    vipList.get(i).label = "普通VIP";
                }
                gv_vip.setNumColumns(2);
                vipAdapter.notifyDataSetChanged();
            }
        } else if(v.getId() == R.id.market_svip){
            if (vipList != null) {
                vipChanged = true;
                updateMarketSelection(v);
                vipList.clear();
                vipList.addAll(VipManager.getInstance().getSvipList());
                for (int i = 0; i < vipList.size(); i++) {
                    vipList.get(i).label = "尊贵VIP";
                }
                gv_vip.setNumColumns(2);
                vipAdapter.notifyDataSetChanged();
            }
        }else if(v.getId() == R.id.market_dvip){
            if (vipList != null) {
                vipChanged = true;
                updateMarketSelection(v);
                vipList.clear();
                vipList.addAll(VipManager.getInstance().getDvipList());
                for (int i = 0; i < vipList.size(); i++) {
                    vipList.get(i).label = "钻石VIP";
                }
                gv_vip.setNumColumns(2);
                vipAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adapter callback registered in initVipData; success only refreshes the membership line,
     * using the user data held by AppUser rather than the JSON passed in.
     */
    @Override
    public void onSuccess(JSONObject jsonObject) {
        updateVipTimeText();
    }

    /**
     * An error leaves the page unchanged.
     */
    @Override
    public void onError(int type, String errorMsg) {

    }

    @Override
    public String getPageName() {
        return "商城vip";
    }
}
