/*
 * Resolves layout resource ids and view tags to the binding classes of this module's five layouts,
 * and lists the other mappers that must also be consulted. getDataBinder turns a layout id into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected string, and builds the matching binding. getLayoutId runs the reverse path, from a tag
 * string to a layout id, through InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup.
 * collectDependencies returns the mappers of the other modules so that their layouts can be
 * resolved as well. The static tables are filled once at class load and are only read afterwards.
 */
package com.cydero.library.livegame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.livegame.databinding.ActivityGuessGameExchargeBindingImpl;
import com.cydero.library.livegame.databinding.ActivityLiveZgameBindingImpl;
import com.cydero.library.livegame.databinding.IncludeGameSideLayoutBindingImpl;
import com.cydero.library.livegame.databinding.LayoutLiveGameMenuBindingImpl;
import com.cydero.library.livegame.databinding.LivingGameAnchorInfomation2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYGUESSGAMEEXCHARGE = 1;

  private static final int LAYOUT_ACTIVITYLIVEZGAME = 2;

  private static final int LAYOUT_INCLUDEGAMESIDELAYOUT = 3;

  private static final int LAYOUT_LAYOUTLIVEGAMEMENU = 4;

  private static final int LAYOUT_LIVINGGAMEANCHORINFOMATION2 = 5;

  /**
   * Maps each layout resource id to one of the local ids above, and is sized for exactly the five
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guess_game_excharge, LAYOUT_ACTIVITYGUESSGAMEEXCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_zgame, LAYOUT_ACTIVITYLIVEZGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_game_side_layout, LAYOUT_INCLUDEGAMESIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_game_menu, LAYOUT_LAYOUTLIVEGAMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_game_anchor_infomation2, LAYOUT_LIVINGGAMEANCHORINFOMATION2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_live_zgame gives 2, which selects the
    // ActivityLiveZgameBindingImpl case. A layout from another module gives 0 and falls through to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag cannot be matched to a binding, so this case throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGUESSGAMEEXCHARGE: {
          // Only the "_0" tag of this layout is accepted. Any other tag on a view of this layout
          // throws below, so no binding is built for the wrong view tree.
          if("layout/activity_guess_game_excharge_0".equals(tag)) {
            return new ActivityGuessGameExchargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guess_game_excharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEZGAME: {
          if("layout/activity_live_zgame_0".equals(tag)) {
            return new ActivityLiveZgameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_zgame is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGAMESIDELAYOUT: {
          if("layout/include_game_side_layout_0".equals(tag)) {
            return new IncludeGameSideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_game_side_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEGAMEMENU: {
          if("layout/layout_live_game_menu_0".equals(tag)) {
            return new LayoutLiveGameMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_game_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGGAMEANCHORINFOMATION2: {
          if("layout/living_game_anchor_infomation2_0".equals(tag)) {
            return new LivingGameAnchorInfomation2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_game_anchor_infomation2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this overload only requires the first view to carry a tag. Every path
    // that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value that means a missing layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not in InnerBrLookup, because SparseArray.get yields null for
    // a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added below. Each call builds new mapper instances,
    // so the caller always receives a fresh list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cj.xinhai.show.pay.DataBinderMapperImpl());
    result.add(new com.welraro.android.sdk.DataBinderMapperImpl());
    result.add(new com.cydero.app.messagelibs.DataBinderMapperImpl());
    result.add(new com.cydero.library.baselive.DataBinderMapperImpl());
    result.add(new com.cydero.library.dobyfunction.DataBinderMapperImpl());
    result.add(new com.cydero.library.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the binding variable ids, indexed by id. Id 0 is "_all", the value the bindings'
   * onFieldChange handlers compare against.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "acts");
      sKeys.put(2, "anchorV2");
      sKeys.put(3, "ctx");
      sKeys.put(4, "live");
      sKeys.put(5, "menu");
      sKeys.put(6, "payParam");
      sKeys.put(7, "uiitem");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Reverse table for getLayoutId. Each tag string here is the one getDataBinder accepts for the
   * same layout, so both tables must be updated together when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_guess_game_excharge_0", R.layout.activity_guess_game_excharge);
      sKeys.put("layout/activity_live_zgame_0", R.layout.activity_live_zgame);
      sKeys.put("layout/include_game_side_layout_0", R.layout.include_game_side_layout);
      sKeys.put("layout/layout_live_game_menu_0", R.layout.layout_live_game_menu);
      sKeys.put("layout/living_game_anchor_infomation2_0", R.layout.living_game_anchor_infomation2);
    }
  }
}
