/*
 * Runs the auth screen's sign-in, sign-out and account-deletion flows and turns the results from
 * the injected account actions into UI signals. Two StateFlows expose flags the UI reads: one is
 * raised by a sign-in collision and the other when a delete is waiting for confirmation. One-shot
 * outcomes go out as AuthScreenActions on a SharedFlow. Sign-in gets an ID token from the
 * credential service, or reuses the one cached in userIdState, and passes it to the account
 * provider together with the interactive and stored-credential switches. Work runs in
 * screenModelScope.
 */
package diet.dietai.core.ui.auth

import android.util.Log
import account.AccountActions as AuthProvider
import network.retry.AuthResultCollision
import network.retry.AuthResultDone
import network.retry.AuthResultOk
import network.retry.AuthResultPending
import network.retry.UserAuthRepository
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import diet.dietai.auth.CredentialSignIn
import diet.dietai.core.common.utils.Either
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthScreenModel(
    private val firebaseAuthProvider: AuthProvider,
    private val tokenService: CredentialSignIn,
    private val userAuthRepository: UserAuthRepository,
) : ScreenModel {
    /**
     * Raised when the provider returns AuthResultCollision and lowered by clearSignInInProgress or
     * restoreSession.
     */
    private val signInInProgressState = MutableStateFlow(false)
    val signInInProgress = signInInProgressState.asStateFlow()

    private val deleteInProgressState = MutableStateFlow(false)
    val deleteInProgress = deleteInProgressState.asStateFlow()

    /**
     * Holds the last ID token from tokenService so that later attempts can skip requesting one;
     * null means no token is kept.
     */
    private val userIdState = MutableStateFlow<String?>(null)

    /**
     * With no replay, an event emitted while no collector is subscribed is dropped.
     */
    private val completionEvents = MutableSharedFlow<AuthScreenActions>()
    val completionEventsFlow = completionEvents.asSharedFlow()

    fun clearSignInInProgress() {
        signInInProgressState.update { false }
    }

    fun clearDeleteInProgress() {
        deleteInProgressState.update { false }
    }

    /**
     * True only raises the confirmation flag. False deletes the account and reports success when
     * deleteAccount returns AuthResultPending.
     */
    fun requestDeleteAccount(requestConfirmation: Boolean) {
        if (requestConfirmation) {
            deleteInProgressState.update { true }
            return
        }

        screenModelScope.launch {
            val result = firebaseAuthProvider.deleteAccount()
            completionEvents.emit(AuthScreenActions.DELETE_COMPLETE(result == AuthResultPending))
        }

        // Runs straight after the launch, without waiting for the deletion result.
        clearDeleteInProgress()
    }

    fun signOut() {
        screenModelScope.launch {
            val result = firebaseAuthProvider.reloadUser()
            completionEvents.emit(AuthScreenActions.SIGN_OUT_COMPLETE(result == AuthResultOk))
        }
    }

    fun startSignIn() {
        // Returns early while the repository reports that a sign-in is running, so no second
        // attempt starts.
        if (userAuthRepository.signingIn.value) return

        // Dropping the cached token makes authenticate request a fresh one from tokenService.
        userIdState.update { null }
        screenModelScope.launch { authenticate(interactive = true, allowStoredCredential = true) }
    }

    fun continueSignIn() {
        screenModelScope.launch { authenticate(interactive = false, allowStoredCredential = true) }
    }

    private suspend fun authenticate(interactive: Boolean, allowStoredCredential: Boolean) {
        // Reuse the token kept from an earlier attempt before asking for a new one
        val providedIdToken = userIdState.value
        val tokenResult = if (providedIdToken != null) {
            Either.Right(providedIdToken)
        } else {
            tokenService.signIn()
        }

        // A Left is only logged; no event is emitted and no flag changes.
        when (tokenResult) {
            is Either.Left -> Log.d("TAGG", tokenResult.value)

            is Either.Right -> {
                // The token is stored before the provider call, so a later continueSignIn after a
                // collision reuses it.
                userIdState.update { tokenResult.value }
                val outcome = firebaseAuthProvider.signIn(
                    tokenResult.value,
                    interactive,
                    allowStoredCredential,
                )

                // A collision emits nothing and raises signInInProgress; any other outcome emits
                // SIGN_COMPLETE, which is true only for AuthResultDone.
                if (outcome == AuthResultCollision) {
                    signInInProgressState.update { true }
                } else {
                    completionEvents.emit(AuthScreenActions.SIGN_COMPLETE(outcome == AuthResultDone))
                }
            }
        }
    }

    fun restoreSession() {
        if (userAuthRepository.signingIn.value) return

        // Non-interactive and without stored credentials, reusing any cached token; the flag clear
        // below runs at once.
        screenModelScope.launch { authenticate(interactive = false, allowStoredCredential = false) }
        clearSignInInProgress()
    }

    override fun onDispose() {}
}
