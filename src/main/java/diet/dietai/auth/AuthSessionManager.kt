/*
 * Signs the user in anonymously with Firebase and, when the earlier session had auth type NONE,
 * carries that user's data over to the new user id. ensureSignedIn uses the repository as an
 * AuthStateHolder, guarding on its signing-in and loading flags, then updates the stored user,
 * syncs data and registers the device. syncUserData resets markers in SyncTracker, picks a
 * timestamp and passes both ids to the settings repository. Failures are returned as
 * OperationFailure instead of being thrown, except for cancellation in ensureSignedIn.
 */
package diet.dietai.auth

import android.os.SystemClock
import com.google.firebase.auth.FirebaseAuth
import network.retry.CallableAnalyticService
import contract.OperationFailure
import contract.OperationResult
import contract.OperationSuccess
import network.retry.UserAuthRepository
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.repository.UserDataRepositoryImpl
import diet.dietai.domain.model.UserAuthType
import diet.dietai.network.callables.TrackingRegistrar
import mapping.toUserAuthModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.prefs.SyncTracker
import crashlytics.CrashReporter
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Manages sign-in flow, session lifecycle, and user data sync.
 */
class AuthSessionManager(
    private val userAuthRepository: UserAuthRepository,
    private val userSyncRepository: UserDataRepositoryImpl,
    private val firebaseAuth: FirebaseAuth,
    private val callableAnalyticService: CallableAnalyticService,
    private val crashlytics: CrashReporter,
) {
    suspend fun ensureSignedIn(): OperationResult {
        val authStateHolder = userAuthRepository as AuthStateHolder
        // Returns at once while another sign-in or a load is in progress, so a call made during a
        // run does not start a second sign-in.
        if (authStateHolder.signingIn.value || authStateHolder.loading.value) return OperationFailure
        authStateHolder.setSigningIn(true)
        return try {
            // Only a NONE auth type keeps the old id; any other type gives null and the data sync
            // below is skipped.
            val previousUserId = authStateHolder.userAuth.value.let {
                if (it.authType == UserAuthType.NONE) it.userId else null
            }
            firebaseAuth.signInAnonymously().await()
            val updated = firebaseAuth.toUserAuthModel()
            authStateHolder.updateUser(updated)
            // The sync result is ignored, so a failed sync does not fail the sign-in.
            previousUserId?.let { syncUserData(it) }

            // Register the device; coroutineScope waits for the launched job to finish
            coroutineScope {
                launch {
                    (callableAnalyticService as TrackingRegistrar).registerDevice()
                }
            }
            authStateHolder.setSigningIn(false)
            OperationSuccess
        } catch (e: CancellationException) {
            // The flag is cleared before rethrowing so a cancelled run does not leave later calls
            // blocked by the guard.
            authStateHolder.setSigningIn(false)
            throw e
        } catch (e: Throwable) {
            // Any other error is reported, the flag is cleared and OperationFailure is returned.
            crashlytics.recordException(e)
            authStateHolder.setSigningIn(false)
            OperationFailure
        }
    }

    suspend fun syncUserData(previousUserId: String): OperationResult {
        return runCatching {
            SyncTracker.repo.putString("__setUserRandomId", AppUtils.randomUuid())
            SyncTracker.repo.putLong(0L, "__setLastSyncDate")
            val currentUserId = firebaseAuth.toUserAuthModel().userId
            // Prefer the synced server clock when available, else the device clock
            val now = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.syncElapsedRealtime > 0L) {
                TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncElapsedRealtime)
            } else {
               LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            }
            userSyncRepository.saveUserSettings(previousUserId, currentUserId, now)
            SyncTracker.repo.putLong(0L, "__setLastSyncDate")
        }.fold(
            onSuccess = { OperationSuccess },
            onFailure = { OperationFailure },
        )
    }
}
