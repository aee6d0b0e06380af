/*
 * Fills the atlas for the form group with eight routes: five activities and three fragments. They
 * cover the seller form and its calculator, the estimated-price result and error pages, and the
 * CVA request activity with its form and success fragments. Each entry gives the class to open,
 * its path, the group name, an optional map from extra name to type code, and the shared -1
 * priority and Integer.MIN_VALUE extra value. The module_form root points the group name form at
 * this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talbenia.cform.ui.EstimatedPriceActivity;
import com.talbenia.cform.ui.EstimatedPriceErrorActivity;
import com.talbenia.cform.ui.FormActivity;
import com.talbenia.cform.ui.FormCalculatorActivity;
import com.talbenia.cform.ui.FormFragment;
import com.talbenia.cform.ui.cva.CvaRequestActivity;
import com.talbenia.cform.ui.cva.CvaRequestFormFragment;
import com.talbenia.cform.ui.cva.CvaRequestSuccessFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$form implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/form/request", RouteMeta.build(RouteType.ACTIVITY, CvaRequestActivity.class, "/form/request", "form", null, -1, Integer.MIN_VALUE));
    // The request form fragment takes index and request_id, and both carry code 3.
    atlas.put("/form/requestFormFragment", RouteMeta.build(RouteType.FRAGMENT, CvaRequestFormFragment.class, "/form/requestformfragment", "form", new HashMap<String, Integer>() {{put("index", 3); put("request_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/form/requestSuccessFormFragment", RouteMeta.build(RouteType.FRAGMENT, CvaRequestSuccessFragment.class, "/form/requestsuccessformfragment", "form", null, -1, Integer.MIN_VALUE));
    // min and max both carry code 3, so the two price bounds share one type.
    atlas.put("/form/seller-estimated-price", RouteMeta.build(RouteType.ACTIVITY, EstimatedPriceActivity.class, "/form/seller-estimated-price", "form", new HashMap<String, Integer>() {{put("min", 3); put("max", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/form/seller-estimated-price-error-page", RouteMeta.build(RouteType.ACTIVITY, EstimatedPriceErrorActivity.class, "/form/seller-estimated-price-error-page", "form", new HashMap<String, Integer>() {{put("error", 8); }}, -1, Integer.MIN_VALUE));
    // Fifteen extras, the largest map here. The four with code 0 (show_privacy_policy,
    // is_switch_tab_to_processing, auto_save, is_voucher) share one type, and the other eleven all
    // carry code 8. These names use snake_case, unlike the camelCase names in the buyer group.
    atlas.put("/form/seller-form", RouteMeta.build(RouteType.ACTIVITY, FormActivity.class, "/form/seller-form", "form", new HashMap<String, Integer>() {{put("owner_contact_no", 8); put("owner_name", 8); put("show_privacy_policy", 0); put("voucher_fee", 8); put("is_switch_tab_to_processing", 0); put("auto_save", 0); put("processing_fee", 8); put("title", 8); put("is_voucher", 0); put("type", 8); put("ticket_id", 8); put("url", 8); put("offer_price", 8); put("carplate", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/form/seller-form-calculator", RouteMeta.build(RouteType.ACTIVITY, FormCalculatorActivity.class, "/form/seller-form-calculator", "form", null, -1, Integer.MIN_VALUE));
    // isFromCarPrice and targetPrice carry the same codes here, 0 and 3, as in the buyer lead
    // routes.
    atlas.put("/form/seller-form-fragment", RouteMeta.build(RouteType.FRAGMENT, FormFragment.class, "/form/seller-form-fragment", "form", new HashMap<String, Integer>() {{put("isFromCarPrice", 0); put("targetPrice", 3); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
