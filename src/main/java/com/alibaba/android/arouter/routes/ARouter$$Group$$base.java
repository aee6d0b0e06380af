/*
 * Registers one PROVIDER route in the base group, mapping path /base/user to UserProviderImpl so
 * the router can find that provider by path; it takes no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import sg.talbenia.base.provider.UserProviderImpl;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base/user", RouteMeta.build(RouteType.PROVIDER, UserProviderImpl.class, "/base/user", "base", null, -1, Integer.MIN_VALUE));
  }
}
