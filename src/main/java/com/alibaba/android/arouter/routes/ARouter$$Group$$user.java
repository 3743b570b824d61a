/*
 * Fills the "user" route group with three RouteType.FRAGMENT entries. The keys keep mixed case and
 * the stored paths are lower case, so "/user/fragment/LoginDialogFragment" is stored as
 * "/user/fragment/logindialogfragment".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydero.library.user.fragment.LoginDialogFragment;
import com.cydero.library.user.fragment.ModifyNameDialogFragment;
import com.cydero.library.user.fragment.RegisterDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Two extras with type codes 0 and 6; RegisterDialogFragment below takes none and passes null.
    atlas.put("/user/fragment/LoginDialogFragment", RouteMeta.build(RouteType.FRAGMENT, LoginDialogFragment.class, "/user/fragment/logindialogfragment", "user", new HashMap<String, Integer>(){{put("is_canceled_on_touch_out_side", 0); put("dim_amount", 6); }}, -1, -2147483648));
    atlas.put("/user/fragment/RegisterDialogFragment", RouteMeta.build(RouteType.FRAGMENT, RegisterDialogFragment.class, "/user/fragment/registerdialogfragment", "user", null, -1, -2147483648));
    // This key ends in "modifyNameDialog", without the "Fragment" suffix the other two keys carry,
    // so callers must use it exactly as written.
    atlas.put("/user/fragment/modifyNameDialog", RouteMeta.build(RouteType.FRAGMENT, ModifyNameDialogFragment.class, "/user/fragment/modifynamedialog", "user", new HashMap<String, Integer>(){{put("isneedpay", 0); }}, -1, -2147483648));
  }
}
