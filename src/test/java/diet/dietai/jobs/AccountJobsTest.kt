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
import diet.dietai.core.ui.auth.AuthScreenActions
import diet.dietai.core.ui.auth.AuthScreenModel
import diet.dietai.R
import diet.dietai.app.publicpage.SplashActivity
import diet.dietai.settings.SettingsScreen
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import cafe.adriel.voyager.navigator.Navigator
import org.robolectric.Shadows.shadowOf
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

    /** Taps the clickable element of the activity's screen showing [text] (as SettingsLocaleTest's, kept private here). */
    private fun tap(activity: ComponentActivity, text: String) {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Time passes while looking (Start.idle), so the screen's frames run.
        val node = Start.await {
            Start.idle(100)
            roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null
            }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Job 23: signing out from the settings screen signs the user out and starts the app again (which begins a new session). */
    @Test
    fun signOutFromSettingsRestartsTheApp() {
        val activity = Start.launch() as ComponentActivity
        activity.setContent { Navigator(SettingsScreen()) }
        Start.idle(500)
        tap(activity, activity.getString(R.string.settings_item_sign_out))
        val next = Start.await { shadowOf(activity).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        assertEquals(UserAuthType.NONE, auth.userAuth.value.authType)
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
        Start.scope.launch { deleted = (authModel.completionEventsFlow.first() as AuthScreenActions.DELETE_COMPLETE).success }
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
