/*
 * Runs the ended-bids network calls through UserApi's client and reports each outcome to an
 * IEndedBidsView. Each call subscribes on the io scheduler and observes on the Android main
 * thread, so the view callbacks run on the main thread. getEndedBidsList feeds setSuccessStatus or
 * setErrorStatus. validationCase either settles the outcome itself or chains into
 * submitApplication, and both paths end in submitSuccess or submitError. HTTP failures pass
 * through parseError, which turns the error body into a message.
 */
package sg.talbenia.dealers.ui.ended_bids

import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.readErrorBody
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.dealers.network.v2.leads.LeadsApiService
import sg.talbenia.lib_network.ApiUrlConfig

class EndedBidsPresenter(
    var view: IEndedBidsView,
) {

    fun getEndedBidsList(page: Int, status: String) {
        // When client is null, no request is made and the view gets no callback.
        UserApi().client?.apply {
            getEndedBidsList(
                ApiUrlConfig.getUserHistoryUrl(),
                page,
                "ended",
                status,
                "transactions",
            )
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext {
                    it?.let {
                        view.setSuccessStatus(
                            it.auctionList,
                            it.metaData?.pagination?.totalPages ?: 0,
                        )
                    } ?: run {
                        // A null response is reported the same way as a failed request.
                        view.setErrorStatus()
                    }
                }
                ?.doOnError {
                    // Failures reach the view without any message; the fragment shows its empty
                    // view or hides the footer loader.
                    view.setErrorStatus()
                }
                ?.subscribe()
        }
    }

    fun submitApplication(
        type: String?,
        inventoryId: String?,
        userPhone: String?,
        auctionId: String?,
        groupId: String?,
        groupInfoId: String?,
        transactionId: String?,
        purchasePrice: String?,
        requestedFinancingAmount: String?,
        approvedFinancingAmount: String?,
        downPaymentAmount: String?,
    ) {
        UserApi().client?.apply {
            submitApplication(
                ApiUrlConfig.getSubmitApplication(),
                type,
                inventoryId,
                userPhone,
                auctionId,
                groupId,
                groupInfoId,
                transactionId,
                purchasePrice,
                requestedFinancingAmount,
                approvedFinancingAmount,
                downPaymentAmount,
            )
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext {
                    // A null errors field is the only success signal here, and it always reports
                    // accountActivated as true.
                    if (it.errors == null) {
                        view.submitSuccess(true)
                    } else {
                        view.submitError(it.errors)
                    }
                }
                ?.doOnError {
                    // Non-HTTP failures keep their own message, which may be null.
                    view.submitError(parseError(it).message)
                }
                ?.subscribe()
        }
    }

    fun validationCase(
        type: String?,
        inventoryId: String?,
        userPhone: String?,
        auctionId: String?,
        groupId: String?,
        groupInfoId: String?,
        transactionId: String?,
        purchasePrice: String?,
        requestedFinancingAmount: String?,
        approvedFinancingAmount: String?,
        downPaymentAmount: String?,
    ) {
        UserApi().client?.apply {
            validationCase(
                ApiUrlConfig.getValidationCase(),
                type,
                inventoryId,
                userPhone,
                auctionId,
                groupId,
                groupInfoId,
                transactionId,
                purchasePrice,
                requestedFinancingAmount,
                approvedFinancingAmount,
                downPaymentAmount,
            )
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext {
                    // A null errorCode means validation passed. The same arguments then go to
                    // submitApplication, and the fragment's dialog stays up through both requests.
                    if (it.errorCode != null) {
                        // "0001" and "0002" both end as success without submitting and differ only
                        // in accountActivated (false and true); any other code shows the server's
                        // message.
                        when (it.errorCode) {
                            "0001" -> {
                                view.submitSuccess(false)
                            }
                            "0002" -> {
                                view.submitSuccess(true)
                            }
                            else -> {
                                view.submitError(it.message)
                            }
                        }
                    } else {
                        // The qualifier is needed because inside apply an unqualified
                        // submitApplication would resolve to the client's method of the same name.
                        this@EndedBidsPresenter.submitApplication(
                            type,
                            inventoryId,
                            userPhone,
                            auctionId,
                            groupId,
                            groupInfoId,
                            transactionId,
                            purchasePrice,
                            requestedFinancingAmount,
                            approvedFinancingAmount,
                            downPaymentAmount,
                        )
                    }
                }
                ?.doOnError {
                    view.submitError(parseError(it).message)
                }
                ?.subscribe()
        }
    }

    private fun parseError(e: Throwable): Throwable {
        if (e is HttpException) {
            // The anonymous TypeToken subclass keeps the nullable generic type at runtime so that
            // Gson can parse into it.
            val errorType = object : TypeToken<LeadsApiService.ErrorResponse?>() {}.type
            val errorResponse: LeadsApiService.ErrorResponse? = readErrorBody(JsonHelper.getGson(), e, errorType)
            // If the body cannot be read, errorResponse is null and the message becomes the text
            // "null".
            return Exception("${errorResponse?.errors}", e)
        }
        return e
    }
}
