/*
 * Declares the account operations as suspend functions, so they can only be called from a
 * coroutine or another suspend function. Linking, sign-in and sync return an AuthResult, deletion
 * returns a DeleteAccountResult, and reload and provider disconnection return a SignOutResult.
 */
package account

import com.google.firebase.auth.AuthCredential
import diet.dietai.core.common.utils.Either
import network.retry.AuthResult

/** Signing in, linking, deleting and signing out the user's account. */
interface AccountActions {
    suspend fun linkCredential(authCredentialRequest: AuthCredential): AuthResult
    suspend fun signIn(credentialId: String?, link: Boolean, linkAccount: Boolean): AuthResult
    /**
     * Unlike its siblings, this returns an Either with both sides typed as Any, so callers must
     * cast whichever side they receive.
     */
    suspend fun signInWithCredential(authCredentialRequest: AuthCredential): Either<Any, Any>
    suspend fun syncUserData(credential: AuthCredential, intentionalLogin: Boolean): AuthResult
    suspend fun deleteAccount(): DeleteAccountResult
    suspend fun reloadUser(): SignOutResult
    suspend fun disconnectGoogleProvider(): SignOutResult
}
