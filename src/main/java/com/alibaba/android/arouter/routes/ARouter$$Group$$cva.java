/*
 * Registers the cva group's three routes: the main activity, a detail activity, and a home
 * fragment. The module_cva root maps the group name cva to this class. Every entry uses the same
 * -1 priority and Integer.MIN_VALUE extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import sg.talbenia.cva.CVAMainActivity;
import sg.talbenia.cva.ui.home.HomeFragment;
import sg.talbenia.cva.ui.home.detail.CVADetailActivity;

public class ARouter$$Group$$cva implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cva/cva-main", RouteMeta.build(RouteType.ACTIVITY, CVAMainActivity.class, "/cva/cva-main", "cva", null, -1, Integer.MIN_VALUE));
    // car_plate and id both carry code 8, so the detail screen takes the two extras with the same
    // type.
    atlas.put("/cva/detail", RouteMeta.build(RouteType.ACTIVITY, CVADetailActivity.class, "/cva/detail", "cva", new HashMap<String, Integer>() {{put("car_plate", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // This is sg.talbenia.cva.ui.home.HomeFragment. The seller group routes a different class with
    // the same simple name.
    atlas.put("/cva/homepage", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/cva/homepage", "cva", null, -1, Integer.MIN_VALUE));
  }
}
