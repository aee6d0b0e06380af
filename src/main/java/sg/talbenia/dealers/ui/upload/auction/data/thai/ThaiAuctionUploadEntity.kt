/*
 * Gson-mapped model for one auction upload, with each field tied to a JSON key through
 * @SerializedName. The empty constructor leaves every field null; the full constructor copies its
 * arguments in one pass. The property names do not always match the JSON keys they carry, so the
 * annotation is what decides the wire name. Nearly all values are nullable strings, including
 * numbers, dates and yes/no flags; the only structured value is the creator profile.
 */
package sg.talbenia.dealers.ui.upload.auction.data.thai

import com.google.gson.annotations.SerializedName

import sg.talbenia.dealers.models.objects.BaseAuction

class ThaiAuctionUploadEntity {

    /**
     * Leaves every field at its null default. Gson can build the object through this constructor
     * and then fill the fields from JSON.
     */
    constructor()

    /**
     * Each argument goes to the property of the same name, with two exceptions. A null engineCC
     * becomes an empty string, and auctionCityTitle is stored in cityTitle. The parameter
     * sellerName lands in the property serialized as "owner_name", so "seller_name" stays null
     * here.
     */
    constructor(
        auctionId: String?,
        make: String?,
        makeTitle: String?,
        model: String?,
        modelTitle: String?,
        subModel: String?,
        subModelTitle: String?,
        manufacturedYear: String?,
        carPlate: String?,
        transmission: String?,
        mileage: String?,
        color: String?,
        cityId: String?,
        condition: String?,
        conditionDescription: String?,
        engineCC: String?,
        fuelType: String?,
        gasType: String?,
        engineNo: String?,
        chassisNo: String?,
        transferCount: String?,
        originalRegDate: String?,
        onFinancing: String?,
        bluebook: String?,
        insurance_type: String?,
        taxExpirationDate: String?,
        sellerName: String?,
        sellerPhone: String?,
        sellerIdType: String?,
        sellerIdNumber: String?,
        selectedDealerOnBehalf: String?,
        dateTimeStart: String?,
        auctionDuration: String?,
        startPrice: String?,
        reservedPrice: String?,
        allowPurchaseNow: String?,
        purchasePrice: String?,
        auctionType: String?,
        estDeliveryDate: String?,
        auctionCityId: String?,
        auctionCityTitle: String?,
        countryCode: String?,
        vehicleSource: String?,
        creator: BaseAuction.UserProfile?,
        group: String?
    ) {
        this.auctionId = auctionId
        this.make = make
        this.makeTitle = makeTitle
        this.model = model
        this.modelTitle = modelTitle
        this.subModel = subModel
        this.subModelTitle = subModelTitle
        this.manufacturedYear = manufacturedYear
        this.carPlate = carPlate
        this.transmission = transmission
        this.mileage = mileage
        this.color = color
        this.cityId = cityId
        this.condition = condition
        this.conditionDescription = conditionDescription
        // This is the only argument given a default, so engine_capacity is written as "" and not
        // omitted when the caller passes null. Gson leaves out null fields unless serializeNulls
        // is turned on.
        this.engineCC = engineCC ?: ""
        this.fuelType = fuelType
        this.gasType = gasType
        this.engineNo = engineNo
        this.chassisNo = chassisNo
        this.transferCount = transferCount
        this.originalRegDate = originalRegDate
        this.onFinancing = onFinancing
        this.bluebook = bluebook
        this.insurance_type = insurance_type
        this.taxExpirationDate = taxExpirationDate
        this.sellerName = sellerName
        this.sellerPhone = sellerPhone
        this.sellerIdType = sellerIdType
        this.sellerIdNumber = sellerIdNumber
        this.selectedDealerOnBehalf = selectedDealerOnBehalf
        this.dateTimeStart = dateTimeStart
        this.auctionDuration = auctionDuration
        this.startPrice = startPrice
        this.reservedPrice = reservedPrice
        this.allowPurchaseNow = allowPurchaseNow
        this.purchasePrice = purchasePrice
        this.auctionType = auctionType
        this.estDeliveryDate = estDeliveryDate
        this.auctionCityId = auctionCityId
        // The parameter is named auctionCityTitle, but it fills cityTitle, which has no
        // annotation.
        this.cityTitle = auctionCityTitle
        this.countryCode = countryCode
        this.vehicleSource = vehicleSource
        this.creator = creator
        this.group = group
    }

    /**
     * The constructor never assigns this field or sellerOwnerPhone. They only get values through
     * direct assignment or Gson.
     */
    @SerializedName(value = "seller_name")
    var sellerOwnerName: String? = null

    @SerializedName(value = "seller_phone")
    var sellerOwnerPhone: String? = null

    @SerializedName(value = "auction_id")
    var auctionId: String? = null

    @SerializedName("make_id")
    var make: String? = null

    @SerializedName("make")
    var makeTitle: String? = null

    @SerializedName("model_id")
    var model: String? = null

    @SerializedName("model")
    var modelTitle: String? = null

    @SerializedName("submodel_id")
    var subModel: String? = null

    @SerializedName("submodel")
    var subModelTitle: String? = null

    @SerializedName("manufacture_year")
    var manufacturedYear: String? = null

    @SerializedName("licence_plate_number")
    var carPlate: String? = null

    @SerializedName("transmission")
    var transmission: String? = null

    @SerializedName("mileage")
    var mileage: String? = null

    @SerializedName("color")
    var color: String? = null

    /**
     * Despite its name, this property maps to "auction_city_id". The property named auctionCityId
     * maps to "city_id".
     */
    @SerializedName("auction_city_id")
    var cityId: String? = null

    @SerializedName("vehicle_condition")
    var condition: String? = null

    @SerializedName("vehicle_condition_description")
    var conditionDescription: String? = null

    /**
     * This value holds whatever text the caller supplies. No unit or number format is enforced.
     */
    @SerializedName("engine_capacity")
    var engineCC: String? = null

    @SerializedName("fuel_type")
    var fuelType: String? = null

    @SerializedName("gas_type")
    var gasType: String? = null

    @SerializedName("engine_number")
    var engineNo: String? = null

    @SerializedName("chassis_number")
    var chassisNo: String? = null

    @SerializedName("transfer_count")
    var transferCount: String? = null

    @SerializedName("original_registration_date")
    var originalRegDate: String? = null

    /**
     * This yes/no value is kept as a string, and so are has_bluebook and allow_purchase_now.
     * Whatever text is stored here is what gets sent.
     */
    @SerializedName("is_under_financing")
    var onFinancing: String? = null

    @SerializedName("has_bluebook")
    var bluebook: String? = null

    @SerializedName("insurance_type")
    var insurance_type: String? = null

    @SerializedName("tax_expiration_date")
    var taxExpirationDate: String? = null

    @SerializedName("owner_name")
    var sellerName: String? = null

    @SerializedName("owner_phone")
    var sellerPhone: String? = null

    @SerializedName("seller_id_type")
    var sellerIdType: String? = null

    @SerializedName("seller_id_number")
    var sellerIdNumber: String? = null

    /**
     * This property is sent as "user_id".
     */
    @SerializedName("user_id")
    var selectedDealerOnBehalf: String? = null

    @SerializedName("time_start")
    var dateTimeStart: String? = null

    /**
     * This property is sent as "time_limit". In the duration screen, the value comes from a
     * spinner key such as "120".
     */
    @SerializedName("time_limit")
    var auctionDuration: String? = null

    @SerializedName("start_price")
    var startPrice: String? = null

    @SerializedName("reserve_price")
    var reservedPrice: String? = null

    @SerializedName("allow_purchase_now")
    var allowPurchaseNow: String? = null

    @SerializedName("purchase_price")
    var purchasePrice: String? = null

    @SerializedName("type")
    var auctionType: String? = null

    @SerializedName("estimated_delivery")
    var estDeliveryDate: String? = null

    @SerializedName("city_id")
    var auctionCityId: String? = null

    var cityTitle: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("vehicle_source")
    var vehicleSource: String? = null

    /**
     * This is the only non-string field. It is serialized as a nested object using
     * BaseAuction.UserProfile's own mapping.
     */
    @SerializedName("creator")
    var creator: BaseAuction.UserProfile? = null

    @SerializedName("group_id")
    var group: String? = null
}
