/*
 * Maps the common group's seven paths to their screens: five activities and two fragments. Routes
 * that take no extras pass null in place of a type map. /common/image and /common/web list each
 * extra name with its type code. Every entry uses -1 priority and the Integer.MIN_VALUE extra, and
 * the app root lists this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import sg.talbenia.dealers.ui.ended_bids.EndedBidsFragment;
import sg.talbenia.dealers.ui.inbox.InboxActivity;
import sg.talbenia.dealers.ui.login.LoginActivity;
import sg.talbenia.dealers.ui.loginprofile.ProfileFragment;
import sg.talbenia.dealers.ui.photo_viewer.PhotoViewerSellerActivity;
import sg.talbenia.dealers.ui.settings.SettingsActivity;
import sg.talbenia.dealers.ui.web.WebActivity;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A FRAGMENT route resolves to a fragment class and does not start an activity; ended-bids and
    // profile are the only two in this group.
    atlas.put("/common/ended-bids", RouteMeta.build(RouteType.FRAGMENT, EndedBidsFragment.class, "/common/ended-bids", "common", null, -1, Integer.MIN_VALUE));
    // photoList is the only extra in the group with code 9, so its type differs from every other
    // extra listed here.
    atlas.put("/common/image", RouteMeta.build(RouteType.ACTIVITY, PhotoViewerSellerActivity.class, "/common/image", "common", new HashMap<String, Integer>() {{put("photoList", 9); put("currPosition", 3); put("isLocal", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/common/login", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/notification", RouteMeta.build(RouteType.ACTIVITY, InboxActivity.class, "/common/notification", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/profile", RouteMeta.build(RouteType.FRAGMENT, ProfileFragment.class, "/common/profile", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/setting", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/common/setting", "common", null, -1, Integer.MIN_VALUE));
    // All three extras carry code 8, so they share one type.
    atlas.put("/common/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/common/web", "common", new HashMap<String, Integer>() {{put("webTitle", 8); put("url", 8); put("remarkViewedUrl", 8); }}, -1, Integer.MIN_VALUE));
  }
}
