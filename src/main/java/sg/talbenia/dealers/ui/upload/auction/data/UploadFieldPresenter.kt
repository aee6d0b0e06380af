/*
 * Runs the upload screen's network calls and reports each result back to the view. Each public
 * method shows the view's loading indicator, gets an endpoint URL from ApiUrlConfig, builds a new
 * UploadApi service and subscribes with a BaseObserver bound to the same view, so the request runs
 * on an IO thread and onNext runs on the Android main thread. One method fetches a captcha image
 * and another sends a session id and captcha answer with the plate to get a vehicle record. The
 * rest create or update auctions, either from flat string fields or from a
 * ThaiAuctionUploadEntity. The only state is the view reference held from construction.
 */
package sg.talbenia.dealers.ui.upload.auction.data

import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import org.json.JSONObject
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.models.objects.CaptchaImage
import sg.talbenia.dealers.models.objects.Inventory
import sg.talbenia.dealers.models.objects.LTAResult
import sg.talbenia.dealers.models.objects.UploadResult
import sg.talbenia.dealers.network.UploadApi
import sg.talbenia.dealers.ui.upload.auction.data.thai.ThaiAuctionUploadEntity
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.lib_network.ApiUrlConfig

/**
 * Holds no state besides the view, and creates a fresh UploadApi on every call, so two requests
 * can be in flight at once. Their callbacks then reach the same view in whatever order the
 * responses arrive.
 */
class UploadFieldPresenter(
        private val uploadView: IUploadFieldView
) {

    /**
     * Only onNext dismisses the loading indicator here. Any error path is left to BaseObserver,
     * which is given the same view.
     */
    fun getCaptchaBitmap(carPlate: String?) {
        uploadView.showLoading()
        val captchaUrl: String? = ApiUrlConfig.getCaptchaUrl()
        // The non-null assertion makes a null service throw NullPointerException straight to the
        // caller, before anything is subscribed.
        UploadApi().getUploadApi()!!
                .getCaptchaImage(captchaUrl, carPlate)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<CaptchaImage>(uploadView) {
                    override fun onNext(captchaImage: CaptchaImage) {
                        uploadView.dismissLoading()
                        // The dialog opens only when both the payload and its captchaImg are
                        // non-empty. Otherwise loading is dismissed and nothing else is shown.
                        if (captchaImage != null && captchaImage.data != null) {
                            if (!TextUtils.isEmpty(captchaImage.data.captchaImg)) {
                                uploadView.showCaptchaDialog(captchaImage.data)
                            }
                        }
                    }
                })
    }

    /**
     * Sends the plate, owner id type, owner id and country together with the session id and
     * captcha answer. The result is shown as both the parsed Inventory and its JSON string.
     */
    fun getLTAResult(carPlate: String?, ownerIdType: String?, ownerId: String?, country: String?, sessionId: String?, captcha: String?) {
        uploadView.showLoading()
        val sendCaptchaUrl: String? = ApiUrlConfig.getSendCaptchaUrl()
        // The timestamp sent is the device's current time when this method is called, formatted by
        // DateUtil.getLTADateFormat(), and the last argument is always the fixed string "No". A
        // null format would throw at the non-null assertion before the request is made.
        val cal = Calendar.getInstance()
        // Unlike getCaptchaBitmap, this uses a safe call, so a null service makes the whole chain
        // a no-op and no request is sent.
        UploadApi().getUploadApi()
                ?.getLTAData(sendCaptchaUrl, sessionId, captcha, carPlate, ownerIdType, ownerId, country, DateUtil.getLTADateFormat()!!.format(cal.time), "No")
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<LTAResult>(uploadView) {
                    override fun onNext(result: LTAResult) {
                        uploadView.dismissLoading()
                        if (result != null) {
                            // Serialization happens on the main thread inside this try block, so a
                            // JsonHelper failure is only logged. By then loading is already
                            // dismissed and showLTAResult is not called.
                            try {
                                val dto: Inventory? = result.data
                                // A response without data dismisses loading and shows nothing.
                                if (dto != null) {
                                    val car = JsonHelper.serialize(dto)
                                    uploadView.showLTAResult(dto, car)
                                }
                            } catch (e: Exception) {
                                LogUtil.e(e)
                            }
                        }
                    }
                })
    }

    /**
     * Creates an auction from flat string fields and posts them to the URL from
     * getUploadAuctionUrlForThai. ltaBlob may carry the JSON text of a vehicle record, and it is
     * sent as a parsed JSONObject rather than as text.
     */
    fun uploadData(carPlate: String?,
                   ownerIdType: String?,
                   ownerId: String?,
                   country: String?,
                   title: String?,
                   mileage: String?,
                   condition: String?,
                   agentCar: String?,
                   startPrice: String?,
                   reservedPrice: String?,
                   allowPurchaseNow: String?,
                   purchasePrice: String?,
                   dateTimeStart: String?,
                   auctionDuration: String?,
                   auctionType: String?,
                   estDeliveryDate: String?,
                   remarks: String?,
                   transmission: String?,
                   fuelType: String?,
                   engineCC: String?,
                   oriRegDate: String?,
                   firstRegDate: String?,
                   noOfOwners: String?,
                   opcCar: String?,
                   coe: String?,
                   coeExpiryDate: String?,
                   omv: String?,
                   arf: String?,
                   totalRebateAmount: String?,
                   manufactureYear: String?,
                   engineNumber: String?,
                   chassisNumber: String?,
                   color: String?,
                   make: String?,
                   model: String?,
                   submodel: String?,
                   ltaBlob: String?,
                   countryCode: String?) {
        uploadView.showLoading()
        val uploadBizURLForThai: String? = ApiUrlConfig.getUploadAuctionUrlForThai()
        try {
            // A null or empty ltaBlob sends null. Malformed JSON throws JSONException here, which
            // lands in the catch below, so no request is made and this method never calls
            // dismissLoading.
            val ltaRecord = if (!TextUtils.isEmpty(ltaBlob)) {
                JSONObject(ltaBlob)
            } else null
            // This call sits inside the try, so a null service from the assertion is caught and
            // logged as well.
            UploadApi().getUploadApi()!!.uploadNewAuction(uploadBizURLForThai, carPlate, ownerIdType, ownerId, country, title, mileage, condition, agentCar, startPrice, reservedPrice, allowPurchaseNow, purchasePrice, dateTimeStart, auctionDuration, auctionType, estDeliveryDate, remarks, transmission, fuelType, engineCC, oriRegDate, firstRegDate, noOfOwners, opcCar, coe, coeExpiryDate, omv, arf, totalRebateAmount, manufactureYear, engineNumber, chassisNumber, color, make, model, submodel, ltaRecord, countryCode)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribeOn(Schedulers.io())
                    ?.subscribe(object : BaseObserver<UploadResult>(uploadView) {
                        override fun onNext(result: UploadResult) {
                            uploadView.dismissLoading()
                            // Success requires a non-empty auctionId. For example, a response
                            // whose data has auctionId "" takes the else branch and calls
                            // showErrorMessage with an empty string, as does a response with no
                            // data.
                            if (result != null && result.data != null) {
                                if (!TextUtils.isEmpty(result.data.auctionId)) {
                                    uploadView.infoUploadDataSuccess(result.data)
                                } else {
                                    uploadView.showErrorMessage("")
                                }
                            } else {
                                uploadView.showErrorMessage("")
                            }
                        }
                    })
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }

    /**
     * Posts the whole entity to the URL from getUploadAuctionUrl, not the ForThai variant used by
     * the flat-field methods.
     */
    fun uploadThaiAuction(thaiAuctionUploadEntity: ThaiAuctionUploadEntity?) {
        uploadView.showLoading()
        val uploadBizURL: String? = ApiUrlConfig.getUploadAuctionUrl()
        // A Kotlin safe call skips its argument evaluation when the receiver is null. The
        // assertion on thaiAuctionUploadEntity therefore throws only when the service exists and
        // the entity is null.
        UploadApi().getUploadApi()?.uploadThaiNewAuction(uploadBizURL, thaiAuctionUploadEntity!!)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<UploadResult>(uploadView) {
                    override fun onNext(result: UploadResult) {
                        uploadView.dismissLoading()
                        // Applies the same auctionId rule as uploadData, so an empty id is
                        // reported as an error rather than a success.
                        if (result != null && result.data != null) {
                            if (!TextUtils.isEmpty(result.data.auctionId)) {
                                uploadView.infoUploadDataSuccess(result.data)
                            } else {
                                uploadView.showErrorMessage("")
                            }
                        } else {
                            uploadView.showErrorMessage("")
                        }
                    }
                })
    }

    /**
     * Creates an auction from flat fields, including seller and document numbers, and posts them
     * to the same getUploadAuctionUrlForThai endpoint as uploadData. There is no try block here,
     * so nothing is parsed before the request.
     */
    fun uploadIndoAuction(makeId: String?, modelId: String?, subModelId: String?, manufacturedYear: String?, transmission: String?, carPlate: String?, city: String?, address: String?, fuelType: String?, mileage: String?, taxExpirationDate: String?, transferCount: String?, engineCC: String?, chassisNo: String?, engineNo: String?, condition: String?, remarks: String?, color: String?, bpkbNo: String?, bpkbOwnerName: String?, stnkNo: String?, taxInvoiceNo: String?, ktpNo: String?, sellerName: String?, sellerIdType: String?, sellerIdNumber: String?, sellerPhone: String?, sellerType: String?, startPrice: String?, allowPurchaseNow: String?, purchasePrice: String?, title: String?, estDeliveryDate: String?, auctionType: String?, dateTimeStart: String?, auctionDuration: String?, countryCode: String?) {
        uploadView.showLoading()
        val uploadBizURL: String? = ApiUrlConfig.getUploadAuctionUrlForThai()
        UploadApi().getUploadApi()?.uploadIndoNewAuction(uploadBizURL, makeId, modelId, subModelId, manufacturedYear, transmission, carPlate, city, address, fuelType, mileage, taxExpirationDate, transferCount, engineCC, chassisNo, engineNo, condition, remarks, color, bpkbNo, bpkbOwnerName, stnkNo, taxInvoiceNo, ktpNo, sellerName, sellerIdType, sellerIdNumber, sellerPhone, sellerType, startPrice, allowPurchaseNow, purchasePrice, title, estDeliveryDate, auctionType, dateTimeStart, auctionDuration, countryCode)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<UploadResult>(uploadView) {
                    override fun onNext(result: UploadResult) {
                        uploadView.dismissLoading()
                        // Reports success only when the returned auctionId is non-empty, and
                        // otherwise shows an empty error message.
                        if (result != null && result.data != null) {
                            if (!TextUtils.isEmpty(result.data.auctionId)) {
                                uploadView.infoUploadDataSuccess(result.data)
                            } else {
                                uploadView.showErrorMessage("")
                            }
                        } else {
                            uploadView.showErrorMessage("")
                        }
                    }
                })
    }

    /**
     * Edits an existing auction with the same fields as uploadData, and auctionId selects the URL.
     * A null auctionId throws NullPointerException at the assertion below, which sits outside the
     * try, so the caller receives it after loading has been shown.
     */
    fun updateAuction(auctionId: String?,
                      carPlate: String?,
                      ownerIdType: String?,
                      ownerId: String?,
                      country: String?,
                      title: String?,
                      mileage: String?,
                      condition: String?,
                      agentCar: String?,
                      startPrice: String?,
                      reservedPrice: String?,
                      allowPurchaseNow: String?,
                      purchasePrice: String?,
                      dateTimeStart: String?,
                      auctionDuration: String?,
                      auctionType: String?,
                      estDeliveryDate: String?,
                      remarks: String?,
                      transmission: String?,
                      fuelType: String?,
                      engineCC: String?,
                      oriRegDate: String?,
                      firstRegDate: String?,
                      noOfOwners: String?,
                      opcCar: String?,
                      coe: String?,
                      coeExpiryDate: String?,
                      omv: String?,
                      arf: String?,
                      totalRebateAmount: String?,
                      manufactureYear: String?,
                      engineNumber: String?,
                      chassisNumber: String?,
                      color: String?,
                      make: String?,
                      model: String?,
                      submodel: String?,
                      ltaBlob: String?,
                      countryCode: String?) {
        uploadView.showLoading()
        val uploadBizURLForThai: String? = ApiUrlConfig.getUpdateAuctionUrlForThai(auctionId!!)
        try {
            // Parsed in the same way as in uploadData: an empty or null blob sends null, and
            // invalid JSON is caught and logged with no request sent.
            val ltaRecord = if (!TextUtils.isEmpty(ltaBlob)) JSONObject(ltaBlob) else null
            UploadApi().getUploadApi()!!
                    .updateAuction(uploadBizURLForThai, carPlate, ownerIdType, ownerId, country, title, mileage, condition, agentCar, startPrice, reservedPrice, allowPurchaseNow, purchasePrice, dateTimeStart, auctionDuration, auctionType, estDeliveryDate, remarks, transmission, fuelType, engineCC, oriRegDate, firstRegDate, noOfOwners, opcCar, coe, coeExpiryDate, omv, arf, totalRebateAmount, manufactureYear, engineNumber, chassisNumber, color, make, model, submodel, ltaRecord, countryCode)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribeOn(Schedulers.io())
                    ?.subscribe(object : BaseObserver<UploadResult>(uploadView) {
                        override fun onNext(result: UploadResult) {
                            uploadView.dismissLoading()
                            // Unlike the create methods, this branch does not check auctionId. Any
                            // non-null data counts as success, and a response without data only
                            // dismisses loading, with no error message.
                            if (result != null && result.data != null) {
                                uploadView.infoUploadDataSuccess(result.data)
                            }
                        }
                    })
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }

    /**
     * Sends the whole entity to an update URL built from the entity's own auctionId.
     */
    fun updateThaiAuction(thaiAuctionUploadEntity: ThaiAuctionUploadEntity) {
        uploadView.showLoading()
        // When auctionId is null, the URL is null but is still passed to updateThaiAuction. What
        // the service does with it is decided there, not here.
        val uploadBizURL: String? =
                if (thaiAuctionUploadEntity.auctionId != null) ApiUrlConfig.getUpdateAuctionUrl(thaiAuctionUploadEntity.auctionId!!) else null
        UploadApi().getUploadApi()?.updateThaiAuction(uploadBizURL, thaiAuctionUploadEntity)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<UploadResult>(uploadView) {
                    override fun onNext(result: UploadResult) {
                        uploadView.dismissLoading()
                        // Any non-null data is reported as success with no auctionId check.
                        // Missing data shows neither success nor an error.
                        if (result != null && result.data != null) {
                            uploadView.infoUploadDataSuccess(result.data)
                        }
                    }
                })
    }

    /**
     * Edits an existing auction from flat fields. auctionId is used both to build the URL and as
     * its own argument. This signature has no sellerPhone, unlike uploadIndoAuction, so that field
     * is never sent on update.
     */
    fun updateIndoAuction(auctionId: String?, makeId: String?, modelId: String?, subModelId: String?, manufacturedYear: String?, transmission: String?, carPlate: String?, city: String?, address: String?, fuelType: String?, mileage: String?, taxExpirationDate: String?, transferCount: String?, engineCC: String?, chassisNo: String?, engineNo: String?, condition: String?, remarks: String?, color: String?, bpkbNo: String?, bpkbOwnerName: String?, stnkNo: String?, taxInvoiceNo: String?, ktpNo: String?, sellerName: String?, sellerIdType: String?, sellerIdNumber: String?, sellerType: String?, startPrice: String?, allowPurchaseNow: String?, purchasePrice: String?, title: String?, estDeliveryDate: String?, auctionType: String?, dateTimeStart: String?, auctionDuration: String?, countryCode: String?) {
        uploadView.showLoading()
        // Uses the same getUpdateAuctionUrlForThai builder as updateAuction. A null auctionId
        // throws here before the service is even created.
        val uploadBizURL: String? =
                ApiUrlConfig.getUpdateAuctionUrlForThai(auctionId!!)
        UploadApi().getUploadApi()?.updateIndoAuction(uploadBizURL, auctionId, makeId, modelId, subModelId, manufacturedYear, transmission, carPlate, city, address, fuelType, mileage, taxExpirationDate, transferCount, engineCC, chassisNo, engineNo, condition, remarks, color, bpkbNo, bpkbOwnerName, stnkNo, taxInvoiceNo, ktpNo, sellerName, sellerIdType, sellerIdNumber, sellerType, startPrice, allowPurchaseNow, purchasePrice, title, estDeliveryDate, auctionType, dateTimeStart, auctionDuration, countryCode)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<UploadResult>(uploadView) {
                    override fun onNext(result: UploadResult) {
                        uploadView.dismissLoading()
                        // Any non-null data is treated as success, and when data is missing the
                        // view only has its loading indicator dismissed.
                        if (result != null && result.data != null) {
                            uploadView.infoUploadDataSuccess(result.data)
                        }
                    }
                })
    }

}
