/*
 * Maps layout resource ids and view tags to binding objects for the data binding library. A static
 * SparseIntArray turns each layout resource id into a dense index from 1 to 81. getDataBinder
 * switches on that index, checks the root view's tag against the one string expected for that
 * layout, and constructs the matching binding class. getLayoutId goes the other way, from a tag
 * string back to a resource id, through a HashMap in a nested holder class, and
 * convertBrIdToString turns a numeric variable id into its name through a second holder.
 * collectDependencies returns new mapper instances from nine other packages; all three tables are
 * static, filled once during class initialization and only read afterwards.
 */
package com.fenretia.android.xiu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.databinding.ActivityAvclipWatchqueBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityBadgeBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityBindBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityChangeAreaBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityCoinExchargeBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityDynamicDetailBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityDynamicTaBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityDynamicV2BindingImpl;
import com.fenretia.android.xiu.databinding.ActivityFamilyApplyBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityFamilyBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityFamilyRewardMemberBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityFamilySearchBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityFamilySupportAnchorBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityFansGroupBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityFansGroupMemberBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityFansGroupModifyBadgeBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityFansGroupModifyNameBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityFansGroupSettingBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityForgetPassBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityLikeLayoutBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityLoginBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityLoginTypeBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityLoginV2BindingImpl;
import com.fenretia.android.xiu.databinding.ActivityLogoutBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityMainBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityMassBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityMessageChatlistBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityModifyNameBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityNotificationBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityOemInfoBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityPhoneLoginBindingImpl;
import com.fenretia.android.xiu.databinding.ActivitySearchBindingImpl;
import com.fenretia.android.xiu.databinding.ActivitySericeCenterBindingImpl;
import com.fenretia.android.xiu.databinding.ActivitySignupBindingImpl;
import com.fenretia.android.xiu.databinding.ActivitySignupPhoneBindingImpl;
import com.fenretia.android.xiu.databinding.ActivitySuggestBindingImpl;
import com.fenretia.android.xiu.databinding.ActivitySystemCenterBindingImpl;
import com.fenretia.android.xiu.databinding.ActivitySystemMessageBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityTitleListviewBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityUserInfoBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityViewpagerBindingImpl;
import com.fenretia.android.xiu.databinding.ActivityViewpagerWhitTypeBindingImpl;
import com.fenretia.android.xiu.databinding.DialogActionBindingImpl;
import com.fenretia.android.xiu.databinding.DialogCoinExplainBindingImpl;
import com.fenretia.android.xiu.databinding.DialogFansGroupExplainBindingImpl;
import com.fenretia.android.xiu.databinding.DialogFansGroupNotJoinedBindingImpl;
import com.fenretia.android.xiu.databinding.DialogOptionsBindingImpl;
import com.fenretia.android.xiu.databinding.DialogYouthModeBindingImpl;
import com.fenretia.android.xiu.databinding.DynamicAttenMainBindingImpl;
import com.fenretia.android.xiu.databinding.FSettingBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentAvClipDynamicBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentAvPlayerBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentChartsWeekBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentFamilyRankBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentFindBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentFindGameBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentFindRankingBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentLikeBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentLiveMainBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentLiveMainTypeAllBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentLivingBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentLogoutBlankBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentMessageBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentMessageMainBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentMyAttendBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentMyDynamicBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentRankingBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentRecyclerBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentReputationChartsBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentUserDynamicBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentUserInfoSubBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentVerticalPlaylistBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentVideoBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentVideoSubBindingImpl;
import com.fenretia.android.xiu.databinding.FragmentXiuMineBindingImpl;
import com.fenretia.android.xiu.databinding.LayoutLikeLoginBindingImpl;
import com.fenretia.android.xiu.databinding.LayoutVideoTopTitleBindingImpl;
import com.fenretia.android.xiu.databinding.LayoutWelcomeSplashBindingImpl;
import com.fenretia.android.xiu.databinding.NewUserHeadViewV2BindingImpl;
import com.fenretia.android.xiu.databinding.RegisterCodeEditTextBindingImpl;
import com.fenretia.android.xiu.databinding.RegisterCodeEditTextV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method here returns null or 0 for a layout id or tag it does not know, so a miss is not an
 * error. Exceptions come only from a known layout whose root view has no tag or the wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the case labels used by both getDataBinder
   * switches. The capacity of 81 equals the number of entries put below, so the array never grows.
   * Index 0 is never stored, because SparseIntArray.get returns 0 for a missing key, and 0
   * therefore has to mean that the layout does not belong to this mapper.
   */
  private static final SparseIntArray layoutIndexById = new SparseIntArray(81);

  static {
    // Indices run from 1 to 81 without gaps, in alphabetical order of layout name. A new layout
    // needs three things to stay in step: an index here, a case with that number in getDataBinder,
    // and its tag in InnerLayoutIdLookup. Without all three, getLayoutId and getDataBinder
    // disagree.
    layoutIndexById.put(R.layout.activity_avclip_watchque, 1);
    layoutIndexById.put(R.layout.activity_badge, 2);
    layoutIndexById.put(R.layout.activity_bind, 3);
    layoutIndexById.put(R.layout.activity_change_area, 4);
    layoutIndexById.put(R.layout.activity_coin_excharge, 5);
    layoutIndexById.put(R.layout.activity_dynamic_detail, 6);
    layoutIndexById.put(R.layout.activity_dynamic_ta, 7);
    layoutIndexById.put(R.layout.activity_dynamic_v2, 8);
    // activity_family sorts before activity_family_apply, so the shorter name takes 9 and
    // everything after it shifts by one. Renumbering any entry means renumbering its case label
    // too.
    layoutIndexById.put(R.layout.activity_family, 9);
    layoutIndexById.put(R.layout.activity_family_apply, 10);
    layoutIndexById.put(R.layout.activity_family_reward_member, 11);
    layoutIndexById.put(R.layout.activity_family_search, 12);
    layoutIndexById.put(R.layout.activity_family_support_anchor, 13);
    layoutIndexById.put(R.layout.activity_fans_group, 14);
    layoutIndexById.put(R.layout.activity_fans_group_member, 15);
    layoutIndexById.put(R.layout.activity_fans_group_modify_badge, 16);
    layoutIndexById.put(R.layout.activity_fans_group_modify_name, 17);
    layoutIndexById.put(R.layout.activity_fans_group_setting, 18);
    layoutIndexById.put(R.layout.activity_forget_pass, 19);
    layoutIndexById.put(R.layout.activity_like_layout, 20);
    layoutIndexById.put(R.layout.activity_login, 21);
    layoutIndexById.put(R.layout.activity_login_type, 22);
    layoutIndexById.put(R.layout.activity_login_v2, 23);
    layoutIndexById.put(R.layout.activity_logout, 24);
    layoutIndexById.put(R.layout.activity_main, 25);
    layoutIndexById.put(R.layout.activity_mass, 26);
    layoutIndexById.put(R.layout.activity_message_chatlist, 27);
    layoutIndexById.put(R.layout.activity_modify_name, 28);
    layoutIndexById.put(R.layout.activity_notification, 29);
    layoutIndexById.put(R.layout.activity_oem_info, 30);
    layoutIndexById.put(R.layout.activity_phone_login, 31);
    layoutIndexById.put(R.layout.activity_search, 32);
    layoutIndexById.put(R.layout.activity_serice_center, 33);
    layoutIndexById.put(R.layout.activity_signup, 34);
    layoutIndexById.put(R.layout.activity_signup_phone, 35);
    layoutIndexById.put(R.layout.activity_suggest, 36);
    layoutIndexById.put(R.layout.activity_system_center, 37);
    layoutIndexById.put(R.layout.activity_system_message, 38);
    layoutIndexById.put(R.layout.activity_title_listview, 39);
    layoutIndexById.put(R.layout.activity_user_info, 40);
    layoutIndexById.put(R.layout.activity_viewpager, 41);
    layoutIndexById.put(R.layout.activity_viewpager_whit_type, 42);
    // Index 43 begins the dialog_ layouts, but the mapper treats activity, dialog, fragment and
    // other layouts alike: only the number matters.
    layoutIndexById.put(R.layout.dialog_action, 43);
    layoutIndexById.put(R.layout.dialog_coin_explain, 44);
    layoutIndexById.put(R.layout.dialog_fans_group_explain, 45);
    layoutIndexById.put(R.layout.dialog_fans_group_not_joined, 46);
    layoutIndexById.put(R.layout.dialog_options, 47);
    layoutIndexById.put(R.layout.dialog_youth_mode, 48);
    layoutIndexById.put(R.layout.dynamic_atten_main, 49);
    layoutIndexById.put(R.layout.f_setting, 50);
    layoutIndexById.put(R.layout.fragment_av_clip_dynamic, 51);
    layoutIndexById.put(R.layout.fragment_av_player, 52);
    layoutIndexById.put(R.layout.fragment_charts_week, 53);
    layoutIndexById.put(R.layout.fragment_family_rank, 54);
    layoutIndexById.put(R.layout.fragment_find, 55);
    layoutIndexById.put(R.layout.fragment_find_game, 56);
    layoutIndexById.put(R.layout.fragment_find_ranking, 57);
    layoutIndexById.put(R.layout.fragment_like, 58);
    layoutIndexById.put(R.layout.fragment_live_main, 59);
    layoutIndexById.put(R.layout.fragment_live_main_type_all, 60);
    layoutIndexById.put(R.layout.fragment_living, 61);
    layoutIndexById.put(R.layout.fragment_logout_blank, 62);
    layoutIndexById.put(R.layout.fragment_message, 63);
    layoutIndexById.put(R.layout.fragment_message_main, 64);
    layoutIndexById.put(R.layout.fragment_my_attend, 65);
    layoutIndexById.put(R.layout.fragment_my_dynamic, 66);
    layoutIndexById.put(R.layout.fragment_ranking, 67);
    layoutIndexById.put(R.layout.fragment_recycler, 68);
    layoutIndexById.put(R.layout.fragment_reputation_charts, 69);
    layoutIndexById.put(R.layout.fragment_user_dynamic, 70);
    layoutIndexById.put(R.layout.fragment_user_info_sub, 71);
    layoutIndexById.put(R.layout.fragment_vertical_playlist, 72);
    layoutIndexById.put(R.layout.fragment_video, 73);
    layoutIndexById.put(R.layout.fragment_video_sub, 74);
    layoutIndexById.put(R.layout.fragment_xiu_mine, 75);
    layoutIndexById.put(R.layout.layout_like_login, 76);
    layoutIndexById.put(R.layout.layout_video_top_title, 77);
    layoutIndexById.put(R.layout.layout_welcome_splash, 78);
    // From here to the end, the order is still alphabetical: layout_ names sort before new_, and
    // new_ before register_.
    layoutIndexById.put(R.layout.new_user_head_view_v2, 79);
    // Indices 80 and 81 are the two layouts whose binding constructors take a View array. They are
    // the only indices that the View[] overload of getDataBinder handles.
    layoutIndexById.put(R.layout.register_code_edit_text, 80);
    layoutIndexById.put(R.layout.register_code_edit_text_v2, 81);
  }

  /**
   * Single-root path, used when the layout is bound from one root view. Example: layoutId
   * R.layout.activity_login maps to index 21. A view tagged "layout/activity_login_0" then yields
   * a new ActivityLoginBindingImpl, while any other non-null tag on that view throws
   * IllegalArgumentException naming activity_login and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered above comes back as 0 from SparseIntArray.get. That skips the
    // whole block and ends in the null at the bottom.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    // Stored indices are all positive, so greater than zero simply means the lookup found the
    // layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the index check, so views of unregistered layouts never need a
      // tag to get the null result.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag fails hard with a RuntimeException instead
      // of returning null. A missing tag is therefore never mistaken for a layout this mapper does
      // not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in a return or a throw, so no case falls through into the next one. The
      // braces only scope each block.
      switch(localizedLayoutId) {
        case  1: {
          // The comparison calls equals on the literal, so the Object tag needs no cast. A tag
          // that is not a String, or a String with another spelling, case or suffix, does not
          // match and reaches the throw.
          if ("layout/activity_avclip_watchque_0".equals(tag)) {
            return new ActivityAvclipWatchqueBindingImpl(component, view);
          }
          // The tag is concatenated into the message, so its toString result is what appears after
          // "Received:".
          throw new IllegalArgumentException("The tag for activity_avclip_watchque is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_badge_0".equals(tag)) {
            return new ActivityBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_badge is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_bind_0".equals(tag)) {
            return new ActivityBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_change_area_0".equals(tag)) {
            return new ActivityChangeAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_area is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_coin_excharge_0".equals(tag)) {
            return new ActivityCoinExchargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coin_excharge is invalid. Received: " + tag);
        }
        // Three layouts share the activity_dynamic prefix at indices 6, 7 and 8. Each demands its
        // full tag, so "layout/activity_dynamic_0" would fail all three.
        case  6: {
          if ("layout/activity_dynamic_detail_0".equals(tag)) {
            return new ActivityDynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_dynamic_ta_0".equals(tag)) {
            return new ActivityDynamicTaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_ta is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_dynamic_v2_0".equals(tag)) {
            return new ActivityDynamicV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_v2 is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_family_0".equals(tag)) {
            return new ActivityFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_family_apply_0".equals(tag)) {
            return new ActivityFamilyApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_apply is invalid. Received: " + tag);
        }
        // Example of a mismatch: layoutId R.layout.activity_family_reward_member with a view
        // tagged "layout/activity_family_0" reaches this case through index 11. The equals test
        // fails, and the exception reports activity_family_reward_member and the tag it received.
        case  11: {
          if ("layout/activity_family_reward_member_0".equals(tag)) {
            return new ActivityFamilyRewardMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_reward_member is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_family_search_0".equals(tag)) {
            return new ActivityFamilySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_search is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_family_support_anchor_0".equals(tag)) {
            return new ActivityFamilySupportAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_support_anchor is invalid. Received: " + tag);
        }
        // Indices 14 to 18 hold the activity_fans_group layouts. activity_fans_group is the prefix
        // of the other four and sorts first.
        case  14: {
          if ("layout/activity_fans_group_0".equals(tag)) {
            return new ActivityFansGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans_group is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_fans_group_member_0".equals(tag)) {
            return new ActivityFansGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans_group_member is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_fans_group_modify_badge_0".equals(tag)) {
            return new ActivityFansGroupModifyBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans_group_modify_badge is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_fans_group_modify_name_0".equals(tag)) {
            return new ActivityFansGroupModifyNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans_group_modify_name is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_fans_group_setting_0".equals(tag)) {
            return new ActivityFansGroupSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans_group_setting is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_forget_pass_0".equals(tag)) {
            return new ActivityForgetPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pass is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_like_layout_0".equals(tag)) {
            return new ActivityLikeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_like_layout is invalid. Received: " + tag);
        }
        // Indices 21, 22 and 23 are login layouts. A view inflated from activity_login_v2 but
        // passed with the layoutId of activity_login reaches case 21, fails the tag test and
        // throws, instead of building the wrong binding class.
        case  21: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_login_type_0".equals(tag)) {
            return new ActivityLoginTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_type is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_login_v2_0".equals(tag)) {
            return new ActivityLoginV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_v2 is invalid. Received: " + tag);
        }
        // activity_logout sorts after the activity_login entries because "logo" follows "logi".
        // That puts it at 24 rather than beside 21.
        case  24: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_mass_0".equals(tag)) {
            return new ActivityMassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mass is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_message_chatlist_0".equals(tag)) {
            return new ActivityMessageChatlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_chatlist is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_modify_name_0".equals(tag)) {
            return new ActivityModifyNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_name is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_oem_info_0".equals(tag)) {
            return new ActivityOemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oem_info is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // The layout name is used here exactly as written in the resource, and the tag and
        // exception text repeat the same spelling.
        case  33: {
          if ("layout/activity_serice_center_0".equals(tag)) {
            return new ActivitySericeCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_serice_center is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_signup_phone_0".equals(tag)) {
            return new ActivitySignupPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup_phone is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_suggest_0".equals(tag)) {
            return new ActivitySuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/activity_system_center_0".equals(tag)) {
            return new ActivitySystemCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_center is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_system_message_0".equals(tag)) {
            return new ActivitySystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/activity_title_listview_0".equals(tag)) {
            return new ActivityTitleListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_title_listview is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/activity_viewpager_0".equals(tag)) {
            return new ActivityViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewpager is invalid. Received: " + tag);
        }
        // activity_viewpager_whit_type follows activity_viewpager at 42. As with other prefix
        // pairs, the tag of 41 cannot satisfy case 42, because equals compares the whole string.
        case  42: {
          if ("layout/activity_viewpager_whit_type_0".equals(tag)) {
            return new ActivityViewpagerWhitTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewpager_whit_type is invalid. Received: " + tag);
        }
        // The first dialog case. It follows the same check-then-build pattern as the activity
        // cases, with the same exception type on a tag mismatch.
        case  43: {
          if ("layout/dialog_action_0".equals(tag)) {
            return new DialogActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_action is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/dialog_coin_explain_0".equals(tag)) {
            return new DialogCoinExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin_explain is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/dialog_fans_group_explain_0".equals(tag)) {
            return new DialogFansGroupExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fans_group_explain is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/dialog_fans_group_not_joined_0".equals(tag)) {
            return new DialogFansGroupNotJoinedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fans_group_not_joined is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/dialog_options_0".equals(tag)) {
            return new DialogOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_options is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/dialog_youth_mode_0".equals(tag)) {
            return new DialogYouthModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_youth_mode is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/dynamic_atten_main_0".equals(tag)) {
            return new DynamicAttenMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_atten_main is invalid. Received: " + tag);
        }
        // f_setting sorts between dynamic_atten_main and the fragment_ layouts, because "f_" comes
        // before "fr".
        case  50: {
          if ("layout/f_setting_0".equals(tag)) {
            return new FSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_setting is invalid. Received: " + tag);
        }
        // Index 51 opens the fragment_ layouts, which run through 75.
        case  51: {
          if ("layout/fragment_av_clip_dynamic_0".equals(tag)) {
            return new FragmentAvClipDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_av_clip_dynamic is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_av_player_0".equals(tag)) {
            return new FragmentAvPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_av_player is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_charts_week_0".equals(tag)) {
            return new FragmentChartsWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charts_week is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_family_rank_0".equals(tag)) {
            return new FragmentFamilyRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_rank is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_find_game_0".equals(tag)) {
            return new FragmentFindGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_game is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_find_ranking_0".equals(tag)) {
            return new FragmentFindRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_ranking is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_like_0".equals(tag)) {
            return new FragmentLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
        }
        // fragment_live_main, fragment_live_main_type_all and fragment_living take 59, 60 and 61,
        // because "live_" sorts before "livi".
        case  59: {
          if ("layout/fragment_live_main_0".equals(tag)) {
            return new FragmentLiveMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_main is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_live_main_type_all_0".equals(tag)) {
            return new FragmentLiveMainTypeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_main_type_all is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_living_0".equals(tag)) {
            return new FragmentLivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_living is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_logout_blank_0".equals(tag)) {
            return new FragmentLogoutBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_blank is invalid. Received: " + tag);
        }
        // fragment_message and fragment_message_main take 63 and 64. Each binding is built only
        // when the view's tag names the same layout that the layoutId does.
        case  63: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/fragment_message_main_0".equals(tag)) {
            return new FragmentMessageMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_main is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/fragment_my_attend_0".equals(tag)) {
            return new FragmentMyAttendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_attend is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/fragment_my_dynamic_0".equals(tag)) {
            return new FragmentMyDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_dynamic is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/fragment_ranking_0".equals(tag)) {
            return new FragmentRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/fragment_recycler_0".equals(tag)) {
            return new FragmentRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
        }
        // fragment_reputation_charts sorts after fragment_recycler because "rep" follows "rec".
        // That fixes its index at 69.
        case  69: {
          if ("layout/fragment_reputation_charts_0".equals(tag)) {
            return new FragmentReputationChartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reputation_charts is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/fragment_user_dynamic_0".equals(tag)) {
            return new FragmentUserDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_dynamic is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/fragment_user_info_sub_0".equals(tag)) {
            return new FragmentUserInfoSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info_sub is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/fragment_vertical_playlist_0".equals(tag)) {
            return new FragmentVerticalPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vertical_playlist is invalid. Received: " + tag);
        }
        // fragment_video at 73 and fragment_video_sub at 74 follow fragment_vertical_playlist at
        // 72, because "ve" sorts before "vi".
        case  73: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/fragment_video_sub_0".equals(tag)) {
            return new FragmentVideoSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_sub is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/fragment_xiu_mine_0".equals(tag)) {
            return new FragmentXiuMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xiu_mine is invalid. Received: " + tag);
        }
        // The layout_ entries start at 76. Like every case from 1 to 79, they pass the single root
        // view straight to the binding constructor.
        case  76: {
          if ("layout/layout_like_login_0".equals(tag)) {
            return new LayoutLikeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_like_login is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/layout_video_top_title_0".equals(tag)) {
            return new LayoutVideoTopTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_top_title is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/layout_welcome_splash_0".equals(tag)) {
            return new LayoutWelcomeSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_welcome_splash is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/new_user_head_view_v2_0".equals(tag)) {
            return new NewUserHeadViewV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_user_head_view_v2 is invalid. Received: " + tag);
        }
        // Unlike cases 1 to 79, this binding's constructor takes a View array, so the single root
        // is wrapped in a one-element array. When the same layout comes through the View[]
        // overload, the caller's array is passed to the constructor as given.
        case  80: {
          if ("layout/register_code_edit_text_0".equals(tag)) {
            return new RegisterCodeEditTextBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for register_code_edit_text is invalid. Received: " + tag);
        }
        // Same wrapping as case 80, for the v2 variant. Its tag differs only by the _v2 part, so
        // the tags of 80 and 81 cannot satisfy each other's check.
        case  81: {
          if ("layout/register_code_edit_text_v2_0".equals(tag)) {
            return new RegisterCodeEditTextV2BindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for register_code_edit_text_v2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in layoutIndexById. The null means this mapper has
    // no binding for that layout.
    return null;
  }

  /**
   * Multi-root path. Only indices 80 and 81 have cases, so any other registered layout falls out
   * of the switch and returns null, even though the single-view overload would build it. Example:
   * layoutId R.layout.register_code_edit_text with views[0] tagged
   * "layout/register_code_edit_text_0" returns a RegisterCodeEditTextBindingImpl given the whole
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below from being
    // read out of an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same index table as the single-view overload, so an unregistered id again gives 0 and
    // ends in null.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on views[1] and later are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view path, a registered layout with an untagged first view is a hard
        // error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Registered indices other than 80 and 81 match no case here. They leave the switch silently
      // and return null rather than throwing.
      switch(localizedLayoutId) {
        case  80: {
          if ("layout/register_code_edit_text_0".equals(tag)) {
            return new RegisterCodeEditTextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for register_code_edit_text is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/register_code_edit_text_v2_0".equals(tag)) {
            return new RegisterCodeEditTextV2BindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for register_code_edit_text_v2 is invalid. Received: " + tag);
        }
      }
    }
    // Covers both an unregistered layoutId and a registered one that has no multi-root case.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: turns a tag string into its layout resource id.
   * Example: "layout/fragment_video_0" gives R.layout.fragment_video, while
   * "layout/fragment_video_1" or a null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. This path therefore never triggers
    // InnerLayoutIdLookup's initialization.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.layoutTagToId initializes that nested class and runs
    // its static block. The 81 entries do not exist before that first read.
    Integer tmpVal = InnerLayoutIdLookup.layoutTagToId.get(tag);
    // HashMap.get returns null for a tag not in the map, and that becomes 0, the same "unknown"
    // value used by layoutIndexById. A found Integer is unboxed into the int result.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric id. Ids 0 to 9 are the only ones with entries; any
   * other id returns null, because SparseArray.get gives null for a missing key. Example: 9
   * returns "vm" and 2 returns "anchorV2".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup and fills its table. The result is returned as
    // found, including null for an unknown id.
    String tmpVal = InnerBrLookup.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on every call, with one new mapper instance from each of nine packages.
   * Nothing is cached, so repeated calls return distinct lists holding distinct mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 equals the number of add calls below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The data binding base adapters mapper is added first. Every class added here shares this
    // class's simple name, DataBinderMapperImpl, so fully qualified names are needed to tell each
    // one apart from this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cj.xinhai.show.pay.DataBinderMapperImpl());
    result.add(new com.welraro.android.sdk.DataBinderMapperImpl());
    result.add(new com.cydero.app.messagelibs.DataBinderMapperImpl());
    result.add(new com.cydero.library.baselive.DataBinderMapperImpl());
    result.add(new com.cydero.library.dobyfunction.DataBinderMapperImpl());
    result.add(new com.cydero.library.livegame.DataBinderMapperImpl());
    result.add(new com.cydero.library.liveplaying.DataBinderMapperImpl());
    result.add(new com.cydero.library.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs the first time brIdToName is read, which in this class
   * happens only in convertBrIdToString. The names are therefore not built when
   * DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Ten entries with keys 0 to 9, matching the initial capacity of 10.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(10);

    static {
      // Key 0 holds "_all". The other names sit at keys 1 to 9 in alphabetical order, so an id can
      // be found by counting along the sorted names.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "acts");
      brIdToName.put(2, "anchorV2");
      brIdToName.put(3, "context");
      brIdToName.put(4, "ctx");
      brIdToName.put(5, "live");
      brIdToName.put(6, "menu");
      brIdToName.put(7, "payParam");
      brIdToName.put(8, "uiitem");
      brIdToName.put(9, "vm");
    }
  }

  /**
   * Holder class for the tag-to-id map. Like InnerBrLookup, its static block runs on first access,
   * which here happens only from getLayoutId with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 81 up to 128 buckets; with the default load factor of 0.75
     * the resize threshold is 96, so the 81 puts below fit without a resize.
     */
    static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(81);

    static {
      // Keys are the exact tag strings that getDataBinder compares against, and values are the
      // R.layout ids that layoutIndexById is keyed on. Each line here pairs with one index entry
      // and one switch case.
      layoutTagToId.put("layout/activity_avclip_watchque_0", R.layout.activity_avclip_watchque);
      layoutTagToId.put("layout/activity_badge_0", R.layout.activity_badge);
      layoutTagToId.put("layout/activity_bind_0", R.layout.activity_bind);
      layoutTagToId.put("layout/activity_change_area_0", R.layout.activity_change_area);
      layoutTagToId.put("layout/activity_coin_excharge_0", R.layout.activity_coin_excharge);
      layoutTagToId.put("layout/activity_dynamic_detail_0", R.layout.activity_dynamic_detail);
      layoutTagToId.put("layout/activity_dynamic_ta_0", R.layout.activity_dynamic_ta);
      layoutTagToId.put("layout/activity_dynamic_v2_0", R.layout.activity_dynamic_v2);
      layoutTagToId.put("layout/activity_family_0", R.layout.activity_family);
      layoutTagToId.put("layout/activity_family_apply_0", R.layout.activity_family_apply);
      layoutTagToId.put("layout/activity_family_reward_member_0", R.layout.activity_family_reward_member);
      layoutTagToId.put("layout/activity_family_search_0", R.layout.activity_family_search);
      layoutTagToId.put("layout/activity_family_support_anchor_0", R.layout.activity_family_support_anchor);
      layoutTagToId.put("layout/activity_fans_group_0", R.layout.activity_fans_group);
      layoutTagToId.put("layout/activity_fans_group_member_0", R.layout.activity_fans_group_member);
      layoutTagToId.put("layout/activity_fans_group_modify_badge_0", R.layout.activity_fans_group_modify_badge);
      layoutTagToId.put("layout/activity_fans_group_modify_name_0", R.layout.activity_fans_group_modify_name);
      layoutTagToId.put("layout/activity_fans_group_setting_0", R.layout.activity_fans_group_setting);
      layoutTagToId.put("layout/activity_forget_pass_0", R.layout.activity_forget_pass);
      layoutTagToId.put("layout/activity_like_layout_0", R.layout.activity_like_layout);
      layoutTagToId.put("layout/activity_login_0", R.layout.activity_login);
      layoutTagToId.put("layout/activity_login_type_0", R.layout.activity_login_type);
      layoutTagToId.put("layout/activity_login_v2_0", R.layout.activity_login_v2);
      layoutTagToId.put("layout/activity_logout_0", R.layout.activity_logout);
      // Example round trip: getLayoutId("layout/activity_main_0") returns R.layout.activity_main.
      // Passing that id to getDataBinder gives index 25 and, for a view with the same tag, an
      // ActivityMainBindingImpl.
      layoutTagToId.put("layout/activity_main_0", R.layout.activity_main);
      layoutTagToId.put("layout/activity_mass_0", R.layout.activity_mass);
      layoutTagToId.put("layout/activity_message_chatlist_0", R.layout.activity_message_chatlist);
      layoutTagToId.put("layout/activity_modify_name_0", R.layout.activity_modify_name);
      layoutTagToId.put("layout/activity_notification_0", R.layout.activity_notification);
      layoutTagToId.put("layout/activity_oem_info_0", R.layout.activity_oem_info);
      layoutTagToId.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      layoutTagToId.put("layout/activity_search_0", R.layout.activity_search);
      layoutTagToId.put("layout/activity_serice_center_0", R.layout.activity_serice_center);
      layoutTagToId.put("layout/activity_signup_0", R.layout.activity_signup);
      layoutTagToId.put("layout/activity_signup_phone_0", R.layout.activity_signup_phone);
      layoutTagToId.put("layout/activity_suggest_0", R.layout.activity_suggest);
      layoutTagToId.put("layout/activity_system_center_0", R.layout.activity_system_center);
      layoutTagToId.put("layout/activity_system_message_0", R.layout.activity_system_message);
      layoutTagToId.put("layout/activity_title_listview_0", R.layout.activity_title_listview);
      layoutTagToId.put("layout/activity_user_info_0", R.layout.activity_user_info);
      layoutTagToId.put("layout/activity_viewpager_0", R.layout.activity_viewpager);
      layoutTagToId.put("layout/activity_viewpager_whit_type_0", R.layout.activity_viewpager_whit_type);
      layoutTagToId.put("layout/dialog_action_0", R.layout.dialog_action);
      layoutTagToId.put("layout/dialog_coin_explain_0", R.layout.dialog_coin_explain);
      layoutTagToId.put("layout/dialog_fans_group_explain_0", R.layout.dialog_fans_group_explain);
      layoutTagToId.put("layout/dialog_fans_group_not_joined_0", R.layout.dialog_fans_group_not_joined);
      layoutTagToId.put("layout/dialog_options_0", R.layout.dialog_options);
      layoutTagToId.put("layout/dialog_youth_mode_0", R.layout.dialog_youth_mode);
      layoutTagToId.put("layout/dynamic_atten_main_0", R.layout.dynamic_atten_main);
      // The f_setting tag follows the same "layout/<name>_0" pattern as the rest, so the tag
      // strings stay consistent across all three tables.
      layoutTagToId.put("layout/f_setting_0", R.layout.f_setting);
      layoutTagToId.put("layout/fragment_av_clip_dynamic_0", R.layout.fragment_av_clip_dynamic);
      layoutTagToId.put("layout/fragment_av_player_0", R.layout.fragment_av_player);
      layoutTagToId.put("layout/fragment_charts_week_0", R.layout.fragment_charts_week);
      layoutTagToId.put("layout/fragment_family_rank_0", R.layout.fragment_family_rank);
      layoutTagToId.put("layout/fragment_find_0", R.layout.fragment_find);
      layoutTagToId.put("layout/fragment_find_game_0", R.layout.fragment_find_game);
      layoutTagToId.put("layout/fragment_find_ranking_0", R.layout.fragment_find_ranking);
      layoutTagToId.put("layout/fragment_like_0", R.layout.fragment_like);
      layoutTagToId.put("layout/fragment_live_main_0", R.layout.fragment_live_main);
      layoutTagToId.put("layout/fragment_live_main_type_all_0", R.layout.fragment_live_main_type_all);
      layoutTagToId.put("layout/fragment_living_0", R.layout.fragment_living);
      layoutTagToId.put("layout/fragment_logout_blank_0", R.layout.fragment_logout_blank);
      layoutTagToId.put("layout/fragment_message_0", R.layout.fragment_message);
      layoutTagToId.put("layout/fragment_message_main_0", R.layout.fragment_message_main);
      layoutTagToId.put("layout/fragment_my_attend_0", R.layout.fragment_my_attend);
      layoutTagToId.put("layout/fragment_my_dynamic_0", R.layout.fragment_my_dynamic);
      layoutTagToId.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
      layoutTagToId.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      layoutTagToId.put("layout/fragment_reputation_charts_0", R.layout.fragment_reputation_charts);
      layoutTagToId.put("layout/fragment_user_dynamic_0", R.layout.fragment_user_dynamic);
      layoutTagToId.put("layout/fragment_user_info_sub_0", R.layout.fragment_user_info_sub);
      layoutTagToId.put("layout/fragment_vertical_playlist_0", R.layout.fragment_vertical_playlist);
      layoutTagToId.put("layout/fragment_video_0", R.layout.fragment_video);
      layoutTagToId.put("layout/fragment_video_sub_0", R.layout.fragment_video_sub);
      layoutTagToId.put("layout/fragment_xiu_mine_0", R.layout.fragment_xiu_mine);
      layoutTagToId.put("layout/layout_like_login_0", R.layout.layout_like_login);
      layoutTagToId.put("layout/layout_video_top_title_0", R.layout.layout_video_top_title);
      layoutTagToId.put("layout/layout_welcome_splash_0", R.layout.layout_welcome_splash);
      layoutTagToId.put("layout/new_user_head_view_v2_0", R.layout.new_user_head_view_v2);
      // The last two entries are the register_code_edit_text layouts. Their ids reach the View[]
      // overload of getDataBinder, and the tag of views[0] must equal one of these two keys.
      layoutTagToId.put("layout/register_code_edit_text_0", R.layout.register_code_edit_text);
      layoutTagToId.put("layout/register_code_edit_text_v2_0", R.layout.register_code_edit_text_v2);
    }
  }
}
