/*
 * Fills the router's atlas for the buyer group with three ACTIVITY routes, each keyed by its full
 * path. Each entry gives the activity to open, its path, the group name, and a map from extra name
 * to an ARouter TypeKind code for that extra's type. Every entry also carries the same -1 priority
 * and Integer.MIN_VALUE extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import sg.talbenia.dealers.ui.leads.IDLeadFormActivity;
import sg.talbenia.dealers.ui.leads.MYLeadFormActivity;
import sg.talbenia.dealers.ui.onboarding.register.PendingAccountVerificationActivity;

public class ARouter$$Group$$buyer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The lead-id and lead-my routes declare the same eight extras with the same codes, so a
    // caller can pass one set of extras to either form.
    atlas.put("/buyer/lead-id", RouteMeta.build(RouteType.ACTIVITY, IDLeadFormActivity.class, "/buyer/lead-id", "buyer", new HashMap<String, Integer>() {{put("isCreateInspectionAppointment", 0); put("interchangeCarplate", 8); put("isFromCarPrice", 0); put("targetPrice", 3); put("carplate", 8); put("isSwitchTabToProcessing", 0); put("hasPermissionToCreate", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/buyer/lead-my", RouteMeta.build(RouteType.ACTIVITY, MYLeadFormActivity.class, "/buyer/lead-my", "buyer", new HashMap<String, Integer>() {{put("isCreateInspectionAppointment", 0); put("interchangeCarplate", 8); put("isFromCarPrice", 0); put("targetPrice", 3); put("carplate", 8); put("isSwitchTabToProcessing", 0); put("hasPermissionToCreate", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // Each double-brace HashMap is a new anonymous subclass built on every call, so no two entries
    // share one extras map.
    atlas.put("/buyer/pending_account_page", RouteMeta.build(RouteType.ACTIVITY, PendingAccountVerificationActivity.class, "/buyer/pending_account_page", "buyer", new HashMap<String, Integer>() {{put("tip_description", 8); put("title", 8); put("tip_title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
