package diet.dietai.jobs

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.getOrNull
import androidx.health.connect.client.impl.HealthConnectStandInStore
import androidx.health.connect.client.impl.s_2
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import androidx.test.core.app.ApplicationProvider
import app.nutrients.emptyNutrients
import diet.dietai.HostedApp
import diet.dietai.R
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.app.healthconnect.HealthConnectSyncer
import diet.dietai.core.common.enums.Cycling
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedExerciseModel
import diet.dietai.domain.model.UserLoggedMeal
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.retry.LoggedMealRepository
import network.retry.ProfileModelRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 30: Health Connect connected from the account tab. Once the user allows the permissions on Health Connect's
 * own screen (the stand-in's), the day's meal, water and weight go out as records, and what other apps wrote (a
 * scale's weight, a running app's run) comes into the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class HealthConnectJobTest {
    /** The provider's store lives for the process: each test's Health Connect starts empty, nothing granted. */
    @Before
    fun freshHealthConnect() {
        synchronized(HealthConnectStandInStore) {
            HealthConnectStandInStore.records.clear()
            HealthConnectStandInStore.changes.clear()
            HealthConnectStandInStore.tokenTypes.clear()
            HealthConnectStandInStore.grantedPermissions.clear()
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<Context>()

    /** The records this app wrote to Health Connect. */
    private inline fun <reified T : Record> ours() = synchronized(HealthConnectStandInStore) {
        HealthConnectStandInStore.records.values.filterIsInstance<T>().filter { it.metadata.dataOrigin.packageName == app.packageName }
    }

    private fun at(day: LocalDate, hour: Int) = day.atTime(hour, 0).atZone(ZoneId.systemDefault())

    @Test
    fun connectedFromTheAccountTabTheDayGoesOutAndOtherAppsComeIn() {
        val user = LogFoodJobs.signedIn()
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        val now = java.time.ZonedDateTime.now()
        // Logged earlier (Health Connect takes no record of a time to come): 200 g of rice (130 kcal per 100 g) and 500 ml of water, as the app keeps them.
        val meals = Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository
        runBlocking {
            meals.saveLoggedMeals(listOf(
                UserLoggedMeal("rice1", user, "rice", null, LoggedMeal("Rice", now.minusHours(2).toInstant().toEpochMilli(), 1.0, MealTypeEnum.BREAKFAST,
                    listOf(MealIngredientWithNutrients("rice", "Rice", LogUnits.GR, 200.0, 100.0, AllNutrientsCore.emptyNutrients().copy(calorie = 130.0)))),
                    0, true, false, false),
                UserLoggedMeal("water1", user, "~~water~~", null, LoggedMeal("Water", now.minusHours(1).toInstant().toEpochMilli(), 1.0, MealTypeEnum.BREAKFAST,
                    listOf(MealIngredientWithNutrients("~~water~~", "Water", LogUnits.ML, 500.0, 100.0, AllNutrientsCore.emptyNutrients().copy(water = 100.0)))),
                    0, true, false, false),
            ))
        }
        // Other apps on the phone wrote yesterday's weight (82 kg) and a 30-minute run.
        val scale = object : ContextWrapper(app) { override fun getPackageName() = "com.example.scale" }
        runBlocking {
            s_2(scale).insertRecords(listOf(
                WeightRecord(at(yesterday, 12).toInstant(), null, Mass.kilograms(82.0), Metadata.manualEntry()),
                ExerciseSessionRecord(startTime = at(yesterday, 7).toInstant(), startZoneOffset = null,
                    endTime = at(yesterday, 7).plusMinutes(30).toInstant(), endZoneOffset = null,
                    exerciseType = ExerciseSessionRecord.EXERCISE_TYPE_RUNNING, metadata = Metadata.manualEntry(), exerciseRoute = null),
            ))
        }

        val home = Ui.home()
        Ui.tap(home.getString(R.string.tab_account))
        // The account tab's Health Connect promo: its button opens the Health Connect dialog.
        Ui.await("Ann,34")
        Ui.tap(home.getString(R.string.homepage_promo_banner_chip))
        Ui.tap("OK")

        // Health Connect's permission screen: the user allows all that the app asks.
        val asked = Start.await { shadowOf(home).lastRequestedPermission }
        synchronized(HealthConnectStandInStore) { HealthConnectStandInStore.grantedPermissions.addAll(asked.requestedPermissions) }
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        // Out, once each though the grant starts two syncs: the meal's 260 kcal, the 500 ml of water, today's 72 kg.
        Start.await { ours<NutritionRecord>().isNotEmpty() && ours<HydrationRecord>().isNotEmpty() }
        Start.idle(2000)
        assertEquals(listOf(260.0), ours<NutritionRecord>().map { it.energy!!.inKilocalories })
        assertEquals(listOf(500.0), ours<HydrationRecord>().map { it.volume.inMilliliters })
        // All that was asked is allowed: connected, so the account tab's promo goes.
        assertEquals(1, (Start.component().healthConnectSyncerProvider.get() as HealthConnectSyncer).connectionStatus.value)
        assertEquals(72.0, Start.await { ours<WeightRecord>().firstOrNull { it.time.atZone(ZoneId.systemDefault()).toLocalDate() == today } }.weight.inKilograms, 0.001)

        // In: yesterday's weight, and the run as a logged exercise of 30 minutes.
        val profiles = Start.component().profileModelRepositoryProvider.get() as ProfileModelRepository
        Start.await { runBlocking { profiles.getProfile(user, yesterday.format(DateTimeFormatter.BASIC_ISO_DATE)) }.weightKg == 82f }
        val exercises = Start.component().loggedExerciseRepositoryProvider.get() as LoggedExerciseRepositoryImp
        val run = Start.await { runBlocking { exercises.getByUserId(user).first() }.singleOrNull() }
        assertEquals(30, run.minutes)
        assertEquals(72f, profiles.getProfile().weightKg)
    }

    /**
     * What the connection doesn't reach (later syncs come with the cloud sync, through the same call): a second sync
     * moves only what changed since the first.
     */
    @Test
    fun aSecondSyncMovesOnlyWhatChanged() = runBlocking {
        Start.launch()
        val user = Start.await { Start.userId().takeIf { it.isNotBlank() } }
        val hc = Start.component().healthConnectSyncerProvider.get() as HealthConnectSyncer
        val profiles = Start.component().profileModelRepositoryProvider.get() as ProfileModelRepository
        hc.getHealthConnectClient(app, false)
        profiles.saveProfile(profiles.getProfile().copy(weightKg = 71f))
        Start.await { runBlocking { profiles.getProfilesSince(0L, user) }.any { it.weightKg == 71f } }
        // What the app asks for, and (in Health Connect's own settings) the write of burned calories.
        synchronized(HealthConnectStandInStore) { HealthConnectStandInStore.grantedPermissions.addAll(HealthConnectSyncer.getPermissions() +
            HealthPermission.getWritePermission(TotalCaloriesBurnedRecord::class)) }
        // An hour ago: 20 minutes of cycling that burned 150 kcal, and 300 ml of water.
        val hourAgo = System.currentTimeMillis() - 3_600_000L
        (Start.component().loggedExerciseRepositoryProvider.get() as LoggedExerciseRepositoryImp).insertLoggedExercises(listOf(
            UserLoggedExerciseModel(java.util.UUID.randomUUID().toString(), user, hourAgo, Cycling.id, ExerciseLevelEnums.MODERATE, 20, 150f, false, null)))
        (Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository).saveLoggedMeal(
            UserLoggedMeal("water1", user, "~~water~~", null, LoggedMeal("Water", hourAgo, 1.0, MealTypeEnum.BREAKFAST,
                listOf(MealIngredientWithNutrients("~~water~~", "Water", LogUnits.ML, 300.0, 100.0, AllNutrientsCore.emptyNutrients().copy(water = 100.0)))),
                0, true, false, false))

        hc.sync(user, hc.readPermissions(), hc.writePermissions())
        assertEquals(listOf(71.0), ours<WeightRecord>().map { it.weight.inKilograms })
        assertEquals(listOf(150.0), ours<TotalCaloriesBurnedRecord>().map { it.energy.inKilocalories })
        assertEquals(listOf(300.0), ours<HydrationRecord>().map { it.volume.inMilliliters })
        val changes = synchronized(HealthConnectStandInStore) { HealthConnectStandInStore.changes.size }
        // Nothing changed: nothing more goes out, not even again.
        hc.sync(user, hc.readPermissions(), hc.writePermissions())
        assertEquals(listOf(71.0), ours<WeightRecord>().map { it.weight.inKilograms })
        assertEquals(changes, synchronized(HealthConnectStandInStore) { HealthConnectStandInStore.changes.size })

        // A scale's weight of two days ago, written after the first sync, comes in through the changes since then.
        val day = LocalDate.now().minusDays(2)
        val scale = object : ContextWrapper(app) { override fun getPackageName() = "com.example.scale" }
        s_2(scale).insertRecords(listOf(WeightRecord(at(day, 12).toInstant(), null, Mass.kilograms(80.0), Metadata.manualEntry())))
        hc.sync(user, hc.readPermissions(), null)
        Start.await { runBlocking { profiles.getProfile(user, day.format(DateTimeFormatter.BASIC_ISO_DATE)) }.weightKg == 80f }
        assertEquals(71f, profiles.getProfile().weightKg)
    }
}
