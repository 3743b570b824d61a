/*
 * Maps the layouts of this module to their binding classes, so that the data binding library can
 * build a binding object for an inflated view. A layout resource id is first turned into a dense
 * local code from 1 to 39 through a sparse table. The switch then checks that the root view's tag
 * equals the expected "layout/<name>_0" string and constructs the matching binding. Two nested
 * holder classes serve the reverse lookups: tag string to layout id, and variable index to
 * variable name. Layouts owned by other modules are reached through the dependency mappers that
 * this mapper returns.
 */
package com.cydero.library.baselive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.databinding.ActivityLivePlayingBindingImpl;
import com.cydero.library.baselive.databinding.DialogCenterWebBindingImpl;
import com.cydero.library.baselive.databinding.DialogFansGroupJoinBindingImpl;
import com.cydero.library.baselive.databinding.DialogRankPkBindingImpl;
import com.cydero.library.baselive.databinding.DialogSplitPkLimitBindingImpl;
import com.cydero.library.baselive.databinding.FragmentAudienceBindingImpl;
import com.cydero.library.baselive.databinding.FragmentBroadcastBindingImpl;
import com.cydero.library.baselive.databinding.FragmentFansGroupBindingImpl;
import com.cydero.library.baselive.databinding.FragmentKnightBindingImpl;
import com.cydero.library.baselive.databinding.FragmentLiveFansContributionBindingImpl;
import com.cydero.library.baselive.databinding.FragmentLiveFansRankingBindingImpl;
import com.cydero.library.baselive.databinding.FragmentMicrophoneOrderBindingImpl;
import com.cydero.library.baselive.databinding.FragmentPublicBindingImpl;
import com.cydero.library.baselive.databinding.FragmentWeekRankingBindingImpl;
import com.cydero.library.baselive.databinding.FragmentWhisperBindingImpl;
import com.cydero.library.baselive.databinding.ItemGvSideEffectBindingImpl;
import com.cydero.library.baselive.databinding.ItemGvSideFunctionBindingImpl;
import com.cydero.library.baselive.databinding.ItemGvSideGameBindingImpl;
import com.cydero.library.baselive.databinding.ItemRvMoreBindingImpl;
import com.cydero.library.baselive.databinding.ItemSplitPkLimitViewBindingImpl;
import com.cydero.library.baselive.databinding.LayoutLive2InputGiftBindingImpl;
import com.cydero.library.baselive.databinding.LayoutLiveCompetitorInfoBindingImpl;
import com.cydero.library.baselive.databinding.LayoutLiveGiftComboBindingImpl;
import com.cydero.library.baselive.databinding.LayoutLiveInputBindingImpl;
import com.cydero.library.baselive.databinding.LayoutLivePlayingActiviesBindingImpl;
import com.cydero.library.baselive.databinding.LayoutLivePlayingBottomActivitiesBindingImpl;
import com.cydero.library.baselive.databinding.LayoutLivePlayingMenuBindingImpl;
import com.cydero.library.baselive.databinding.LayoutLivePlayingPublicChatBindingImpl;
import com.cydero.library.baselive.databinding.LayoutSplitPkBindingImpl;
import com.cydero.library.baselive.databinding.LayoutViewLivingAnchorBindingImpl;
import com.cydero.library.baselive.databinding.LayoutViewTalentShowAnchorInfoBindingImpl;
import com.cydero.library.baselive.databinding.LayoutViewTalentShowTitleBindingImpl;
import com.cydero.library.baselive.databinding.LiveAudienceDialog2BindingImpl;
import com.cydero.library.baselive.databinding.LivingAnchorInfomation2BindingImpl;
import com.cydero.library.baselive.databinding.LivingSplitpkBindingImpl;
import com.cydero.library.baselive.databinding.ShareDialogBindingImpl;
import com.cydero.library.baselive.databinding.ViewLoginBar2BindingImpl;
import com.cydero.library.baselive.databinding.ViewStubLivecomboviewBindingImpl;
import com.cydero.library.baselive.databinding.ViewStubMultilinearlayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own. Every table is static and filled once when its class is
 * initialized, so any number of mapper instances share the same lookups.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Translates an R.layout id into the case number used by the switch in getDataBinder.
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this module", and
   * the codes therefore start at 1. The initial capacity of 39 matches the number of entries put
   * below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(39);

  static {
    // Each code here must equal a case label in getDataBinder, and that case must test the tag
    // string registered for the same layout in InnerLayoutIdLookup. To add a layout, put it here
    // with code 40, add case 40 in the switch, and add its tag entry in the lookup class.
    layoutCodes.put(R.layout.activity_live_playing, 1);
    layoutCodes.put(R.layout.dialog_center_web, 2);
    layoutCodes.put(R.layout.dialog_fans_group_join, 3);
    layoutCodes.put(R.layout.dialog_rank_pk, 4);
    layoutCodes.put(R.layout.dialog_split_pk_limit, 5);
    layoutCodes.put(R.layout.fragment_audience, 6);
    layoutCodes.put(R.layout.fragment_broadcast, 7);
    layoutCodes.put(R.layout.fragment_fans_group, 8);
    layoutCodes.put(R.layout.fragment_knight, 9);
    layoutCodes.put(R.layout.fragment_live_fans_contribution, 10);
    layoutCodes.put(R.layout.fragment_live_fans_ranking, 11);
    layoutCodes.put(R.layout.fragment_microphone_order, 12);
    layoutCodes.put(R.layout.fragment_public, 13);
    layoutCodes.put(R.layout.fragment_week_ranking, 14);
    layoutCodes.put(R.layout.fragment_whisper, 15);
    layoutCodes.put(R.layout.item_gv_side_effect, 16);
    layoutCodes.put(R.layout.item_gv_side_function, 17);
    layoutCodes.put(R.layout.item_gv_side_game, 18);
    layoutCodes.put(R.layout.item_rv_more, 19);
    layoutCodes.put(R.layout.item_split_pk_limit_view, 20);
    layoutCodes.put(R.layout.layout_live2_input_gift, 21);
    layoutCodes.put(R.layout.layout_live_competitor_info, 22);
    layoutCodes.put(R.layout.layout_live_gift_combo, 23);
    layoutCodes.put(R.layout.layout_live_input, 24);
    layoutCodes.put(R.layout.layout_live_playing_activies, 25);
    layoutCodes.put(R.layout.layout_live_playing_bottom_activities, 26);
    layoutCodes.put(R.layout.layout_live_playing_menu, 27);
    layoutCodes.put(R.layout.layout_live_playing_public_chat, 28);
    layoutCodes.put(R.layout.layout_split_pk, 29);
    layoutCodes.put(R.layout.layout_view_living_anchor, 30);
    layoutCodes.put(R.layout.layout_view_talent_show_anchor_info, 31);
    layoutCodes.put(R.layout.layout_view_talent_show_title, 32);
    layoutCodes.put(R.layout.live_audience_dialog2, 33);
    layoutCodes.put(R.layout.living_anchor_infomation2, 34);
    layoutCodes.put(R.layout.living_splitpk, 35);
    layoutCodes.put(R.layout.share_dialog, 36);
    layoutCodes.put(R.layout.view_login_bar_2, 37);
    layoutCodes.put(R.layout.view_stub_livecomboview, 38);
    layoutCodes.put(R.layout.view_stub_multilinearlayout, 39);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not registered here, so
   * that the caller can try other mappers. For a registered layout it throws RuntimeException when
   * the root has no tag, and IllegalArgumentException when the tag differs from the one expected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_public yields 13, which selects case 13 below. An id from another
    // module yields 0, skips the whole block and ends at the final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and checked before the switch, so a missing tag is reported the same
      // way for every registered layout, whichever case it would reach.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 39 either returns a new binding or throws. None falls through, and
      // none reaches the return null at the end of the method.
      switch(localizedLayoutId) {
        case  1: {
          // The constant is the receiver of equals, so a tag that is not a String, or a String
          // with any other text, simply compares false and ends in the exception below. The tag
          // itself is never cast.
          if ("layout/activity_live_playing_0".equals(tag)) {
            return new ActivityLivePlayingBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows exactly which tag
          // was found on the view. This helps tell a layout mix-up apart from a stale tag.
          throw new IllegalArgumentException("The tag for activity_live_playing is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_center_web_0".equals(tag)) {
            return new DialogCenterWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_center_web is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_fans_group_join_0".equals(tag)) {
            return new DialogFansGroupJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fans_group_join is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_rank_pk_0".equals(tag)) {
            return new DialogRankPkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rank_pk is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_split_pk_limit_0".equals(tag)) {
            return new DialogSplitPkLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_split_pk_limit is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_audience_0".equals(tag)) {
            return new FragmentAudienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audience is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_broadcast_0".equals(tag)) {
            return new FragmentBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broadcast is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_fans_group_0".equals(tag)) {
            return new FragmentFansGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fans_group is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_knight_0".equals(tag)) {
            return new FragmentKnightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knight is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_live_fans_contribution_0".equals(tag)) {
            return new FragmentLiveFansContributionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_fans_contribution is invalid. Received: " + tag);
        }
        // The tag is checked against the full layout name. For fragment_live_fans_ranking the only
        // accepted value is "layout/fragment_live_fans_ranking_0"; a view inflated from
        // fragment_live_fans_contribution, which carries that layout's own tag, fails here even
        // though the two names share a prefix.
        case  11: {
          if ("layout/fragment_live_fans_ranking_0".equals(tag)) {
            return new FragmentLiveFansRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_fans_ranking is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_microphone_order_0".equals(tag)) {
            return new FragmentMicrophoneOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_microphone_order is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_public_0".equals(tag)) {
            return new FragmentPublicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_public is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_week_ranking_0".equals(tag)) {
            return new FragmentWeekRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_week_ranking is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_whisper_0".equals(tag)) {
            return new FragmentWhisperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whisper is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_gv_side_effect_0".equals(tag)) {
            return new ItemGvSideEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gv_side_effect is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_gv_side_function_0".equals(tag)) {
            return new ItemGvSideFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gv_side_function is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_gv_side_game_0".equals(tag)) {
            return new ItemGvSideGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gv_side_game is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_rv_more_0".equals(tag)) {
            return new ItemRvMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_more is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_split_pk_limit_view_0".equals(tag)) {
            return new ItemSplitPkLimitViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_split_pk_limit_view is invalid. Received: " + tag);
        }
        // Digits inside a layout name are kept as they are. The tag for layout_live2_input_gift is
        // "layout/layout_live2_input_gift_0", with the "_0" suffix added after the whole name.
        case  21: {
          if ("layout/layout_live2_input_gift_0".equals(tag)) {
            return new LayoutLive2InputGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live2_input_gift is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/layout_live_competitor_info_0".equals(tag)) {
            return new LayoutLiveCompetitorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_competitor_info is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/layout_live_gift_combo_0".equals(tag)) {
            return new LayoutLiveGiftComboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_gift_combo is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/layout_live_input_0".equals(tag)) {
            return new LayoutLiveInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_input is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/layout_live_playing_activies_0".equals(tag)) {
            return new LayoutLivePlayingActiviesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_playing_activies is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/layout_live_playing_bottom_activities_0".equals(tag)) {
            return new LayoutLivePlayingBottomActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_playing_bottom_activities is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/layout_live_playing_menu_0".equals(tag)) {
            return new LayoutLivePlayingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_playing_menu is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/layout_live_playing_public_chat_0".equals(tag)) {
            return new LayoutLivePlayingPublicChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_playing_public_chat is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/layout_split_pk_0".equals(tag)) {
            return new LayoutSplitPkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_split_pk is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/layout_view_living_anchor_0".equals(tag)) {
            return new LayoutViewLivingAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_living_anchor is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/layout_view_talent_show_anchor_info_0".equals(tag)) {
            return new LayoutViewTalentShowAnchorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_talent_show_anchor_info is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/layout_view_talent_show_title_0".equals(tag)) {
            return new LayoutViewTalentShowTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_talent_show_title is invalid. Received: " + tag);
        }
        // Here the name itself ends in a digit, so live_audience_dialog2 becomes the tag
        // "layout/live_audience_dialog2_0". The same pattern gives "layout/view_login_bar_2_0" in
        // case 37.
        case  33: {
          if ("layout/live_audience_dialog2_0".equals(tag)) {
            return new LiveAudienceDialog2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_audience_dialog2 is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/living_anchor_infomation2_0".equals(tag)) {
            return new LivingAnchorInfomation2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_anchor_infomation2 is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/living_splitpk_0".equals(tag)) {
            return new LivingSplitpkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_splitpk is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/share_dialog_0".equals(tag)) {
            return new ShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_dialog is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/view_login_bar_2_0".equals(tag)) {
            return new ViewLoginBar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_login_bar_2 is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/view_stub_livecomboview_0".equals(tag)) {
            return new ViewStubLivecomboviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stub_livecomboview is invalid. Received: " + tag);
        }
        // This is the last code in layoutCodes. A new layout continues with case 40 after this
        // block.
        case  39: {
          if ("layout/view_stub_multilinearlayout_0".equals(tag)) {
            return new ViewStubMultilinearlayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stub_multilinearlayout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutCodes has no entry for layoutId, because every case in the switch
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null at once for a null or
   * empty array. For a layout registered here, it throws when the first view has no tag. In every
   * other case it still returns null, because no code from 1 to 39 is handled in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view method: 0 marks an id from another module, and
    // the tag check is skipped.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags of the other roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. It returns 0 for a null tag or a tag not registered
   * here. For example, "layout/share_dialog_0" yields R.layout.share_dialog.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call causes InnerLayoutIdLookup to be initialized, so its map is built only when a
    // tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.layoutTagToId.get(tag);
    // The explicit null test is needed because unboxing a missing Integer would throw
    // NullPointerException. It turns an unknown tag into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable index, for example 8 gives "vm". Any index
   * outside 0 to 8 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This line loads InnerBrLookup on first use, just as getLayoutId loads the layout table.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the other modules that this module's layouts build on, so that their
   * layouts can be resolved as well. Each call creates six new mapper instances in a list sized
   * for exactly six.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The mapper of the data binding library's base adapters is added first; the five module
    // mappers follow.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cj.xinhai.show.pay.DataBinderMapperImpl());
    result.add(new com.welraro.android.sdk.DataBinderMapperImpl());
    result.add(new com.cydero.app.messagelibs.DataBinderMapperImpl());
    result.add(new com.cydero.library.dobyfunction.DataBinderMapperImpl());
    result.add(new com.cydero.library.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding variables, indexed by their numeric ids. It is a nested class
   * so that the array is filled only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 9 matches the indices 0 to 8 put below.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(9);

    static {
      // Index 0 maps to "_all"; the other eight names follow in alphabetical order with
      // consecutive ids. A new variable name would take the next free index and must be put here
      // under that index.
      brNames.put(0, "_all");
      brNames.put(1, "acts");
      brNames.put(2, "anchorV2");
      brNames.put(3, "ctx");
      brNames.put(4, "live");
      brNames.put(5, "menu");
      brNames.put(6, "payParam");
      brNames.put(7, "uiitem");
      brNames.put(8, "vm");
    }
  }

  /**
   * Holds the reverse table used by getLayoutId. Each key is exactly the tag string accepted by
   * the matching case in getDataBinder, and each value is the same R.layout id used as a key in
   * layoutCodes.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 39 matches the number of tag entries put below, one per layout in
     * layoutCodes.
     */
    static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(39);

    static {
      // Entries must stay in step with layoutCodes and the switch. A tag listed here but missing
      // from layoutCodes would give a layout id for which getDataBinder returns null.
      layoutTagToId.put("layout/activity_live_playing_0", R.layout.activity_live_playing);
      layoutTagToId.put("layout/dialog_center_web_0", R.layout.dialog_center_web);
      layoutTagToId.put("layout/dialog_fans_group_join_0", R.layout.dialog_fans_group_join);
      layoutTagToId.put("layout/dialog_rank_pk_0", R.layout.dialog_rank_pk);
      layoutTagToId.put("layout/dialog_split_pk_limit_0", R.layout.dialog_split_pk_limit);
      layoutTagToId.put("layout/fragment_audience_0", R.layout.fragment_audience);
      layoutTagToId.put("layout/fragment_broadcast_0", R.layout.fragment_broadcast);
      layoutTagToId.put("layout/fragment_fans_group_0", R.layout.fragment_fans_group);
      layoutTagToId.put("layout/fragment_knight_0", R.layout.fragment_knight);
      layoutTagToId.put("layout/fragment_live_fans_contribution_0", R.layout.fragment_live_fans_contribution);
      layoutTagToId.put("layout/fragment_live_fans_ranking_0", R.layout.fragment_live_fans_ranking);
      layoutTagToId.put("layout/fragment_microphone_order_0", R.layout.fragment_microphone_order);
      layoutTagToId.put("layout/fragment_public_0", R.layout.fragment_public);
      layoutTagToId.put("layout/fragment_week_ranking_0", R.layout.fragment_week_ranking);
      layoutTagToId.put("layout/fragment_whisper_0", R.layout.fragment_whisper);
      layoutTagToId.put("layout/item_gv_side_effect_0", R.layout.item_gv_side_effect);
      layoutTagToId.put("layout/item_gv_side_function_0", R.layout.item_gv_side_function);
      layoutTagToId.put("layout/item_gv_side_game_0", R.layout.item_gv_side_game);
      layoutTagToId.put("layout/item_rv_more_0", R.layout.item_rv_more);
      layoutTagToId.put("layout/item_split_pk_limit_view_0", R.layout.item_split_pk_limit_view);
      layoutTagToId.put("layout/layout_live2_input_gift_0", R.layout.layout_live2_input_gift);
      layoutTagToId.put("layout/layout_live_competitor_info_0", R.layout.layout_live_competitor_info);
      layoutTagToId.put("layout/layout_live_gift_combo_0", R.layout.layout_live_gift_combo);
      layoutTagToId.put("layout/layout_live_input_0", R.layout.layout_live_input);
      layoutTagToId.put("layout/layout_live_playing_activies_0", R.layout.layout_live_playing_activies);
      layoutTagToId.put("layout/layout_live_playing_bottom_activities_0", R.layout.layout_live_playing_bottom_activities);
      layoutTagToId.put("layout/layout_live_playing_menu_0", R.layout.layout_live_playing_menu);
      layoutTagToId.put("layout/layout_live_playing_public_chat_0", R.layout.layout_live_playing_public_chat);
      layoutTagToId.put("layout/layout_split_pk_0", R.layout.layout_split_pk);
      layoutTagToId.put("layout/layout_view_living_anchor_0", R.layout.layout_view_living_anchor);
      layoutTagToId.put("layout/layout_view_talent_show_anchor_info_0", R.layout.layout_view_talent_show_anchor_info);
      layoutTagToId.put("layout/layout_view_talent_show_title_0", R.layout.layout_view_talent_show_title);
      layoutTagToId.put("layout/live_audience_dialog2_0", R.layout.live_audience_dialog2);
      layoutTagToId.put("layout/living_anchor_infomation2_0", R.layout.living_anchor_infomation2);
      layoutTagToId.put("layout/living_splitpk_0", R.layout.living_splitpk);
      layoutTagToId.put("layout/share_dialog_0", R.layout.share_dialog);
      layoutTagToId.put("layout/view_login_bar_2_0", R.layout.view_login_bar_2);
      layoutTagToId.put("layout/view_stub_livecomboview_0", R.layout.view_stub_livecomboview);
      // This is the last of the 39 tags. Its layout id is also the last key put into layoutCodes,
      // under code 39.
      layoutTagToId.put("layout/view_stub_multilinearlayout_0", R.layout.view_stub_multilinearlayout);
    }
  }
}
