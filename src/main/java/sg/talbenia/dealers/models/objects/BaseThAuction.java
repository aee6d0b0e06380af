/*
 * Holds one vehicle auction as Gson reads it from the server's JSON, and gives screens getters
 * that turn missing values into defaults such as false, 0, -1, null or "-". Many getters compare
 * server data with the signed-in user from UserHelper, so snap-it amounts, max-bid ownership,
 * favourite state and purchase rules all depend on that user being loaded. Bid helpers combine the
 * highest bid, start price and a per-currency increment to propose amounts, and
 * calculateDepreciation turns a price, arf and coe days into a yearly figure.
 * fetchAuctionV2MetaDetailData merges a later detail payload onto an object that was already
 * filled from a list response.
 */
package sg.talbenia.dealers.models.objects;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import sg.talbenia.base.store.Permissions;
import sg.talbenia.base.store.ReviewCount;
import sg.talbenia.base.store.SPUtils;
import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.base.utils.DateUtil;
import sg.talbenia.dealers.configs.FilterHelper;
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel;
import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData;
import sg.talbenia.dealers.utils.FormatUtil;
import sg.talbenia.dealers.utils.ResourcesUtilKt;

public abstract class BaseThAuction implements Serializable {

  /**
   * Status strings compared against server status values; isAuctionEndDetail checks ended,
   * awarded, cancelled and rejected, plus a plain "Ended" literal that has no constant.
   */
  public static final String AUCTION_STATUS_CONFIRM_SCHEDULED = "appointment-schedule-confirmed";
  public static final String AUCTION_STATUS_TYPE_SCHEDULED = "auctions-scheduled";
  public static final String AUCTION_STATUS_TYPE_ACTIVE = "auctions-active";
  public static final String AUCTION_STATUS_TYPE_ENDED = "auctions-ended";
  public static final String AUCTION_STATUS_TYPE_CANCELLED = "auctions-cancelled";
  public static final String AUCTION_STATUS_TYPE_REJECTED = "auctions-rejected";
  public static final String AUCTION_STATUS_TYPE_LIVE = "auctions-live";
  public static final String AUCTION_STATUS_TYPE_DRAFT = "auctions-draft";
  public static final String AUCTION_STATUS_TYPE_PREVIEW = "auctions-preview";
  public static final String AUCTION_STATUS_TYPE_RESTARTED = "auctions-restarted";
  public static final String AUCTION_STATUS_TYPE_READY = "auctions-ready";
  public static final String AUCTION_STATUS_TYPE_RESERVED = "auctions-reserved";
  public static final String AUCTION_STATUS_TYPE_SOLD = "auctions-sold";
  public static final String AUCTION_STATUS_TYPE_AWARDED = "auctions-awarded";
  public static final String AUCTION_STATUS_TYPE_AWARDED_DISPLAY = "Awarded";
  public static final String AUCTION_STATUS_CONFIRM_SCHEDULED_DETAIL = "Scheduled";

  public static final String AUCTION_TYPE_OPEN = "open";
  public static final String AUCTION_TYPE_CLOSED = "closed";

  public static final String SNAP_IT_STATUS_REVEALED = "revealed";
  public static final String SNAP_IT_STATUS_DISABLED = "disabled";
  public static final String SNAP_IT_BIDS_RESULT_SUCCESS = "success";
  public static final String SNAP_IT_BIDS_RESULT_PENDING = "pending";
  public static final String SNAP_IT_BIDS_RESULT_FAIL = "fail";

  public static final String SESSION_EXTENDED = "extended";

  //auction detail show cacat image
  public static final String AUCTION_DETAIL_CACAT = "auction_detail_cacat";
  //auction detail show dokument image
  public static final String AUCTION_DETAIL_DOKUMEN = "auction_detail_dokumen";
  public static final String INSPECTION_SUMMARY_NAME = "inspection_summary";

  /**
   * Each flag key is both the JSON name of a field in Flags and a case label in getFlags, so
   * renaming one changes both the parsing and the lookup.
   */
  public static final String FLAGS_IS_CONSIGNMENT = "is_consignment";
  public static final String FLAGS_OPC = "is_opc_car";
  public static final String FLAGS_AGENT_CAR = "is_agent_car";
  public static final String FLAGS_IS_CERTIFIED = "is_carro_certified";
  public static final String FLAGS_IS_TENDER = "is_tender";

  /**
   * Shared-preferences key under which saveUserTier stores the membership tier that
   * isShowPurchaseExplainView compares against.
   */
  public static final String PURCHASE_EXPLAIN_VIEW_SHOW_TAG = "purchase_explain_view_show_tag";

  @SerializedName("title")
  public String title;

  @SerializedName("type")
  public String auctionType;

  @SerializedName("id")
  public String auctionId;

  @SerializedName("admin_contact")
  public String admin_contact;

  @SerializedName("car_plate")
  public String carPlate;

  @SerializedName("chassis_number")
  public String chassisNumber;

  @SerializedName("first_registration_date")
  public String firstRegDate;

  @SerializedName("original_registration_date")
  public String oriRegDate;

  @SerializedName("transfer_count")
  public BigDecimal transferCount;

  @SerializedName("current_amount")
  public BigDecimal currentAmount;

  /**
   * Filled from the server's updated_at value despite the field name; isLatestAuction compares
   * this timestamp.
   */
  @SerializedName("updated_at")
  public String createdAt;

  @SerializedName("highest_bid")
  public Bid highestBid;

  /**
   * aboveTheLowestPrice compares against the last element of this list, so the list's server order
   * decides which bid is used.
   */
  @SerializedName("bids")
  public List<Bid> bids;

  @SerializedName("bid_status")
  public BidStatus bidStatus;

  /**
   * getPhotos removes defect and document images from the associated images by id, and
   * getDetailPhotosByType reads these two lists for the detail tabs.
   */
  @SerializedName("defect_files")
  private List<BaseThAuction.ImageData> defectFiles;
  @SerializedName("document_files")
  private List<BaseThAuction.ImageData> documentFiles;
  @SerializedName("associated_files")
  private List<BaseThAuction.ImageData> associatedFiles;

  @SerializedName("owner_count")
  private BigDecimal ownerCount;

  @SerializedName("make")
  public String make;

  @SerializedName("model")
  public String model;

  @SerializedName("omv")
  public BigDecimal omv;

  @SerializedName("remarks")
  public String remarks;

  @SerializedName("vehicle_condition")
  public String vehicleCondition;

  @SerializedName("vehicle_condition_description")
  public String vehicleConditionDescription;

  @SerializedName("status_message")
  public StatusMessage statusMessage;

  @SerializedName("status_name")
  public String statusName;

  @SerializedName("tax_expiration_date")
  public String taxExpirationDate;

  @SerializedName("engine_number")
  public String engineNumber;

  @SerializedName("active_inspection")
  public Inspection inspection;

  @SerializedName("start_price")
  public BigDecimal startPrice;

  @SerializedName("channel")
  public String channel;

  @SerializedName("reserve_price")
  public BigDecimal reservePrice;

  @SerializedName("licence_plate_number")
  public String licencePlateNumber;

  @SerializedName("gas_type")
  public String gasType;

  @SerializedName("manufacture_year")
  public String manufactureYear;

  @SerializedName("mileage")
  public String mileage;

  @SerializedName("user_id")
  public String userId;

  @SerializedName("color")
  public String color;

  @SerializedName("is_in_top_3")
  public Boolean isInTop3;

  @SerializedName("active_max_bid")
  public AuctionStatus.ActiveMaxBid activeMaxBid;

  @SerializedName("user_bid")
  public UserBid userBid;

  /**
   * Keyed by user id; getSnapItBids and snapItIsSuccess look up only the signed-in user's entry.
   */
  @SerializedName("snap_it_bids")
  public HashMap<String, SnapItData> snapItBids;

  private ArrayList<Bid> bidList = new ArrayList<>();

  @SerializedName("snap_it_state")
  public String snapItState;

  @SerializedName("bidders_count")
  public Integer biddersCount;

  @SerializedName("estimated_delivery_date")
  public String estDeliveryDates;

  @SerializedName("purchase_price")
  public BigDecimal purchasePrice;

  @SerializedName("address")
  public String address;

  @SerializedName("reserve_price_range")
  public AuctionV2MetaDetailData.ReservePriceRange reservePriceRange;

  @SerializedName("country_code")
  public String countryCode;

  @SerializedName("city")
  public String city;

  @SerializedName("province")
  public String province;

  @SerializedName("arf")
  public BigDecimal arf;

  @SerializedName("accepted_snap_it_bid")
  public AuctionSocketModel.AcceptedSnapItBid acceptedSnapItBid;
  @SerializedName("time_start")
  public String timeStart;

  @SerializedName("time_end")
  public String timeEnd;

  @SerializedName("extended_time_end")
  public String extendedTimeEnd;


  @SerializedName("flags")
  public Flags flags;

  @SerializedName("bidders_highest_bid")
  public HashMap<String, Long> biddersHighestBid;

  @SerializedName("fuel_type")
  public String fuelType;

  @SerializedName("transmission")
  public String transmission;

  @SerializedName("sgcm_url")
  public String sgcmUrl;

  @SerializedName("owner")
  public UserProfile user;

  @SerializedName("coe_expiry_date")
  public String coeExpiryDate;

  @SerializedName("has_gst")
  public Boolean hasGst;
  @SerializedName("bid_count")
  public Integer bidCount;

  @SerializedName("submodel")
  public String subModel;

  @SerializedName("auction_source")
  public String auctionSource;

  @SerializedName("country_id")
  public Integer countryId;

  @SerializedName("currency_code")
  public String currencyCode;

  @SerializedName("parf_eligibility")
  public Boolean parfEligibility;

  @SerializedName("coe_days_left")
  public BigDecimal coeDaysLeft;

  @SerializedName("coe_qp")
  public BigDecimal qp;

  /**
   * When this object is absent, isHaveMaxBid and isHaveSnapIt treat both features as enabled.
   */
  @SerializedName("bid_features")
  public BidFeatures bidFeatures;

  @SerializedName("source")
  public String source;

  @SerializedName("engine_capacity")
  public String engineCapacity;

  @SerializedName("allow_purchase_now")
  public Boolean allowPurchaseNow;

  @SerializedName("reviews")
  public ReviewCount reviewCount;

  @SerializedName("total_rebate_amount")
  public BigDecimal totalRebateAmount;

  @SerializedName("financing_amount")
  public BigDecimal financingAmount;

  @SerializedName("storefront_detail")
  public PartnerStoreFronts.StoreFrontsData storefrontDetail;

  /**
   * Subclasses supply the display title; this is separate from the title field read from JSON.
   */
  public abstract String title();

  public Boolean isStart = null;
  public Boolean isEnd = null;

  public String getAuctionId() {
    return auctionId;
  }

  public int getBidCount() {
    if (bidCount == null) {
      return 0;
    }
    return bidCount;
  }

  /**
   * Returns false when flags is missing, the requested flag is null, or the type matches no case;
   * the tender case has no else branch and reaches the final return false instead.
   */
  public boolean getFlags(String type) {
    if (flags != null) {
      switch (type) {
        case FLAGS_IS_CONSIGNMENT:
          if (flags.isConsignment != null) {
            return flags.isConsignment;
          } else {
            return false;
          }
        case FLAGS_OPC:
          if (flags.isOpcCar != null) {
            return flags.isOpcCar;
          } else {
            return false;
          }
        case FLAGS_AGENT_CAR:
          if (flags.isAgentCar != null) {
            return flags.isAgentCar;
          } else {
            return false;
          }
        case FLAGS_IS_CERTIFIED:
          if (flags.isCarroCertified != null) {
            return flags.isCarroCertified;
          } else {
            return false;
          }
        case FLAGS_IS_TENDER:
          if (flags.isTender != null) {
            return flags.isTender;
          }
      }
    }
    return false;
  }

  /**
   * Returns the signed-in user's snap-it amount as text, or null when snap-it is off for this
   * auction, the map is missing, or the user has no entry.
   */
  public String getSnapItBids() {
    String snapItBidsAmount;

    if (isHaveSnapIt()) {
      if (snapItBids == null) {
        return null;
      } else {

        if (snapItBids.containsKey(UserHelper.getUserContact().userId)) {
          snapItBidsAmount = snapItBids.get(UserHelper.getUserContact().userId).amount.toString();
        } else {
          snapItBidsAmount = null;
        }
      }
    } else {
      snapItBidsAmount = null;
    }

    return snapItBidsAmount;
  }

  /**
   * Both success and pending results count as a successful snap-it, so a bid still waiting for a
   * decision already reads as true.
   */
  public Boolean snapItIsSuccess() {
    if (snapItBids == null) {
      return false;
    }

    if (snapItBids.containsKey(UserHelper.getUserContact().userId)) {
      switch (snapItBids.get(UserHelper.getUserContact().userId).result) {

        case SNAP_IT_BIDS_RESULT_SUCCESS:
        case SNAP_IT_BIDS_RESULT_PENDING:
          return true;
        default:
          return false;
      }
    }

    return false;
  }

  /**
   * True only when max bid is enabled, a max bid exists, and its owner id equals the signed-in
   * user's id.
   */
  public Boolean getActiveMaxBid() {
    if (!isHaveMaxBid()) {
      return false;
    }
    if (activeMaxBid == null) {
      return false;
    }
    if (activeMaxBid.getUserId().equals(UserHelper.getUserContact().userId)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Unlike getActiveMaxBid, this does not check isHaveMaxBid, so it returns the user's amount even
   * when the feature is off.
   */
  public String getMaxBidValue() {

    if (activeMaxBid == null) {
      return null;
    } else if (activeMaxBid.getUserId().equals(UserHelper.getUserContact().userId)) {
      return activeMaxBid.getAmount().toString();
    } else {
      return null;
    }
  }

  /**
   * With no associated files, the list still holds one Photo with an empty url, so callers always
   * get at least one element.
   */
  public List<Photo> getPhotos(boolean limitSix) {
    List<Photo> photos = new ArrayList<>();
    if (associatedFiles == null || associatedFiles.isEmpty()) {
      Photo photo = new Photo("", "");
      photos.add(photo);
      return photos;
    }

    // Maps image id to url for every document and defect image; an associated image is kept only
    // when its id looks up to null here.
    HashMap<String, String> excludeImage = new HashMap<>();
    if (documentFiles != null) {
      for (ImageData image : documentFiles) {
        excludeImage.put(image.id, image.url);
      }
    }

    if (defectFiles != null) {
      for (ImageData image : defectFiles) {
        excludeImage.put(image.id, image.url);
      }
    }

    for (ImageData image : associatedFiles) {
      if (excludeImage.get(image.id) == null) {
        Photo photo = new Photo(image.url, "");
        photos.add(photo);
      }
    }

    if (limitSix) {
      // subList returns a view backed by the full list; for example, nine photos become the first
      // six, and three stay three.
      photos = photos.subList(0, Math.min(6, photos.size()));
    }

    return photos;
  }

  /**
   * An unknown type falls through the switch and yields an empty list; images without custom
   * properties get empty caption and description.
   */
  public List<Photo> getDetailPhotosByType(String type) {
    List<Photo> photos = new ArrayList<>();

    switch (type) {
      case AUCTION_DETAIL_CACAT:
        if (defectFiles != null && defectFiles.size() > 0) {
          for (ImageData image : defectFiles) {
            if (image.customProperties == null) {
              Photo photo = new Photo(image.url, "", "");
              photos.add(photo);
            } else {
              Photo photo = new Photo(image.url,
                  carPartAndDefects(image),
                  image.customProperties.imageDescription == null ? ""
                      : image.customProperties.imageDescription);
              photos.add(photo);
            }

          }
        }
        break;


      case AUCTION_DETAIL_DOKUMEN:
        if (documentFiles != null && documentFiles.size() > 0) {

          for (ImageData image : documentFiles) {

            if (image.customProperties == null) {
              Photo photo = new Photo(image.url, "", "");
              photos.add(photo);
            } else {
              Photo photo = new Photo(image.url,
                  image.customProperties.documentTypeNam == null ? ""
                      : image.customProperties.documentTypeNam,
                  image.customProperties.imageDescription == null ? ""
                      : image.customProperties.imageDescription);
              photos.add(photo);
            }

          }
        }
        break;
    }

    return photos;
  }

  /**
   * Builds the defect caption as car part, then a newline and the defect type; with only a defect
   * type, the result starts with the newline.
   */
  private String carPartAndDefects(ImageData image) {
    StringBuilder carPartAndDefects = new StringBuilder();
    if (image.customProperties.carPartName != null) {
      carPartAndDefects.append(image.customProperties.carPartName);
    }
    if (image.customProperties.defectTypeName != null) {
      carPartAndDefects.append("\n");
      carPartAndDefects.append(image.customProperties.defectTypeName);
    }
    return carPartAndDefects.toString();
  }

  public static class ImageData implements Serializable {
    @SerializedName("url")
    public String url;
    @SerializedName("id")
    public String id;
    @SerializedName("custom_properties")
    public ImageCustomProperties customProperties;
  }

  public static class ImageCustomProperties implements Serializable {
    @SerializedName("car_part_name")
    public String carPartName;
    @SerializedName("defect_type_name")
    public String defectTypeName;
    @SerializedName("image_description")
    public String imageDescription;
    @SerializedName("document_type_name")
    public String documentTypeNam;

  }

  /**
   * Parses the UTC start string to local time and reports started when the start is at or before
   * now; an empty or unparsable start gives false.
   */
  public boolean hasAuctionStarted(Long now) {
    if (TextUtils.isEmpty(timeStart)) {
      return false;
    } else {
      try {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(DateUtil.convertUTCToLocalDate(DateUtil.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, timeStart));
        Calendar nowDate = Calendar.getInstance();
        nowDate.setTimeInMillis(now);
        return startDate.compareTo(nowDate) <= 0;
      } catch (Exception ex) {
        return false;
      }
    }
  }

  /**
   * Same rule as hasAuctionStarted, but takes the end string as an argument, so callers choose
   * between timeEnd and extendedTimeEnd.
   */
  public boolean hasAuctionEnd(Long now, String end) {

    if (TextUtils.isEmpty(end)) {
      return false;
    } else {
      try {
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(DateUtil.convertUTCToLocalDate(DateUtil.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, end));
        Calendar nowDate = Calendar.getInstance();
        nowDate.setTimeInMillis(now);
        return endDate.compareTo(nowDate) <= 0;
      } catch (Exception ex) {
        return false;
      }
    }
  }

  /**
   * True when either timestamp is missing, or when the given date is the same as or later than
   * this object's stored updated_at time.
   */
  public boolean isLatestAuction(String auctionCreateDate) {
    if (createdAt == null) {
      return true;
    }
    if (auctionCreateDate == null) {
      return true;
    }
    long auction1Time = DateUtil.convertUTCToLocalDate(DateUtil.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, this.createdAt).getTime();
    long auction2Time = DateUtil.convertUTCToLocalDate(DateUtil.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, auctionCreateDate).getTime();
    return auction2Time >= auction1Time;
  }

  /**
   * User bid
   */

  public long defaultBidAmount() {
    // Priority is highest bid, then start price, then current amount, each plus the increment; for
    // example, a highest bid of 50000 with an increment of 100 proposes 50100, and no prices at
    // all gives 0.
    if (highestBid != null) {
      return getUserHighestBidAmount().longValue() + getBidIncrementalAmount();
    } else if (startPrice != null) {
      return startPrice.longValue() + getBidIncrementalAmount();
    } else if (currentAmount != null) {
      return currentAmount.longValue() + getBidIncrementalAmount();
    } else {
      return 0;
    }

  }

  /**
   * Returns the start price when nobody has bid yet, otherwise the highest bid amount without any
   * increment.
   */
  public long placeBidAmount() {

    if (highestBid == null) {
      return startPrice.longValue();
    }

    return getUserHighestBidAmount().longValue();
  }

  /**
   * -1 means no highest bid; longValue drops any fraction, so 1500.75 becomes 1500.
   */
  public BigDecimal getHighestBidAmount() {
    if (highestBid == null || highestBid.bidAmount == null) {
      return new BigDecimal(-1);
    } else {
      return new BigDecimal(highestBid.bidAmount.longValue());
    }
  }

  /**
   * Same -1 rule as getHighestBidAmount, but returns the stored BigDecimal itself, fraction
   * included.
   */
  public BigDecimal getUserHighestBidAmount() {
    if (highestBid == null || highestBid.bidAmount == null) {
      return new BigDecimal(-1);
    } else {
      return highestBid.bidAmount;
    }
  }

  public BigDecimal getStartPrice() {
    if (startPrice == null) {
      return new BigDecimal(-1);
    } else {
      return startPrice;
    }
  }

  public String getMileage() {
    if (mileage != null) {
      return FormatUtil.getMileageThString(mileage);
    } else {
      return "-";
    }
  }

  public String getLatestPrice() {
    if (userBid == null) {
      return null;
    } else {
      if (userBid.getAmount() == null) {
        return null;
      } else {
        return userBid.getAmount().toString();
      }
    }
  }


  /**
   * 0 means the user has no bid, 1 means their bid is in the top three, and 4 means they bid but
   * are outside it.
   */
  public int getPartnerBidState() {

    if (userBid != null) {

      if (isInTop3) {
        return 1;
      } else {
        return 4;
      }
    }

    return 0;
  }


  public String getCountryCode() {
    return countryCode;
  }


  /**
   * bid increment
   */

  public long getBidIncrementalAmount() {

    // A configured increment for the currency code wins; otherwise the multiplier derived from the
    // country code is used.
    if (FilterHelper.getAuctionBidIncrement().getBidIncrement(currencyCode) != null) {
      return FilterHelper.getAuctionBidIncrement().getBidIncrement(currencyCode).longValue();
    } else {
      return ResourcesUtilKt.getBidMultiplier(countryCode);
    }

  }

  //favourite list
  public Boolean getFavouriteStatus() {
    // auctionId must be numeric text, because Integer.parseInt throws on anything else before the
    // contains check runs.
    User user = UserHelper.getUserContact();
    List<Integer> followedAuctionsIds = user.getFollowedAuctionsIds();
    if (followedAuctionsIds != null) {
      return followedAuctionsIds.contains(Integer.parseInt(auctionId));
    } else {
      return false;
    }

  }

  public String getOwnerId() {
    return userId;
  }

  /**
   * Freemium users never get priority purchase; otherwise it needs purchase allowed and a purchase
   * price above zero.
   */
  public Boolean hasPriorityPurchase() {

    if (UserHelper.getUserContact().isFreemium()) {
      return false;
    } else if (!allowPurchaseNow) {
      return false;
    } else if (purchasePrice == null) {
      return false;
    } else {
      return purchasePrice.longValue() > 0;
    }
  }

  public int getEndHours() {

    int endHours;
    if (timeStart != null && extendedTimeEnd != null) {
      long hours;
      try {
        Date startTime = sg.talbenia.dealers.utils.DateUtil.getDateToTime(timeStart);
        Date endTime = sg.talbenia.dealers.utils.DateUtil.getDateToTime(extendedTimeEnd);
        long diff = endTime.getTime() - startTime.getTime();
        // Keeps only the hour part left after whole days, so a start at 10:00 and an extended end
        // two days and three hours later gives 3, not 51.
        hours = (diff / 1000L) / 60 / 60 % 24;

      } catch (Exception e) {
        return 0;
      }
      endHours = (int) hours;
    } else {
      endHours = 0;
    }

    return endHours;
  }


  public String getReservePriceRange() {

    // Both bounds must be present; a range with only one bound still shows "-".
    if (reservePriceRange != null
        && reservePriceRange.getMax() != null
        && reservePriceRange.getMin() != null) {
      return FormatUtil.getTextWithCurrency(countryCode, reservePriceRange.getMin()) + " - "
          + FormatUtil.getTextWithCurrency(countryCode, reservePriceRange.getMax());
    } else {
      return "-";
    }
  }

  /**
   * Copies the detail payload onto this auction, and most fields are replaced even when the
   * payload value is null.
   */
  public void fetchAuctionV2MetaDetailData(AuctionV2MetaDetailData auctionV2MetaDetailData) {

    subModel = auctionV2MetaDetailData.getSubModel();
    gasType = auctionV2MetaDetailData.getGasType();
    color = auctionV2MetaDetailData.getColor();
    licencePlateNumber = auctionV2MetaDetailData.getLicencePlateNumber();
    vehicleConditionDescription = auctionV2MetaDetailData.getVehicleConditionDescription();
    vehicleCondition = auctionV2MetaDetailData.getVehicleCondition();
    reservePriceRange = auctionV2MetaDetailData.getReservePriceRange();
    fuelType = auctionV2MetaDetailData.getFuelType();
    transmission = auctionV2MetaDetailData.getTransmission();
    defectFiles = auctionV2MetaDetailData.getDefectFiles();
    documentFiles = auctionV2MetaDetailData.getDocumentFiles();
    associatedFiles = auctionV2MetaDetailData.getAssociatedFiles();
    admin_contact = auctionV2MetaDetailData.getAdmin_contact();
    carPlate = auctionV2MetaDetailData.getCarPlate();
    chassisNumber = auctionV2MetaDetailData.getChassisNumber();
    engineNumber = auctionV2MetaDetailData.getEngineNumber();
    engineCapacity = auctionV2MetaDetailData.getEngineCapacity();
    address = auctionV2MetaDetailData.getAddress();

    // Tax expiry, flags and coe expiry are replaced only when the payload has a value, so data
    // from the earlier response survives a missing detail field.
    if (auctionV2MetaDetailData.getTaxExpirationDate() != null) {
      taxExpirationDate = auctionV2MetaDetailData.getTaxExpirationDate();
    }

    inspection = auctionV2MetaDetailData.getInspection();

    if (auctionV2MetaDetailData.getFlags() != null) {
      flags = auctionV2MetaDetailData.getFlags();
    }

    firstRegDate = auctionV2MetaDetailData.getFirstRegDate();
    omv = auctionV2MetaDetailData.getOmv();
    user = auctionV2MetaDetailData.getUser();
    reviewCount = auctionV2MetaDetailData.getReviews();
    totalRebateAmount = auctionV2MetaDetailData.getTotalRebateAmount();

    estDeliveryDates = auctionV2MetaDetailData.getEstDeliveryDates();

    if (auctionV2MetaDetailData.getCoeExpiryDate() != null) {
      coeExpiryDate = auctionV2MetaDetailData.getCoeExpiryDate();
    }

    sgcmUrl = auctionV2MetaDetailData.getSgcmUrl();
    hasGst = auctionV2MetaDetailData.getHasGst();
    remarks = auctionV2MetaDetailData.getRemarks();
    storefrontDetail = auctionV2MetaDetailData.getStorefrontDetail();

  }

  /**
   * Stores the current tier so isShowPurchaseExplainView returns false until the tier changes;
   * calling it before the view is shown would hide the view for that tier.
   */
  public void saveUserTier() {
    if (UserHelper.getUserContact().getMemberShipTier() != null) {
      SPUtils.Companion
          .setString(PURCHASE_EXPLAIN_VIEW_SHOW_TAG, UserHelper.getUserContact()
              .getMemberShipTier());
    }

  }

  /**
   * Returns true when the user has a tier that differs from the stored one, including the first
   * time, when nothing is stored and the default "" never matches.
   */
  public Boolean isShowPurchaseExplainView() {
    if (UserHelper.getUserContact().getMemberShipTier() == null) {
      return false;
    } else {
      if (UserHelper.getUserContact().getMemberShipTier()
          .equals(SPUtils.Companion.getString(PURCHASE_EXPLAIN_VIEW_SHOW_TAG, ""))) {
        return false;
      } else {
        return true;
      }
    }
  }

  public Boolean aboveTheLowestPrice(BigDecimal purchasePrice) {
    if (bids != null && bids.size() > 0) {
      // Strictly greater: a price equal to the last bid, or to the start price when there are no
      // bids, returns false.
      if (purchasePrice.longValue() > bids.get(bids.size() - 1).bidAmount.longValue()) {
        return true;
      } else {
        return false;
      }
    } else {
      if (purchasePrice.longValue() > startPrice.longValue()) {
        return true;
      } else {
        return false;
      }
    }
  }

  //get indonesia car asking location.
  public String getIndonesiaLocation() {
    if (city != null) {
      return city;

    } else {
      return "-";
    }
  }

  public String getCarPlate() {
    // The Indonesia check here uses the currency code, while isHaveSnapIt checks the country code.
    if (ResourcesUtilKt.isIndonesiaCode(currencyCode)) {
      return carPlate;
    } else {
      return licencePlateNumber;
    }
  }

  public String getEngineCapacity() {

    if (engineCapacity != null) {

      return engineCapacity + " cc";

    } else {

      return "-";
    }
  }

  public boolean hasInspectionSections() {
    if (this.inspection == null) {
      return false;
    } else if (this.inspection.reports == null) {
      return false;
    } else {
      return this.inspection.reports.isEmpty() ? false : true;
    }
  }

  /**
   * auctionStatus must not be null, because equals is called on it directly.
   */
  public boolean isAuctionEndDetail(String auctionStatus) {
    return auctionStatus.equals(AUCTION_STATUS_TYPE_ENDED)
        || auctionStatus.equals("Ended")
        || auctionStatus.equals(AUCTION_STATUS_TYPE_AWARDED)
        || auctionStatus.equals(AUCTION_STATUS_TYPE_CANCELLED)
        || auctionStatus.equals(AUCTION_STATUS_TYPE_REJECTED);
  }

  public String getOmvArfQp(BigDecimal price) {

    if (price == null) {
      return "-";
    } else {
      return FormatUtil.getTextWithCurrencyFillIn(currencyCode, price);
    }
  }

  public String getOwnerCount() {

    if (ownerCount == null) {
      return "-";
    } else {
      return ownerCount.toString();
    }
  }


  public String getDepreciation(BigDecimal startPrice) {
    if (startPrice != null) {
      return FormatUtil.getTextWithCurrencyFillIn(currencyCode, startPrice);
    } else {
      return null;
    }
  }

  /**
   * Returns an empty string, not a label, whenever depreciation cannot be computed, so callers can
   * add the result to text without a check.
   */
  public String getBidDepreciation(BigDecimal defaultBidPrice, String myBidPrice) {

    // These zero checks compare the string form to "0", so they catch a zero that prints as plain
    // "0".
    if (arf == null) {
      return "";
    } else if (arf.toString().equals("0")) {
      return "";
    } else if (coeDaysLeft == null) {
      return "";
    } else if (coeDaysLeft.toString().equals("0")) {
      return "";
    } else {
      if (myBidPrice == null) {
        return "(Depre: " + calculateDepreciation(defaultBidPrice) + ")";
      } else {
        return "(" + myBidPrice + ",Depre: " + calculateDepreciation(defaultBidPrice) + ")";
      }
    }
  }

  public String calculateDepreciation(BigDecimal defaultBidPrice) {


    if (arf == null) {
      return "";
    } else if (arf.toString().equals("0")) {
      return "";
    } else if (coeDaysLeft == null) {
      return "";
    } else if (coeDaysLeft.toString().equals("0")) {
      return "";
    } else {

      BigDecimal deductedARF;

      BigDecimal depreciationPrice;

      BigDecimal divisor = new BigDecimal("0");
      // Half of arf is subtracted only when parf eligibility is true; otherwise the divisor stays
      // zero and the full price is used.
      if (parfEligibility != null && parfEligibility) {

        divisor = arf.divide(new BigDecimal("2"));

      }

      // Years left is kept to four decimals and rounded down; for example, 730 days gives 2.0000
      // and 500 days gives 1.3698.
      BigDecimal coeYearsLeft = coeDaysLeft.divide(new BigDecimal("365"), 4, RoundingMode.DOWN);
      deductedARF = defaultBidPrice.subtract(divisor);
      // Example: price 100000, arf 20000 and eligible gives 90000, and over 2.0000 years that is
      // 45000 a year, rounded down to whole units.
      depreciationPrice = deductedARF.divide(new BigDecimal(coeYearsLeft.toString()), 0, RoundingMode.DOWN);
      // Dividing keeps the scale of zero, so this rounds to the nearest ten: 45004 becomes 45000
      // and 45005 becomes 45010.
      depreciationPrice = (depreciationPrice.divide(new BigDecimal("10"), RoundingMode.HALF_UP))
          .multiply(new BigDecimal("10"));
      String depreciationPriceText = FormatUtil
          .getTextWithCurrencyFillIn(currencyCode, depreciationPrice);
      return depreciationPriceText + "/yr";
    }
  }


  /**
   * A missing bidFeatures means max bid is enabled.
   */
  public boolean isHaveMaxBid() {
    if (bidFeatures == null) {
      return true;
    } else {
      if (bidFeatures.maxBid) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Snap-it is always off for the Indonesia country code; otherwise it follows bidFeatures, and a
   * missing bidFeatures means enabled.
   */
  public boolean isHaveSnapIt() {
    if (ResourcesUtilKt.isIndonesiaCode(countryCode)) {
      return false;
    } else {
      if (bidFeatures == null) {
        return true;
      } else {
        if (bidFeatures.snapItBid) {
          return true;
        } else {
          return false;
        }
      }
    }
  }

  public boolean isOffline() {
    if ("offline".equals(channel)) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isPartner() {
    if ("partner".equals(source)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Partner auctions use the partner price permission and all others use the general one; both
   * default to hidden.
   */
  public boolean priceDisplay() {
    if (isPartner()) {
      if (Permissions.allowedToPartnerShowPrices()) {
        return true;
      }
    } else {
      if (Permissions.allowedToShowPrices()) {
        return true;
      }
    }
    return false;
  }

  public String displayGst() {
    if (hasGst == null) {
      return "-";
    } else if (hasGst) {
      return "GST Applicable";
    } else {
      return "-";
    }
  }

  public boolean getAuctionTypeOpen() {
    return AUCTION_TYPE_OPEN.equals(auctionType);
  }

  public static class Flags implements Serializable {

    @SerializedName(FLAGS_IS_CONSIGNMENT)
    public Boolean isConsignment;

    @SerializedName(FLAGS_OPC)
    public Boolean isOpcCar;

    @SerializedName(FLAGS_AGENT_CAR)
    public Boolean isAgentCar;

    @SerializedName(FLAGS_IS_CERTIFIED)
    public Boolean isCarroCertified;

    @SerializedName(FLAGS_IS_TENDER)
    public Boolean isTender;


  }

  public static class UserProfile implements Serializable {

    @SerializedName("id")
    public String userId;

    @SerializedName("name")
    public String name;

    @SerializedName("display_name")
    public String display_name;

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public String phone;

    @SerializedName("is_individual")
    public Boolean isIndividual = false;

    @SerializedName("profile_image")
    public User.ProfilePicture profilePicture;

    @SerializedName("active_group")
    public User.Group activeGroup;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("last_login_app")
    public String lastLoginApp;

    @SerializedName("auctions")
    public Auctions auctions;

    @SerializedName("reviews")
    public ReviewCount reviews;

    @SerializedName("membership_tier")
    public String memberShipTier;

    @SerializedName("purchase_now_quota")
    public int buyItNowQuota;

    /**
     * Copies profile fields from the signed-in User; isIndividual, createdAt, lastLoginApp and
     * auctions keep their defaults.
     */
    public static UserProfile create(User user) {
      UserProfile userProfile = new UserProfile();
      userProfile.userId = user.userId;
      userProfile.name = user.name;
      userProfile.email = user.email;
      userProfile.phone = user.phone;
      userProfile.display_name = user.display_name;
      userProfile.profilePicture = user.profilePicture;
      userProfile.activeGroup = user.getActiveGroup();
      userProfile.reviews = user.getReviews();
      userProfile.memberShipTier = user.getMemberShipTier();
      userProfile.buyItNowQuota = user.getBuyItNowQuota();
      return userProfile;
    }

    /**
     * The catch covers a missing activeGroup, and both that case and a missing role give "-".
     */
    public String getRoleDisplayName(){
      try {
        if(activeGroup.role != null){
          return activeGroup.role.roleDisplayName;
        }
      }catch (Exception e){ }
      return "-";
    }

  }

  public static class Auctions implements Serializable {

    @SerializedName("auctioning")
    public Integer auctioning;

    @SerializedName("sold")
    public Integer sold;
  }

  public static class StatusMessage implements Serializable {

    @SerializedName("message")
    public String message;

    @SerializedName("rank")
    public Integer rank;
  }

  public class InspectionScores implements Serializable {

    @SerializedName("pass_rate")
    public int passrate;

  }


  /**
   * result holds one of the SNAP_IT_BIDS_RESULT values that snapItIsSuccess checks.
   */
  public static class SnapItData implements Serializable {

    @SerializedName("amount")
    public Long amount;

    @SerializedName("depreciation")
    public BigDecimal depreciation;

    @SerializedName("result")
    public String result;
  }

  public static class BidFeatures implements Serializable {

    @SerializedName("snap_it_bid")
    public Boolean snapItBid;

    @SerializedName("max_bid")
    public Boolean maxBid;
  }
}
