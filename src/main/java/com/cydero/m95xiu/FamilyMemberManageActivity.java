/*
 * Shows every member of one family in a paged list and lets a manager of that same family appoint,
 * dismiss or kick members by long-press. The view model posts the family id and session to the
 * member endpoint, then splits each response across the shared leaders and members lists and the
 * displayed list, and the adapter reads all three. A long-press goes through onLongClick,
 * handleOperation and operateMember to a two-option menu, then to showConfirmDialog, whose sure
 * button sends one of three requests. Appointing and kicking edit the local lists in place, while
 * dismissing reloads the whole list.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityNotificationBinding;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.adapter.ManageFamilyMemberAdapter;
import com.cydero.m95xiu.bean.FamilyMemberBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.view.FamilyManagerViewItem;
import com.cydero.m95xiu.view.ModifyHeadDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 帮会成员管理(全部成员)
 */
public class FamilyMemberManageActivity extends
        BaseMVVMRecyclerViewActivity implements ManageFamilyMemberAdapter.MemberItemClickListener,FamilyManagerViewItem.ItemLongClickListener {

    /**
     * Injected from the "family_id" extra by the ARouter autowiring class. It picks the family to
     * load, and when it matches the user's own family it unlocks management.
     */
    String mFamilyId;
    /**
     * Holds the creator first, then the deputies, in display order. It is shared with the adapter
     * and counted by showDeputyMenu and appointDeputy.
     */
    private List<FamilyMemberBean> leaders;
    /**
     * Holds ordinary members only; it is cleared together with leaders on each refresh.
     */
    private List<FamilyMemberBean> members;
    /**
     * Set once in initViews; while it is false, onLongClick ignores every long-press.
     */
    private boolean canManage = false;


    @Override
    protected BaseViewModel createViewModel() {
        return createViewModel8();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    protected ActivityNotificationBinding getAssist() {
        // Reuses the activity_notification layout as this screen's content view; createBinding
        // returns this binding.
        return DataBindingUtil.setContentView(this, R.layout.activity_notification);
    }


    /**
     * Builds the paged recycler view model: doLoad supplies the request, and its callback turns
     * each response into list rows.
     */
    protected BaseActRecyclerViewModle<FamilyMemberBean, IBaseActRecyclerView> createViewModel8() {
        return new BaseActRecyclerViewModle<FamilyMemberBean, IBaseActRecyclerView>(this) {

            @Override
            protected void doLoad(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
                // Each page request carries the current user's id and session, read fresh on every
                // load.
                User user = AppUser.getInstance().getUser();
                AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
                params.putString("family_id", mFamilyId);
                params.putInt("uid", user.getuId());
                params.putString("session_id", user.getuSessionId());
                params.putString("u_type", "2");

                // Pages are numbered from 1 and sent under the page_index key, so the first load
                // asks for page_index 1.
                builder.setStartPage(1);
                builder.setPageKey("page_index");
                loadData(isRefresh, "/app/family/family_member.php", params, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    public boolean onDataLoaded(boolean isRefresh, JSONObject result) {
                        // An empty result skips all parsing but still reaches the base handler
                        // below.
                        if (ObjectUtils.isNotEmpty(result)) {
                            // Only a refresh resets the shared lists, stores the family_info block
                            // as the user's family and saves it. Later pages append to what is
                            // already there.
                            if (isRefresh) {
                                leaders.clear();
                                members.clear();
                                JSONObject familyInfoJSONObject = result.optJSONObject("family_info");
                                FamilyBean familyBean = FamilyBean.parseFromJson(familyInfoJSONObject);
                                AppUser.getInstance().getUser().setUserFamily(familyBean);
                                AppUser.getInstance().saveUserJson();
                            }
                            //创建人
                            JSONObject creatorJsonObj = result.optJSONObject("creator");
                            if (ObjectUtils.isNotEmpty(creatorJsonObj)) {
                                FamilyMemberBean bean = new FamilyMemberBean(creatorJsonObj);
                                // Item type 1 marks the creator row for the adapter; deputies and
                                // members get no item type here.
                                bean.setItemType(1);
                                leaders.add(bean);
                                getDataList().add(bean);
                            }
                            //副帮主
                            JSONArray deputyLeaderArray = result.optJSONArray("deputyleader");
                            if (ObjectUtils.isNotEmpty(deputyLeaderArray)) {
                                int deputyLeaderArrayLength = deputyLeaderArray.length();
                                for (int i = 0; i < deputyLeaderArrayLength; i++) {
                                    JSONObject member = deputyLeaderArray.optJSONObject(i);
                                    // Null or empty array entries are skipped rather than added as
                                    // blank rows.
                                    if (ObjectUtils.isNotEmpty(member)) {
                                        FamilyMemberBean bean = new FamilyMemberBean(member);
                                        leaders.add(bean);
                                        getDataList().add(bean);
                                    }
                                }
                            }
                            //普通成员
                            JSONArray joinUsersArray = result.optJSONArray("member");
                            if (ObjectUtils.isNotEmpty(joinUsersArray)) {
                                int deputyLeaderArrayLength = joinUsersArray.length();
                                for (int i = 0; i < deputyLeaderArrayLength; i++) {
                                    JSONObject joinUser = joinUsersArray.optJSONObject(i);
                                    if (ObjectUtils.isNotEmpty(joinUser)) {
                                        // Ordinary members go into members but not leaders, so
                                        // each page adds rows in the order creator, deputies,
                                        // members.
                                        members.add(new FamilyMemberBean(joinUser));
                                        getDataList().add(new FamilyMemberBean(joinUser));
                                    }
                                }
                            }
                        }
                        getSmartRefreshLayout().a(true);
                        return super.onDataLoaded(isRefresh, result);
                    }

                    @Override
                    protected String getTag() {
                        return "FAMILY_ANCHOR_MEMBER";
                    }
                });
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Without extras there is no family id to load, so the screen closes before any list or
        // view is set up.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        // Management needs four things: a family on the user, a family status of 1, a non-empty
        // family id, and that id equal to the user's own family id. Viewing another family's list
        // therefore never allows operations.
        canManage = AppUser.getInstance().getUser().getUserFamily() != null && AppUser.getInstance().getUser().getUserFamily().getFamilyStatus() == 1
                && !TextUtils.isEmpty(mFamilyId) && mFamilyId.equals(AppUser.getInstance().getUser().getUserFamily().getId());

        // Both lists are created here and handed to the adapter, so the adapter, the load callback
        // and the operation handlers all work on the same two instances.
        leaders = new ArrayList<>();
        members = new ArrayList<>();
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(this)));
        ManageFamilyMemberAdapter adapter = new ManageFamilyMemberAdapter(getDatas(), canManage,leaders,members);
        adapter.setMemberClickListener(this);
        adapter.setLongClickListener(this);
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(false);
        getSmartRefreshLayout().b(true);
        super.initViews(savedInstanceState);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("全部成员");
        }
    }

    //踢出帮会
    private void kickMember(final FamilyMemberBean member) {
        // The request uses the user's own family id, which canManage has already required to equal
        // mFamilyId, and handleOperation has checked that family is non-null.
        if (member == null) return;
        User user = AppUser.getInstance().getUser();
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", user.getuId());
        params.putString("session_id", user.getuSessionId());
        params.putString("family_id", user.getUserFamily().getId());
        params.putInt("kicked_uid", member.memberId);

        // The listener's result is routed through handleResult below.
        AsyHttpManager.sendRequestWithoutProgress("/app/family/familymemberkickv2.php", params, new OnHttpListener(this, true) {

            @Override
            public void onHttpListener(boolean httpResult, Object result) {
                //http请求结果 data内容
                handleResult(httpResult, (JSONObject) result);
            }

            public void handleResult(boolean httpResult, JSONObject result) {
                // The superclass handler runs first, and the success check reads its httpResult
                // field, not the parameter.
                super.onHttpListener(httpResult, result);
                if (this.httpResult) {
                    // On success the member is removed from every list holding it, then the
                    // adapter is redrawn. A failed request leaves all lists unchanged.
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_kick_out_sucess));
                    //删除集合中成员
                    if (leaders.contains(member)) {
                        leaders.remove(member);
                    }

                    if (members.contains(member)) {
                        members.remove(member);
                    }

                    if (getDatas().contains(member)) {
                        getDatas().remove(member);
                    }

                    notifyDataSetChanged();

                }
            }

            @Override
            protected String getTag() {
                return "RQ_FIRE_MEMBER";
            }
        });
    }

    //任命副帮主
    private void appointDeputy(final FamilyMemberBean member) {
        // Same request shape as kickMember, with the target sent as deputy_uid; on success the
        // lists are edited locally instead of reloaded.
        if (member == null) return;
        User user = AppUser.getInstance().getUser();
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", user.getuId());
        params.putString("session_id", user.getuSessionId());
        params.putString("family_id", user.getUserFamily().getId());
        params.putInt("deputy_uid", member.memberId);

        AsyHttpManager.sendRequestWithoutProgress("/app/family/familydeputyleader.php", params,
                new OnHttpListener(this, true) {

                    @Override
                    public void onHttpListener(boolean httpResult, Object result) {
                        //http请求结果 data内容
                        handleResult(httpResult, (JSONObject) result);
                    }

                    public void handleResult(boolean httpResult, JSONObject result) {
                        super.onHttpListener(httpResult, result);
                        if (this.httpResult) {
                            // Shows the server's msg when present, otherwise the local success
                            // string.
                            ApplicationUtil.showShortToast(result.optString("msg", LanguageUtils.getString(R.string.xiu_appoint_success)));
                            //副帮主
                            member.setMemberType(2);
                            //刷新列表
                            if (members.contains(member)) {
                                members.remove(member);
                            }
                            // Keeps the creator at index 0 and orders deputies against the one at
                            // index 1. With leaders [creator, deputy 500], a new deputy with 300
                            // is appended after it, while one with 800 is inserted at index 1
                            // ahead of it. With fewer than two leaders, the new one is simply
                            // appended.
                            if (leaders.size() < 2) {
                                leaders.add(member);
                            } else if (leaders.get(1).memberContributes > member.memberContributes) {
                                leaders.add(member);
                            } else {
                                leaders.add(1, member);
                            }
                            // The displayed list is rebuilt as leaders followed by members, so the
                            // new deputy moves out of the member section without a reload.
                            getDatas().clear();
                            getDatas().addAll(leaders);
                            getDatas().addAll(members);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected String getTag() {
                        return " RQ_ASSISTANT_MANAGER";
                    }
                });
    }

    //解除副帮主
    private void dismissDeputy(FamilyMemberBean bean) {
        // Unlike appoint and kick, success here does not edit the lists locally.
        if (bean == null) return;
        User user = AppUser.getInstance().getUser();
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", user.getuId());
        params.putString("session_id", user.getuSessionId());
        params.putString("family_id", user.getUserFamily().getId());
        params.putInt("deputyleader_id", bean.memberId);

        AsyHttpManager.sendRequestWithoutProgress("/app/family/deputyleaderquite.php", params,
                new OnHttpListener(this, true) {

                    @Override
                    public void onHttpListener(boolean httpResult, Object result) {
                        //http请求结果 data内容
                        handleResult(httpResult, (JSONObject) result);
                    }

                    public void handleResult(boolean httpResult, JSONObject result) {
                        super.onHttpListener(httpResult, result);
                        // On success the view model refreshes, so the former deputy's new place
                        // comes from the server response.
                        if (this.httpResult) {
                            ((BaseActRecyclerViewModle) vm()).refresh();
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_relieve_sucess));
                        }
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_DISMISS_MANAGER";
                    }
                });
    }

    //管理成员
    private void handleOperation(FamilyMemberBean bean) {
        // Permissions come from the viewer's role in their own family, read from the stored user,
        // not from the tapped row.
        FamilyBean familyBean = AppUser.getInstance().getUser().getUserFamily();
        if (familyBean == null) return;
        // Per the inline labels, 1 is the leader and 2 a deputy. A deputy may only kick rows that
        // are neither leader nor deputy, and any other value, including 0, gets the no-permission
        // tip.
        switch (familyBean.getMemberType()) {
            case 0: //普通成员
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_family_oper_tip2));
                break;
            case 1: //帮主
                operateMember(bean);
                break;
            case 2: //副帮主
                if (bean.getMemberType() == 2 || bean.getMemberType() == 1) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_family_oper_tip1));
                } else {
                    showConfirmDialog(bean, CODE_KICK, "踢出帮会");
                }
                break;
            default:
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_family_oper_tip2));
                break;
        }
    }

    // 操作成员
    private void operateMember(FamilyMemberBean bean) {
        // Repeats onLongClick's self check, so a leader never opens a menu on their own row.
        if (AppUser.getInstance().getUser().getuId() != bean.memberId) {
            // A deputy row opens the dismiss/kick menu; every other row opens the appoint/kick
            // menu.
            if (bean.getMemberType() == 2) {
                showRelieveMenu(bean);
            } else {
                showDeputyMenu(bean);
            }
        } else {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_family_oper_tip3));
        }
    }

    //任命副帮主
    private void showDeputyMenu(FamilyMemberBean bean) {
        ModifyHeadDialogFragment dialog = (ModifyHeadDialogFragment) Go.modifyHeadDialogFragment().navigate();
        dialog.setDialogClickListener(new ModifyHeadDialogFragment.OnDialogClickListener() {
            @Override
            public void onTopClick(View view) {
                // leaders counts the creator too, so a creator with two deputies gives size 3, and
                // further appointments are refused before any confirmation opens.
                if (leaders.size() >= 3) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_xiu_family_oper_tip4));
                } else {
                    showConfirmDialog(bean, CODE_DEPUTY, "任命副帮主");
                }
            }

            @Override
            public void onBottomClick(View view) {
                showConfirmDialog(bean, CODE_KICK, "踢出帮会");
            }
        });
        // The top and bottom texts match the onTopClick and onBottomClick actions set above.
        dialog.setTexts("设为副帮主", "踢出帮会");
        dialog.show(getSupportFragmentManager(), "ModifyHeadDialogFragment");
    }

    //解除副帮主
    private void showRelieveMenu(FamilyMemberBean bean) {
        ModifyHeadDialogFragment dialog = (ModifyHeadDialogFragment) Go.modifyHeadDialogFragment().navigate();
        dialog.setDialogClickListener(new ModifyHeadDialogFragment.OnDialogClickListener() {
            @Override
            public void onTopClick(View view) {
                showConfirmDialog(bean, CODE_DISMISS, "解除副帮主");
            }

            @Override
            public void onBottomClick(View view) {
                showConfirmDialog(bean, CODE_KICK, "踢出帮会");
            }
        });
        dialog.setTexts("解除副帮主", "踢出帮会");
        dialog.show(getSupportFragmentManager(), "ModifyHeadDialogFragment");
    }

    /**
     * Codes passed to showConfirmDialog. Only 0 and 1 are matched by value; every other code, 3
     * included, falls to the kick branch.
     */
    private final static int CODE_DEPUTY = 0;
    private final static int CODE_DISMISS = 1;
    private final static int CODE_KICK = 3;

    /**
     * Asks for confirmation with the given title and the member's nickname as content. Only the
     * sure button sends a request, chosen by type.
     */
    private void showConfirmDialog(final FamilyMemberBean bean, final int type, String title) {
        NormalDialogFragment fragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                                                                                         @Override
                                                                                         public void onSureClick(View view) {
                                                                                             switch (type) {
                                                                                                 case CODE_DEPUTY:
                                                                                                     appointDeputy(bean);
                                                                                                     break;
                                                                                                 case CODE_DISMISS:
                                                                                                     dismissDeputy(bean);
                                                                                                     break;
                                                                                                 default:
                                                                                                     kickMember(bean);
                                                                                                     break;
                                                                                             }

                                                                                         }
                                                                                     }
        );
        fragment.setTitle(title);
        fragment.setContent(bean.memberNickName);
        // Long nicknames are cut to one line that ends in an ellipsis.
        fragment.setContentEllipsize(TextUtils.TruncateAt.END);
        fragment.setContentSingleLine(true);
        fragment.show(getSupportFragmentManager(), "NormalDialogFragment");
    }

    @Override
    public void onMemberClickListener(FamilyMemberBean bean) {
        // A plain tap opens the member's user card whatever canManage is.
        if (bean != null) {
            LiveAppUtil.showUserCard(this, bean.memberId, bean.user_type);
        }
    }

    @Override
    public void onLongClick(FamilyMemberBean item) {
        // Long-presses are ignored unless canManage is true. Pressing one's own row shows the
        // self-operation tip instead of a menu.
        if (item != null&&canManage) {
            if (AppUser.getInstance().getUser().getuId()==item.memberId) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_family_oper_tip3));
            }else {
                handleOperation(item);
            }
        }
    }

    @Override
    public String getPageName() {
        return "全部成员";
    }
}
