// Stand-in for Firebase Auth (not served): sign-in is an outside service that is not rebuilt, so there is never a signed-in user and sign-in attempts fail.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

open class AuthCredential(val provider: String)

class PhoneAuthCredential internal constructor(val verificationId: String?, val smsCode: String?) : AuthCredential("phone")

interface AuthResult {
    val user: FirebaseUser?
}

class GetTokenResult(val token: String?)

abstract class FirebaseUser {
    abstract val phoneNumber: String?
    abstract val uid: String
    abstract fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>
}

class PhoneAuthProvider private constructor() {
    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
    }

    companion object {
        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)
    }
}

class FirebaseAuth private constructor() {
    /** Always null: no one is signed in through this stand-in. */
    val currentUser: FirebaseUser? get() = null

    /**
     * Always fails here, even for a valid credential, unlike Firebase, which signs the user in
     * when the credential checks out.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "${credential.provider} sign-in is not available"))

    /**
     * Does nothing here because no user is ever signed in, unlike Firebase, which clears the
     * current user.
     */
    fun signOut() {}

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
