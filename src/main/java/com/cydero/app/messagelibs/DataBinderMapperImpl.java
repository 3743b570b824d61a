/*
 * Supplies the data binding framework with this module's lookup tables. It binds no layouts
 * itself: both getDataBinder overloads return null for every layout id, and getLayoutId returns 0
 * for every tag. It also maps binding variable ids to names and lists the mappers of the four
 * modules it depends on.
 */
package com.cydero.app.messagelibs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids whose root view must carry a tag. The array is created empty with capacity 0 and
   * nothing here fills it, so every lookup gets the SparseIntArray default of 0.
   */
  private static final SparseIntArray tagRequiredLayouts;

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For an unknown key, SparseIntArray.get returns 0, so the tag check below runs only for ids
    // registered with a positive value.
    int resourceId = tagRequiredLayouts.get(layoutId);
    if (resourceId > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array yields null before views[0] is read; without this check that read
    // would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int resourceId = tagRequiredLayouts.get(layoutId);
    if (resourceId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag also gives 0, the same result as the null case.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0, 1 and 2; for example, id 2 gives "vm".
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds four mappers, one per dependent module, as new instances on every call; the list is
    // sized to exactly that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welraro.android.sdk.DataBinderMapperImpl());
    result.add(new com.cydero.library.dobyfunction.DataBinderMapperImpl());
    result.add(new com.cydero.library.user.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ctx");
      sKeys.put(2, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
