/*
 * Wraps the Firebase Auth session. It reports whether a user is signed in, returns the phone
 * number without a leading zero, fetches a fresh ID token through a callback, and signs out.
 * logout also unregisters the push token and sends a local "logout" broadcast, whereas clearUser
 * only signs out.
 */
package sg.talbenia.dealers.services

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import sg.talbenia.base.utils.LogUtil

object FirebaseService {

    /**
     * The user is read fresh on every access, so sign-ins and sign-outs show up immediately.
     */
    private val currentUser: FirebaseUser?
        get() = FirebaseAuth.getInstance().currentUser

    val isLoggedIn: Boolean
        get() = FirebaseAuth.getInstance().currentUser != null

    fun getPhoneNumber(): String? {
        val user = currentUser
        val phone = user?.phoneNumber
        try {
            // Exactly one leading zero is stripped, so "0812" becomes "812"; a number starting
            // with "+" comes back unchanged.
            if (phone != null && phone.startsWith("0")) {
                return user!!.phoneNumber!!.substring(1)
            }
        }
        catch (e: NullPointerException) {
            LogUtil.e(e)
        }
        return phone

    }

    fun getFirebaseIdToken(callback: FirebaseIdTokenCallBack?) {
        // With no signed-in user, neither callback method is called, so callers get no result at
        // all.
        currentUser?.let { fbCurrentUser ->
            try {
                fbCurrentUser
                        .getIdToken(true)
                        ?.addOnFailureListener { e -> callback?.onIdTokenFailed(e.message) }
                        ?.addOnSuccessListener { tokenResult ->
                            val idToken = tokenResult.token
                            callback?.onIdTokenGet(idToken)
                        }
            } catch (e: Exception) {
                LogUtil.e(e)
                callback!!.onIdTokenFailed(e.message)
            }
        }
    }

    fun clearUser() {
        FirebaseAuth.getInstance().signOut()
    }

    fun logout(context: Context?) {
        FirebaseAuth.getInstance().signOut()
        FCMService.unregisterFCMToken()
        // context must not be null; the broadcast reaches only receivers registered with
        // LocalBroadcastManager for the "logout" action.
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(Intent("logout"))
    }

    interface FirebaseIdTokenCallBack {
        fun onIdTokenFailed(errorMessage: String?)
        fun onIdTokenGet(idToken: String?)
    }

}
