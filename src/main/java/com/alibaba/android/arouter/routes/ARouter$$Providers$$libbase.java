/*
 * Registers UserProviderImpl under the interface name sg.talbenia.base.provider.IUserProvider, so
 * the router can return the provider when asked for that service type. The meta still records path
 * /base/user and group base.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import sg.talbenia.base.provider.UserProviderImpl;

public class ARouter$$Providers$$libbase implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("sg.talbenia.base.provider.IUserProvider", RouteMeta.build(RouteType.PROVIDER, UserProviderImpl.class, "/base/user", "base", null, -1, Integer.MIN_VALUE));
  }
}
