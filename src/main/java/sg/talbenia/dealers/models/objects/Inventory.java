/*
 * Holds one inventory vehicle as Gson maps it from JSON: identity, make and model, price and image
 * fields at the top level, plus nested groups for registration, purchase, extra, calculated and
 * location data. The METADATA_ and FLAGS_ string constants name keys used with this record, and
 * the FLAGS_ ones are the keys getFlags looks up in the flags map. Only three methods hold logic.
 * getFlags turns a missing map or key into false, isValid requires an id and a country, and
 * getRegistrationType cuts the registration type at its first hyphen. Everything else is public
 * fields read and written directly, and a field stays null when its key is absent from the JSON.
 */
package sg.talbenia.dealers.models.objects;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.math.BigDecimal;
import java.util.List;

public class Inventory {

    /**
     * Key strings for vehicle metadata. Many equal the JSON names of fields on this class or its
     * nested groups, such as engine_number, fuel_type or coe_expiry_date, but not all of them do.
     * METADATA_CAR_PLATE is car_plate, while carPlate is read from licence_plate_number, so these
     * keys cannot be taken to match the JSON names one for one.
     */
    public static final String METADATA_ENGINE_NUMBER = "engine_number";
    public static final String METADATA_CHASSIS_NUMBER = "chassis_number";
    public static final String METADATA_CONDITION = "vehicle_condition";
    public static final String METADATA_FUEL_TYPE = "fuel_type";
    public static final String METADATA_CAR_PLATE = "car_plate";
    public static final String METADATA_FIRST_REG_DATE = "first_registration_date";
    public static final String METADATA_ORI_REG_DATE = "original_registration_date";
    public static final String METADATA_TAX_EXPIRY_DATE = "tax_expiration_date";
    public static final String METADATA_LOCATION = "location";
    public static final String METADATA_MANUFACTURE_YEAR = "manufacture_year";
    public static final String METADATA_COLOR = "color";
    public static final String METADATA_ENGINE_CC = "engine_capacity";
    public static final String METADATA_TRANSMISSION = "transmission";
    public static final String METADATA_MILEAGE = "mileage";
    public static final String METADATA_NO_OF_OWNERS = "no_of_owners";
    public static final String METADATA_COE_EXPIRY_DATE = "coe_expiry_date";
    public static final String METADATA_COE_QP = "coe_qp";
    public static final String METADATA_COE_CATEGOTY = "coe_categoty";
    public static final String METADATA_ARF = "arf";
    public static final String METADATA_OMV = "omv";
    public static final String METADATA_SELLER_TYPE = "seller_type";
    public static final String METADATA_BPKB_NO = "bpkb_no";
    public static final String METADATA_BPKB_OWNER_NAME = "bpkb_owner_name";
    public static final String METADATA_PARF_ELIGIBBILITY = "parf_eligibility";
    public static final String METADATA_TOTAL_REBATE_AMOUNT = "total_rebate_amount";
    public static final String METADATA_VEHICLE_CONDITION_DESCRIPTION = "vehicle_condition_description";
    public static final String METADATA_INSURANCE_TYPE = "insurance_type";
    public static final String METADATA_CARRO_REFERENCE_PRICE = "carro_reference_price";
    public static final String METADATA_GAS_TYPE = "gas_type";
    public static final String METADATA_BPKB_OWNER_TYPE = "bpkb_owner_type";

    /**
     * Keys into the flags map, to be passed to getFlags. For example, getFlags(FLAGS_COE) reads
     * the entry stored under is_coe_car.
     */
    public static final String FLAGS_COE = "is_coe_car";
    public static final String FLAGS_OPC = "is_opc_car";
    public static final String FLAGS_AGENT_CAR = "is_agent_car";
    public static final String FLAGS_BLUEBOOK = "has_bluebook";
    public static final String FLAGS_FINANCING = "is_under_financing";
    public static final String FLAGS_SCRAPPED = "is_scrap_car";

    /**
     * Must be non-null and non-empty for isValid to return true.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("make_id")
    public String makeId;

    @SerializedName("model_id")
    public String modelId;

    @SerializedName("submodel_id")
    public String subModelId;

    /**
     * A null country makes isValid return false even when id is set.
     */
    @SerializedName("country")
    public InventoryCountry country;

    @SerializedName("make")
    public String make;

    @SerializedName("model")
    public String model;

    @SerializedName("submodel")
    public String subModel;

    @SerializedName("chassis_number")
    public String chassisNumber;

    @SerializedName("engine_number")
    public String engineNumber;

    /**
     * Maps the top-level vehicle_condition. AdditionalData.vehicleCondition maps the same JSON
     * name inside additional_data, so the two fields are filled independently.
     */
    @SerializedName("vehicle_condition")
    public String condition;


    @SerializedName("gas_type")
    public String gasType;

    @SerializedName("fuel_type")
    public String fuelType;

    @SerializedName("transmission")
    public String transmission;

    @SerializedName("color")
    public String color;

    @SerializedName("type")
    public String type;

    /**
     * Read from licence_plate_number, not from the car_plate key held in METADATA_CAR_PLATE.
     */
    @SerializedName("licence_plate_number")
    public String carPlate;

    @SerializedName("type_of_vehicle")
    public String typeOfVehicle;

    @SerializedName("manufacturer_classification")
    public String manufacturerClassification;

    /**
     * BigDecimal keeps the amount as sent, without binary floating-point rounding.
     */
    @SerializedName("asking_price")
    public BigDecimal askingPrice;

    /**
     * Boxed, so a missing engine_capacity stays null instead of becoming 0.
     */
    @SerializedName("engine_capacity")
    public Integer engineCC;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * The three image lists share UploadImageResultData, whose getters read the document type and
     * description from its custom properties.
     */
    @SerializedName("default_images")
    public List<UploadImageResult.UploadImageResultData> images;

    @SerializedName("document_images")
    public List<UploadImageResult.UploadImageResultData> documentsImages;

    @SerializedName("defect_images")
    public List<UploadImageResult.UploadImageResultData> defectImages;

    /**
     * Vehicle Reg Data
     */
    @SerializedName("registration_data")
    public RegistrationData regData;

    @SerializedName("purchase_data")
    public PurchaseData purchaseData;

    @SerializedName("additional_data")
    public AdditionalData additionalData;

    @SerializedName("calculated_data")
    public CalculatedData calculatedData;

    /**
     * city and province share ObjectData, an id and display name pair, whereas LocationData.city
     * is a plain string.
     */
    @SerializedName("city")
    public ObjectData city;

    @SerializedName("province")
    public ObjectData province;

    /**
     * Declared as Gson's LinkedTreeMap, so Gson fills it with that map type. getFlags covers the
     * null-map and missing-key cases when reading it.
     */
    @SerializedName("flags")
    public LinkedTreeMap<String, Boolean> flags;

    @SerializedName("location_data")
    public LocationData locationData;

    @SerializedName("manufacture_year")
    public String manufactureYear;

    /**
     * Returns false when the whole flags object was absent or the key is missing, and otherwise
     * returns the stored Boolean unboxed. For flags {is_coe_car: true}, getFlags(FLAGS_COE) gives
     * true and getFlags(FLAGS_OPC) gives false.
     */
    public boolean getFlags(String key) {
        if (flags == null) return false;

        // containsKey is checked first so that an absent key yields false rather than unboxing the
        // null that get returns.
        if (flags.containsKey(key)) {
            return (boolean) flags.get(key);
        }

        return false;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing, so an empty id also fails. For country
     * only non-null is required; its countryCode is not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(id) && country != null;
    }

    /**
     * Inner class carrying only the country code. isValid tests whether this object is present,
     * not what it contains.
     */
    public class InventoryCountry {
        @SerializedName("country_code")
        public String countryCode;
    }

    public class ObjectData {
        @SerializedName("id")
        public String id;

        @SerializedName("display_name")
        public String displayName;
    }

    /**
     * Registration group read from registration_data. Amounts such as omv, arf, road tax, coe_qp
     * and the rebate are BigDecimal, counts are Integer, and every date stays a string exactly as
     * sent. registrationType is the raw value that getRegistrationType cuts down.
     */
    public static class RegistrationData {
        @SerializedName("registration_type")
        public String registrationType;

        @SerializedName("tax_invoice_no")
        public String taxInvoiceNo;

        @SerializedName("original_registration_date")
        public String oriRegDate;

        @SerializedName("road_tax_expiry")
        public String roadTaxExpiry;

        @SerializedName("first_registration_date")
        public String firstRegDate;

        @SerializedName("omv")
        public BigDecimal omv;

        @SerializedName("arf")
        public BigDecimal arf;

        @SerializedName("vitas")
        public String vitas;

        @SerializedName("road_tax_amount")
        public BigDecimal roadTaxAmount;

        @SerializedName("months_left")
        public Integer monthsLeft;

        @SerializedName("cevs")
        public String cevs;

        @SerializedName("transfer_count")
        public Integer transferCount;

        @SerializedName("current_owner_country")
        public String currOwnerCountry;

        @SerializedName("current_owner_id")
        public String currOwnerId;

        @SerializedName("current_owner_type")
        public String currOwneType;

        @SerializedName("tax_expiration_date")
        public String taxExpirationDate;

        @SerializedName("ktp_no")
        public String ktpNo;

        @SerializedName("stnk_no")
        public String stnkNo;

        @SerializedName("insurance_type")
        public String insuranceType;

        /**
         * Read from coe_pqp. The qp field below is read from coe_qp, the key that METADATA_COE_QP
         * also names.
         */
        @SerializedName("coe_pqp")
        public BigDecimal pqp;

        @SerializedName("coe_qp")
        public BigDecimal qp;

        @SerializedName("coe_category")
        public String coeCategory;

        @SerializedName("coe_expiry_date")
        public String coeExpiryDate;

        @SerializedName("parf_eligibility")
        public String parfEligibility;

        @SerializedName("total_rebate_amount")
        public BigDecimal totalRebateAmount;

        @SerializedName("bpkb_owner_type")
        public String bpkbOwnerType;

        @SerializedName("bpkb_owner_name")
        public String bpkbOwnerName;

        @SerializedName("bpkb_no")
        public String bpkbNo;
    }

    /**
     * Purchase price and cost breakdown from purchase_data, with every amount held as a
     * BigDecimal.
     */
    public class PurchaseData {
        @SerializedName("purchase_price")
        public BigDecimal purchasePrice;

        @SerializedName("invoice_number")
        public String invoiceNumber;

        @SerializedName("supplier")
        public String supplier;

        @SerializedName("registration_cost")
        public BigDecimal registrationCost;

        @SerializedName("interest_cost")
        public BigDecimal interestCost;

        @SerializedName("additional_cost")
        public BigDecimal additionalCost;

        @SerializedName("purchase_agreement_number")
        public String paNumber;

        @SerializedName("purchase_date")
        public String purchaseDate;

        @SerializedName("purchaser")
        public String purchaser;
    }

    /**
     * Extra seller, owner and vehicle details from additional_data, all kept as strings. That
     * includes mileage and purchasePrice, which PurchaseData holds as a BigDecimal.
     */
    public static class AdditionalData {
        @SerializedName("estimated_delivery")
        public String estimatedDelivery;

        @SerializedName("mileage")
        public String mileage;

        @SerializedName("vehicle_condition")
        public String vehicleCondition;

        @SerializedName("vehicle_source")
        public String vehicleSource;

        @SerializedName("seller_id_type")
        public String sellerIdType;

        @SerializedName("seller_id_number")
        public String sellerIdNumber;

        @SerializedName("seller_name")
        public String sellerName;

        @SerializedName("seller_phone")
        public String sellerPhone;

        @SerializedName("owner_id_country")
        public String ownerIdCountry;

        @SerializedName("owner_id_type")
        public String ownerIdType;

        @SerializedName("owner_id")
        public String ownerId;

        @SerializedName("purchase_price")
        public String purchasePrice;

        @SerializedName("address")
        public String address;

        @SerializedName("seller_type")
        public String sellerType;

        @SerializedName("display_seller_phone")
        public String displaySellerPhone;

        /**
         * Read from vehicle_condition_description, the key that
         * METADATA_VEHICLE_CONDITION_DESCRIPTION also names.
         */
        @SerializedName("vehicle_condition_description")
        public String description;
    }

    /**
     * Location as two plain strings, kept apart from the top-level city and province objects.
     */
    public static class LocationData {
        @SerializedName("location")
        public String location;

        @SerializedName("city")
        public String city;
    }

    /**
     * Depreciation figures and total cost as BigDecimal, plus an age in whole days. Nothing here
     * computes them; they are only read from calculated_data.
     */
    public class CalculatedData {
        @SerializedName("current_depreciation")
        public BigDecimal currDepre;

        @SerializedName("purchase_depreciation")
        public BigDecimal purchaseDepre;

        @SerializedName("total_cost")
        public BigDecimal totalCost;

        @SerializedName("aging_in_days")
        public Integer aginIndays;
    }

    /**
     * Returns the part of regData.registrationType before its first hyphen, trimmed, or the whole
     * value when there is no hyphen. For "XYZ - extra" it gives "XYZ", and for "A-B-C" it gives
     * only "A". For "XYZ " it returns "XYZ " unchanged, because trim runs only on the hyphen path.
     * A null regData or an empty type gives null.
     */
    public String getRegistrationType() {
        if (regData!=null&&!TextUtils.isEmpty(regData.registrationType)) {
            if (regData.registrationType.contains("-")) {
                return regData.registrationType.substring(0, regData.registrationType.indexOf("-")).trim();
            }
            return regData.registrationType;
        }
        return null;
    }
}
