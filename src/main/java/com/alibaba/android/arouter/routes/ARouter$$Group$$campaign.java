/*
 * Registers the campaign group's single route, /campaign/detail, which opens
 * CampaignDetailActivity with one extra, campaignId. The module_seller root lists this group next
 * to the seller group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import sg.talbenia.seller.ui.rewards.CampaignDetailActivity;

public class ARouter$$Group$$campaign implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/campaign/detail", RouteMeta.build(RouteType.ACTIVITY, CampaignDetailActivity.class, "/campaign/detail", "campaign", new HashMap<String, Integer>() {{put("campaignId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
