/*
 * Registers the seller group's ten routes, five fragments and five activities. All of them use the
 * group name seller, even paths with more segments such as /seller/my/lead and /seller/detail/v2.
 * The map keys are full paths, so /seller/detail and /seller/detail/v2 are separate entries and
 * neither replaces the other. The module_seller root maps both this group and the campaign group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import sg.talbenia.seller.SellerMainActivity;
import sg.talbenia.seller.ui.home.HomeFragment;
import sg.talbenia.seller.ui.profile.feedback.FeedBackActivity;
import sg.talbenia.seller.ui.rewards.history.CampaignHistoryActivity;
import sg.talbenia.seller.ui.sell.SellAgentRewardsFragment;
import sg.talbenia.seller.ui.sell.SellAuctionListingFragment;
import sg.talbenia.seller.ui.sell.SellSubTabFragment;
import sg.talbenia.seller.ui.sell.SellTabFragment;
import sg.talbenia.seller.ui.sell.detail.SellerDetailActivity;
import sg.talbenia.seller.ui.sell.detail.SellerDetailV2Activity;

public class ARouter$$Group$$seller implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/seller/auctions", RouteMeta.build(RouteType.FRAGMENT, SellAuctionListingFragment.class, "/seller/auctions", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/campaign-history", RouteMeta.build(RouteType.ACTIVITY, CampaignHistoryActivity.class, "/seller/campaign-history", "seller", null, -1, Integer.MIN_VALUE));
    // The detail and detail/v2 routes take the same id and leadId extras, both code 8, so a caller
    // can target either screen without changing the extras.
    atlas.put("/seller/detail", RouteMeta.build(RouteType.ACTIVITY, SellerDetailActivity.class, "/seller/detail", "seller", new HashMap<String, Integer>() {{put("id", 8); put("leadId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/seller/detail/v2", RouteMeta.build(RouteType.ACTIVITY, SellerDetailV2Activity.class, "/seller/detail/v2", "seller", new HashMap<String, Integer>() {{put("id", 8); put("leadId", 8); }}, -1, Integer.MIN_VALUE));
    // appVersion and versionNumber both carry code 8.
    atlas.put("/seller/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/seller/feedback", "seller", new HashMap<String, Integer>() {{put("appVersion", 8); put("versionNumber", 8); }}, -1, Integer.MIN_VALUE));
    // This is sg.talbenia.seller.ui.home.HomeFragment, not the cva class of the same name.
    atlas.put("/seller/home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/seller/home", "seller", null, -1, Integer.MIN_VALUE));
    // /seller/lead maps to SellSubTabFragment, while /seller/my/lead maps to SellTabFragment, so
    // the path names do not follow the class names.
    atlas.put("/seller/lead", RouteMeta.build(RouteType.FRAGMENT, SellSubTabFragment.class, "/seller/lead", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/main", RouteMeta.build(RouteType.ACTIVITY, SellerMainActivity.class, "/seller/main", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/my/lead", RouteMeta.build(RouteType.FRAGMENT, SellTabFragment.class, "/seller/my/lead", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/rewards", RouteMeta.build(RouteType.FRAGMENT, SellAgentRewardsFragment.class, "/seller/rewards", "seller", null, -1, Integer.MIN_VALUE));
  }
}
