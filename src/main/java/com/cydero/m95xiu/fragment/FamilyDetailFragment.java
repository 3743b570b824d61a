/*
 * Shows one family's detail page. After initViews sets up the views, a profile request fills four
 * shared lists and a FamilyDetailBean. bindFamilyInfo then renders them into the header, three
 * elite slots, a paged row of reputation users, a column of intelligent users and up to three mass
 * records. familyId and isSaveFamilyInfo are filled from the arguments by
 * FamilyDetailFragment$$ARouter$$Autowired. ViewPagerAdapter reads reputationUsers directly, so
 * the list and the pager must be refreshed together. The three "all" labels open fuller screens
 * through Go routes.
 */
package com.cydero.m95xiu.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.dobyfunction.utils.RefreshGuideTool;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.bean.FamilyDetailBean;
import com.cydero.m95xiu.live2.bean.HonerUserBean;
import com.cydero.m95xiu.view.FamilyHeadView;
import com.cydero.m95xiu.view.NormalRankViewItem;
import com.cydero.m95xiu.view.NormalUserItem;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FamilyDetailFragment extends BaseFragment
    implements View.OnClickListener {

    /**
     * Sent as "family_id" in the profile request and passed on when the elite or anchor "all"
     * label is tapped.
     */
    String familyId;

    /**
     * When true, a response that has an "others" object also stores the parsed family on the
     * current AppUser.
     */
    boolean isSaveFamilyInfo;

    @BindView(R.id.scrollview)
    protected ScrollView scrollview;
    @BindView(R.id.view_family)
    protected FamilyHeadView mFamilyHeadView;

    @BindView(R.id.tv_elite_all)
    protected TextView tv_elite_all;
    @BindView(R.id.tv_anchor_all)
    protected TextView tv_anchor_all;

    @BindView(R.id.vp_anchor)
    protected ViewPager vp_anchor;
    @BindView(R.id.cvpi)
    protected CirclePageIndicator cvpi;

    @BindView(R.id.ll_star)
    protected LinearLayout ll_star;

    @BindView(R.id.ll_record)
    protected LinearLayout ll_record;
    @BindView(R.id.tv_record_all)
    protected TextView tv_record_all;
    /**
     * The list fields below are created in initViews and filled by the request callback. Each is
     * replaced only when its JSON array is present and non-empty.
     */
    private ViewPagerAdapter anchorPagerAdapter;
    private NormalRankViewItem[] eliteRankItems;
    private List<HonerUserBean> eliteUsers;
    private List<HonerUserBean> reputationUsers;
    private List<HonerUserBean> intelligentUsers;
    private List<String> massRecords;

    private RefreshGuideTool guideTool;

    /**
     * Null until a response carrying "family_info" arrives; onResume reapplies it to the header
     * once it exists.
     */
    private FamilyDetailBean familyDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View inflateView(LayoutInflater aLayoutInflater, ViewGroup aViewGroup,
        Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout attributes are not resolved
        // against the container. initViews and RefreshGuideTool later read the result through
        // rootView.
        rootView = aLayoutInflater.inflate(R.layout.fragment_family_detailv2, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initViews must run first, because the request callback writes into the lists and adapter
        // created there.
        initViews();
        requestFamilyDetail();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        // onResume can run before the response has produced familyDetail, so the header is
        // refreshed only when both the view and the data exist.
        if (mFamilyHeadView != null && familyDetail != null) {
            mFamilyHeadView.setFamilyInfo(familyDetail);
        }
        super.onResume();
    }

    protected void initViews() {
        guideTool = new RefreshGuideTool(rootView);
        // The three fixed elite slots; bindFamilyInfo fills them by index 0 to 2.
        eliteRankItems = new NormalRankViewItem[]{
            rootView.findViewById(R.id.first_elite),
            rootView.findViewById(R.id.second_elite),
            rootView.findViewById(R.id.third_elite),
        };
        eliteUsers = new ArrayList<>();
        reputationUsers = new ArrayList<>();
        intelligentUsers = new ArrayList<>();
        massRecords = new ArrayList<>();
        // The adapter is attached while reputationUsers is still empty, so getCount returns 1 and
        // a single page of three empty items shows until data arrives.
        anchorPagerAdapter = new ViewPagerAdapter();
        vp_anchor.setAdapter(anchorPagerAdapter);
        cvpi.setCentered(true);
        cvpi.setRadius(ScreenUtils.dp2px(2));
        cvpi.setPageColor(activity.getResources().getColor(R.color.tips_custom));
        cvpi.setFillColor(activity.getResources().getColor(R.color.main_color));
        cvpi.setStrokeWidth(0);
        cvpi.setDividerPadding(5);
        cvpi.setViewPager(vp_anchor);
        tv_anchor_all.setOnClickListener(this);
        tv_elite_all.setOnClickListener(this);
        tv_record_all.setOnClickListener(this);

        eliteRankItems[0].setBackgroundColor(Color.WHITE);
        eliteRankItems[1].setBackgroundColor(Color.WHITE);
        eliteRankItems[2].setBackgroundColor(Color.WHITE);
    }

    /**
     * Posts uid, session_id and family_id to the family profile endpoint; the callback parses the
     * response and calls bindFamilyInfo.
     */
    private void requestFamilyDetail() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("family_id", familyId);
        AsyHttpManager.sendDefaultRequest("/app/family/familyprofile.php", params, new OnHttpListener() {

            @Override
            protected String getTag() {
                return "RQ_FAMILY_DETAIL";
            }

            @Override
            public void onHttpListener(boolean aIsSucceed, Object aJson) {
                super.onHttpListener(aIsSucceed, aJson);
                // A failed result parses nothing and calls nothing, so the lists and views keep
                // whatever they held before.
                if (httpResult) {
                    JSONArray tmp_elite_json_array = ((JSONObject) aJson).optJSONArray("elite");
                    // An absent or empty "elite" array leaves the previous eliteUsers untouched
                    // instead of clearing it; the three arrays below follow the same rule.
                    if (ObjectUtils.isNotEmpty(tmp_elite_json_array)) {
                        eliteUsers.clear();
                        for (int i = 0; i < tmp_elite_json_array.length(); i++) {
                            eliteUsers.add(new HonerUserBean(tmp_elite_json_array.optJSONObject(i)));
                        }
                    }
                    JSONArray tmp_anchor_json_array = ((JSONObject) aJson)
                        .optJSONArray("reputation");
                    if (ObjectUtils.isNotEmpty(tmp_anchor_json_array)) {
                        reputationUsers.clear();
                        for (int i = 0; i < tmp_anchor_json_array.length(); i++) {
                            reputationUsers
                                .add(new HonerUserBean(tmp_anchor_json_array.optJSONObject(i)));
                        }
                    }
                    JSONArray tmp_star_json_array = ((JSONObject) aJson)
                        .optJSONArray("intelligent");
                    if (ObjectUtils.isNotEmpty(tmp_star_json_array)) {
                        intelligentUsers.clear();
                        for (int i = 0; i < tmp_star_json_array.length(); i++) {
                            intelligentUsers
                                .add(new HonerUserBean(tmp_star_json_array.optJSONObject(i)));
                        }
                    }
                    JSONArray tmp_mass_json_array = ((JSONObject) aJson)
                        .optJSONArray("mass");
                    if (ObjectUtils.isNotEmpty(tmp_mass_json_array)) {
                        massRecords.clear();
                        for (int i = 0; i < tmp_mass_json_array.length(); i++) {
                            massRecords.add(tmp_mass_json_array.optString(i));
                        }
                    }
                    // Without "family_info" the callback returns before binding. The lists are
                    // updated but nothing is drawn, and the scroll view keeps its earlier
                    // visibility.
                    if (((JSONObject) aJson).optJSONObject("family_info") == null) {
                        return;
                    }
                    familyDetail = new FamilyDetailBean(
                        ((JSONObject) aJson).optJSONObject("family_info"));

                    JSONObject tmp_others = ((JSONObject) aJson).optJSONObject("others");
                    // "others" is optional. When it is missing, no counters are set on the bean
                    // and the family is not saved to the user even if isSaveFamilyInfo is true.
                    if (tmp_others != null) {
                        familyDetail.setFamilyRank(tmp_others.optInt("order_count"));
                        familyDetail.setSignCount(tmp_others.optInt("sign_count"));
                        familyDetail.setApplyCount(tmp_others.optInt("pushnews_count"));
                        familyDetail.setHasSign(tmp_others.optInt("hassign_today") == 1);
                        familyDetail.setBoxCount(tmp_others.optInt("box_own"));
                        // Missing "sys_gang_forbidjoin" defaults to 0, and the same value is
                        // copied both to the bean and to AppUser.
                        familyDetail.setSysGangForbidjoin(tmp_others.optInt("sys_gang_forbidjoin", 0));
                        AppUser.getInstance().setSysGangForbidJoin( tmp_others.optInt("sys_gang_forbidjoin", 0));
                        XiuLog.info("dev", "服务器中获取的宝盒数量"+tmp_others.optInt("box_own"));
                        XiuLog.info("dev", "服务器中获取的申请人数="+tmp_others.optInt("pushnews_count"));

                        // When the server's "etime" differs from the stored one, the "hasClick"
                        // tip flag is reset before the new value is saved. For example, stored 0
                        // and received 5 resets the flag and stores 5, while a later 5 leaves the
                        // flag alone. A missing "etime" reads as 0, so it never resets against a
                        // stored 0.
                        int aTimeSpan = tmp_others.optInt("etime");
                        int aTime = SharePreUtils.getInt3("tips", "etime", 0);
                        if (aTimeSpan != aTime) {
                            SharePreUtils.putBoolean("tips", "hasClick", false);
                        }
                        SharePreUtils.putInt("tips", "etime", aTimeSpan);

                        if (isSaveFamilyInfo) {
                            AppUser.getInstance().getUser().setUserFamily(familyDetail);
                        }
                    }
                    bindFamilyInfo(familyDetail);
                }
            }
        });
    }

    /**
     * Clears the star and record containers first, so binding a second time replaces their rows
     * instead of appending more.
     */
    private void bindFamilyInfo(FamilyDetailBean f_i) {
        ll_star.removeAllViews();
        ll_record.removeAllViews();
        mFamilyHeadView.setFamilyInfo(f_i);
        HonerUserBean first_elite_user = null, second_elite_user = null, third_elite_user = null;

        try {
            if (ObjectUtils.isNotEmpty(eliteUsers)) {
                // An empty list never reaches the switch. Sizes 1 to 3 fill that many slots, and
                // any larger size takes the first three, so with 2 users the third slot gets null.
                switch (eliteUsers.size()) {
                    case 1:
                        first_elite_user = eliteUsers.get(0);
                        break;
                    case 2:
                        first_elite_user = eliteUsers.get(0);
                        second_elite_user = eliteUsers.get(1);
                        break;
                    case 3:
                        first_elite_user = eliteUsers.get(0);
                        second_elite_user = eliteUsers.get(1);
                        third_elite_user = eliteUsers.get(2);
                        break;
                    default:
                        first_elite_user = eliteUsers.get(0);
                        second_elite_user = eliteUsers.get(1);
                        third_elite_user = eliteUsers.get(2);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each slot receives its user, possibly null, along with its 0-based rank position.
        eliteRankItems[0].setRankUser(first_elite_user, 0);
        eliteRankItems[1].setRankUser(second_elite_user, 1);
        eliteRankItems[2].setRankUser(third_elite_user, 2);

        // Re-attaching the adapter, together with POSITION_NONE from getItemPosition, makes the
        // pager rebuild every page from the current reputationUsers.
        vp_anchor.setAdapter(anchorPagerAdapter);
        anchorPagerAdapter.notifyDataSetChanged();
        // The indicator and the anchor "all" label appear only with more than three users, that is
        // with more than one page; for example 4 users give 2 pages.
        if (reputationUsers.size() > 3) {// 超出三个显示分页
            cvpi.setVisibility(View.VISIBLE);
            vp_anchor.setBackgroundColor(Color.WHITE);
            tv_anchor_all.setVisibility(View.VISIBLE);
        } else {
            cvpi.setVisibility(View.GONE);
            tv_anchor_all.setVisibility(View.GONE);
        }

        // An empty intelligent list shows a single 12sp placeholder line instead of user rows.
        if (intelligentUsers == null || intelligentUsers.size() == 0) {
            TextView per_star_show = new TextView(activity);
            per_star_show.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
            per_star_show.setTextSize(12);
            per_star_show
                .setTextColor(activity.getResources().getColor(R.color.about_call_friend_color));
            per_star_show.setText("暂无抢星达人");
            ll_star.addView(per_star_show);
        } else {
            // Each user becomes a 73dp row. The last row is bound with bindUser(..., true) instead
            // of setUserInfo, giving it different handling from the rows above it.
            for (int i = 0; i < intelligentUsers.size(); i++) {
                NormalUserItem normalUserItem = new NormalUserItem(activity);
                if (i != intelligentUsers.size() - 1) {
                    normalUserItem.setUserInfo(intelligentUsers.get(i));
                } else {
                    normalUserItem.bindUser(intelligentUsers.get(i), true);
                }
                normalUserItem
                    .setLayoutParams(
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(73)));
                ll_star.addView(normalUserItem);
            }
        }

        // With no records, the record "all" label is hidden and a placeholder line is shown in its
        // place.
        if (massRecords == null || massRecords.size() == 0) {
            tv_record_all.setVisibility(View.GONE);
            TextView per_star_show = new TextView(activity);
            per_star_show.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
            per_star_show.setText("暂无集结记录");
            per_star_show.setTextSize(12);
            per_star_show
                .setTextColor(activity.getResources().getColor(R.color.about_call_friend_color));
            ll_record.addView(per_star_show);
        } else {
            // At most three records are listed, and the "all" label appears only when more exist.
            // For example, 5 records show 3 lines plus the label, which opens the full list.
            int aCount = Math.min(3, massRecords.size());
            for (int i = 0; i < aCount; i++) {
                TextView per_gb_show = new TextView(activity);
                per_gb_show.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
                per_gb_show.setTextSize(14);
                per_gb_show.setTextColor(
                    activity.getResources().getColor(R.color.about_call_friend_color));
                per_gb_show.setText(massRecords.get(i));
                ll_record.addView(per_gb_show);
            }
            if (massRecords.size() > 3) {
                tv_record_all.setVisibility(View.VISIBLE);
            } else {
                tv_record_all.setVisibility(View.GONE);
            }
        }
        // The refresh guide is hidden and the content revealed only once every section has been
        // bound.
        guideTool.showRefreshGuide(false);
        scrollview.setVisibility(View.VISIBLE);
    }

    /**
     * Elite and anchor taps open their screens with familyId. A record tap passes the whole
     * massRecords list, which the cast expects to be the ArrayList created in initViews.
     */
    @Override
    public void onClick(View aView) {
        int id = aView.getId();
        if (id == R.id.tv_elite_all) {               //精英团
            Go.familyMemberManageActivity(activity)
                .withString("family_id", familyId).navigation();
        } else if (id == R.id.tv_anchor_all) {
            Go.familySupportAnchorActivity(activity)
                .withString("family_id", familyId).navigation();
        } else if (id == R.id.tv_record_all) {          //集结记录
            Go.massActivity(activity)
                .withStringArrayList("mass_extra", (ArrayList) massRecords).navigation();
        }
    }


    @Override
    public String getPageName() {
        return "帮会详情Fragment";
    }

    /**
     * Pages reputationUsers three per page, each page a horizontal row of three equal-width
     * NormalRankViewItems.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Three or fewer users, including none, still give one page; otherwise the count is
            // n/3 rounded up. For example, 6 users give 2 pages and 7 give 3.
            if (reputationUsers.size() <= 3) {
                return 1;
            } else {
                if (reputationUsers.size() % 3 == 0) {
                    return reputationUsers.size() / 3;
                } else {
                    return reputationUsers.size() / 3 + 1;
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned for this position.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout anchor_ll = new LinearLayout(activity);
            anchor_ll.setOrientation(LinearLayout.HORIZONTAL);

            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            NormalRankViewItem normalRankViewItem_first_anchor = new NormalRankViewItem(activity);
            NormalRankViewItem normalRankViewItem_sencond_anchor = new NormalRankViewItem(activity);
            NormalRankViewItem normalRankViewItem_third_anchor = new NormalRankViewItem(activity);

            HonerUserBean firstAnchor = null, secondAnchor = null, thirdAnchor = null;
            // On a partial or empty page, the first index past the list end throws and is caught,
            // so the remaining slots stay null. For example, with 7 users page 2 gets user 6, and
            // the second and third slots stay null.
            try {
                firstAnchor = reputationUsers.get(position * 3);
                secondAnchor = reputationUsers.get(position * 3 + 1);
                thirdAnchor = reputationUsers.get(position * 3 + 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            normalRankViewItem_first_anchor.setAnchorInfo(firstAnchor);
            normalRankViewItem_sencond_anchor.setAnchorInfo(secondAnchor);
            normalRankViewItem_third_anchor.setAnchorInfo(thirdAnchor);

            normalRankViewItem_first_anchor.setBackgroundColor(Color.WHITE);
            normalRankViewItem_sencond_anchor.setBackgroundColor(Color.WHITE);
            normalRankViewItem_third_anchor.setBackgroundColor(Color.WHITE);

            normalRankViewItem_first_anchor.setLayoutParams(lp);
            normalRankViewItem_sencond_anchor.setLayoutParams(lp);
            normalRankViewItem_third_anchor.setLayoutParams(lp);

            anchor_ll.addView(normalRankViewItem_first_anchor);
            anchor_ll.addView(normalRankViewItem_sencond_anchor);
            anchor_ll.addView(normalRankViewItem_third_anchor);
            container.addView(anchor_ll);
            return anchor_ll;
        }

        @Override
        public int getItemPosition(Object object) {
            // Treating every page as changed forces notifyDataSetChanged to destroy and recreate
            // all pages, which is how new reputation data reaches already built pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own LinearLayout, as returned by instantiateItem.
            return view == object;
        }
    }

}
