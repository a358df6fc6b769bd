package diet.dietai.jobs

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import cafe.adriel.voyager.core.model.ScreenModelStore
import diet.dietai.Start
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.logfood.logscreen.LogFoodViewModel
import diet.dietai.network.callables.CloudFunctionsClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.retry.LoggedMealRepository

/** What the log food job tests share beyond Start: the log food screen's model, the user's meals, the detection work. */
internal object LogFoodJobs {
    private val meals get() = Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository

    /** The model of the log food screen this test's app shows (Voyager keeps screens' models in one store). */
    fun shownModel(): LogFoodViewModel? =
        (ScreenModelStore::class.java.getMethod("getScreenModels").invoke(ScreenModelStore) as Map<*, *>).values
            .filterIsInstance<LogFoodViewModel>().lastOrNull { it.loggedMealRepository === meals }

    /** Without the start: the user signed in anonymously, as the start does it. */
    fun signedIn(): String {
        Start.scope.launch { (Start.component().retryableCallableProvider.get() as CloudFunctionsClient).ensureAnonymousSignIn() }
        return Start.await { Start.userId().takeIf { it.isNotBlank() } }
    }

    /** The user's live meals, read through the repository (the database outlives a test: find yours by content). */
    fun loggedMeals(): List<UserLoggedMeal> =
        runBlocking { meals.getLoggedMealsSince(0L, Start.userId()) }.filter { !it.isDeleted }

    /** The user's live meal logged with [text]. */
    fun awaitMeal(text: String?): UserLoggedMeal = awaitMeal { it.text == text }

    fun awaitMeal(match: (UserLoggedMeal) -> Boolean): UserLoggedMeal = Start.await { loggedMeals().firstOrNull(match) }

    /** The meal once the detection work FoodWorkScheduler queued for it has finished. */
    fun awaitDetection(randomId: String): UserLoggedMeal {
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        Start.await { work.getWorkInfosForUniqueWork("$randomId~~LoggedFood").get().firstOrNull()?.state?.isFinished }
        return runBlocking { meals.getLoggedMeal(Start.userId(), randomId) }!!
    }
}
