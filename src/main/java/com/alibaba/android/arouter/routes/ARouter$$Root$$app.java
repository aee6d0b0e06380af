/*
 * Maps the group names buyer and common to their group classes, so the router knows which class
 * fills each group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("buyer", ARouter$$Group$$buyer.class);
    routes.put("common", ARouter$$Group$$common.class);
  }
}
