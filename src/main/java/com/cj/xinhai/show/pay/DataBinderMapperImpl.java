/*
 * Resolves data-binding classes for the ac_pay_to_pay and ac_paycore layouts, and converts between
 * layout tags, layout ids and binding variable names. A layout id is first mapped to a private
 * constant, then the root view's tag picks the generated binding; two lazily loaded lookup holders
 * serve the string conversions. collectDependencies exposes the mappers of four other modules so
 * their layouts resolve as well.
 */
package com.cj.xinhai.show.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cj.xinhai.show.pay.databinding.AcPayToPayBindingImpl;
import com.cj.xinhai.show.pay.databinding.AcPaycoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACPAYTOPAY = 1;

  private static final int LAYOUT_ACPAYCORE = 2;

  /**
   * Maps R.layout ids to the private constants; absent ids read back as 0, which is why the
   * constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_pay_to_pay, LAYOUT_ACPAYTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_paycore, LAYOUT_ACPAYCORE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of these two, so the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACPAYTOPAY: {
          // The tag must match exactly, as ac_pay_to_pay inflated with tag layout/ac_pay_to_pay_0;
          // any other tag throws rather than returning null.
          if("layout/ac_pay_to_pay_0".equals(tag)) {
            return new AcPayToPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_pay_to_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPAYCORE: {
          if("layout/ac_paycore_0".equals(tag)) {
            return new AcPaycoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_paycore is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only insists that the first view has a tag; no binding is built from
    // a view array, so the result is still null.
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
    // Null or unknown tags give 0, the same value used for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welraro.android.sdk.DataBinderMapperImpl());
    result.add(new com.cydero.library.dobyfunction.DataBinderMapperImpl());
    result.add(new com.cydero.library.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialised by the JVM only on first use, so these tables are built
   * lazily.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ctx");
      sKeys.put(2, "payParam");
      sKeys.put(3, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/ac_pay_to_pay_0", com.cj.xinhai.show.pay.R.layout.ac_pay_to_pay);
      sKeys.put("layout/ac_paycore_0", com.cj.xinhai.show.pay.R.layout.ac_paycore);
    }
  }
}
