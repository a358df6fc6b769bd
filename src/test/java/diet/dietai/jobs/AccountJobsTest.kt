package diet.dietai.jobs

import android.app.Activity
import android.content.Context
import android.credentials.GetCredentialException
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import contract.OperationSuccess
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.app.publicpage.SplashActivity
import diet.dietai.auth.AccountManager
import diet.dietai.auth.AuthSessionManager
import diet.dietai.auth.AuthStateHolder
import diet.dietai.data.room.dao.MeasurementLogDao
import diet.dietai.domain.model.UserAuthType
import kotlinx.coroutines.runBlocking
import network.retry.AuthResultCollision
import network.retry.AuthResultDone
import network.retry.AuthResultGeneric
import network.retry.AuthResultPending
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Jobs 23 and 24 from the account tab and settings: Google sign-in with no credential provider, sign-out and account
 * deletion; the branches a tap can't reach here (a Google credential, a collision, a recent sign-in deleted
 * directly) on the component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class AccountJobsTest {
    private val accounts get() = Start.component().signInRepositoryProvider.get() as AccountManager
    private val session get() = Start.component().authSessionManagerProvider.get() as AuthSessionManager
    private val auth get() = Start.component().userAuthRepositoryProvider.get() as AuthStateHolder
    private val weights get() = Start.component().measurementLogDaoProvider.get() as MeasurementLogDao
    /** The Auth stand-in's store, in the context the default FirebaseApp holds (the stand-in reads it there). */
    private val authPrefs get() = FirebaseApp.getInstance().applicationContext.getSharedPreferences("firebase_auth_standin", 0)

    /**
     * The device's credential service as a device with no credential provider has it: every request is answered
     * "no credential" (Robolectric's service never answers, so a request would wait for ever).
     */
    private var credentialRequests = 0

    private fun noCredentialProvider(activity: Activity) = credentialService(activity) { callback ->
        credentialRequests++
        callback.javaClass.getMethod("onError", String::class.java, String::class.java)
            .invoke(callback, GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available")
    }

    /** The device's credential service answering each request through [answer] with the request's callback. */
    private fun credentialService(activity: Activity, answer: (Any) -> Unit) {
        val manager = activity.getSystemService(Context.CREDENTIAL_SERVICE)
        val service = Class.forName("android.credentials.ICredentialManager")
        val proxy = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            if (method.name == "executeGetCredential") answer(args!!.first { it != null && it.javaClass.name.contains("Transport") })
            null
        }
        manager.javaClass.getDeclaredField("mService").apply { isAccessible = true }.set(manager, proxy)
    }

    /** What the backend replacement holds for [uid] (its per-user store). */
    private fun backendHolds(uid: String): Boolean {
        val backend = Class.forName("com.google.firebase.functions.AppBackend")
        val users = backend.getDeclaredField("users").apply { isAccessible = true }.get(backend.getField("INSTANCE").get(null)) as Map<*, *>
        return synchronized(backend.getField("INSTANCE").get(null)) { uid in users }
    }

    /**
     * Job 23: the account tab's sign-in asks the credential service; with no provider the app's failure path runs
     * (the button comes back, the user stays anonymous); settings' sign-out restarts the app with a new anonymous user.
     */
    @Test
    fun googleSignInWithoutAProviderFailsAndSignOutStartsANewUser() {
        val activity = Ui.home()
        noCredentialProvider(activity)
        val before = auth.userAuth.value
        assertEquals(UserAuthType.ANONYMOUS, before.authType)
        Ui.tap("Account")
        Ui.tap("string_7f12021f") // the account tab's sign-in button
        Start.await { credentialRequests == 1 && !auth.loading.value }
        Ui.await("string_7f12021f")
        assertEquals(before, auth.userAuth.value)

        Ui.tap("string_7f120531") // the settings button of the account tab
        Ui.tap("Sign out")
        val restart = Start.await { shadowOf(activity).nextStartedActivity }
        assertEquals(activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.component, restart.component)
        assertTrue(activity.isFinishing)
        Start.launch()
        val after = Start.await { auth.userAuth.value.takeIf { it.authType == UserAuthType.ANONYMOUS } }
        assertNotEquals(before.userId, after.userId)
    }

    /**
     * Job 24: a user signed in long ago (past the recent-login window) deletes the account in settings: the app asks
     * to confirm, the backend deletes the account and its data, and the app starts again with a new anonymous user.
     */
    @Test
    fun deleteFromSettingsAsksThenLeavesANewUserAndNoBackendData() {
        val activity = Ui.home()
        val before = Start.userId()
        Start.await { backendHolds(before) } // the start's sync put the user's data there
        authPrefs.edit().putLong("signedInAt", 0L).commit()
        Ui.tap("Account")
        Ui.tap("string_7f120531") // the settings button of the account tab

        Ui.tap("Delete account")
        Ui.await("Your account and all its data will be deleted. This cannot be undone.")
        Ui.tap("Delete")
        val restart = Start.await { shadowOf(activity).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        assertFalse(backendHolds(before))
        Start.launch()
        val after = Start.await { auth.userAuth.value.takeIf { it.authType == UserAuthType.ANONYMOUS } }
        assertNotEquals(before, after.userId)
    }

    /** Job 23's link: the anonymous user's weight goes with them to the Google account a credential signs in. */
    @Test
    fun aGoogleCredentialTakesTheAnonymousUsersData() = runBlocking {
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
    }

    /** Job 23's failure: a credential the auth service refuses is reported, and the user's weight goes on to the next user. */
    @Test
    fun aRefusedGoogleCredentialIsReportedAndKeepsTheData() = runBlocking {
        assertEquals(OperationSuccess, session.ensureSignedIn())
        weights.upsertMeasurementLog(auth.userAuth.value.userId, 71.5)

        assertEquals(AuthResultGeneric, accounts.signIn("", false, true))
        assertEquals(OperationSuccess, session.ensureSignedIn())
        assertEquals(listOf(71.5), weights.fetch(auth.userAuth.value.userId, 0L).map { it.weightKg })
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

    /** Job 24's other branch: a recent sign-in is deleted by the auth service itself. */
    @Test
    fun aRecentSignInIsDeletedDirectly() = runBlocking {
        accounts.signIn("google-id-token-eve", false, false)
        assertEquals(AuthResultPending, accounts.deleteAccount())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(UserAuthType.NONE, auth.userAuth.value.authType)
    }

    /**
     * Job 23 from the first step: a new user signs in with her Google account there (the device's credential
     * service answers with it); her profile isn't done, so the steps go on at the next step.
     */
    @Test
    fun googleSignInOnTheFirstStepGoesOnWithTheSteps() {
        val activity = Start.launch()
        Start.await { auth.userAuth.value.takeIf { it.authType == UserAuthType.ANONYMOUS } }
        credentialService(activity) { callback ->
            val data = android.os.Bundle().apply {
                putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", "ann@example.com")
                putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", "google-id-token-ann")
            }
            val credential = android.credentials.Credential(
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", data)
            callback.javaClass.getMethod("onResponse", android.credentials.GetCredentialResponse::class.java)
                .invoke(callback, android.credentials.GetCredentialResponse(credential))
        }
        Ui.await("string_7f120052") // START's continue button
        // START's sign-in button (an icon): the steps screen's auth model signs in.
        (cafe.adriel.voyager.core.model.ScreenModelStore::class.java.getMethod("getScreenModels")
            .invoke(cafe.adriel.voyager.core.model.ScreenModelStore) as Map<*, *>).values
            .filterIsInstance<diet.dietai.core.ui.auth.AuthScreenModel>().last().startSignIn()
        Start.await { auth.userAuth.value.takeIf { it.authType == UserAuthType.GOOGLE } }
        Ui.await("What is your gender?")
        Ui.settle(2000)
        Ui.await("What is your gender?")
    }
}
