package diet.dietai.jobs

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.prefs.SyncTracker
import diet.dietai.app.App
import diet.dietai.app.AppComponentImpl
import diet.dietai.domain.model.UserLoggedMeal
import kotlinx.coroutines.runBlocking
import managers.get
import network.retry.LoggedMealRepository
import network.retry.UserAuthRepository
import org.robolectric.Shadows.shadowOf

/** What the log food job tests share: the app's component, its meal repository, and waiting for queued work. */
internal object LogFoodJobs {
    val app: App get() = ApplicationProvider.getApplicationContext()
    val component: AppComponentImpl get() = app.componentHolder.get() as AppComponentImpl
    val meals: LoggedMealRepository get() = component.loggedMealRepositoryProvider.get() as LoggedMealRepository
    val userId: String get() = (component.userAuthRepositoryProvider.get() as UserAuthRepository).userAuth.value.userId

    /** Uses up the free detection, so only a subscription opens the gate. */
    fun useFreeCall() = SyncTracker.repo.putLong("__setLastLogMealDate", System.currentTimeMillis())

    /** The user's live meals, read through the repository. */
    fun loggedMeals(): List<UserLoggedMeal> = runBlocking { meals.fetchAllFor(userId) }

    private suspend fun LoggedMealRepository.fetchAllFor(user: String) =
        getLoggedMealsSince(0L, user).filter { !it.isDeleted }

    /** Runs the main looper until [value] gives a result (the app's coroutines and WorkManager's work go on meanwhile). */
    fun <T : Any> await(what: String, timeoutMs: Long = 20_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        error("timed out waiting for $what")
    }

    /** The detection work FoodWorkScheduler queued for the meal, once it has run. */
    fun awaitDetection(randomId: String): UserLoggedMeal {
        val work = WorkManager.getInstance(app)
        await("detection work of $randomId") {
            work.getWorkInfosForUniqueWork("$randomId~~LoggedFood").get().firstOrNull()?.takeIf { it.state.isFinished }
        }
        return runBlocking { meals.getLoggedMeal(userId, randomId) }!!
    }

    fun screenActivity(activity: Activity) = activity
}
