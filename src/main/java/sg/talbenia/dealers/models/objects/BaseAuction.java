/*
 * Gson-mapped auction record: the @SerializedName fields are filled from JSON, and the methods
 * derive display values and bidding rules from them. Most checks compare status.type with the
 * AUCTION_STATUS_TYPE_* strings. hasAuctionEnded also asks DateUtil for the remaining countdown
 * built from timeStart, timeEnd, time_extended and auctionTimeLimit. isAuctionCanBid,
 * isAuctionCanBidOnBehalf and needToShowBidCount build on hasAuctionEnded, hasAuctionStarted and
 * shouldDisplayBidCount. Inventory lookups go through getInventory, which falls back to the first
 * entry of inventories. Bid defaults combine the highest bid, the user's highest bid, the start
 * price and the bid increment, and the path depends on auctionType.
 */
package sg.talbenia.dealers.models.objects;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import sg.talbenia.base.store.Permissions;
import sg.talbenia.base.store.ReviewCount;
import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.base.utils.DateTimeUtils;
import sg.talbenia.dealers.utils.DateUtil;
import sg.talbenia.dealers.utils.ResourcesUtilKt;

/**
 * Subclasses must supply title(); everything else is shared state read directly by the helpers
 * below, so nothing needs to be called in a set order.
 */
public abstract class BaseAuction {

    /**
     * Status strings compared with status.type; hasAuctionEnded treats seven of them (awarded,
     * ended, reserved, sold, cancelled, rejected, restarted) as finished, and draft, preview,
     * ready, active and scheduled are not treated as finished there.
     */
    public static final String AUCTION_STATUS_TYPE_DRAFT = "auctions-draft";
    public static final String AUCTION_STATUS_TYPE_PREVIEW = "auctions-preview";
    public static final String AUCTION_STATUS_TYPE_READY = "auctions-ready";
    public static final String AUCTION_STATUS_TYPE_ACTIVE = "auctions-active";
    public static final String AUCTION_STATUS_TYPE_RESTARTED = "auctions-restarted";
    public static final String AUCTION_STATUS_TYPE_ENDED = "auctions-ended";
    public static final String AUCTION_STATUS_TYPE_AWARDED = "auctions-awarded";
    public static final String AUCTION_STATUS_TYPE_RESERVED = "auctions-reserved";
    public static final String AUCTION_STATUS_TYPE_SCHEDULED = "auctions-scheduled";
    public static final String AUCTION_STATUS_TYPE_CANCELLED = "auctions-cancelled";
    public static final String AUCTION_STATUS_TYPE_SOLD = "auctions-sold";
    public static final String AUCTION_STATUS_TYPE_REJECTED = "auctions-rejected";

    /**
     * Only "open" is ever tested; any other auctionType, including "closed" or null, takes the
     * closed-auction path in defaultBidAmount.
     */
    public static final String AUCTION_TYPE_OPEN = "open";
    public static final String AUCTION_TYPE_CLOSED = "closed";

    /**
     * Partner attributed fields
     */
    public static final String PARTNER_OPTION_WHOLE_CAR = "whole_car";
    public static final String PARTNER_OPTION_BODY_ONLY = "body_only";

    /**
     * Channel fields
     */
    public static final String CHANNEL_ONLINE = "online";
    public static final String CHANNEL_OFFLINE = "offline";
    public static final String AUCTION_STATUS_CONFIRM_SCHEDULED = "appointment-schedule-confirmed";
    public static final String AUCTION_STATUS_CONFIRM_SCHEDULED_DETAIL = "Scheduled";

    /**
     * Keys looked up in the flags map through getFlags, which answers false for any key that is
     * absent.
     */
    public static final String FLAGS_IS_CERTIFIED = "is_carro_certified";
    public static final String FLAGS_IS_TENDER = "is_tender";
    public static final String FLAGS_IS_CONSIGNMENT = "is_consignment";

    public static final String METADATA_AUCTION_ID = "auction_id";
    public static final String METADATA_REMARKS = "remarks";
    public static final String METADATA_RESERVE_PRICE = "reserve_price";
    public static final String METADATA_START_PRICE = "start_price";
    public static final String METADATA_MAKE = "make";
    public static final String METADATA_MODEL = "model";
    public static final String METADATA_SUBMODEL = "submodel";
    public static final String METADATA_CITY = "city";
    public static final String METADATA_EXPECTED_PRICE_RANGE = "expected_price_range";
    public static final String METADATA_ESTIMATED_DELIVERY = "estimated_delivery";
    public static final String METADATA_AVERAGE_MARKET_PRICE = "average_price";

    /**
     * Read through getAuctionId, which prefers this value and falls back to id (objectID) when it
     * is null or empty.
     */
    @SerializedName("id")
    public String auctionId;

    @SerializedName("assignee")
    public UserProfile assignee;

    /**
     * Private; exposed as a long through getMaxAutoBidAmount, which turns null into 0.
     */
    @SerializedName("auto_bid_maximum_amount")
    private BigDecimal autoBidMaxAmount;

    @SerializedName("auction_insight_info")
    public AuctionInsightInfo auctionInsightInfo;

    @SerializedName("objectID")
    public String id;

    @SerializedName("bid_increment")
    public BigDecimal bidIncrement;

    /**
     * May be null; getBidCount, getBidCountStr, hasBids and hasBidding all treat null as zero
     * bids.
     */
    @SerializedName("bid_count")
    public Integer bidCount;

    @SerializedName("bidders_count")
    public Integer biddersCount;

    @SerializedName("bids")
    public List<Bid> bids;

    @SerializedName("car_age")
    public String carAge;

    @SerializedName("city")
    public Inventory.ObjectData city;

    @SerializedName("currency_code")
    public String currencyCode;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("created_at_timestamp")
    public String createdAtTimestamp;

    @SerializedName("active_max_bid")
    public AuctionStatus.ActiveMaxBid activeMaxBid;

    @SerializedName("snap_it_bids")
    public AuctionStatus.ActiveMaxBid snapItBids;

    @SerializedName("allow_purchase_now")
    public boolean allowPurchaseNow;

    @SerializedName("auction_source")
    public String auctionSource;

    @SerializedName("is_in_top_3")
    public Boolean isInTop3;

    /**
     * Compared with AUCTION_TYPE_OPEN by auctionTypeOpen and defaultBidAmount.
     */
    @SerializedName("type")
    public String auctionType;

    @SerializedName("additional_data")
    public AuctionAdditionalData additionalData;

    /**
     * Passed to DateUtil.getCountdownTimeEnd together with timeStart, timeEnd and time_extended to
     * work out whether the countdown is still running.
     */
    @SerializedName("time_limit")
    public Integer auctionTimeLimit;

    @SerializedName("bidders_ids")
    public List<String> bidders_ids;

    @SerializedName("bid_status")
    public BidStatus bidStatus;

    @SerializedName("status")
    public Status status;

    @SerializedName("user")
    public UserProfile user;

    @SerializedName("channel")
    private String channel;

    @SerializedName("source")
    public String source;

    @SerializedName("start_price")
    public BigDecimal startPrice;

    @SerializedName("reserve_price")
    public BigDecimal reservedPrice;

    @SerializedName("reserve_price_range")
    public PriceRange reservedPriceRange;

    @SerializedName("average_price")
    public BigDecimal avgMarketPrice;

    /**
     * Parsed by DateUtil.getDateFromTimeStamp in hasAuctionStarted; null or empty means the
     * auction counts as not started.
     */
    @SerializedName("time_start")
    public String timeStart;

    @SerializedName("status_message")
    public StatusMessage statusMessage;

    /**
     * getAuctionEndDate parses this as whole seconds, so it must hold digits only or
     * Long.parseLong throws.
     */
    @SerializedName("time_end")
    public String timeEnd;

    @SerializedName("inventory")
    public Inventory inventory;

    @SerializedName("awarded_bid")
    public Awarded awarded;

    @SerializedName("auto_bid_enabled")
    public boolean autoBidEnabled;

    @SerializedName("reviews")
    public ReviewCount reviewCount;

    @SerializedName("highest_bid")
    public Bid highestBid;

    @SerializedName("reference_price")
    public BigDecimal referencePrice;

    @SerializedName("active_inspection")
    public Inspection inspection;

    /**
     * Only the closed-auction path of defaultBidAmount uses this, through getUserHighestBidAmount.
     */
    @SerializedName("user_highest_bid")
    private Bid userHighestBid;

    @SerializedName("title")
    public String title;

    /**
     * Nullable; shouldDisplayBidCount treats null as hidden.
     */
    @SerializedName("display_bid_count")
    private Boolean shouldDisplayBidCount;

    @SerializedName("floorstock_group_info")
    public FloorstockGroupInfo floorstockGroupInfo;

    @SerializedName("admin_contact")
    public String adminContact;

    @SerializedName("owner")
    public UserProfile owner;

    @SerializedName("creator")
    public UserProfile creator;

    @SerializedName("followers_count")
    public Integer followerCount;

    @SerializedName("group_id")
    public String organizationId;

    @SerializedName("user_bid")
    public UserBid userBid;

    @SerializedName("country")
    public Country country;

    @SerializedName("admin_fee_settings")
    public List<FeeConfig> feeConfigs;

    @SerializedName("financing_amount")
    public BigDecimal financingAmount;

    @SerializedName("has_applied_genie_financing")
    public Boolean hasAppliedGenieFinancing;

    @SerializedName("applied_genie_financing_at")
    public String appliedFinancingAt;

    @SerializedName("is_belonged_to_trusty_cars")
    public Boolean isBelonged;

    @SerializedName("time_extended")
    public String time_extended;

    @SerializedName("appointments")
    public List<MeetUp> meetups;

    /**
     * Fallback source for getInventory when the single inventory field is null.
     */
    @SerializedName("inventories")
    List<Inventory> inventories;

    /**
     * First choice of image source in getPhotos; starts empty so the null check there only matters
     * if it is reassigned.
     */
    public List<UploadImageResult.UploadImageResultData> auctionImages = new ArrayList<>();

    /**
     * Second choice in getPhotos, used only when auctionImages is null or empty; each string
     * becomes a Photo URL with an empty description.
     */
    public List<String> defaultImages = new ArrayList<String>();

    @SerializedName("flags")
    public LinkedTreeMap<String, Boolean> flags;

    @SerializedName("is_freemium")
    public Boolean isFreemium;

    @SerializedName("published")
    public Boolean published;

    @SerializedName("transactions")
    List<Transactions> transactions;

    @SerializedName("down_payment_amount")
    public BigDecimal downPaymentAmount;

    @SerializedName("purchase_price")
    public BigDecimal purchasePrice;

    @SerializedName("requested_financing_amount")
    public BigDecimal requestedFinancingAmount;

    @SerializedName("approved_financing_amount")
    public BigDecimal approvedFinancingAmount;

    /**
     * True only when an inspection exists and its reports collection is non-null and non-empty.
     */
    public boolean hasInspectionSections() {

        // Inspection not yet set
        if (inspection == null) return false;

        // No reports at all
        if (inspection.reports == null) return false;

        if (inspection.reports.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * A null purchasePrice throws inside the try and yields 0; longValue drops the fraction, so
     * 1234.99 becomes 1234.
     */
    public long getPurchasePrice() {

        try {
            return purchasePrice.longValue();
        } catch ( Exception e ) {
            return 0;
        }
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either falls back to the objectID value.
     */
    public String getAuctionId() { return TextUtils.isEmpty(auctionId) ? id : auctionId; }
    public abstract String title();

    /**
     * Checks run in order: ended (by status or elapsed countdown), then started, and only then
     * published, which must be exactly TRUE; a null published blocks bidding.
     */
    public boolean isAuctionCanBid() {

        if (hasAuctionEnded()) {
            return false;
        }

        if ( !this.hasAuctionStarted() ) {
            return false;
        } else {
            return Boolean.TRUE.equals(this.published);
        }

    }

    /**
     * The single inventory wins when present; otherwise the first entry of inventories is
     * returned, and null when neither is set.
     */
    public Inventory getInventory() {

        if ( inventory != null ) {
            return inventory;
        }
        // Otherwise fall back to the first inventory
        if ( inventories != null && inventories.size()>0 ) {
            return inventories.get(0);
        }
        return null;
    }

    /**
     * Needs both a ready or active status and hasAuctionEnded false, so an elapsed countdown
     * blocks on-behalf bids even while the status is still active.
     */
    public boolean isAuctionCanBidOnBehalf() {

        // Bidding on behalf is only possible for ready or active auctions
        return status != null && ( this.AUCTION_STATUS_TYPE_READY.equals(status.type)  || this.AUCTION_STATUS_TYPE_ACTIVE.equals(status.type) )
                && !this.hasAuctionEnded();
    }

    public boolean isAuctionCanBeRestarted() {
        if ( this.status==null ) {
            return false;
        }
        return this.AUCTION_STATUS_TYPE_ENDED.equals(status.type);
    }

    /**
     * Awardable only when the status is ended, at least one bid exists, and no award is recorded
     * or the recorded award has bidId 0; for example ended, bidCount 3 and awarded null gives
     * true, while awarded.bidId 57 gives false.
     */
    public boolean canAuctionBeAwarded() {
        return status != null && AUCTION_STATUS_TYPE_ENDED.equals(status.type)
                && this.getBidCount() > 0
                && (awarded == null || (awarded != null && awarded.bidId == 0));
    }

    public boolean isAuctionEnded() {
        if ( this.status==null ) {
            return false;
        }
        return this.AUCTION_STATUS_TYPE_ENDED.equals(status.type);
    }

    /**
     * Returns -1 when nothing is awarded, so callers can tell that apart from a real bid id.
     */
    public int getAuctioAwardedBidId() {
        if ( awarded == null ) {
            return -1;
        }
        return awarded.bidId;
    }

    /**
     * Looks up any flag key, not only the tender one; a null map or a missing key gives false.
     */
    public boolean getFlags(String flag) {
        boolean isTender = false;
        if (flags == null) {
            return isTender;
        }
        if (flags.containsKey(flag)) {
            isTender = flags.get(flag);
        }
        return isTender;
    }

    public int getBidCount() {
        return bidCount == null ? 0 : bidCount;
    }

    public String getBidCountStr() {
        return bidCount == null ? "0" : bidCount.toString();
    }

    public String getBidderCountStr() {
        return biddersCount == null ? "0" : biddersCount.toString();
    }

    /**
     * Same test as hasBidding; kept private for use by shouldDisplayBidCount.
     */
    private boolean hasBids() {
        return getBidCount() > 0;
    }

    public boolean hasBidding() {
        return getBidCount() > 0;
    }

    /**
     * longValue drops any fractional part of the stored amount.
     */
    public long getMaxAutoBidAmount() {
        return autoBidMaxAmount == null ? 0 : autoBidMaxAmount.longValue();
    }

    /**
     * Prefers uploaded auction images, then default image URLs, and otherwise adds one placeholder
     * Photo with an empty URL, so the list is never empty; with six set, at most the first six are
     * kept, as a subList view of the built list.
     */
    public List<Photo> getPhotos(boolean six) {

        List<Photo> photos = new ArrayList<Photo>();

        if(hasAtLeastOneAuctionImage()) {
            for (UploadImageResult.UploadImageResultData photo : auctionImages) {
                photos.add(new Photo(photo.url, photo.getImageDescription()));
            }
        } else if (hasAtLeastOneImages()) {
            for (String photo : defaultImages) {
                photos.add(new Photo(photo, ""));
            }
        } else {
            photos.add(new Photo(""));
        }

        if (six == true) {
            photos = photos.subList(0, Math.min(6, photos.size()));
        }

        return photos;
    }

    private boolean hasAtLeastOneImages() {
        return defaultImages != null && defaultImages.size() != 0;
    }

    private boolean hasAtLeastOneAuctionImage() {
        return auctionImages != null && auctionImages.size() != 0;
    }

    /**
     * Returns the timestamp string when it is non-empty, else the created date string, else null.
     */
    public String getCreatedAt() {

        // Prefer the timestamp
        if(!TextUtils.isEmpty(this.createdAtTimestamp)) {
            return this.createdAtTimestamp;
        }

        // Otherwise fall back to the created date
        if(!TextUtils.isEmpty(this.createdAt)) {
            return this.createdAt;
        }

        return null;
    }

    /**
     * Shown only when the server flag is TRUE and bidCount is above zero.
     */
    public boolean shouldDisplayBidCount() {
        if (this.shouldDisplayBidCount == null) {
            return false;
        }
        return this.shouldDisplayBidCount && hasBids();
    }

    /**
     * Returns adminContact as is, which may be null.
     */
    public String getContactNumber() {
        if (this.adminContact != null) return this.adminContact;
        return null;
    }

    /**
     * Parses timeStart into a Calendar and compares it with the current time; a start equal to now
     * counts as started, and any parse failure returns false.
     */
    public boolean hasAuctionStarted() {

        if ( TextUtils.isEmpty(timeStart) ) {
            return false;
        }

        boolean hasStarted = true;
        try {
            final Calendar c = Calendar.getInstance();
            final Date dateFromTimeStamp = DateUtil.getDateFromTimeStamp(this.timeStart);
            c.setTime(dateFromTimeStamp);
            hasStarted = c.compareTo(Calendar.getInstance()) <= 0;
        } catch (Exception e) {
            return false;
        }

        return hasStarted;
    }

    /**
     * Any exception, such as a null inventory from getInventory or a null city, is caught and
     * yields null.
     */
    public String getCityName() {
        try {
            return getInventory().city.displayName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same catch-all pattern as getCityName: a missing inventory or additionalData gives null.
     */
    public String getMileage() {
        try {
            return getInventory().additionalData.mileage;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isDraft() {
        return status != null && this.AUCTION_STATUS_TYPE_DRAFT.equals(status.type);
    }

    /**
     * A null status gives false, so an auction without a status is reported as neither
     * cancelled-safe nor sold-safe here.
     */
    public boolean isNotCancelAndSold() {
        return status != null && !this.AUCTION_STATUS_TYPE_CANCELLED.equals(status.type) && !this.AUCTION_STATUS_TYPE_SOLD.equals(status.type);
    }

    /**
     * First decides from status alone (false when status is null), then asks DateUtil for the
     * remaining countdown; while it is above zero the status answer stands, and once it is zero or
     * below the auction is ended whatever the status says.
     */
    public boolean hasAuctionEnded() {

        // Ended by status, if one is known
        boolean hasEnded = false || (status != null
                && (AUCTION_STATUS_TYPE_AWARDED.equals(status.type) || AUCTION_STATUS_TYPE_ENDED.equals(status.type) || AUCTION_STATUS_TYPE_RESERVED.equals(status.type) || AUCTION_STATUS_TYPE_SOLD.equals(status.type)
                || AUCTION_STATUS_TYPE_CANCELLED.equals(status.type) || AUCTION_STATUS_TYPE_REJECTED.equals(status.type) || AUCTION_STATUS_TYPE_RESTARTED.equals(status.type) ));

        long countDownEnd = DateUtil.getCountdownTimeEnd(timeStart, timeEnd, time_extended, auctionTimeLimit);

        // If the countdown is not ended, then we let it be as  it is!
        if ( countDownEnd > 0 )
            return hasEnded;

        // The countdown has passed
        return true;
    }

    /**
     * Requires a ready, active or ended status, a start time in the past, and the server flag plus
     * at least one bid from shouldDisplayBidCount.
     */
    public boolean needToShowBidCount() {

        return (status != null && status.type != null) && (this.status.type.equals(AUCTION_STATUS_TYPE_READY) || this.status.type.equals(AUCTION_STATUS_TYPE_ACTIVE) || this.status.type.equals(AUCTION_STATUS_TYPE_ENDED))
                && hasAuctionStarted()
                && shouldDisplayBidCount();
    }

    /**
     * True whenever bidStatus was present in the response, regardless of its contents.
     */
    public boolean hasAuctionStatus() {
        return bidStatus!=null;
    }

    /**
     * Closed auctions use the user's own highest bid plus one increment, e.g. 10000 + 500 = 10500,
     * else the start price; open auctions use the overall highest bid plus one increment, e.g.
     * 20000 + 1000 = 21000, else the start price; 0 if none apply.
     */
    public long defaultBidAmount() {

        long amount = 0 ;

        if(!AUCTION_TYPE_OPEN.equals(this.auctionType)) {
            if(this.userHighestBid != null && getUserHighestBidAmount().longValue() > 0) {
                //if user has previously bid, get the user highest bid amount
                amount = getUserHighestBidAmount().longValue() + getBidIncrementalAmount();

            } else if(this.startPrice != null && this.startPrice.longValue() > 0) {
                //if user has not previously bid, get the start price of the BaseAuction, as default bid amount
                amount = this.startPrice.longValue();
            }
        } else {
            // getHighestBidAmount returns -1 when there is no highest bid, so this check falls
            // through to the start price.
            if (getHighestBidAmount().longValue() > 0) {
                //if a bid has been placed, get the highest bid amount and add one incremental amount
                amount =  getHighestBidAmount().longValue() + getBidIncrementalAmount();

            } else if (this.startPrice != null && this.startPrice.longValue() > 0) {
                //if no bid has been placed, get the start price as default bid amount for an open auction
                amount =  this.startPrice.longValue();
            }
        }
        return amount;
    }

    /**
     * Copies the amount through longValue, so fractions are dropped; -1 is the sentinel for no
     * highest bid or no amount.
     */
    public BigDecimal getHighestBidAmount() {
        return highestBid!=null && highestBid.bidAmount != null ?  new BigDecimal (highestBid.bidAmount.longValue()) : new BigDecimal( -1 );
    }

    /**
     * Unlike getHighestBidAmount, returns the stored BigDecimal itself with its fraction; -1 when
     * absent.
     */
    public BigDecimal getUserHighestBidAmount() {
        return userHighestBid != null && userHighestBid.bidAmount != null ? userHighestBid.bidAmount : new BigDecimal ( -1 );
    }

    /**
     * Empty string rather than null when there is no highest bid.
     */
    public String getHighestBidTime() {
        return highestBid==null ? "" : highestBid.createdAt ;
    }

    public String getUserHighestBidTime() {

        return userHighestBid==null ? "" : userHighestBid.createdAt;
    }

    /**
     * -1 when there is no highest bid.
     */
    public int getHighestBidId() {
        return highestBid==null ? -1 : highestBid.bidId;
    }

    public String getCountryCode() {
        return country == null ?null:country.countryCode;
    }

    public boolean isAwarded() {
        return status != null && this.AUCTION_STATUS_TYPE_AWARDED.equals(status.type);
    }

    public int getAwardedBidId() {
        return awarded == null ? -1 : awarded.bidId;
    }

    /**
     * Uses the server-sent increment when present; otherwise the per-country multiplier from
     * ResourcesUtilKt, which dereferences country, so country must be set in that case.
     */
    public long getBidIncrementalAmount() {

        if ( this.bidIncrement != null) {

            return this.bidIncrement.longValue();

        }

        return ResourcesUtilKt.getBidMultiplier(country.countryCode);
    }

    public String getTenderNotice() {
        return additionalData == null ? null : additionalData.tenderNotice;
    }

    /**
     * Catch-all: a missing inventory or regData yields null.
     */
    public String getInventoryOriginalRegistrationDate() {

        try {
            return this.getInventory().regData.oriRegDate;
        } catch (Exception e) {
            return null;
        }

    }

    public String getInventoryTaxExpirationDate() {

        try {
            return this.getInventory().regData.taxExpirationDate;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Needs a logged-in user from UserHelper, since requireNonNull throws otherwise; auctionId
     * must parse as an int to be matched against the followed-auction ids, and a null id list
     * gives false.
     */
    public Boolean getFavouriteStatus() {

        final User user = UserHelper.getUserContact();
        Objects.requireNonNull(user);
        List<Integer> FavoriteAuctionIDs = user.getFollowedAuctionsIds();

        if ( FavoriteAuctionIDs != null ) {
            return FavoriteAuctionIDs.contains(Integer.parseInt(this.auctionId));
        }
        return false;
    }

    public String getOwnerId() {
        return owner == null ? null : owner.userId;
    }

    public String getCreatorId() {
        return creator == null ? null : creator.userId;
    }

    /**
     * Reads the relationship manager id from the highest bid; null when either is missing.
     */
    public String getRMId() {
        return highestBid != null && highestBid.relationshipManager != null ? highestBid.relationshipManager.rmId : null;
    }

    /**
     * Empty string, not null, when there is no assignee.
     */
    public String getAssigneeId() {
        return assignee == null ? "" : assignee.userId;
    }

    /**
     * Returns null on any failure along inventory to regData, so callers must handle a null
     * Integer.
     */
    public Integer getOwnerTransferCount() {

        try {
            return getInventory().regData.transferCount;
        } catch (Exception e) {
            return null;
        }
    }

    public String getLicensePlateNumber() {

        try {
            return getInventory().carPlate;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the last appointment in list order, or null when there are none.
     */
    public MeetUp getAppointment() {
        if ( meetups == null || meetups.isEmpty() ) {
            return null;
        }
        return meetups.get(meetups.size() - 1);
    }

    /**
     * True only when source is exactly "partner"; the isEmpty check adds nothing beyond the equals
     * test.
     */
    public boolean isPartner() {
        if (!TextUtils.isEmpty(source) && "partner".equals(source)) {
            return true;
        }
        return false;
    }

    /**
     * Possible values are: 0 == none, 1 == in top 3, 4 == not in top 3
     */
    public int getPartnerBidState() {

        // userBid must exist and isInTop3 must be known before a rank state is reported.
        if ( userBid == null || isInTop3 == null) return 0; // 0 == none
        return isInTop3 ? 1 : 4; // 1 == in top 3, 4 == not in top 3
    }

    /**
     * Prices are shown for the Singapore currency code regardless of permissions; otherwise the
     * Permissions check decides.
     */
    public boolean priceDisplay() {

        // If the currency is SGD, we show price!
        if ( ResourcesUtilKt.isSingaporeCode(BaseAuction.this.currencyCode ) )
            return true;

        // If the individual is allowed to see the prices, we show it!
        if ( Permissions.allowedToShowPrices() )
            return true;

        return false;
    }


    public boolean auctionTypeOpen(){return AUCTION_TYPE_OPEN.equals(this.auctionType); }

    /**
     * Multiplies the stored seconds by 1000 for the millisecond value DateTimeUtils expects, and
     * formats as day, month, year; "-" when timeEnd is null.
     */
    public String getAuctionEndDate() {

        String date = "-";

        if ( this.timeEnd==null )
            return date;

        date = DateTimeUtils.convertDate( Long.parseLong(this.timeEnd) * 1000, DateTimeUtils.DateFormatType.ddMMMyyyy);

        return date;
    }

    /**
     * Null when there is no user bid or it has no amount; otherwise the amount's string form.
     */
    public String getLatestPrice() {

        if ( userBid == null )
            return null;

        if ( userBid.getAmount() == null ) return null;

        return this.userBid.getAmount().toString();
    }

    /**
     * Unboxes safely: a null server value becomes false.
     */
    public Boolean getHasAppliedFinancing() {
        return this.hasAppliedGenieFinancing == null ? false : this.hasAppliedGenieFinancing;
    }

    public Boolean getIsBelongedToSeller() {
        return this.isBelonged == null ? false : this.isBelonged ;
    }

    /**
     * Returns only the first transaction, or null when the list is null or empty.
     */
    public Transactions getTransaction() {

        if ( this.transactions != null && this.transactions.size() > 0 ) {

            return this.transactions.get(0);
        } else {

            return null;
        }
    }

    /**
     * Appends a unit to the raw value, e.g. "5" becomes "5 years"; "-" when unknown.
     */
    public String getCarAge() {

        return carAge == null ? "-" : carAge + " years";
    }

    /**
     * False when the group info or its activation flag is missing.
     */
    public Boolean isAccountActivated() {

        return floorstockGroupInfo == null ? false : floorstockGroupInfo.accountActivated == null ? false : floorstockGroupInfo.accountActivated;
    }

    public static class StatusMessage {
        @SerializedName("rank")
        public Integer rank;

        @SerializedName("message")
        public String message;
    }

    public static class Bids {

    }

    /**
     * bidId is package-private and read through getAwardedBidId and getAuctioAwardedBidId;
     * canAuctionBeAwarded treats 0 like no award.
     */
    public static class Awarded {
        @SerializedName("created_at")
        public String createdAt;

        @SerializedName("type")
        public String type;

        @SerializedName("id")
        int bidId;

        @SerializedName("amount")
        public BigDecimal amount;

        @SerializedName("user")
        public UserProfile userProfile;

        @SerializedName("group")
        public User.Group group;

        @SerializedName("currency_code")
        public String currencyCode;
    }

    public static class FeeConfig {

        @SerializedName("active")
        public Boolean active;

        @SerializedName("value")
        public int value;

        @SerializedName("type")
        public String type;

    }

    /**
     * Profile shape shared by assignee, user, owner, creator and award records.
     */
    public static class UserProfile {
        @SerializedName("id")
        public String userId;

        @SerializedName("name")
        public String name;

        @SerializedName("email")
        public String email;

        @SerializedName("phone")
        public String phone;

        @SerializedName("profile_image")
        public User.ProfilePicture profilePicture;

        @SerializedName("reviews")
        public ReviewCount reviews;

        @SerializedName("active_group")
        public User.Group activeGroup;

        @SerializedName("membership_tier")
        public String memberShipTier;

        @SerializedName("purchase_now_quota")
        public int buyItNowQuota;

        @SerializedName("created_at")
        public String createdAt;

        @SerializedName("last_login_app")
        public String lastLoginApp;

        @SerializedName("auctions")
        public Auctions auctions;

        @SerializedName("is_individual")
        public Boolean isIndividual = false;

        @SerializedName("display_name")
        public String display_name;

        /**
         * Copies profile fields from the given User; created_at, last_login_app, auctions and
         * is_individual are not copied, and a null user throws.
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
         * A null activeGroup throws inside the try and is turned into "-", as is a null role.
         */
        public String getRoleDisplayName() {

            try {

                if ( activeGroup.role != null )
                    return activeGroup.role.roleDisplayName;
                return "-";

            } catch( Exception e ) {
                return "-";
            }

        }

    }

    /**
     * Read by getCountryCode and by getBidIncrementalAmount when no bid increment is sent.
     */
    public static class Country {
        @SerializedName("country_code")
        public String countryCode;
    }

    public static class FloorstockGroupInfo {
        @SerializedName("group_info_id")
        public String groupInfoId;

        @SerializedName("available_credits")
        public List<String> availableCredits;

        @SerializedName("account_activated")
        public Boolean accountActivated;

        @SerializedName("account_suspended")
        public Boolean accountSuspended;
    }

    /**
     * tenderNotice is package-private and reached through getTenderNotice, which returns null when
     * additionalData is absent.
     */
    public static class AuctionAdditionalData {
        @SerializedName(value="number_of_related_auction")
        public int numberOfRelatedAuction;

        @SerializedName("purchaser_id")
        public String purchaserId;

        @SerializedName("selling_agent_id")
        public String sellingAgentId;

        @SerializedName("uploading_agent_id")
        public String uploadingAgentId;

        @SerializedName("bid_history_url")
        public String bidHistoryUrl;

        @SerializedName("private_remarks")
        public String privateRemarks;

        @SerializedName("estimated_delivery")
        public String estDeliveryDates;

        @SerializedName("remarks")
        public String remarks;

        @SerializedName("tender_notice")
        String tenderNotice;
    }

    public static class Auctions {

        @SerializedName("sold")
        public Integer sold;

        @SerializedName("auctioning")
        public Integer auctioning;
    }

    /**
     * Only the id is mapped; getTransaction hands back the first of these.
     */
    public static class Transactions {
        @SerializedName("id")
        public String id;
    }
}
