/*
 * Shows an auction car's metadata as a vertical list of label and value rows inside a
 * RecyclerView, and opens a full metadata screen when tapped. loadData stores the auction and
 * inventory and picks a currency code. It then reads an ordered list of row keys from resources
 * localized for that currency and turns each key into a row through getData, which reads
 * inventory, registration and auction fields. The key list depends on setDetail and on whether the
 * signed-in user's country code counts as Indonesian, so setDetail must be called before loadData
 * to take effect. After all rows are built, each gets the same background colour pair and the
 * adapter is refreshed once.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import sg.talbenia.base.store.UserHelper;
import sg.talbenia.base.utils.LocaleHelper;
import sg.talbenia.base.utils.LogUtil;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.models.adapters.MetadataNewConditionItem;
import sg.talbenia.dealers.models.adapters.MetadataNewItem;
import sg.talbenia.dealers.models.objects.BaseAuction;
import sg.talbenia.dealers.models.objects.Inventory;
import sg.talbenia.dealers.ui.auction.detail.meta.CarMetaDataActivity_;
import sg.talbenia.dealers.ui.auction.detail.meta.event.CarMetaDataEvent;
import sg.talbenia.dealers.utils.DateUtil;
import sg.talbenia.dealers.utils.FormatUtil;
import sg.talbenia.dealers.utils.ResourcesUtilKt;

/**
 * AndroidAnnotations inflates detail_metadata_view into this group, binds metadataRecyclerView by
 * its id and then runs init; clicks on the showMoreDetailView id go to enterMetadataDetail.
 */
@EViewGroup(R.layout.detail_metadata_view)
public class DetailMetadataNewView extends LinearLayout {

    /**
     * Colour pair given to every row when the final row count is even; the next field holds the
     * same two colours swapped, for odd counts.
     */
    private final int[] colorForEvenList = new int[]{R.color.bg_gray, R.color.white};
    private final int[] colorForOddList = new int[]{R.color.white, R.color.bg_gray};
    /**
     * Single adapter owned by this view; loadData clears and refills it, and some getData cases
     * also add rows to it directly.
     */
    private final FastItemAdapter adapter = new FastItemAdapter();
    @ViewById RecyclerView metadataRecyclerView;
    /**
     * Set by loadData from the auction, or from the app language when the auction has none;
     * getData formats every money row with it and checks it to pick the tax date format.
     */
    private String currencyCode;
    /**
     * Stored by loadData so getData and enterMetadataDetail can read them; inventory stays null
     * when loadData received none, which makes the detail click do nothing.
     */
    private BaseAuction currAuction;
    private Inventory inventory;
    /**
     * Localized resources, replaced on each getResourceArray call; getData looks up its key and
     * title arrays here, so getResourceArray must run before any getData call, which loadData
     * ensures.
     */
    private Resources res;
    /**
     * Chooses the detail key list over the summary list; read only by loadData.
     */
    private boolean isDetail = false;

    /**
     * The three constructors only pass through to LinearLayout; metadataRecyclerView is not bound
     * yet at this point and becomes usable once init runs.
     */
    public DetailMetadataNewView(Context context) {
        super(context);
    }

    public DetailMetadataNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailMetadataNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Click(R.id.showMoreDetailView)
    public void enterMetadataDetail() {
        // A tap before loadData has stored both an auction and an inventory is ignored.
        if (currAuction == null || inventory == null) return;
        // Posted sticky so EventBus keeps the event and delivers it when the meta data activity
        // registers after it starts, which is why posting before the start call works.
        EventBus.getDefault().postSticky(new CarMetaDataEvent(currAuction, inventory));
        // Opens the meta data screen with a slide in from the right and a slide out to the left.
        CarMetaDataActivity_.intent(getContext()).start().withAnimation(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Only changes which key list the next loadData call reads; rows already shown stay until
     * then.
     */
    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    @AfterViews
    void init() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        metadataRecyclerView.setLayoutManager(llm);
        // Turns off the list's own nested scrolling, so an enclosing scrolling parent carries the
        // scroll of the whole list.
        metadataRecyclerView.setNestedScrollingEnabled(false);
        metadataRecyclerView.setAdapter(adapter);
    }

    /**
     * basically get the list or array of the data that wish to display,
     * read from resources localized for the given currency
     */
    private String[] getResourceArray(String category, String currency) {
        // Also replaces the shared res field as a side effect; getData depends on this for its key
        // and title arrays.
        res = ResourcesUtilKt.getLocalizedResources(getContext(), ResourcesUtilKt.getLocale(currency));
        // The array variant follows the user's contact country code, not the currency argument, so
        // a user with an Indonesian code gets the Indonesian key lists for any auction.
        boolean isIndonesia = ResourcesUtilKt.isIndonesiaCode(UserHelper.getUserContact().getCountryCode());
        switch (category) {
            case CATEGORY_METADATA:
                return isIndonesia ? res.getStringArray(R.array.detail_metadata_new_key_indonesia) : res.getStringArray(R.array.detail_metadata_new_key);
            case CATEGORY_METADATA_DETAIL:
                return isIndonesia ? res.getStringArray(R.array.detail_metadata_detail_new_key_indonesia) : res.getStringArray(R.array.detail_metadata_detail_new_key);
            // Any other category yields null.
            default:
                return null;
        }
    }

    /**
     * process metadata from fixed keys, data comes from the inventory and the current auction.
     * Some keys add their item straight to the adapter and return null.
     */
    private AbstractItem getData(String key, Inventory inventory, String auctionId) {
        // Each case label must match a key string from the resource arrays exactly; a key with no
        // case falls out of the switch and yields no row. Most cases drop the row when data is
        // missing, while some always return a row with a dash as the value.
        switch (key) {
            case "car_plate": {
                if (!TextUtils.isEmpty(inventory.carPlate)) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_car_plate), inventory.carPlate);
                }
                return null;
            }
            case "make": {
                if (inventory.make != null && !TextUtils.isEmpty(inventory.make)) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_make), inventory.make);
                }
                return null;
            }
            case "model": {
                if (inventory.model != null && !TextUtils.isEmpty(inventory.model)) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_model), inventory.model);
                }
                return null;
            }
            case "submodel": {
                if (inventory.make != null && !TextUtils.isEmpty(inventory.subModel)) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_submodel), inventory.subModel);
                }
                return null;
            }
            case "transmission": {
                // Maps the stored code to display text by position: its index in
                // transmission_type_key selects the same index in transmission_type_title, so both
                // arrays must keep the same length and order.
                String transmissionType = inventory.transmission;

                List<String> keyList = Arrays.asList(res.getStringArray(R.array.transmission_type_key));

                int indexOfTransmission = keyList.indexOf(transmissionType);

                if (indexOfTransmission != -1) {

                    String[] transmissionKeyList = res.getStringArray(R.array.transmission_type_title);
                    if (!TextUtils.isEmpty(inventory.transmission)) {
                        return new MetadataNewItem(getContext().getString(R.string.detail_metadata_transmission), transmissionKeyList[indexOfTransmission]);
                    } else {
                        return null;
                    }

                } else {
                    // A code not found among the keys is shown as stored, passed through
                    // capitalizeFirstLetter; a null or empty transmission yields no row in either
                    // branch.
                    if (!TextUtils.isEmpty(inventory.transmission)) {
                        return new MetadataNewItem(getContext().getString(R.string.detail_metadata_transmission), FormatUtil.capitalizeFirstLetter(inventory.transmission));
                    } else {
                        return null;
                    }
                }
            }
            case "manufacture_year": {
                if (!TextUtils.isEmpty(inventory.manufactureYear)) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_manufacture_year), inventory.manufactureYear);
                }
                return null;
            }
            // Same positional lookup against the fuel_type arrays, but unlike transmission an
            // empty or unknown fuel type still gives a row, with a dash as the value.
            case "fuel_type": {
                if (!TextUtils.isEmpty(inventory.fuelType)) {
                    String transmissionType = inventory.fuelType;

                    List<String> keyList = Arrays.asList(res.getStringArray(R.array.fuel_type_key));

                    int indexOfTransmission = keyList.indexOf(transmissionType);

                    if (indexOfTransmission != -1) {
                        String[] transmissionKeyList = res.getStringArray(R.array.fuel_type_title);
                        return new MetadataNewItem(getContext().getString(R.string.detail_metadata_fuel_type), transmissionKeyList[indexOfTransmission]);
                    } else {
                        return new MetadataNewItem(getContext().getString(R.string.detail_metadata_fuel_type), getContext().getString(R.string.dash));
                    }
                } else {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_fuel_type), getContext().getString(R.string.dash));
                }
            }
            case "engine_capacity": {
                if (inventory.engineCC == null) return null;
                // An engineCC of 1598, for example, shows as "1598 cc".
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_engine_cc), inventory.engineCC + " cc");
            }
            case "mileage": {
                if (inventory.additionalData != null && !TextUtils.isEmpty(inventory.additionalData.mileage)) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_mileage), FormatUtil.getMileageString(inventory.additionalData.mileage));
                }
                return null;
            }
            case "color": {
                if (!TextUtils.isEmpty(inventory.color)) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_color), FormatUtil.getMetadataFormat(inventory.color));
                }
                return null;
            }
            case "gas_type": {
                // Same lookup and dash fallback as fuel_type, against the gas_type arrays.
                if (!TextUtils.isEmpty(inventory.gasType)) {
                    String transmissionType = inventory.gasType;

                    List<String> keyList = Arrays.asList(res.getStringArray(R.array.gas_type_key));

                    int indexOfTransmission = keyList.indexOf(transmissionType);

                    if (indexOfTransmission != -1) {
                        String[] transmissionKeyList = res.getStringArray(R.array.gas_type_title);
                        return new MetadataNewItem(getContext().getString(R.string.detail_metadata_gas_type), transmissionKeyList[indexOfTransmission]);
                    } else {
                        return new MetadataNewItem(getContext().getString(R.string.detail_metadata_gas_type), getContext().getString(R.string.dash));
                    }
                } else {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_gas_type), getContext().getString(R.string.dash));
                }
            }
            case "expected_price_range": {
                // Both a missing range and a null formatted string drop the row.
                if (currAuction.reservedPriceRange == null) return null;
                String value = currAuction.reservedPriceRange.formatWithCurrency(currencyCode);
                if (value == null) return null;
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_reserve_price_range), value);
            }
            case "coe_categoty": {
                if (inventory.regData != null && inventory.regData.coeCategory != null) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_coe_category), inventory.regData.coeCategory);
                }
                return null;
            }
            case "coe_qp": {
                if (inventory.regData != null && inventory.regData.qp != null) {
                    // Money rows pass currencyCode to getTextWithCurrency, so they follow the
                    // auction's currency or the language fallback.
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_coe), FormatUtil.getTextWithCurrency(currencyCode, inventory.regData.qp));
                }
                return null;
            }
            case "coe_expiry_date": {
                if (inventory.regData != null && !TextUtils.isEmpty(inventory.regData.coeExpiryDate)) {
                    // The date is parsed with the Algolia format and shown with the simple date
                    // format; a parse failure is logged and drops the row, while a missing date
                    // falls through to a dash row below.
                    try {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(DateUtil.getAlgoliaDateFormat().parse(inventory.regData.coeExpiryDate));
                        return new MetadataNewItem(getContext().getString(R.string.detail_metadata_coe_expiry_date), DateUtil.getSimpleDateFormat().format(cal.getTime()));
                    } catch (Exception e) {
                        LogUtil.e(e);
                        return null;
                    }
                }
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_coe_expiry_date), getContext().getString(R.string.dash));
            }
            case "first_registration_date": {
                // Same parsing, logging and dash handling as coe_expiry_date.
                if (inventory.regData != null && !TextUtils.isEmpty(inventory.regData.firstRegDate)) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(DateUtil.getAlgoliaDateFormat().parse(inventory.regData.firstRegDate));
                        return new MetadataNewItem(getContext().getString(R.string.detail_metadata_first_reg_date), DateUtil.getSimpleDateFormat().format(cal.getTime()));
                    } catch (Exception e) {
                        LogUtil.e(e);
                        return null;
                    }
                }
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_first_reg_date), getContext().getString(R.string.dash));
            }
            case "original_registration_date": {
                // Same parsing, logging and dash handling as coe_expiry_date.
                if (inventory.regData != null && !TextUtils.isEmpty(inventory.regData.oriRegDate)) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(DateUtil.getAlgoliaDateFormat().parse(inventory.regData.oriRegDate));
                        return new MetadataNewItem(getContext().getString(R.string.detail_metadata_ori_reg_date), DateUtil.getSimpleDateFormat().format(cal.getTime()));
                    } catch (Exception e) {
                        LogUtil.e(e);
                        return null;
                    }
                }
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_ori_reg_date), getContext().getString(R.string.dash));
            }
            case "arf": {
                if (inventory.regData != null && inventory.regData.arf != null) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_arf), FormatUtil.getTextWithCurrency(currencyCode, inventory.regData.arf));
                }
                return null;
            }
            case "no_of_owners": {
                if (inventory.regData != null && inventory.regData.transferCount != null) {
                    // The owner count is the transfer count plus one for the first owner: a
                    // transferCount of 2 shows as 3.
                    int transferCount = inventory.regData.transferCount.intValue() + 1;
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_no_of_owners), String.valueOf(transferCount));
                }
                return null;
            }
            case "parf_eligibility": {
                if (inventory.regData != null && inventory.regData.parfEligibility != null) {
                    // String.valueOf shows the stored value in its own string form, with no
                    // mapping to display text.
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_parf_eligibility), String.valueOf(inventory.regData.parfEligibility));
                }
                return null;
            }
            case "omv": {
                if (inventory.regData != null && inventory.regData.omv != null) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_omv), FormatUtil.getTextWithCurrency(currencyCode, inventory.regData.omv));
                }
                return null;
            }
            case "bpkb_no": {
                if (inventory.regData != null && !TextUtils.isEmpty(inventory.regData.bpkbNo)) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_bpkb_no), inventory.regData.bpkbNo);
                }
                return null;
            }
            case "total_rebate_amount": {
                if (inventory.regData != null && inventory.regData.totalRebateAmount != null) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_total_rebate_amount), FormatUtil.getTextWithCurrency(currencyCode, inventory.regData.totalRebateAmount));
                }
                return null;
            }
            case "tax_expiration_date": {
                if (inventory.regData != null && !TextUtils.isEmpty(inventory.regData.taxExpirationDate)) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(DateUtil.getAlgoliaDateFormat().parse(inventory.regData.taxExpirationDate));
                        String defaultFormat = DateUtil.getSimpleDateFormat().format(cal.getTime());

                        // For an Indonesian currency code the date is shown with the tax year
                        // format and the default text is discarded; this checks currencyCode,
                        // whereas getResourceArray checks the user's country code.
                        defaultFormat = ResourcesUtilKt.isIndonesiaCode(currencyCode) ? DateUtil.getTaxYearFormat().format(cal.getTime()) : defaultFormat;
                        return new MetadataNewItem(getContext().getString(R.string.detail_metadata_tax_expiry_date), defaultFormat);
                    } catch (Exception e) {
                        LogUtil.e(e);
                        return null;
                    }
                }
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_tax_expiry_date), getContext().getString(R.string.dash));
            }
            case "has_bluebook": {
                // This and the next three flag rows always appear, showing the capitalized yes or
                // no string according to getFlags.
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_blue_book),
                        inventory.getFlags("has_bluebook") ? FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.yes)) : FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.no)));
            }
            case "is_agent_car": {
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_agent_car),
                        inventory.getFlags("is_agent_car") ? FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.yes)) : FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.no)));
            }
            case "is_under_financing": {
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_is_under_financing),
                        inventory.getFlags("is_under_financing") ? FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.yes)) : FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.no)));
            }
            case "is_opc_car": {
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_opc),
                        inventory.getFlags("is_opc_car") ? FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.yes)) :
                        FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.no)));
            }
            case "auction_id": {
                // Always shown, with the auctionId that loadData passes in.
                return new MetadataNewItem(getContext().getString(R.string.auction_id), auctionId);
            }
            case "city": {
                if (!TextUtils.isEmpty(currAuction.getCityName())) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_city),
                            currAuction.getCityName());
                }
                return null;
            }
            case "vehicle_condition": {
                // Adds its row to the adapter itself and returns null, so loadData adds nothing
                // more; because this runs inside loadData's loop, the row still lands at its key's
                // position. An empty or unknown condition adds no row.
                if (inventory.additionalData != null && !TextUtils.isEmpty(inventory.additionalData.vehicleCondition)) {
                    String transmissionType = inventory.additionalData.vehicleCondition;

                    List<String> keyList = Arrays.asList(res.getStringArray(R.array.car_condition_key));

                    int indexOfTransmission = keyList.indexOf(transmissionType);

                    if (indexOfTransmission != -1) {
                        String[] transmissionKeyList = res.getStringArray(R.array.car_condition_title);
                        adapter.add(new MetadataNewItem(getContext().getString(R.string.detail_metadata_condition), transmissionKeyList[indexOfTransmission]));

                    }
                }
                return null;
            }
            case "vehicle_condition_description": {
                if (inventory.additionalData != null && !TextUtils.isEmpty(inventory.additionalData.description)) {
                    // Uses MetadataNewConditionItem, the second row type that loadData colours.
                    return new MetadataNewConditionItem(getContext().getString(R.string.detail_metadata_vehicle_condition_desc), inventory.additionalData.description);
                }
                return null;
            }
            case "estimated_delivery": {
                // Always a row, with a dash when the auction has no delivery dates.
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_est_delivery_date),
                        currAuction.additionalData != null && !TextUtils.isEmpty(currAuction.additionalData.estDeliveryDates)
                                ? currAuction.additionalData.estDeliveryDates :
                                getContext().getString(R.string.dash));
            }
            case "carro_reference_price": {
                // loadData sets currAuction before any getData call, so the other cases read it
                // without this null check.
                BigDecimal referencePrice = (currAuction != null && currAuction.referencePrice != null) ? currAuction.referencePrice : null;
                if (referencePrice == null) return null;
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_carro_reference_price),
                        FormatUtil.getTextWithCurrency(currencyCode, referencePrice));
            }
            case "average_price": {
                if (currAuction.avgMarketPrice != null) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_avg_market_price),
                            FormatUtil.getTextWithCurrency(currencyCode, currAuction.avgMarketPrice));
                } else {
                    return null;
                }
            }
            case "reserve_price": {
                // intValue truncates, so a reserve price below 1, such as 0.5, counts as 0 and the
                // row is skipped.
                if (currAuction.reservedPrice != null && currAuction.reservedPrice.intValue() > 0) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_reserve_price),
                            FormatUtil.getTextWithCurrency(currencyCode, currAuction.reservedPrice));
                } else {
                    return null;
                }
            }
            case "seller_type": {
                // Like vehicle_condition, it adds its own row and returns null, but it always adds
                // exactly one: the mapped title, the raw value when unmapped, or a dash when
                // empty.
                if (inventory.additionalData != null && !TextUtils.isEmpty(inventory.additionalData.sellerType)) {
                    String transmissionType = inventory.additionalData.sellerType;

                    List<String> keyList = Arrays.asList(res.getStringArray(R.array.seller_type_key));

                    int indexOfTransmission = keyList.indexOf(transmissionType);

                    if (indexOfTransmission != -1) {
                        String[] transmissionKeyList = res.getStringArray(R.array.seller_type_title);
                        adapter.add(new MetadataNewItem(getContext().getString(R.string.detail_metadata_seller_type), transmissionKeyList[indexOfTransmission]));

                    } else {
                        adapter.add(new MetadataNewItem(getContext().getString(R.string.detail_metadata_seller_type), inventory.additionalData.sellerType));
                    }
                } else {
                    adapter.add(new MetadataNewItem(getContext().getString(R.string.detail_metadata_seller_type), getContext().getString(R.string.dash)));
                }
                return null;
            }
            case "remarks": {
                if (currAuction.additionalData != null && !TextUtils.isEmpty(currAuction.additionalData.remarks)) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_remarks),
                            currAuction.additionalData.remarks);
                } else {
                    return null;
                }
            }

            case "bpkb_owner_type": {
                // Always a row; the stored owner type is shown raw, not mapped through a title
                // array.
                String data = inventory.regData != null && !TextUtils.isEmpty(inventory.regData.bpkbOwnerType) ?
                        inventory.regData.bpkbOwnerType : getContext().getString(R.string.dash);
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_bpkb_owner_type), data);
            }
            case "bpkb_owner_name": {
                if (inventory.regData != null && !TextUtils.isEmpty(inventory.regData.bpkbOwnerName)) {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_bpkb_owner_name), inventory.regData.bpkbOwnerName);
                }
                return null;
            }

            case "chassis_number": {
                if (!TextUtils.isEmpty(inventory.chassisNumber)) {
                    return new MetadataNewItem(getContext().getString(R.string.upload_chassis_no_title),
                            inventory.chassisNumber);
                } else {
                    return null;
                }
            }
            case "engine_number": {
                if (!TextUtils.isEmpty(inventory.engineNumber)) {
                    return new MetadataNewItem(getContext().getString(R.string.upload_engine_no_title),
                            inventory.engineNumber);
                } else {
                    return null;
                }
            }
            case "location": {
                // Always a row; getIndonesiaLocationStr builds the text from the inventory, and a
                // dash replaces an empty result.
                String locationStr = FormatUtil.getIndonesiaLocationStr(inventory);
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_location), TextUtils.isEmpty(locationStr) ?
                        getContext().getString(R.string.dash) : locationStr);
            }
            case "insurance_type": {
                // Same positional mapping as fuel_type against the insurance_type arrays, with a
                // dash row for an empty or unknown type.
                if (inventory.regData != null && !TextUtils.isEmpty(inventory.regData.insuranceType)) {
                    String transmissionType = inventory.regData.insuranceType;

                    List<String> keyList = Arrays.asList(res.getStringArray(R.array.insurance_type_key));

                    int indexOfTransmission = keyList.indexOf(transmissionType);

                    if (indexOfTransmission != -1) {
                        String[] transmissionKeyList = res.getStringArray(R.array.insurance_type_title);
                        return new MetadataNewItem(getContext().getString(R.string.detail_metadata_insurance_type), transmissionKeyList[indexOfTransmission]);

                    } else {
                        return new MetadataNewItem(getContext().getString(R.string.detail_metadata_insurance_type), getContext().getString(R.string.dash));
                    }
                } else {
                    return new MetadataNewItem(getContext().getString(R.string.detail_metadata_insurance_type), getContext().getString(R.string.dash));
                }
            }
            case "start_price": {
                if (currAuction.startPrice == null) return null;
                // Zero or negative start prices are hidden; this check uses doubleValue, so unlike
                // reserve_price a value of 0.5 is still shown.
                if (currAuction.startPrice.doubleValue() <= 0) return null;
                return new MetadataNewItem(getContext().getString(R.string.detail_metadata_start_price), FormatUtil.getTextWithCurrency(currencyCode, currAuction.startPrice));
            }
        }
        // Reached by keys that have no case.
        return null;
    }

    public void loadData(BaseAuction auction, Inventory inventory) {
        // A null auction leaves all stored state and shown rows unchanged.
        if (auction == null) return;
        currAuction = auction;
        this.inventory = inventory;
        // Falls back to the app language when the auction has no currency code; that value then
        // chooses the resource locale and formats money rows.
        currencyCode = TextUtils.isEmpty(currAuction.currencyCode) ? LocaleHelper.getLanguage(getContext()) : currAuction.currencyCode;
        // With no inventory, the auction and currency are still stored but the old rows stay, and
        // inventory is now null, so the detail click does nothing.
        if (inventory == null) return;
        // Clearing first keeps repeated loadData calls from stacking rows.
        adapter.clear();

        ArrayList<String> lists = new ArrayList<>();
        // getResourceArray also sets res here, before the loop below calls getData.
        if (isDetail) {
            lists.addAll(Arrays.asList(getResourceArray(CATEGORY_METADATA_DETAIL, currencyCode)));
        } else {
            lists.addAll(Arrays.asList(getResourceArray(CATEGORY_METADATA, currencyCode)));
        }

        // Keys are handled in resource array order, so the rows appear in that order; null results
        // are dropped.
        for (String key : lists) {
            AbstractItem item = getData(key, inventory, auction.auctionId);
            if (item != null) {
                adapter.add(item);
            }
        }


        // Read back from the adapter so rows that getData added directly are counted and coloured
        // too.
        List<AbstractItem> items = adapter.getAdapterItems();

        // every item gets the same colour pair, chosen by whether the item count is even
        boolean isEvenSize = items.size() % 2 == 0;

        // With seven rows, for example, the count is odd, so every row gets colorForOddList, white
        // then bg_gray; how a row uses its pair is up to the item class.
        for (int i = 0; i < items.size(); i++) {
            AbstractItem item = items.get(i);

            if (item instanceof MetadataNewItem) {
                if (isEvenSize) {
                    ((MetadataNewItem) item).setBackgroundColors(colorForEvenList);
                } else {
                    ((MetadataNewItem) item).setBackgroundColors(colorForOddList);
                }
            } else if (item instanceof MetadataNewConditionItem) {
                if (isEvenSize) {
                    ((MetadataNewConditionItem) item).setBackgroundColors(colorForEvenList);
                } else {
                    ((MetadataNewConditionItem) item).setBackgroundColors(colorForOddList);
                }
            }
        }


        // One full refresh after all rows are added and coloured.
        adapter.notifyDataSetChanged();

    }

    /**
     * Category tags for getResourceArray; they only select a branch there and are not resource
     * names.
     */
    private static final String CATEGORY_METADATA = "category_metadata";
    private static final String CATEGORY_METADATA_DETAIL = "category_metadata_detail";
}
