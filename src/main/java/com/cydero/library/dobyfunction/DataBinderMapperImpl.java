/*
 * Connects this module's two data-binding layouts to their generated binding classes.
 * getDataBinder turns a layout resource id into a local index through LAYOUT_IDS, checks the root
 * view's tag against the one expected tag string for that layout, and builds the matching binding.
 * getLayoutId does the reverse lookup from tag to layout id, and convertBrIdToString names binding
 * variables by index. collectDependencies supplies the mappers of other modules so their layouts
 * can be resolved as well.
 */
package com.cydero.library.dobyfunction;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.databinding.ActivityContenterNotitleBindingImpl;
import com.cydero.library.dobyfunction.databinding.ActivityFmcontenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to local index 1 or 2. SparseIntArray.get returns 0 for a missing key,
   * so 0 means the layout does not belong to this module.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.activity_contenter_notitle, 1);
    LAYOUT_IDS.put(R.layout.activity_fmcontenter, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // A layout from another module gives 0, skips this block and ends at return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root must carry its tag; a view inflated without one cannot be matched, so this
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact "_0" tag string is accepted; any other tag throws, and the message
          // includes the tag that was received.
          if ("layout/activity_contenter_notitle_0".equals(tag)) {
            return new ActivityContenterNotitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contenter_notitle is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_fmcontenter_0".equals(tag)) {
            return new ActivityFmcontenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fmcontenter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For a known layout, only the first view's tag is checked and it must be non-null; no binding
    // is built for an array, so the method returns null either way.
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
    // A null tag gets 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an index with no entry, so an unknown id yields null.
    String tmpVal = InnerBrLookup.BR_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welraro.android.sdk.DataBinderMapperImpl());
    result.add(new com.cydero.library.user.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index-to-name table for binding variables: 0 "_all", 1 "ctx", 2 "vm".
     */
    static final SparseArray<String> BR_NAMES = new SparseArray<String>(3);

    static {
      BR_NAMES.put(0, "_all");
      BR_NAMES.put(1, "ctx");
      BR_NAMES.put(2, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: each expected tag maps back to its layout
     * resource id.
     */
    static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(2);

    static {
      LAYOUT_ID_MAP.put("layout/activity_contenter_notitle_0", R.layout.activity_contenter_notitle);
      LAYOUT_ID_MAP.put("layout/activity_fmcontenter_0", R.layout.activity_fmcontenter);
    }
  }
}
