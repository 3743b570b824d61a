/*
 * Registers routes whose keys start with /welraroSdk: one ACTIVITY with ten declared extras and
 * four FRAGMENT routes. Unlike the other groups here, the stored path both lower-cases the key and
 * swaps its first segment for /dongbysdk.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welraro.android.sdk.Fragment.BigImageFragment;
import com.welraro.android.sdk.Fragment.XiuWebViewFragment;
import com.welraro.android.sdk.activity.WebLoadActivity;
import com.welraro.android.sdk.view.ProgressDialogView;
import com.welraro.android.sdk.widget.CheckBoxDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes under the "/welraroSdk" paths. The group string handed to RouteMeta is the lower-case
 * "dongbysdk", not the camel-case path segment.
 */
public class ARouter$$Group$$welraroSdk implements IRouteGroup {
  /**
   * Fills atlas with five routes. A lookup by /welraroSdk/fragment/webview succeeds, but the meta
   * it returns reports /dongbysdk/fragment/webview as its path, so comparing getPath against the
   * key finds no match.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The ten extras use two type codes: web_url, web_title, dispatcher_router and left_sub share
    // one, and the six is_ names share the other.
    atlas.put("/welraroSdk/activity/webLoad", RouteMeta.build(RouteType.ACTIVITY, WebLoadActivity.class, "/dongbysdk/activity/webload", "dongbysdk", new HashMap<String, Integer>() {{put("is_upload_file", 0); put("web_url", 8); put("web_title", 8); put("dispatcher_router", 8); put("is_dark_mode", 0); put("is_from_blank", 0); put("left_sub", 8); put("is_show_progress", 0); put("is_hide_title", 0); put("is_immersion", 0); }}, -1, -2147483648));
    atlas.put("/welraroSdk/fragment/bigImage", RouteMeta.build(RouteType.FRAGMENT, BigImageFragment.class, "/dongbysdk/fragment/bigimage", "dongbysdk", null, -1, -2147483648));
    atlas.put("/welraroSdk/fragment/checkBoxDialog", RouteMeta.build(RouteType.FRAGMENT, CheckBoxDialog.class, "/dongbysdk/fragment/checkboxdialog", "dongbysdk", null, -1, -2147483648));
    atlas.put("/welraroSdk/fragment/progressDialog", RouteMeta.build(RouteType.FRAGMENT, ProgressDialogView.class, "/dongbysdk/fragment/progressdialog", "dongbysdk", null, -1, -2147483648));
    atlas.put("/welraroSdk/fragment/webview", RouteMeta.build(RouteType.FRAGMENT, XiuWebViewFragment.class, "/dongbysdk/fragment/webview", "dongbysdk", null, -1, -2147483648));
  }
}
