/*
 * Maps two group names, campaign and seller, to their group classes. A put with a group name that
 * is already present replaces the earlier class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_seller implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("campaign", ARouter$$Group$$campaign.class);
    routes.put("seller", ARouter$$Group$$seller.class);
  }
}
