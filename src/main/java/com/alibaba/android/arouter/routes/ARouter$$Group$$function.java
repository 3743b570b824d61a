/*
 * Registers the "function" group: two ACTIVITY routes, each with a map from extra name to an
 * integer type code, and one FRAGMENT route that passes null instead of such a map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydero.library.dobyfunction.activity.ImageSelectCropActivity;
import com.cydero.library.dobyfunction.activity.PhotoBrowseActivity;
import com.cydero.library.dobyfunction.dialog.PersionalDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$function implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap subclass lists the extras this activity declares, and its keys must
    // match the extra names exactly. In the photoBrowse entry below, save_flag and
    // isDynamicPublish share one code while image_index and photos each have their own, so entries
    // with the same code share a declared type.
    atlas.put("/function/activity/imageSelectCrop", RouteMeta.build(RouteType.ACTIVITY, ImageSelectCropActivity.class, "/function/activity/imageselectcrop", "function", new HashMap<String, Integer>() {{put("SAVE_IMG_NAME", 8); }}, -1, -2147483648));
    atlas.put("/function/activity/photoBrowse", RouteMeta.build(RouteType.ACTIVITY, PhotoBrowseActivity.class, "/function/activity/photobrowse", "function", new HashMap<String, Integer>() {{put("image_index", 3); put("photos", 9); put("save_flag", 0); put("isDynamicPublish", 0); }}, -1, -2147483648));
    atlas.put("/function/dialog/persionalDialog", RouteMeta.build(RouteType.FRAGMENT, PersionalDialogFragment.class, "/function/dialog/persionaldialog", "function", null, -1, -2147483648));
  }
}
