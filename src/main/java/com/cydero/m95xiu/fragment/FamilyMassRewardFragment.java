/*
 * Shows a family's mass-reward screen: the user's family level, a tip about which box that level
 * can earn, the mass day count, and a three-page pager of box tiers. onActivityCreated creates the
 * refresh guide and then posts a request to the boxes endpoint with the user's session and id. A
 * successful response with code 1 builds the shared FamilyMassRewardBoxBean and calls refreshUi,
 * which fills every part and then reveals the content layout. Each pager page is a
 * FamilyMassRewardBoxFragment given the same bean and its own tier. This fragment is their arrow
 * listener and moves the pager one page per tap.
 */
package com.cydero.m95xiu.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.dobyfunction.utils.RefreshGuideTool;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.FamilyMassRewardBoxBean;
import com.cydero.m95xiu.view.FamilyDayRecordView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import org.json.JSONObject;

public class FamilyMassRewardFragment extends BaseFragment implements FamilyMassRewardBoxFragment.BoxRightOrLeftClickListener {

    @BindView(R.id.tv_family_level) protected TextView tv_family_level;
    @BindView(R.id.tv_family_current_mass_tips) protected TextView tv_family_current_mass_tips;
    @BindView(R.id.vp_box) protected ViewPager vp_box;
    @BindView(R.id.cvpi) protected CirclePageIndicator cvpi;
    @BindView(R.id.day_record_view) protected FamilyDayRecordView familyDayRecordView;
    @BindView(R.id.ll_family_mass_reward) protected LinearLayout ll_family_mass_reward;

    /**
     * Day label views whose backgrounds mark mass days; when null or empty, updateDayBackgrounds
     * does nothing.
     */
    private ArrayList<TextView> dayViews;

    /**
     * Null until the first successful response; set before refreshUi and passed to every pager
     * page through its arguments.
     */
    private FamilyMassRewardBoxBean boxBean;
    private RefreshGuideTool guideTool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The guide is created before the request so it already exists when the response reaches
        // refreshUi.
        setupGuide();
        requestBoxes();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_framily_mass_reward, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (dayViews != null) dayViews.clear();
        super.onDestroy();
    }

    private void requestBoxes() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        final User user = AppUser.getInstance().getUser();
        // Requires AppUser to hold a user; its session id and uid are sent with the request.
        params.putString("session_id", user.getuSessionId());
        params.putInt("uid", user.getuId());
        AsyHttpManager.sendRequestWithoutProgress("/app/family/boxes.php", params, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean success, Object data) {

                JSONObject json = (JSONObject) data;
                handleBoxesResponse(success, json);

            }

            @Override
            protected String getTag() {
                return "RQ_FAMILY_BOXES";
            }

            public void handleBoxesResponse(boolean success, JSONObject json) {
                // Hands the response to the base listener before this page's own handling.
                super.onHttpListener(success, json);
                // Only a successful call whose body carries code 1 updates the page; anything else
                // leaves the content as it was.
                if (success && json != null && json.optInt("code") == 1) {
                    try {
                        // Stops when the fragment is no longer attached, since refreshUi reads
                        // views, resources and the child fragment manager.
                        if (!isAdded() || isDetached()) return;
                        JSONObject jsonObject = json.optJSONObject("data");
                        if (jsonObject != null) {
                            boxBean = new FamilyMassRewardBoxBean(jsonObject);
                            refreshUi();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void setupGuide() {
        // Built on rootView, so inflateView must have run first.
        guideTool = new RefreshGuideTool(rootView);
    }

    private void refreshUi() {
        // The level is 0 when there is no user or no family, which leads to the low-level tip.
        int userFamilyLevel = getUserFamilyLevel();
        XiuLog.info("family_mass_reward", "userFamilyLevel " + userFamilyLevel);
        setLevelText(userFamilyLevel + "");
        showLevelTip(userFamilyLevel);
        int currentDays = boxBean.getFamilyMassDays();
        updateMassProgress(currentDays);
        setupViewPager();
        // The guide is hidden and the content shown only after every part has been filled.
        guideTool.showRefreshGuide(false);
        ll_family_mass_reward.setVisibility(View.VISIBLE);
    }

    private void updateMassProgress(int dayTimes) {
        setMassTimes(dayTimes);
        updateDayBackgrounds(dayTimes);
    }

    private void setMassTimes(int dayTimes) {
        familyDayRecordView.setCurrentMassTimes(dayTimes);
    }

    private void updateDayBackgrounds(int currentMassTimes) {
        XiuLog.info("family_mass_reward", "setFamilyMassCurrentTimes " + currentMassTimes);
        if (!ObjectUtils.isNotEmpty(dayViews)) return;
        // Marks the first currentMassTimes day views and skips null entries; e.g. 3 gives entries
        // 0 to 2 the mass background.
        for (int i = 0; i < currentMassTimes; i++) {
            TextView textView = dayViews.get(i);
            if (null == textView) continue;
            textView.setBackgroundDrawable(ContextCompat.getDrawable(LokApp.app(), R.drawable.bg_family_mass));
        }
    }


    private void setLevelText(String level) {
        SpannableStringBuilder builder = new SpannableStringBuilder(level);
        SpannableString paddingSting = new SpannableString("级");
        // The unit character is drawn at 0.66 of the number's size; e.g. level 65 shows "65"
        // followed by a smaller "级".
        paddingSting.setSpan(new RelativeSizeSpan(0.66f), 0, paddingSting.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(paddingSting);
        tv_family_level.setText(builder);
    }

    private void showLevelTip(int userFamilyLevel) {
        // Levels below 40 get the tip that no box can be earned yet; 40 is also where
        // getBoxNameForLevel's first range starts.
        if (userFamilyLevel < 40) {
            showLowLevelTip();
        } else {
            showContinuousTip(userFamilyLevel);
        }
    }

    private void showLowLevelTip() {
        SpannableStringBuilder builder = new SpannableStringBuilder("￣O￣)ノ哎呀,帮会要到达 ");
        SpannableString numberSpan = new SpannableString("40");
        numberSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.family_mass_reward_box_distribute_btn_bg_color)), 0, numberSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(numberSpan);
        builder.append(" 级才能获得宝箱哟~");
        tv_family_current_mass_tips.setText(builder);
    }

    private void showContinuousTip(int userFamilyLevel) {
        SpannableStringBuilder continue7Dayspan = new SpannableStringBuilder("根据当前等级连续集结");
        SpannableString numberSpan = new SpannableString("7");
        numberSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.family_mass_reward_box_distribute_btn_bg_color)), 0, numberSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        continue7Dayspan.append(numberSpan);
        continue7Dayspan.append("天,次日可获得");
        // Appends the name of the box tier for the level, in the same colour as the day count.
        String badName = getBoxNameForLevel(userFamilyLevel);
        SpannableString badNameSpan = new SpannableString(badName);
        badNameSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.family_mass_reward_box_distribute_btn_bg_color)), 0, badNameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        continue7Dayspan.append(badNameSpan);
        tv_family_current_mass_tips.setText(continue7Dayspan);
    }

    private int getUserFamilyLevel() {
        int userFamilyLevel = 0;
        User user = AppUser.getInstance().getUser();
        if (user != null) {
            FamilyBean userFamily = user.getUserFamily();
            if (userFamily != null) {
                userFamilyLevel = userFamily.getFamilyLevel();
            }
        }
        return userFamilyLevel;
    }


    private void setupViewPager() {
        // Page 0 holds tier 3, page 1 tier 2 and page 2 tier 1.
        vp_box.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));

        cvpi.setCentered(true);
        cvpi.setRadius(5);
        cvpi.setPageColor(getContext().getResources().getColor(R.color.tips_custom));
        cvpi.setFillColor(getContext().getResources().getColor(R.color.main_color));
        cvpi.setStrokeWidth(0);
        cvpi.setViewPager(vp_box);

        // show the page of the obtained box type
        if (boxBean != null && boxBean.getBoxType() != 0) {
            // Maps the box type to its page, the reverse of the adapter's order: type 1 to page 2,
            // type 2 to page 1, type 3 to page 0; any other nonzero type stays on page 0.
            int currentIndex = 0;
            XiuLog.info("family_mass_reward", "initFamilyMassBoxView boxType " + boxBean.getBoxType());

            if (boxBean.getBoxType() == 1) {//1:帮会青铜宝箱 2：帮会白银宝箱 3:帮会黄金宝箱
                currentIndex = 2;
            } else if (boxBean.getBoxType() == 2) {
                currentIndex = 1;
            } else if (boxBean.getBoxType() == 3) {
                currentIndex = 0;
            }

            vp_box.setCurrentItem(currentIndex);
        } else {
            // With no bean, or a box type of 0, the pager opens on page 0, the tier-3 page.
            vp_box.setCurrentItem(0);
        }
    }

    @Override
    public void onArrowClick(int type) {
        // Type 1 (left) moves one page down and any other type one page up, stopping at pages 0
        // and 2; e.g. a right tap on page 1 goes to page 2, and a left tap on page 0 does nothing.
        int currentItem = vp_box.getCurrentItem();
        if (type == 1 && currentItem != 0) {
            vp_box.setCurrentItem(currentItem - 1);
        } else if (type != 1 && currentItem != 2) {
            vp_box.setCurrentItem(currentItem + 1);
        }
    }


    private String getBoxNameForLevel(int userFamilyLevel) {
        // This default also covers levels outside 40 to 99; e.g. level 120 gets the tier-1 name.
        String name = "青铜宝箱";
        if (userFamilyLevel >= 40 && userFamilyLevel <= 59) {
            name = "青铜宝箱";
        } else if (userFamilyLevel >= 60 && userFamilyLevel <= 79) {
            name = "白银宝箱";
        } else if (userFamilyLevel >= 80 && userFamilyLevel <= 99) {
            name = "黄金宝箱";
        }
        return name;
    }

    /**
     * Builds the three box pages. Each is a routed FamilyMassRewardBoxFragment whose arguments
     * carry the shared bean under "box_bean" and its tier under "type".
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("box_bean", boxBean);
                    bundle.putInt("type", 3);
                    // The listener is not part of the arguments, so it is set on the instance
                    // right after navigation returns it.
                    FamilyMassRewardBoxFragment fragment = (FamilyMassRewardBoxFragment) Go.familyMassRewardBoxFragment()
                            .with(bundle).navigation();
                    fragment.setListener(FamilyMassRewardFragment.this);
                    return fragment;
                case 1:
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("box_bean", boxBean);
                    bundle2.putInt("type", 2);
                    FamilyMassRewardBoxFragment fragment2 = (FamilyMassRewardBoxFragment) Go.familyMassRewardBoxFragment()
                            .with(bundle2).navigation();
                    fragment2.setListener(FamilyMassRewardFragment.this);
                    return fragment2;
                case 2:
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("box_bean", boxBean);
                    bundle3.putInt("type", 1);
                    FamilyMassRewardBoxFragment fragment3 = (FamilyMassRewardBoxFragment) Go.familyMassRewardBoxFragment()
                            .with(bundle3).navigation();
                    fragment3.setListener(FamilyMassRewardFragment.this);
                    return fragment3;
                // Any other position also yields a tier-1 page.
                default:
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("box_bean", boxBean);
                    bundle4.putInt("type", 1);
                    FamilyMassRewardBoxFragment fragment4 = (FamilyMassRewardBoxFragment) Go.familyMassRewardBoxFragment()
                            .with(bundle4).navigation();
                    fragment4.setListener(FamilyMassRewardFragment.this);
                    return fragment4;
            }
        }

        @Override
        public int getCount() {
            // Fixed at three pages, which is why onArrowClick stops at page 2.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    @Override
    public String getPageName() {
        return "帮会集结奖励";
    }
}
