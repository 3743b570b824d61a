/*
 * Shows the family reward boxes in three sections: svip_7, dvip_7, and one wealth box whose id is
 * either wealexp_10000 or wealexp_5000. Each section has a title view and a horizontal member
 * list. onCreate reads boxId and hides the root. Each onResume first builds the adapters (on the
 * first resume only), then requests the gift list and sets the title views' right-hand click
 * listeners, which open the member picker with the matching gift id. The reply replaces gifts,
 * bindGifts fills each section by id, and the root is shown. bindGifts casts the adapters and
 * indexes titleViews, so it depends on setupRecyclerViews having run in an earlier step of
 * onResume.
 */
package com.cydero.m95xiu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.google.gson.reflect.TypeToken;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.m95xiu.bean.FamilyAssBean;
import com.cydero.m95xiu.view.FamilyRewardTitleView;
import com.cydero.m95xiu.view.FamilyRewardView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FamilyRewardAssActivity extends BaseActivity {

    @BindView(R.id.rc_svip)
    RecyclerView rcSvip;
    @BindView(R.id.rc_dvip)
    RecyclerView rcDvip;
    @BindView(R.id.rc_wealth)
    RecyclerView rcWealth;
    @BindView(R.id.root)
    ScrollView root;
    @BindView(R.id.item_svip)
    FamilyRewardTitleView itemSvip;
    @BindView(R.id.item_dvip)
    FamilyRewardTitleView itemDvip;
    @BindView(R.id.item_wealth)
    FamilyRewardTitleView itemWealth;
    /**
     * boxId comes from the "boxId" int extra and stays 0 when the extra is absent or there is no
     * intent.
     */
    private int boxId;
    /**
     * titleViews is ordered svip, dvip, wealth, matching the indexes 0, 1 and 2 used by the
     * listeners and bindGifts; being null marks that the adapters are not built yet.
     */
    private FamilyRewardTitleView[] titleViews;
    /**
     * gifts starts empty, so a title tap before the first reply finds no id and opens the picker
     * without an "id" extra.
     */
    private ArrayList<FamilyAssBean> gifts = new ArrayList<>();
    private List<FamilyAssBean.AssUser> svipUsers;
    private List<FamilyAssBean.AssUser> dvipUsers;
    private List<FamilyAssBean.AssUser> wealthUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_reward_apply);
        Intent data = getIntent();
        if (null != data) {
            boxId = data.getIntExtra("boxId", 0);
        }
        // The content stays hidden until the first gifts reply arrives; the callback shows it
        // again whatever the reply code.
        root.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("奖励分配");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapters are made on the first resume only. On every resume, including the return
        // from the member picker, gifts are requested again and the listeners are set again, so the
        // rows show the latest server state.
        if (titleViews == null) {
            setupRecyclerViews();
        }
        loadGifts();
        setupClickListeners();

    }

    /**
     * Each list scrolls horizontally and gets its own MemberAdapter; bindGifts later reaches each
     * one through getAdapter().
     */
    private void setupRecyclerViews() {
        titleViews = new FamilyRewardTitleView[]{itemSvip, itemDvip, itemWealth};

        rcSvip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcSvip.setAdapter(new MemberAdapter());

        rcDvip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcDvip.setAdapter(new MemberAdapter());

        rcWealth.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcWealth.setAdapter(new MemberAdapter());
    }

    /**
     * Each listener scans gifts when the tap happens, not when the listener is set, so it uses the
     * latest reply. When several entries match, the last one's id wins; when none match, the
     * bundle is empty.
     */
    private void setupClickListeners() {
        titleViews[0].getTv_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                for (int i = 0; i < gifts.size(); i++) {
                    if (gifts.get(i).id.equals("svip_7")) {
                        bundle.putString("id", gifts.get(i).id);
                    }
                }
                Go.familyRewardAllMemberActivity(FamilyRewardAssActivity.this)
                        .with(bundle)
                        .navigation();
            }
        });
        titleViews[1].getTv_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                for (int i = 0; i < gifts.size(); i++) {
                    if (gifts.get(i).id.equals("dvip_7")) {
                        bundle.putString("id", gifts.get(i).id);
                    }
                }
                Go.familyRewardAllMemberActivity(FamilyRewardAssActivity.this)
                        .with(bundle)
                        .navigation();
            }
        });
        titleViews[2].getTv_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                for (int i = 0; i < gifts.size(); i++) {
                    // The wealth section accepts either wealth id, mirroring the check in
                    // bindGifts.
                    if (gifts.get(i).id.equals("wealexp_10000")
                            || gifts.get(i).id.equals("wealexp_5000")) {
                        bundle.putString("id", gifts.get(i).id);
                    }
                }
                Go.familyRewardAllMemberActivity(FamilyRewardAssActivity.this)
                        .with(bundle)
                        .navigation();
            }
        });
    }

    /**
     * Only session_id and uid are sent; boxId is not part of this request.
     */
    private void loadGifts() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        User user = AppUser.getInstance().getUser();
        params.putString("session_id", user.getuSessionId());
        params.putInt("uid", user.getuId());

        AsyHttpManager.sendRequestWithoutProgress("/app/family/boxes_gift.php", params, new OnHttpListener(this, true) {
            @Override
            public void onHttpListener(boolean isRefresh, Object result) {
                JSONObject response = (JSONObject) result;
                // super runs before parsing so the base listener handles the reply first, and only
                // code 1 is parsed.
                super.onHttpListener(isRefresh, response);
                if (response.optInt("code") == 1) {
                    try {

                        // If "data" is missing, optJSONArray returns null and toString throws; the
                        // catch leaves gifts at its previous list and bindGifts is skipped.
                        gifts = GSONUtils.fromJson(response.optJSONArray("data").toString(), new TypeToken<ArrayList<FamilyAssBean>>() {});


                        // A null parse result becomes an empty list, so bindGifts sets nothing and
                        // the title listeners find no id.
                        if (gifts == null) {
                            gifts = new ArrayList<>();
                        }
                        bindGifts();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                root.setVisibility(View.VISIBLE);
            }

            @Override
            protected String getTag() {
                return "RQ_FAMILY_BOXES_GIFTS";
            }
        });
    }
    /**
     * Each gift is sent to its section by id, and ids outside the four known ones are ignored. The
     * setCorners value is chosen from memberType, whether users exist, and num. When memberType is
     * not 1 it is 4 with users and 5 without. When memberType is 1 it is 1 without users; with
     * users it is 3 when num is 0 and 2 otherwise.
     */
    private void bindGifts() {
        FamilyAssBean giftBean;
        int memberType = AppUser.getInstance().getUser().getUserFamily().getMemberType();

        for (int i = 0; i < gifts.size(); i++) {
            giftBean = gifts.get(i);
            // With limitNum 1, total 10 and num 3, the plain text is "每人限 1 份，共 10 份". The
            // remaining text adds "    剩余 3 份" with only "3" styled; the plain form is used when a
            // section has no users.
            String buildRewardCountInfo = "每人限 " + giftBean.limitNum + " 份，" +
                    "共 " + giftBean.total + " 份";
            SpannableStringBuilder remainingText = buildRemainingText("每人限 " + giftBean.limitNum + " 份，" +
                    "共 " + giftBean.total + " 份    剩余 ", "" + giftBean.num, " 份");

            if (giftBean.id.equals("svip_7")) {
                XiuLog.info("bqt", "svip_7++++++");
                svipUsers = giftBean.users;
                // With users present, the list is shown, refilled, and scrolled back to the first
                // item, so a reload never leaves it scrolled partway.
                if (ObjectUtils.isNotEmpty(svipUsers)) {
                    rcSvip.setVisibility(View.VISIBLE);
                    ((MemberAdapter) rcSvip.getAdapter()).setUsers(svipUsers);
                    rcSvip.getLayoutManager().scrollToPosition(0);
                    titleViews[0].setRewardInfo(1, remainingText, true);

                    if (memberType != 1) {
                        titleViews[0].setCorners(4);
                    } else if (giftBean.num == 0) {
                        XiuLog.info("bqt", "测试svip_7++++++3");
                        titleViews[0].setCorners(3);
                    } else {
                        XiuLog.info("bqt", "测试svip_7++++++2");
                        titleViews[0].setCorners(2);
                    }

                } else {
                    // With no users, the title gets the plain count text and the false flag
                    // instead of the remaining text.
                    titleViews[0].setRewardInfo(1, buildRewardCountInfo, false);
                    XiuLog.info("bqt", "测试svip_7++++++1");
                    if (memberType != 1) {
                        titleViews[0].setCorners(5);
                    } else {
                        titleViews[0].setCorners(1);
                    }
                }
            } else if (giftBean.id.equals("dvip_7")) {
                XiuLog.info("bqt", "dvip_7++++++");
                dvipUsers = giftBean.users;
                if (ObjectUtils.isNotEmpty(dvipUsers)) {
                    rcDvip.setVisibility(View.VISIBLE);
                    ((MemberAdapter) rcDvip.getAdapter()).setUsers(dvipUsers);
                    rcDvip.getLayoutManager().scrollToPosition(0);
                    titleViews[1].setRewardInfo(2, remainingText, true);
                    XiuLog.info("bqt", "dvip_7剩余数量++++++"+giftBean.num);
                    if (memberType != 1) {
                        titleViews[1].setCorners(4);
                    } else if (giftBean.num == 0) {
                        titleViews[1].setCorners(3);
                    } else {
                        titleViews[1].setCorners(2);
                    }
                } else {
                    titleViews[1].setRewardInfo(2, buildRewardCountInfo, false);
                    if (memberType != 1) {
                        titleViews[1].setCorners(5);
                    } else {
                        titleViews[1].setCorners(1);
                    }
                }
            } else if (giftBean.id.equals("wealexp_10000") || giftBean.id.equals("wealexp_5000")) {
                XiuLog.info("bqt", giftBean.id + "++++++");
                wealthUsers = giftBean.users;
                // The wealth title is made visible here, so it appears only when a wealth gift is
                // in the reply; the svip and dvip titles are not toggled.
                titleViews[2].setVisibility(View.VISIBLE);
                if (ObjectUtils.isNotEmpty(wealthUsers)) {
                    rcWealth.setVisibility(View.VISIBLE);
                    ((MemberAdapter) rcWealth.getAdapter()).setUsers(wealthUsers);
                    rcWealth.getLayoutManager().scrollToPosition(0);
                    titleViews[2].setRewardInfo(3, remainingText, true);

                    if (memberType != 1) {
                        titleViews[2].setCorners(4);
                    } else if (giftBean.num == 0) {
                        titleViews[2].setCorners(3);
                    } else {
                        titleViews[2].setCorners(2);
                    }
                } else {
                    titleViews[2].setRewardInfo(3, buildRewardCountInfo, false);
                    if (memberType != 1) {
                        titleViews[2].setCorners(5);
                    } else {
                        titleViews[2].setCorners(1);
                    }
                }
                // Only the 5000 variant overrides the top text; for wealexp_10000 the title view
                // keeps whatever text it already shows.
                if (giftBean.id.equals("wealexp_5000")) {
                    titleViews[2].getTv_reward_top().setText("财富值 5000");
                }


            }
        }
    }

    /**
     * Only the number is coloured white (ARGB 0xFFFFFFFF); the prefix and suffix keep the view's
     * default style.
     */
    private SpannableStringBuilder buildRemainingText(String prefix, String number, String suffix) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(prefix
        );

        SpannableString spannableString = new SpannableString(number
        );
        spannableString.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder
                .append(spannableString).append(suffix);
        return spannableStringBuilder;
    }

    @Override
    public String getPageName() {
        return "奖励分配";
    }

    /**
     * The adapter is static and keeps its own list, so it holds no reference to the activity or to
     * the gift beans' lists.
     */
    private static class MemberAdapter extends RecyclerView.Adapter {

        private List<FamilyAssBean.AssUser> users = new ArrayList<>();

        MemberAdapter() {
        }

        /**
         * The users are copied into the adapter's own list and the whole list is redrawn. Passing
         * null would throw in addAll, but every caller first checks isNotEmpty.
         */
        void setUsers(List<FamilyAssBean.AssUser> users) {
            this.users.clear();
            this.users.addAll(users);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Item views are built in code rather than inflated. The holder is an empty anonymous
            // subclass because RecyclerView.ViewHolder is abstract.
            FamilyRewardView v = new FamilyRewardView(parent.getContext());
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Get element from your dataset at this position and replace the
            // contents of the view with that element
            FamilyRewardView view = (FamilyRewardView) holder.itemView;
            FamilyAssBean.AssUser user = users.get(position);
            view.setFamilyWealth(user);
            // Each row gets the full user for display and the uid separately.
            view.setToUid(user.uid);
        }

        @Override
        public int getItemCount() {
            return users.size();
        }


    }

}
