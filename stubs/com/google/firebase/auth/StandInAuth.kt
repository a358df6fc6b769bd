// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, which no registry here serves).
// A local user store: anonymous sign-in gives a user with a random uid, kept in the app's preferences across
// restarts as the real client keeps it; a Google credential signs in (or links) a user whose uid follows from the
// credential's token. No network, no Google sign-in service. Only the members the app calls.
@file:JvmName("StandInAuth")

package com.google.firebase.auth

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.util.UUID

/** What a sign-in gives back. */
interface AuthResult {
    val user: FirebaseUser?
}

/** A credential from an identity provider. */
open class AuthCredential internal constructor(val provider: String, val idToken: String?) {
    /** The account this credential stands for: the same token always gives the same uid. */
    internal val accountUid: String
        get() = UUID.nameUUIDFromBytes("$provider:${idToken.orEmpty()}".toByteArray()).toString().replace("-", "")
}

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(PROVIDER_ID, idToken)
}

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthRecentLoginRequiredException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    val isAnonymous: Boolean,
    val providerId: String,
    internal val signedInAt: Long
) {
    val email: String? get() = null
    val displayName: String? get() = null

    /** Links a provider credential to this user; an account already used elsewhere collides. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.run {
        val owner = accountOwner(credential)
        if (owner != null && owner != uid) {
            return Tasks.forException(
                FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.")
            )
        }
        bind(credential, uid)
        Tasks.forResult(result(store(uid, anonymous = false, credential.provider)))
    }

    /** Deletes this user; like the real service, only within a few minutes of signing in. */
    fun delete(): Task<Void> = auth.run {
        if (System.currentTimeMillis() - signedInAt > FirebaseAuth.RECENT_LOGIN_MILLIS) {
            return Tasks.forException(
                FirebaseAuthRecentLoginRequiredException("ERROR_REQUIRES_RECENT_LOGIN", "This operation is sensitive and requires recent authentication.")
            )
        }
        forget(uid)
        Tasks.forResult(null)
    }
}

class FirebaseAuth private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("firebase_auth_standin", Context.MODE_PRIVATE)

    val currentUser: FirebaseUser?
        get() {
            val uid = prefs.getString(KEY_UID, null) ?: return null
            return FirebaseUser(
                this, uid, prefs.getBoolean(KEY_ANONYMOUS, true),
                prefs.getString(KEY_PROVIDER, "firebase") ?: "firebase", prefs.getLong(KEY_SIGNED_IN_AT, 0L)
            )
        }

    fun signInAnonymously(): Task<AuthResult> =
        Tasks.forResult(result(currentUser ?: store(UUID.randomUUID().toString().replace("-", ""), true, "firebase")))

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        if (credential.idToken.isNullOrEmpty()) {
            return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed."))
        }
        val uid = accountOwner(credential) ?: credential.accountUid.also { bind(credential, it) }
        return Tasks.forResult(result(store(uid, false, credential.provider)))
    }

    fun signOut() {
        prefs.edit().remove(KEY_UID).remove(KEY_ANONYMOUS).remove(KEY_PROVIDER).remove(KEY_SIGNED_IN_AT).apply()
    }

    internal fun store(uid: String, anonymous: Boolean, provider: String): FirebaseUser {
        prefs.edit().putString(KEY_UID, uid).putBoolean(KEY_ANONYMOUS, anonymous).putString(KEY_PROVIDER, provider)
            .putLong(KEY_SIGNED_IN_AT, System.currentTimeMillis()).apply()
        return currentUser!!
    }

    internal fun accountOwner(credential: AuthCredential): String? = prefs.getString(KEY_ACCOUNT + credential.accountUid, null)

    internal fun bind(credential: AuthCredential, uid: String) {
        prefs.edit().putString(KEY_ACCOUNT + credential.accountUid, uid).apply()
    }

    internal fun forget(uid: String) {
        val editor = prefs.edit()
        prefs.all.filter { it.key.startsWith(KEY_ACCOUNT) && it.value == uid }.keys.forEach { editor.remove(it) }
        editor.apply()
        signOut()
    }

    internal fun result(user: FirebaseUser): AuthResult = object : AuthResult {
        override val user: FirebaseUser = user
    }

    companion object {
        internal const val RECENT_LOGIN_MILLIS = 5 * 60 * 1000L
        private const val KEY_UID = "uid"
        private const val KEY_ANONYMOUS = "anonymous"
        private const val KEY_PROVIDER = "provider"
        private const val KEY_SIGNED_IN_AT = "signedInAt"
        private const val KEY_ACCOUNT = "account:"

        /** The state lives in the default app's preferences, so every instance sees the same user. */
        @JvmStatic
        fun getInstance(): FirebaseAuth = FirebaseAuth(FirebaseApp.getInstance().applicationContext)
    }
}
