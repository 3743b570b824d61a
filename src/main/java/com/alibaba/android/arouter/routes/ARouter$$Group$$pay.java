/*
 * Fills the "pay" route group with five activity routes. Each map key keeps mixed case, such as
 * "/pay/activity/payCore", while the RouteMeta stores the same path in lower case,
 * "/pay/activity/paycore".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cj.xinhai.show.pay.activity.MorePayRMBSubActivity;
import com.cj.xinhai.show.pay.activity.PayAsPhoneCardActivity;
import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.activity.PayWebLoadActivity;
import com.cj.xinhai.show.pay.activity.PcPayActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/activity/morePayRMBSub", RouteMeta.build(RouteType.ACTIVITY, MorePayRMBSubActivity.class, "/pay/activity/morepayrmbsub", "pay", null, -1, -2147483648));
    // Each extras map names an intent extra the activity accepts and gives it an integer type
    // code. Routes without extras pass null instead. Every route here uses priority -1 and
    // Integer.MIN_VALUE as the last argument.
    atlas.put("/pay/activity/payAsPhoneCard", RouteMeta.build(RouteType.ACTIVITY, PayAsPhoneCardActivity.class, "/pay/activity/payasphonecard", "pay", new HashMap<String, Integer>(){{put("PAY_PHONE_CARD_PARAMS", 9); }}, -1, -2147483648));
    // One map can hold several extras; "payparams" with code 9 also appears on the payWebLoad
    // route below.
    atlas.put("/pay/activity/payCore", RouteMeta.build(RouteType.ACTIVITY, PayCoreActivity.class, "/pay/activity/paycore", "pay", new HashMap<String, Integer>(){{put("payparams", 9); put("game_replace", 8); put("is_quick_jump_from_more_pay_activiy", 0); }}, -1, -2147483648));
    atlas.put("/pay/activity/payWebLoad", RouteMeta.build(RouteType.ACTIVITY, PayWebLoadActivity.class, "/pay/activity/paywebload", "pay", new HashMap<String, Integer>(){{put("payparams", 9); put("web_url", 8); put("web_title", 8); put("left_sub", 8); put("oid", 8); }}, -1, -2147483648));
    atlas.put("/pay/activity/pcPay", RouteMeta.build(RouteType.ACTIVITY, PcPayActivity.class, "/pay/activity/pcpay", "pay", new HashMap<String, Integer>(){{put("title_name", 8); }}, -1, -2147483648));
  }
}
