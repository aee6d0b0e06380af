/*
 * Validates contact form input and, if it passes, posts it to the contact-us endpoint and reports
 * the result to the view. checkForError runs first and reports any failure itself. Only after it
 * passes is loading shown and the request made on an IO thread, with results delivered on the main
 * thread.
 */
package sg.talbenia.dealers.ui.forms.contact_us

import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.lib_network.ApiUrlConfig

class ContactUsPresenter(private val contactView: IContactView) {
    fun submitNotes(name: String, contactNo: String, email: String, notes: String) {
        if (checkForError(name, contactNo, email, notes)) {
            contactView.showLoading()
            val contactUsUrl = ApiUrlConfig.getContactUsUrl()
            UserApi()?.client?.let {
                it.submitNotes(contactUsUrl,
                        name,
                        contactNo,
                        email,
                        notes)
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribeOn(Schedulers.io())
                        ?.subscribe(object : BaseObserver<Response<Void>>(contactView) {
                            // A failed response shows the raw error body text. If that body cannot
                            // be read, the failure is only logged and the view gets no message.
                            override fun onNext(t: Response<Void>) {
                                if (t.isSuccessful) {
                                    contactView.onSubmissionSuccess()
                                } else {
                                    try {
                                        val errorBody = t.errorBody()!!.string()
                                        contactView.showErrorMessage(errorBody)
                                    } catch (e: Exception) {
                                        LogUtil.e(e)
                                    }
                                }
                            }
                        })
            }
        }
    }

    /**
     * Returns true only when the input is valid. The checks stop at the first failure, so only one
     * kind of error is reported: emptiness first, then a digits-only contact number, then the
     * email format. For example, the contact number "+65 9123" passes the empty check but fails
     * the digits check, because "+" and the space are not digits. In that case the email is never
     * checked.
     */
    private fun checkForError(name: String, contactNo: String, email: String, notes: String): Boolean {
        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(contactNo)
                || TextUtils.isEmpty(email)
                || TextUtils.isEmpty(notes)) {
            contactView.showMissingInformation()
            return false
        }
        if (!TextUtils.isDigitsOnly(contactNo)) {
            contactView.showInvalidContactNo()
            return false
        }
        if (!FormatUtil.checkForValidEmail(email)) {
            contactView.showInvalidEmail()
            return false
        }
        return true
    }
}
