/*
 * Renders an auction's vehicle details as two lists: a two-column grid of icon, label and value
 * cells and a one-column list of label and value rows. loadData stores the auction and inventory,
 * chooses a currency code, and reads an ordered list of field keys from a string array localized
 * for that currency. It turns each key into a cell through getData, then lets loadAdditionalData
 * fill the second list the same way through getAdditionalData, but only while the view is
 * expanded. init must run after the views are bound and before any data is loaded. The view-more
 * toggle rebuilds both lists from the stored auction and inventory.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import sg.talbenia.base.utils.LocaleHelper;
import sg.talbenia.base.utils.LogUtil;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.GridDividerDecoration;
import sg.talbenia.dealers.models.adapters.MetadataItem;
import sg.talbenia.dealers.models.adapters.MetadataNoIconItem;
import sg.talbenia.dealers.models.objects.BaseAuction;
import sg.talbenia.dealers.models.objects.Inventory;
import sg.talbenia.dealers.utils.DateUtil;
import sg.talbenia.dealers.utils.FormatUtil;
import sg.talbenia.dealers.utils.ResourcesUtilKt;

public class DetailMetadataView extends LinearLayout {

  public DetailMetadataView(Context context) {
    super(context);
  }

  public DetailMetadataView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DetailMetadataView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * ButterKnife fills these fields, and this class never calls the binding itself, so binding must
   * happen before init or loadData use them.
   */
  @BindView(R.id.metadataRecyclerView)
  RecyclerView metadataRecyclerView;
  @BindView(R.id.additionalRecyclerView)
  RecyclerView additionalRecyclerView;

  @BindView(R.id.viewMoreImg)
  ImageView viewMoreImg;
  @BindView(R.id.viewMoreTitle)
  TextView viewMoreTitle;

  @BindView(R.id.slug)
  TextView slug;

  /**
   * Backs the two-column grid. It is cleared and refilled on each loadData, and getData also adds
   * to it directly for a few keys.
   */
  private final FastItemAdapter<MetadataItem> adapter = new FastItemAdapter<>();
  /**
   * Backs the one-column list. It is left empty while the view is collapsed.
   */
  private final FastItemAdapter<MetadataNoIconItem> additionalAdapter = new FastItemAdapter<>();

  /**
   * Starts true, so the first load uses the expanded key arrays and fills the additional list.
   * Each click flips it and reloads.
   */
  private boolean isViewMore = true;
  /**
   * Set on each loadData, either from the auction or from the app language. It chooses both the
   * localized resources and the currency formatting of price values.
   */
  private String currencyCode;
  /**
   * Reassigned on every getResourceArray call. getData and its lookup arrays read it, so a key
   * array must be fetched before any item is built, as loadData does.
   */
  private Resources res;
  /**
   * Kept, together with inventory, so that onViewMoreClicked can rebuild the lists without the
   * caller passing the data again.
   */
  private BaseAuction currAuction;
  private Inventory inventory;

  /**
   * Sets up both lists once; loadData only changes adapter contents. Running this twice would
   * stack a second divider decoration on each list.
   */
  void init () {
    GridLayoutManager layoutManager =
        new GridLayoutManager(getContext(), 2);

    // A two-span grid places keys in reading order, two per row: keys 0 and 1 fill row one, keys 2
    // and 3 fill row two, and so on.
    metadataRecyclerView.addItemDecoration(new GridDividerDecoration(getContext(), false));
    metadataRecyclerView.setLayoutManager(layoutManager);
    // Turned off so the grid doesn't join nested scrolling on its own and moves with its scrolling
    // parent instead.
    metadataRecyclerView.setNestedScrollingEnabled(false);
    metadataRecyclerView.setAdapter(adapter);

    // The additional rows are single-column because their values, such as a location or remarks,
    // can be long text.
    LinearLayoutManager additionalLayoutManager = new LinearLayoutManager(getContext());
    additionalRecyclerView.setLayoutManager(additionalLayoutManager);
    additionalRecyclerView.addItemDecoration(new GridDividerDecoration(getContext(), false));
    additionalRecyclerView.setAdapter(additionalAdapter);

  }

  /**
   * Flips the expanded state and swaps the icon and caption. When the new state is expanded, the
   * button offers "view less"; otherwise it offers "view more".
   */
  @OnClick(R.id.viewMoreBtnWrapper)
  void onViewMoreClicked () {
    isViewMore = !isViewMore;
    if (isViewMore) {
      viewMoreImg.setImageResource(R.drawable.ic_view_less);
      viewMoreTitle.setText(R.string.view_less);
    } else {
      viewMoreImg.setImageResource(R.drawable.ic_view_more);
      viewMoreTitle.setText(R.string.view_more);
    }
    // If loadData has never run, currAuction is null and this returns at once, so a click before
    // the first load changes only the button.
    loadData(currAuction, inventory);
  }

  /**
   * Maps a category constant to its string array of field keys. The array order is the order the
   * cells are shown in.
   */
  private String[] getResourceArray (String key, String currencyCode) {
    // Resources are loaded for the locale tied to the currency code, so each market can list
    // different keys and show its own titles. The result is stored in res for getData.
    res = ResourcesUtilKt.getLocalizedResources(getContext(), ResourcesUtilKt.getLocale(currencyCode));
    switch (key) {
      case CATEGORY_METADATA_EXPANDED: {
        return res.getStringArray(R.array.detail_metadata_view_more_key);
      }
      case CATEGORY_ADDITIONAL_METADATA: {
        return res.getStringArray(R.array.detail_metadata_additional_key);
      }
      case CATEGORY_METADATA: {
        return res.getStringArray(R.array.detail_metadata_key);
      }
      // The three callers in this class pass only the constants below, so this null is not reached
      // from here.
      default:
        return null;
    }
  }

  /**
   * Selectors for getResourceArray: the additional rows, the collapsed grid, and the expanded
   * grid.
   */
  private static final String CATEGORY_ADDITIONAL_METADATA = "category_additional_metadata";
  private static final String CATEGORY_METADATA = "category_metadata";
  private static final String CATEGORY_METADATA_EXPANDED = "category_metadata_expanded";

  // Builds the item for a metadata key; some keys add their item to the adapter directly and return null.
  private MetadataItem getData (String key, Inventory inventory) {
    // A key with no case falls out of the switch to the final return null, so loadData skips it
    // silently. A key array may therefore list fields that this view does not handle.
    switch (key) {
      // The stored gas code is looked up in the key array, and the title at the same index is
      // shown. For example, a code at index 2 shows gasTitle[2]. An unknown or empty code shows a
      // dash.
      case "gas_type":{
        String gasType = "";
        if(!TextUtils.isEmpty(inventory.gasType)) {
          gasType = inventory.gasType;
          // The key and title arrays must have the same order and length. Otherwise a found index
          // points at the wrong title or past the end.
          List<String> gasList = Arrays.asList(res.getStringArray(R.array.gas_type_key));
          int index = gasList.indexOf(gasType);
          if(index != -1){
            String[] gasTitle = res.getStringArray(R.array.gas_type_title);
            return new MetadataItem(R.mipmap.ic_gas, getContext().getString(R.string.detail_metadata_gas_type),
                    gasTitle[index]);
          }
          return new MetadataItem(
                  R.mipmap.ic_gas,
                  getContext().getString(R.string.detail_metadata_gas_type),
                  getContext().getString(R.string.dash));
        }
        return new MetadataItem(
                R.mipmap.ic_gas,
                getContext().getString(R.string.detail_metadata_gas_type),
                getContext().getString(R.string.dash));
      }
      // Adds its cell to the grid adapter directly and returns null, so loadData does not add it a
      // second time. It still lands in key order, because the add happens while the loop is at
      // this key.
      case "vehicle_condition" : {

        if(inventory.additionalData != null && !TextUtils.isEmpty(inventory.additionalData.vehicleCondition)) {
          String vehicleCondition = inventory.additionalData.vehicleCondition;
          List<String> conditionList = Arrays.asList(res.getStringArray(R.array.car_condition_key));
          int index = conditionList.indexOf(vehicleCondition);
          if(index != -1){
            String[] conditionTile = res.getStringArray(R.array.car_condition_title);
            adapter.add(new MetadataItem(
                    R.mipmap.ic_condition,
                    getContext().getString(R.string.detail_metadata_condition),
                    conditionTile[index]));
          } else {
            adapter.add(new MetadataItem(
                    R.mipmap.ic_condition,
                    getContext().getString(R.string.detail_metadata_condition),
                    getContext().getString(R.string.dash)));
        }

        } else {
          adapter.add(new MetadataItem(
                  R.mipmap.ic_condition,
                  getContext().getString(R.string.detail_metadata_condition),
                  getContext().getString(R.string.dash)));
        }
        return null;
      }
      // Unlike the other lookups, a seller type missing from the key array is shown as its raw
      // stored value rather than as a dash. Only a missing or empty value gives a dash.
      case "seller_type" : {

        if(inventory.additionalData != null && !TextUtils.isEmpty(inventory.additionalData.sellerType)) {
          String sellerType = inventory.additionalData.sellerType;
          List<String> sellerTypeList = Arrays.asList(res.getStringArray(R.array.seller_type_key));
          int index = sellerTypeList.indexOf(sellerType);
          if(index != -1){
            String[] sellerTypeTitle = res.getStringArray(R.array.seller_type_title);
            adapter.add(new MetadataItem(
                    R.mipmap.ic_agent,
                    getContext().getString(R.string.detail_metadata_seller_type),
                    sellerTypeTitle[index]));
          } else {
            adapter.add(new MetadataItem(
                    R.mipmap.ic_agent,
                    getContext().getString(R.string.detail_metadata_seller_type),
                    inventory.additionalData.sellerType));
          }

        } else {
          adapter.add(new MetadataItem(
                  R.mipmap.ic_agent,
                  getContext().getString(R.string.detail_metadata_seller_type),
                  getContext().getString(R.string.dash)));
        }
        return null;
      }
      // The raw number is joined with a unit suffix, so 1598 becomes "1598 cc".
      case "engine_capacity" : {
        return new MetadataItem(
                R.mipmap.ic_enginecc,
                getContext().getString(R.string.detail_metadata_engine_cc),
                inventory.engineCC != null ? inventory.engineCC + " cc" : getContext().getString(R.string.dash));
      }
      // Price-like registration values are formatted with the current currencyCode. A missing
      // regData or value gives a dash.
      case "arf" :{
        return new MetadataItem(
                R.mipmap.ic_arf,
                getContext().getString(R.string.detail_metadata_arf),
                inventory.regData != null && inventory.regData.arf != null
                        ? FormatUtil.getTextWithCurrency(currencyCode, inventory.regData.arf)
                        : getContext().getString(R.string.dash));

      }
      case "omv" : {
        return new MetadataItem(
                R.mipmap.ic_omv,
                getContext().getString(R.string.detail_metadata_omv),
                inventory.regData != null && inventory.regData.omv != null
                        ? FormatUtil.getTextWithCurrency(currencyCode, inventory.regData.omv)
                        : getContext().getString(R.string.dash));
      }
      case "manufacture_year" : {
        return new MetadataItem(
                R.mipmap.ic_firstregdate,
                getContext().getString(R.string.detail_metadata_manufacture_year),
                !TextUtils.isEmpty(inventory.manufactureYear)
                        ? inventory.manufactureYear
                        : getContext().getString(R.string.dash));
      }
      // Shows the stored transfer count plus one: a transferCount of 0 shows "1" and a count of 2
      // shows "3". A null regData or count shows a dash.
      case "no_of_owners" : {
        return new MetadataItem(
                R.mipmap.ic_noofowner,
                getContext().getString(R.string.detail_metadata_no_of_owners),
                inventory.regData != null && inventory.regData.transferCount != null
                        ? String.valueOf(inventory.regData.transferCount + 1)
                        : getContext().getString(R.string.dash));
      }
      case "color" : {
        return new MetadataItem(
                R.mipmap.ic_primarycolor,
                getContext().getString(R.string.detail_metadata_color),
                !TextUtils.isEmpty(inventory.color)
                        ? FormatUtil.getMetadataFormat(inventory.color)
                        : getContext().getString(R.string.dash));
      }
      // Reads the flag map directly. Boolean.TRUE.equals turns a missing key, a null value or
      // false into "No".
      case "is_opc_car" : {
        return new MetadataItem(
                R.mipmap.ic_opc,
                getContext().getString(R.string.detail_metadata_opc),
                inventory.flags != null && Boolean.TRUE.equals(inventory.flags.get("is_opc_car"))
                        ? FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.yes))
                        : FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.no)));
      }
      case "fuel_type" : {
        String fuelType = "";
        if(!TextUtils.isEmpty(inventory.fuelType)) {
          fuelType = inventory.fuelType;
          List<String> fuelList = Arrays.asList(res.getStringArray(R.array.fuel_type_key));
          int index = fuelList.indexOf(fuelType);
          if(index != -1){
            String[] fuelTitle = res.getStringArray(R.array.fuel_type_title);
            return new MetadataItem(
                    R.mipmap.ic_fueltype, getContext().getString(R.string.detail_metadata_fuel_type),
                    fuelTitle[index]);
          }
          return new MetadataItem(R.mipmap.ic_fueltype, getContext().getString(R.string.detail_metadata_fuel_type),
                  getContext().getString(R.string.dash));
        }
        return new MetadataItem(
                R.mipmap.ic_fueltype,
                getContext().getString(R.string.detail_metadata_fuel_type),
                getContext().getString(R.string.dash));
      }
      // Uses the inventory's own getFlags helper for the yes/no answer, then capitalizes the first
      // letter of the localized word.
      case "has_bluebook" : {
        return new MetadataItem(
                R.mipmap.ic_bluebook,
                getContext().getString(R.string.detail_metadata_blue_book),
                inventory.getFlags("has_bluebook")
                        ? FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.yes))
                        : FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.no)));
      }
      // The stored date is parsed with the Algolia date format and shown in the app's simple date
      // format. A missing date gives a dash cell.
      case "first_registration_date" : {
          if(inventory.regData!= null && !TextUtils.isEmpty(inventory.regData.firstRegDate)) {
              try {
                  Calendar firstRegDate = Calendar.getInstance();
                  firstRegDate.setTime(DateUtil.getAlgoliaDateFormat().parse(inventory.regData.firstRegDate));

                  return new MetadataItem(
                          R.mipmap.ic_firstregdate,
                          getContext().getString(R.string.detail_metadata_first_reg_date),
                          DateUtil.getSimpleDateFormat().format(firstRegDate.getTime()));
              } catch (Exception e) {
                  LogUtil.e(e);
                  // Leaves the switch, so the method returns null and a date that fails to parse
                  // drops the cell entirely instead of showing a dash.
                  break;
              }
          }
          return new MetadataItem(
                  R.mipmap.ic_firstregdate,
                  getContext().getString(R.string.detail_metadata_first_reg_date),
                  getContext().getString(R.string.dash));
      }
      // Works the same way as the first registration date: a parse failure breaks out to return
      // null, and a missing value gives a dash.
      case "original_registration_date" : {
          if(inventory.regData!= null && !TextUtils.isEmpty(inventory.regData.oriRegDate)) {
              try {
                  Calendar oriRegDate = Calendar.getInstance();
                  oriRegDate.setTime(DateUtil.getAlgoliaDateFormat().parse(inventory.regData.oriRegDate));

                  return new MetadataItem(
                          R.mipmap.ic_estdeliverydate,
                          getContext().getString(R.string.detail_metadata_ori_reg_date),
                          DateUtil.getSimpleDateFormat().format(oriRegDate.getTime()));

              } catch (Exception e) {
                  LogUtil.e(e);
                  break;
              }
          }
          return new MetadataItem(
                  R.mipmap.ic_firstregdate,
                  getContext().getString(R.string.detail_metadata_ori_reg_date),
                  getContext().getString(R.string.dash));
      }
      case "mileage" : {
        return new MetadataItem(
                R.mipmap.ic_mileage,
                getContext().getString(R.string.detail_metadata_mileage),
                (inventory.additionalData != null && !TextUtils.isEmpty(inventory.additionalData.mileage))
                        ? FormatUtil.getMileageString(inventory.additionalData.mileage)
                        : getContext().getString(R.string.dash));
      }
      // No emptiness guard comes before the lookup. A transmission missing from the key array,
      // including a null one, falls to the else branch, which capitalizes the raw value, or shows
      // a dash when it is empty.
      case "transmission" : {
        String transmissionType = inventory.transmission;
        List<String> transmissionList = Arrays.asList(res.getStringArray(R.array.transmission_type_key));
        int index = transmissionList.indexOf(transmissionType);
        if(index != -1) {
          String[] transmissionTitle = res.getStringArray(R.array.transmission_type_title);
          return new MetadataItem(
                  R.mipmap.ic_transmission,
                  getContext().getString(R.string.detail_metadata_transmission),
                          !TextUtils.isEmpty(inventory.transmission)
                                  ? transmissionTitle[index]
                                  : getContext().getString(R.string.dash));
        } else {
            return new MetadataItem(
                    R.mipmap.ic_transmission,
                    getContext().getString(R.string.detail_metadata_transmission),
                    !TextUtils.isEmpty(inventory.transmission)
                            ? FormatUtil.capitalizeFirstLetter(inventory.transmission)
                            : getContext().getString(R.string.dash));
        }
      }
      // These auction prices have no dash fallback. A null price returns null, so the cell is left
      // out of the grid.
      case "average_price" : {
        if(currAuction.avgMarketPrice != null) {
          return new MetadataItem(
                  R.mipmap.ic_arf,
                  getContext().getString(R.string.detail_metadata_avg_market_price),
                  FormatUtil.getTextWithCurrency(currencyCode, currAuction.avgMarketPrice));
        }
        return null;
      }
      case "reserve_price" : {
        if(currAuction.reservedPrice != null) {
          return new MetadataItem(
                  R.mipmap.ic_arf,
                  getContext().getString(R.string.detail_metadata_reserve_price),
                  FormatUtil.getTextWithCurrency(currencyCode, currAuction.reservedPrice));
        }
        return null;
      }
      case "car_plate" : {
        return new MetadataItem(
                R.mipmap.ic_carplate,
                getContext().getString(R.string.detail_metadata_car_plate),
                !TextUtils.isEmpty(inventory.carPlate)
                        ? inventory.carPlate
                        : getContext().getString(R.string.dash));
      }
      // Parsed and formatted like the registration dates. A parse failure drops the cell through
      // the break.
      case "coe_expiry_date" : {
          if(inventory.regData != null && !TextUtils.isEmpty(inventory.regData.coeExpiryDate)) {
              try {
                  Calendar coeExpiryDate = Calendar.getInstance();
                  coeExpiryDate.setTime(DateUtil.getAlgoliaDateFormat().parse(inventory.regData.coeExpiryDate));

                  return new MetadataItem(
                          R.mipmap.ic_coeexpiry,
                          getContext().getString(R.string.detail_metadata_coe_expiry_date),
                          DateUtil.getSimpleDateFormat().format(coeExpiryDate.getTime()));
              } catch (Exception e) {
                  LogUtil.e(e);
                  break;
              }
          }
          return new MetadataItem(
                  R.mipmap.ic_coeexpiry,
                  getContext().getString(R.string.detail_metadata_coe_expiry_date),
                  getContext().getString(R.string.dash));
      }
      // Formatted with the currency like the other registration prices, with a dash when regData
      // or the value is null.
      case "coe_qp" : {
        return new MetadataItem(
                R.mipmap.ic_coevalue,
                getContext().getString(R.string.detail_metadata_coe),
                inventory.regData != null && inventory.regData.qp != null
                        ? FormatUtil.getTextWithCurrency(currencyCode, inventory.regData.qp)
                        : getContext().getString(R.string.dash));
      }
      // This auction price shows a dash when null, unlike the average and reserve prices, which
      // are left out.
      case "start_price" : {
        return new MetadataItem(
                R.mipmap.ic_arf,
                getContext().getString(R.string.detail_metadata_start_price),
                currAuction.startPrice != null
                        ? FormatUtil.getTextWithCurrency(currencyCode, currAuction.startPrice)
                        : getContext().getString(R.string.dash));
      }
      case "is_agent_car" : {
        return new MetadataItem(
                R.mipmap.ic_agent,
                getContext().getString(R.string.detail_metadata_agent_car),
                inventory.getFlags("is_agent_car")
                        ? FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.yes))
                        : FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.no)));
      }
      // Uses the same key-and-title lookup as gas and fuel. An unknown insurance code shows a
      // dash.
      case "insurance_type" : {
          if(inventory.regData!= null && !TextUtils.isEmpty(inventory.regData.insuranceType)) {
              String insuranceType = inventory.regData.insuranceType;
              List<String> carInsurance = Arrays.asList(res.getStringArray(R.array.insurance_type_key));
              int index = carInsurance.indexOf(insuranceType);
              if(index != -1) {
                  String[] insuranceTitle = res.getStringArray(R.array.insurance_type_title);
                  return new MetadataItem(
                          R.mipmap.ic_insurance,
                          getContext().getString(R.string.detail_metadata_insurance_type),
                          insuranceTitle[index]);
              }
              return new MetadataItem(
                      R.mipmap.ic_insurance,
                      getContext().getString(R.string.detail_metadata_insurance_type),
                      getContext().getString(R.string.dash));
          }
          return new MetadataItem(
                  R.mipmap.ic_fueltype,
                  getContext().getString(R.string.detail_metadata_insurance_type),
                  getContext().getString(R.string.dash));
      }
      case "total_rebate_amount" : {
        return new MetadataItem(
                R.mipmap.ic_papervalue,
                getContext().getString(R.string.detail_metadata_total_rebate_amount),
                inventory.regData != null && inventory.regData.totalRebateAmount != null
                        ? FormatUtil.getTextWithCurrency(currencyCode, inventory.regData.totalRebateAmount)
                        : getContext().getString(R.string.dash));
      }
      // Follows the same parse and fallback rules as the other dates, but the display format
      // depends on the currency market.
      case "tax_expiration_date" : {
          if(inventory.regData != null && !TextUtils.isEmpty(inventory.regData.taxExpirationDate)) {
              try {
                  Calendar taxExpirationDate = Calendar.getInstance();
                  taxExpirationDate.setTime(DateUtil.getAlgoliaDateFormat().parse(inventory.regData.taxExpirationDate));

                  String taxExpiry = DateUtil.getSimpleDateFormat().format(taxExpirationDate.getTime());
                  // For an Indonesian currency code the day is dropped, and only the month and
                  // year produced by getMonthYearFormat are shown.
                  if (ResourcesUtilKt.isIndonesiaCode(currencyCode)) {
                      taxExpiry = DateUtil.getMonthYearFormat().format(taxExpirationDate.getTime());
                  }

                  return new MetadataItem(
                          R.mipmap.ic_taxexpiry,
                          getContext().getString(R.string.detail_metadata_tax_expiry_date),
                          taxExpiry);

              } catch (Exception e) {
                  LogUtil.e(e);
                  break;
              }
          }
          return new MetadataItem(
                  R.mipmap.ic_taxexpiry,
                  getContext().getString(R.string.detail_metadata_tax_expiry_date),
                  getContext().getString(R.string.dash));
      }
      case "is_under_financing" : {
        return new MetadataItem(
                R.mipmap.ic_arf,
                getContext().getString(R.string.detail_metadata_is_under_financing),
                inventory.getFlags("is_under_financing")
                        ? FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.yes))
                        : FormatUtil.capitalizeFirstLetter(getContext().getString(R.string.no)));
      }
      // Read from the auction's additional data, not the inventory's, and shown as stored, without
      // date parsing.
      case "estimated_delivery" : {
        return new MetadataItem(
                R.mipmap.ic_estdeliverydate,
                getContext().getString(R.string.detail_metadata_est_delivery_date),
                (currAuction.additionalData != null
                        && !TextUtils.isEmpty(currAuction.additionalData.estDeliveryDates))
                        ? currAuction.additionalData.estDeliveryDates
                        : getContext().getString(R.string.dash));
      }
    }

    // Reached for keys without a case and after a date parse failure. Callers treat null as "add
    // nothing".
    return null;
  }

  /**
   * Builds a text-only row for each additional key, or returns null to leave the row out. Remarks,
   * reference price and condition description are left out when empty; the others fall back to a
   * dash.
   */
  private MetadataNoIconItem getAdditionalData(String key, Inventory inventory) {
    switch (key) {
      case "remarks" : {
        if(currAuction.additionalData != null && !TextUtils.isEmpty(currAuction.additionalData.remarks)){
          return new MetadataNoIconItem(
                  getContext().getString(R.string.detail_metadata_remarks),
                  currAuction.additionalData.remarks);
        }
        return null;
      }
      case "engine_number" :{
        return new MetadataNoIconItem(
                getContext().getString(R.string.upload_engine_no_title),
                (TextUtils.isEmpty(inventory.engineNumber)
                        ? getContext().getString(R.string.dash)
                        : inventory.engineNumber));
      }
      case "chassis_number" : {
        return new MetadataNoIconItem(
                getContext().getString(R.string.upload_chassis_no_title),
                (TextUtils.isEmpty(inventory.chassisNumber)
                        ? getContext().getString(R.string.dash)
                        : inventory.chassisNumber));
      }
      case "bpkb_no" : {
        return new MetadataNoIconItem(
                getContext().getString(R.string.detail_metadata_bpkb_no),
                (inventory.regData != null && !TextUtils.isEmpty(inventory.regData.bpkbNo))
                        ? inventory.regData.bpkbNo
                        : getContext().getString(R.string.dash));
      }
      case "bpkb_owner_name" : {
        return new MetadataNoIconItem(
                getContext().getString(R.string.detail_metadata_bpkb_owner_name),
                (inventory.regData != null && !TextUtils.isEmpty(inventory.regData.bpkbOwnerName))
                        ? inventory.regData.bpkbOwnerName
                        : getContext().getString(R.string.dash));
      }
      // The address, city and province are each replaced by an empty string when missing, then
      // joined with commas.
      case "location" : {
        String provinceTitle = (inventory.province != null && !TextUtils.isEmpty(inventory.province.displayName))
                ? inventory.province.displayName
                : "";
        String cityTitle = (inventory.city != null && !TextUtils.isEmpty(inventory.city.displayName))
                ? inventory.city.displayName
                : "";
        String address = (inventory.additionalData != null && !TextUtils.isEmpty(inventory.additionalData.address))
                ? inventory.additionalData.address
                : "";
        // The separators stay even when parts are empty. An address "A" with a city "B" and no
        // province gives "A, B, ", and with nothing set the text is ", , ".
        String location = address + ", " + cityTitle +", "+ provinceTitle;
        return new MetadataNoIconItem(
                getContext().getString(R.string.detail_metadata_location),
                (inventory == null || TextUtils.isEmpty(location) ? getContext().getString(R.string.dash) : location));
      }
      case "bpkb_owner_type" : {
        return new MetadataNoIconItem(
                getContext().getString(R.string.detail_metadata_bpkb_owner_type),
                inventory.regData != null && !TextUtils.isEmpty(inventory.regData.bpkbOwnerType)
                        ? inventory.regData.bpkbOwnerType
                        : getContext().getString(R.string.dash));
      }
      // The reference price comes from the auction. It is formatted with the current currency, or
      // the row is left out when absent.
      case "carro_reference_price" : {
        BigDecimal refPrice = (currAuction != null && currAuction.referencePrice != null)
                ? currAuction.referencePrice
                : null;
        if(refPrice == null){
          return null;
        } else {
          return new MetadataNoIconItem(
                  getContext().getString(R.string.detail_metadata_carro_reference_price),
                  FormatUtil.getTextWithCurrency(currencyCode, refPrice));
        }
      }
      // The free-text description is shown as stored, and the row is left out when it is empty.
      case "vehicle_condition_description" : {
        if(inventory.additionalData != null && !TextUtils.isEmpty(inventory.additionalData.description)){
             return new MetadataNoIconItem(
                     getContext().getString(R.string.detail_metadata_vehicle_condition_desc),
                     inventory.additionalData.description);
        }
        return null;
      }
    }
    return null;
  }

  /**
   * Entry point that callers use to show data. It updates the stored state, rebuilds the grid from
   * the key array for the current expanded state, then rebuilds the additional rows.
   */
  public void loadData(BaseAuction auction, Inventory inventory) {
    // A null auction changes nothing: the stored data, the slug and both lists keep their earlier
    // contents.
    if(auction == null) {
      return;
    }
    currAuction = auction;
    this.inventory = inventory;
    // Falls back to the app language when the auction has no currency code, so resource locale and
    // price formatting still get a value.
    currencyCode = !TextUtils.isEmpty(auction.currencyCode) ? auction.currencyCode : LocaleHelper.getLanguage(getContext());
    // The auction id is set before the inventory check, so it still updates when inventory is
    // null.
    slug.setText(auction.getAuctionId());
    // Returning here leaves both adapters holding the rows from any earlier load. The stored
    // inventory is now null, though, so a later toggle also returns here.
    if(inventory == null) {
      return;
    }
    // Clearing first keeps repeated loads and toggles from appending duplicate cells.
    adapter.clear();
    ArrayList<String> keys = new ArrayList<>();
    // The expanded and collapsed grids use different key arrays, so collapsing can show fewer
    // fields or a different set.
    if(isViewMore) {
      keys.addAll(Arrays.asList(getResourceArray(CATEGORY_METADATA_EXPANDED, currencyCode)));
    } else {
      keys.addAll(Arrays.asList(getResourceArray(CATEGORY_METADATA, currencyCode)));
    }

    // Items are added in key order. A null result, from an omitted value or from a key whose cell
    // getData already added, is skipped.
    for (String key: keys) {
      MetadataItem item = getData(key, inventory);
      if (item != null) {
        adapter.add(item);
      }
    }
    adapter.notifyDataSetChanged();

    // The additional list is rebuilt only on the path where inventory is present.
    loadAdditionalData(auction, inventory);
  }

  /**
   * Clears the additional rows first, so a collapsed view ends up with an empty list rather than
   * keeping the old rows.
   */
  private void loadAdditionalData(BaseAuction auction, Inventory inventory) {
    additionalAdapter.clear();
    // Only the expanded state reads the additional key array. Collapsed, the list stays empty and
    // is only notified.
    if(isViewMore) {
      ArrayList<String> keys = new ArrayList<>();
      keys.addAll(Arrays.asList(getResourceArray(CATEGORY_ADDITIONAL_METADATA, currencyCode)));
      for (String key: keys) {
        MetadataNoIconItem item = getAdditionalData(key, inventory);
        if (item != null) {
          additionalAdapter.add(item);
        }
      }
    }
    additionalAdapter.notifyDataSetChanged();
  }
}
