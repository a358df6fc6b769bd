package diet.dietai.jobs

import app.prefs.SyncTracker
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.data.room.AppDatabase
import diet.dietai.data.room.dao.MeasurementLogDao
import diet.dietai.data.room.repository.MealRepositoryImp
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.work.FoodWorkScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 29: the user's data goes up to the backend with a sync, and a later sync brings it back into a cleared Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class CloudSyncJobTest {
    private fun meal(user: String, id: String, name: String) = UserLoggedMeal(
        id, user, name, null, LoggedMeal(name, System.currentTimeMillis(), 1.0, MealTypeEnum.LUNCH, emptyList()),
        0, true, false, false,
    )

    @Test
    fun mealsAndWeightGoUpAndComeBackAfterLocalDataIsCleared() = runBlocking {
        val component = Start.component()
        val uid = Start.userId()
        val meals = component.loggedMealRepositoryProvider.get() as MealRepositoryImp
        val weights = component.measurementLogDaoProvider.get() as MeasurementLogDao
        meals.saveLoggedMeal(meal(uid, "m1", "Rice"))
        meals.saveLoggedMeal(meal(uid, "m2", "Soup"))
        weights.upsertMeasurementLog(uid, 68.5)

        val scheduler = component.foodWorkSchedulerProvider.get() as FoodWorkScheduler
        val synced = SyncTracker.repo.getLong("__setLastSyncDate", 0L)
        scheduler.enqueueSync()
        Start.await { SyncTracker.repo.getLong("__setLastSyncDate", 0L) > synced }
        Start.idle(3_000) // enqueueSync's own check after 1 s (the worker or an inline sync) is over
        val held = FirebaseFunctions.getInstance().getHttpsCallable("user-syncUserDataCall").call(mapOf("syncTimeMs" to 0L)).await().data as Map<*, *>
        // The sync signed the user in (anonymously): the rows now belong to that user, on the backend too.
        val user = Start.userId()
        assertEquals(listOf(user, user), (held["mealLogs"] as List<*>).map { (it as Map<*, *>)["userId"] })

        // Local data cleared as an account restore leaves it: nothing stored, never synced.
        withContext(Dispatchers.IO) { (component.appDatabaseProvider.get() as AppDatabase).clearAllTables() }
        SyncTracker.repo.setLong(0L, "__setLastSyncDate")
        assertEquals(0, meals.getLoggedMeals(user).size)

        scheduler.enqueueSync(true, true)
        val back = Start.await { runBlocking { meals.getLoggedMeals(user) }.takeIf { it.size == 2 } }
        assertEquals(setOf("Rice", "Soup"), back.map { it.text }.toSet())
        assertEquals(listOf(68.5), weights.fetch(user, 0L).map { it.weightKg })
    }
}
