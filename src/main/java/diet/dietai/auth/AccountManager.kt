/*
 * Runs the app's account actions against FirebaseAuth: linking a credential, Google sign-in,
 * account deletion and sign-out. Most flows follow one order: change the Firebase session, reset
 * the stored random id and/or zero the last-sync value in PreferenceStore, refresh
 * UserAuthRepository from FirebaseAuth, then call the analytics and callable services. signIn,
 * deleteAccount and reloadUser bracket their work with setLoading(true) and setLoading(false).
 * Failures come back as AuthResult values rather than exceptions.
 */
package diet.dietai.auth

import account.AccountActions
import network.retry.AuthResult
import network.retry.AuthResultCollision
import network.retry.AuthResultDone
import network.retry.AuthResultError
import network.retry.AuthResultGeneric
import network.retry.AuthResultNoAccount
import network.retry.AuthResultOk
import network.retry.AuthResultPending
import network.retry.AuthResultSuccess
import network.retry.CallableAnalyticService
import account.DeleteAccountResult
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable
import account.SignOutResult
import network.retry.UserAuthRepository
import account.invokeWithDefaults
import android.os.SystemClock
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import crashlytics.CrashReporter
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.Either
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.repository.UserDataRepositoryImpl
import diet.dietai.domain.model.UserAuthType
import mapping.toUserAuthModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import prefs.PreferenceStore
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no mutable state of its own; every call reads the live FirebaseAuth session or the
 * repository's current userAuth value.
 */
@Singleton
class AccountManager @Inject constructor(
  private val userAuthRepository: UserAuthRepository,
  private val userSyncRepository: UserDataRepositoryImpl,
  private val firebaseAuth: FirebaseAuth,
  private val crashlytics: CrashReporter,
  private val callableService: RetryableCallable,
  private val callableAnalyticService: CallableAnalyticService,
  profileModelRepository: ProfileModelRepository
) : AccountActions {

    /**
     * With no signed-in user there is nothing to link to, so the credential goes through
     * syncUserData as a non-intentional login. Otherwise it is linked, the repository refreshed
     * and last-sync zeroed before analytics and the callable run. A collision exception
     * (credential owned by another account) maps to AuthResultCollision unrecorded; anything else
     * is recorded as AuthResultGeneric.
     */
    override suspend fun linkCredential(authCredentialRequest: AuthCredential): AuthResult = try {
      val firebaseUser = firebaseAuth.currentUser
      if (firebaseUser == null) {
        syncUserData(authCredentialRequest, false)
      } else {
        firebaseUser.linkWithCredential(authCredentialRequest).await()
        userAuthRepository.updateUser(firebaseAuth.toUserAuthModel())
        PreferenceStore.repo.setLong(0L, "__setLastSyncDate")
        coroutineScope {
            callableAnalyticService.registerAuthDone()
        }
        callableService.invokeWithDefaults(1)
        AuthResultDone
      }
    } catch (e: Throwable) {
      if (e is FirebaseAuthUserCollisionException)
        AuthResultCollision
      else {
        crashlytics.recordException(e)
        AuthResultGeneric
      }
    }

  /**
   * credentialId is used as the Google id token, with no access token. link takes precedence over
   * linkAccount, and linkAccount becomes syncUserData's intentionalLogin. Both callees catch their
   * own errors, so the loading flag is cleared on their normal returns.
   */
  override suspend fun signIn(
    credentialId: String?,
    link: Boolean,
    linkAccount: Boolean
  ): AuthResult {
    userAuthRepository.setLoading(true)
    val signInResult = if (link) {
      linkCredential(
        GoogleAuthProvider.getCredential(credentialId, null)
      )
    } else {
      if (linkAccount) {
        syncUserData(
          GoogleAuthProvider.getCredential(credentialId, null),
          true
        )
      } else {
        syncUserData(
          GoogleAuthProvider.getCredential(credentialId, null),
          false
        )
      }
    }
    userAuthRepository.setLoading(false)
    return signInResult
  }

  /**
   * Both sides carry a bare Any, so callers can only test which side came back.
   */
  override suspend fun signInWithCredential(authCredentialRequest: AuthCredential): Either<Any, Any> {
    return try {
      firebaseAuth.signInWithCredential(authCredentialRequest).await()
      Either.Right(Any())
    } catch (throwable: Throwable) {
      crashlytics.recordException(throwable)
      Either.Left(Any())
    }
  }

    /**
     * When intentionalLogin is true and the stored user is not a Google user, that user's id is
     * kept so its settings can be handed to the new user id. Example: non-Google user A signs in
     * as B, so saveUserSettings gets oldUserId A, newUserId B.
     */
    override suspend fun syncUserData(credential: AuthCredential, intentionalLogin: Boolean): AuthResult {
        return try {
            // Read before the updateUser call below replaces the repository's value.
            val currentUserId = if (intentionalLogin && (userAuthRepository.userAuth.value.authType != UserAuthType.GOOGLE)) {
            userAuthRepository.userAuth.value.userId
            } else null

            disconnectGoogleProvider()

            // Written before the sign-in, so they change even when it fails.
            PreferenceStore.repo.setString("__setUserRandomId", AppUtils.randomUuid())
            PreferenceStore.repo.setLong(0L, "__setLastSyncDate")

            // Errors here are caught and returned as Either.Left; the auth state is still refreshed
            // and the previous user's settings still move, but the flow then stops and reports a
            // failure.
            val signInFailed = signInWithCredential(credential) is Either.Left

            userAuthRepository.updateUser(firebaseAuth.toUserAuthModel())

            if (currentUserId != null) {
                val newUserID = firebaseAuth.toUserAuthModel().userId
                // Server-based time when a server reference point is known, device clock otherwise
                val syncDate = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
                    // Example: server time 1,000,000 recorded at elapsedRealtime 5,000, now 8,000,
                    // gives 1,003,000; elapsedRealtime ignores device clock changes.
                    TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
                } else {
                    LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                }
                userSyncRepository.saveUserSettings(
                oldUserId = currentUserId,
                newUserId = newUserID,
                time = syncDate
                )
            }

            if (signInFailed) return AuthResultGeneric

            PreferenceStore.repo.setLong(0L, "__setLastSyncDate")

            coroutineScope {
                callableAnalyticService.registerAuthDone()
            }

            callableService.performSync(
                intentionalLogin,
                true
            )

            AuthResultDone
        } catch (throwable: Throwable) {
            // Covers errors from disconnectGoogleProvider, saveUserSettings or the sync call; none
            // are recorded.
            AuthResultGeneric
        }
    }

    /**
     * On direct deletion the id and last-sync value are reset and AuthResultPending returned. If
     * Firebase requires a recent login, deletion goes through the callable service: true leads to
     * sign-out, the same resets and AuthResultPending, false to AuthResultNoAccount. Each return
     * clears the loading flag.
     */
    override suspend fun deleteAccount(): DeleteAccountResult {
    userAuthRepository.setLoading(true)
    return try {
      val firebaseUser = firebaseAuth.currentUser
      // No user to delete: AuthResultSuccess, which callers read as not deleted (only AuthResultPending
      // means deleted).
      if (firebaseUser == null) {
        userAuthRepository.setLoading(false)
        return AuthResultSuccess
      }
      firebaseUser.delete().await()
      PreferenceStore.repo.setString("__setUserRandomId", AppUtils.randomUuid())
      PreferenceStore.repo.setLong(0L, "__setLastSyncDate")
      userAuthRepository.updateUser(firebaseAuth.toUserAuthModel())
      userAuthRepository.setLoading(false)
      AuthResultPending
    } catch (e: Throwable) {
      if (e is FirebaseAuthRecentLoginRequiredException) {
        val result = callableService.deleteAccount()
        if (result) {
          // Only this path signs out explicitly; the direct path relies on Firebase's delete.
          disconnectGoogleProvider()
          PreferenceStore.repo.setString("__setUserRandomId", AppUtils.randomUuid())
          PreferenceStore.repo.setLong(0L, "__setLastSyncDate")
          userAuthRepository.updateUser(firebaseAuth.toUserAuthModel())
          userAuthRepository.setLoading(false)
          AuthResultPending
        } else {
          userAuthRepository.setLoading(false)
          AuthResultNoAccount
        }
      } else {
        // Any other error is recorded and reported as AuthResultSuccess (not deleted); the local state
        // is left unchanged.
        crashlytics.recordException(e)
        userAuthRepository.setLoading(false)
        AuthResultSuccess
      }
    }
  }

  /**
   * Signs out, then resets the id and last-sync value and refreshes the repository even when
   * sign-out returned AuthResultError.
   */
  override suspend fun reloadUser(): SignOutResult {
    userAuthRepository.setLoading(true)
    val signOutResult = disconnectGoogleProvider()
    PreferenceStore.repo.setString("__setUserRandomId", AppUtils.randomUuid())
    PreferenceStore.repo.setLong(0L, "__setLastSyncDate")
    userAuthRepository.updateUser(firebaseAuth.toUserAuthModel())
    userAuthRepository.setLoading(false)
    return signOutResult
  }

    /**
     * The Google check reads the repository, so it reflects the last updateUser, not the live
     * session. No signed-in user yields AuthResultOk; a throwing signOut is recorded and yields
     * AuthResultError.
     */
    override suspend fun disconnectGoogleProvider(): SignOutResult {
        if (userAuthRepository.userAuth.value.authType == UserAuthType.GOOGLE) {
            callableService.invokeWithDefaults(3)
        }

        return firebaseAuth.currentUser?.let {
            try {
            firebaseAuth.signOut()
            AuthResultOk
            } catch (e: Throwable) {
                crashlytics.recordException(e)
                AuthResultError
            }
        } ?: AuthResultOk
    }
}
