package diet.dietai.jobs

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.prefs.SyncTracker
import cafe.adriel.voyager.hilt.newScreenModel
import com.google.firebase.auth.FirebaseAuth
import contract.OperationSuccess
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.App
import diet.dietai.auth.AccountManager
import diet.dietai.auth.AuthSessionManager
import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.ui.auth.AuthScreenModel
import diet.dietai.data.room.dao.MeasurementLogDao
import diet.dietai.domain.model.UserAuthType
import diet.dietai.settings.SettingsActionCollector
import diet.dietai.settings.SettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.retry.AuthResultCollision
import network.retry.AuthResultDone
import network.retry.AuthResultOk
import network.retry.AuthResultPending
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 23 and 24: anonymous session, Google sign-in, sign-out and account deletion, as the component wires them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class AccountJobsTest {
    private val accounts get() = Start.component().signInRepositoryProvider.get() as AccountManager
    private val session get() = Start.component().authSessionManagerProvider.get() as AuthSessionManager
    private val auth get() = Start.component().userAuthRepositoryProvider.get() as AuthStateHolder
    private val weights get() = Start.component().measurementLogDaoProvider.get() as MeasurementLogDao

    /** Job 23: the anonymous user's weight goes with them to the Google account; signing out then starts a new anonymous user. */
    @Test
    fun anonymousDataMovesToTheGoogleAccountAndSignOutStartsAnew() = runBlocking {
        assertEquals(OperationSuccess, session.ensureSignedIn())
        val anonymous = auth.userAuth.value
        assertEquals(UserAuthType.ANONYMOUS, anonymous.authType)
        weights.upsertMeasurementLog(anonymous.userId, 71.5)

        assertEquals(AuthResultDone, accounts.signIn("google-id-token-ada", false, true))
        val google = auth.userAuth.value
        assertEquals(UserAuthType.GOOGLE, google.authType)
        assertNotEquals(anonymous.userId, google.userId)
        assertEquals(listOf(71.5), weights.fetch(google.userId, 0L).map { it.weightKg })
        assertEquals(0, weights.fetch(anonymous.userId, 0L).size)

        assertEquals(AuthResultOk, accounts.reloadUser())
        assertEquals(UserAuthType.NONE, auth.userAuth.value.authType)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(OperationSuccess, session.ensureSignedIn())
        assertEquals(UserAuthType.ANONYMOUS, auth.userAuth.value.authType)
        assertNotEquals(anonymous.userId, auth.userAuth.value.userId)
    }

    /** Job 23's rules: linking a Google account another user owns collides and leaves the user as they were. */
    @Test
    fun linkingAnAccountOwnedByAnotherUserCollides() = runBlocking {
        accounts.signIn("google-id-token-bob", false, false)
        accounts.reloadUser()
        session.ensureSignedIn()
        val anonymous = auth.userAuth.value
        assertEquals(AuthResultCollision, accounts.signIn("google-id-token-bob", true, false))
        assertEquals(anonymous, auth.userAuth.value)
        assertFalse(auth.loading.value)
    }

    /** Job 24: settings' delete asks to confirm, then deletes the signed-in user and reports it deleted. */
    @Test
    fun settingsDeleteAsksThenDeletesTheAccount() {
        val activity = Start.launch()
        val before = Start.userId()
        val randomId = SyncTracker.repo.getString("__setUserRandomId", null)
        val settings = activity.newScreenModel(SettingsViewModel::class.java)
        val authModel = activity.newScreenModel(AuthScreenModel::class.java)
        Start.scope.launch { settings.actions.collect(SettingsActionCollector(authModel, mutableStateOf(null), mutableStateOf(false))) }
        var deleted: Boolean? = null
        Start.scope.launch { deleted = authModel.deleteAccountResult.first() }
        Start.idle(100)

        Start.scope.launch { settings.deleteAccount() }
        Start.await { authModel.deleteInProgress.value }
        assertNull(deleted)
        authModel.requestDeleteAccount(false)
        assertEquals(true, Start.await { deleted })
        assertEquals(UserAuthType.NONE, auth.userAuth.value.authType)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNotEquals(randomId, SyncTracker.repo.getString("__setUserRandomId", null))
        assertNotEquals("", before)
    }

    /** Job 24's error path: a sign-in older than the recent-login window is deleted through the backend. */
    @Test
    fun anOldSignInIsDeletedThroughTheBackend() = runBlocking {
        accounts.signIn("google-id-token-eve", false, false)
        ApplicationProvider.getApplicationContext<App>().getSharedPreferences("firebase_auth_standin", 0)
            .edit().putLong("signedInAt", 0L).commit()
        assertEquals(AuthResultPending, accounts.deleteAccount())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(UserAuthType.NONE, auth.userAuth.value.authType)
    }
}
