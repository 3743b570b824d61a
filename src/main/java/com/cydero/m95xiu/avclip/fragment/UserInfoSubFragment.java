/*
 * Shows a user's profile tab: nickname, ID, VIP, star and wealth levels, signature, labels, fan
 * club, family, badges and car. The uid, uType and userInfo arguments are read before the view
 * model exists. initViews sets up the label grid and click targets, shows a passed-in document at
 * once and asks UserInfoSubViewModel to load uid. The view model answers through showUserInfo,
 * which replaces userDocument, rebinds the views and hands the document to a parent that
 * implements IUserInfo. setEntry and refreshUserInfo both reload, and the family, badge, car and
 * fan-club clicks read the current userDocument.
 */
package com.cydero.m95xiu.avclip.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentUserInfoSubBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.adapter.AnchorLabelAdapter;
import com.cydero.m95xiu.avclip.abs.IUserInfoSubView;
import com.cydero.m95xiu.avclip.vm.UserInfoSubViewModel;
import com.cydero.m95xiu.bean.AnchorLabelBean;
import com.cydero.m95xiu.live2.bean.UserDocumentBean;
import com.cydero.m95xiu.views.abs.IUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户信息页的“资料”页签：加载用户档案，显示昵称、ID、等级、签名、主播标签、帮会、徽章、座驾和粉丝团，
 * 并把档案交给外层的用户信息页（IUserInfo）显示头部。
 */
public class UserInfoSubFragment extends BaseMVVMFragment implements View.OnClickListener, IUserInfoSubView {

    /**
     * Route arguments of UserInfoFragment's info tab: "uid", "uType" and "userInfo".
     */
    int uid;
    /**
     * Returned by getUserType, which the view model queries.
     */
    int uType;
    /**
     * Shown only until the first loaded document replaces it.
     */
    UserDocumentBean userInfo;

    private FragmentUserInfoSubBinding binding;
    /**
     * The document on screen. It is null until a passed-in or loaded one arrives, and onClick
     * ignores clicks until then.
     */
    private UserDocumentBean userDocument;
    private AnchorLabelAdapter labelAdapter;
    /**
     * The list is shared with labelAdapter; bindUserInfo clears and refills it in place so the
     * adapter keeps the same instance.
     */
    private List<AnchorLabelBean> anchorLabels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before the view model is created in super.onCreate, since the
        // view model asks getUserType().
        Bundle arguments = getArguments();
        // Without arguments, uid and uType stay 0 and nothing is shown before the load.
        if (arguments != null) {
            uid = arguments.getInt("uid");
            uType = arguments.getInt("uType");
            userInfo = (UserDocumentBean) arguments.getSerializable("userInfo");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        initViews((FragmentUserInfoSubBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return new UserInfoSubViewModel(this);
    }

    protected FragmentUserInfoSubBinding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent. The result is also kept in the field so bindUserInfo and
        // initState can reach it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_sub, null, false);
        return binding;
    }

    protected void initViews(FragmentUserInfoSubBinding binding) {
        binding.itemFamily.setOnClickListener(this);
        binding.itemBadge.setOnClickListener(this);
        binding.itemCar.setOnClickListener(this);
        binding.fansGroupView.setOnClickListener(this);

        labelAdapter = new AnchorLabelAdapter(anchorLabels, true);
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every label opens the impression labels of this anchor; on one's own page they
                // are edited as one's own labels.
                Go.anchorLabelActivity(getSafeActivity())
                        .withInt("anchorId", uid)
                        .withBoolean("isModifyInfo", isSelf())
                        .navigation();
            }
        });
        // Labels are laid out four per row.
        binding.rvAnchorLabel.setLayoutManager(new GridLayoutManager(getSafeActivity(), 4));
        binding.rvAnchorLabel.setAdapter(labelAdapter);
        // These views start hidden; bindUserInfo decides whether they show.
        binding.llAnchorLabel.setVisibility(View.GONE);
        binding.fansGroupView.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);

        // A document handed over by the caller is shown at once; the request below replaces it.
        if (userInfo != null) {
            // The document passed by the caller is shown at once.
            userDocument = userInfo;
            bindUserInfo();
        }
        ((UserInfoSubViewModel) getViewModel()).loadUserInfo(uid);
    }

    @Override
    public void showUserInfo(JSONObject t) {
        // Each response replaces whatever document was shown, including one passed in as an
        // argument.
        userDocument = new UserDocumentBean(t);
        bindUserInfo();
        // The header of the user page is filled from the same document.
        Fragment parent = getParentFragment();
        if (parent instanceof IUserInfo) {
            // When the view model reports a line-chat user, the parent also gets the response's
            // msg object, which optJSONObject returns as null when absent.
            if (((UserInfoSubViewModel) getViewModel()).isLineChatUser()) {
                ((IUserInfo) parent).showUserInfoWithExtra(userDocument, t.optJSONObject("msg"));
            } else {
                ((IUserInfo) parent).showUserInfo(userDocument);
            }
        }
    }

    private void bindUserInfo() {
        // Nothing is bound until both the views and a document exist.
        if (binding == null || userDocument == null) {
            return;
        }
        binding.tvUserInfoNickName.setText(userDocument.getNickname());
        // Example: roomId 8001 shows "ID:8001", and with roomId 0 the sid is shown instead.
        binding.tvUserInfoId.setText("ID:" + (userDocument.getRoomId() > 0 ? userDocument.getRoomId() : userDocument.getSid()));
        // VIP values 1 to 3 have their own icons; any other value, including 0 or a negative one,
        // shows vip0.
        switch (userDocument.getVip()) {
            case 1:
                binding.ivUserInfoVipLevel.setImageResource(R.drawable.vip1);
                break;
            case 2:
                binding.ivUserInfoVipLevel.setImageResource(R.drawable.vip2);
                break;
            case 3:
                binding.ivUserInfoVipLevel.setImageResource(R.drawable.vip3);
                break;
            default:
                binding.ivUserInfoVipLevel.setImageResource(R.drawable.vip0);
        }
        binding.ivUserInfoStarLevel.setBackgroundResource(LevelRes.getStarByLevel(userDocument.getStarLevel()).resId);
        binding.ivUserInfoWealthLevel.setBackgroundResource(LevelRes.getWealthByLevel(userDocument.getWealthLevel()).resId);
        binding.tvUserInfoSignature.setText(userDocument.getSignature());

        // Anchors show their labels (tag_name, comma separated) and their fan club.
        if (((UserInfoSubViewModel) getViewModel()).isNormalUser()) {
            binding.llAnchorLabel.setVisibility(View.VISIBLE);
            anchorLabels.clear();
            if (!TextUtils.isEmpty(userDocument.getTagName())) {
                // Example: "sweet,funny" gives two labels. split keeps empty middle pieces, so
                // "a,,b" gives three labels with one empty.
                String[] tags = userDocument.getTagName().split(",");
                for (String tagName : tags) {
                    AnchorLabelBean labelBean = new AnchorLabelBean();
                    labelBean.setName(tagName);
                    anchorLabels.add(labelBean);
                }
            }
            labelAdapter.notifyDataSetChanged();
            if (userDocument.getFansClub() != null) {
                binding.fansGroupView.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
                binding.fansGroupView.setFansClubBean(userDocument.getFansClub());
            } else {
                binding.fansGroupView.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
            }
        } else {
            binding.llAnchorLabel.setVisibility(View.GONE);
            binding.fansGroupView.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }

        // Family, badge and car are bound for every user type.
        binding.itemFamily.setFamilyInfo(userDocument.getFamily());
        binding.itemBadge.setBadgeInfo(userDocument);
        binding.itemCar.setCarInfo(userDocument);
    }

    @Override
    public void onClick(View v) {
        // Clicks that come before any document is bound are ignored.
        if (userDocument == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.item_family) {
            FamilyBean family = userDocument.getFamily();
            // Family details open only for a family with a non-empty id.
            if (family != null && !TextUtils.isEmpty(family.getId())) {
                Go.familyDetailActivity(getSafeActivity()).withString("family_id", family.getId()).navigation();
            }
        } else if (id == R.id.item_badge) {
            Go.badgeActivity(getSafeActivity())
                    .withBoolean("badge_activity_is_self", isSelf())
                    .withString("badge_activity_badge_ids", userDocument.getUserBadge())
                    .withInt("badge_activity_user_type", userDocument.getUserType())
                    .navigation();
        } else if (id == R.id.item_car) {
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", userDocument.getId());
            bundle.putString("user_all_car", userDocument.getAllCar());
            bundle.putString("user_car_time", userDocument.getAllCarTime());
            Go.userCarActivity(getSafeActivity()).with(bundle).navigation();
        } else if (id == R.id.fgv_user_info_sub) {
            // The fan club is opened for userDocument.getId(), not for the uid argument.
            Go.fansGroup(getSafeActivity()).with("fans_group_title", userDocument.getNickname()).with("anchorId", userDocument.getId()).navigation();
        }
    }

    private boolean isSelf() {
        // True when the shown uid is the logged-in user's own id; this switches the badge and
        // label screens into self mode.
        return uid == AppUser.getInstance().getUser().getuId();
    }

    /**
     * Reloads the same uid, and the current document stays on screen until the response arrives.
     */
    @Override
    public void refreshUserInfo() {
        ((UserInfoSubViewModel) getViewModel()).loadUserInfo(uid);
    }

    @Override
    public void initState() {
        if (binding != null) {
            // Returns the tab to the top; it does nothing before the views exist.
            binding.scrollRoot.scrollTo(0, 0);
        }
    }

    @Override
    public int getUserType() {
        return uType;
    }

    @Override
    public void setEntry(int entry) {
        // UserInfoFragment passes the uid of the user now shown.
        this.uid = entry;
        // The old document stays visible until the response for the new uid arrives.
        refreshUserInfo();
    }

    @Override
    public String getPageName() {
        // A fixed page name, not taken from the user's data.
        return "用户资料";
    }
}
