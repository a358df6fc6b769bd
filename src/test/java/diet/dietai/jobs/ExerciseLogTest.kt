package diet.dietai.jobs

import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp
import diet.dietai.data.room.repository.CustomExerciseRepository
import diet.dietai.app.MainActivity
import diet.dietai.core.common.enums.Cycling
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel.CustomExerciseModel
import diet.dietai.core.common.enums.RunningExercise
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.logfood.exercise.ExerciseLogEvents
import diet.dietai.logfood.exercise.ExerciseLogScreenEvents
import diet.dietai.logfood.exercise.ExerciseLogScreenState
import diet.dietai.logfood.exercise.ExerciseUpdateDialogData
import diet.dietai.network.callables.CloudFunctionsClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.retry.ProfileModelRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 15: running and cycling logged for a 72 kg profile burn what their METs give for the minutes; a custom exercise
 * read from text needs a subscription, then is saved and logged with the others.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class ExerciseLogTest {
    /**
     * From home, the logging tab's exercise add. A custom exercise from text is behind the subscription: unpaid, the
     * paywall shows. Paid, "40 min rowing on the lake" gives a 40-minute exercise of 216 kcal for the 72 kg profile
     * (4.5 MET), saved and selected; with running at its 30 minutes (9.8 MET: 352.8 kcal) both are logged in Room.
     */
    @Test
    fun runningAndACustomExerciseFromTextBehindItsGate() {
        val activity = Ui.home()
        Ui.tap("string_7f1203d5") // the logging tab
        ScreenJobs.tapBeside("Exercise", 1) // its exercise add
        Ui.await("Running")
        ScreenJobs.tapBeside("string_7f1203cd", 1) // a new exercise from text
        Ui.type("40 min rowing on the lake")
        Ui.tap("OK")
        Ui.await("CONTINUE")
        Ui.back(activity)
        // Subscribed (as a purchase leaves it), the app goes back to the logging tab; the user opens the exercise again.
        Ui.await("OK")
        (Start.component().dietRepositoryProvider.get() as BillingLifecycle).isSubscribed.value = true
        Start.await { Ui.node("Exercise") }
        ScreenJobs.tapBeside("Exercise", 1)
        ScreenJobs.tapBeside("string_7f1203cd", 1)
        Ui.type("40 min rowing on the lake")
        Ui.tap("OK")
        Ui.await("216") // the draft's calories for its 40 minutes
        Ui.tap("string_7f120209")
        Ui.tap("Running")
        Ui.await("string_7f1205ce: 568.8Cal")
        Ui.tap("string_7f120209")
        val user = Start.userId()
        val logged = Start.await {
            runBlocking { (Start.component().loggedExerciseRepositoryProvider.get() as LoggedExerciseRepositoryImp).getByUserId(user).first() }
                .takeIf { it.size == 2 }
        }.associateBy { it.exerciseId }
        val custom = runBlocking { (Start.component().customExerciseRepositoryProvider.get() as CustomExerciseRepository).getCustomExercises(user) }
            .filterIsInstance<CustomExerciseModel>().single()
        assertEquals(30, logged.getValue(RunningExercise.id).minutes)
        assertEquals(72 * 9.8 * 30 / 60, logged.getValue(RunningExercise.id).calorieField.toDouble(), 0.01)
        assertEquals(40, logged.getValue(custom.id).minutes)
        assertEquals(72 * 4.5 * 40 / 60, logged.getValue(custom.id).calorieField.toDouble(), 1.0)
    }

    /** Another length (the unit dialog's confirm): cycling at 20 minutes logs what 8 MET give for them, on the screen's date. */
    @Test
    fun cyclingAtTwentyMinutes() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        (Start.component().retryableCallableProvider.get() as CloudFunctionsClient).ensureAnonymousSignIn()
        val profiles = Start.component().profileModelRepositoryProvider.get() as ProfileModelRepository
        profiles.saveProfile(profiles.profileState.value.copy(weightKg = 72f))
        Start.await { profiles.profileState.value.weightKg == 72f }

        val date = System.currentTimeMillis()
        val model = activity.screenModelFactory(ExerciseLogEvents::class.java).create(ExerciseLogScreenState(ExerciseLogScreenParams(null, date)))
        Start.await { model.exerciseItems.value.takeIf { it.isNotEmpty() } }
        model.onEvent(ExerciseLogScreenEvents.UPDATE_SELECTED(Cycling))
        model.onEvent(ExerciseLogScreenEvents.UPDATE_UNIT(ExerciseUpdateDialogData(Cycling.id, ExerciseLevelEnums.MODERATE, 20,
            Cycling.getCalorieBurn(model.dateProfile.value.weightKg, 20, ExerciseLevelEnums.MODERATE))))
        model.onEvent(ExerciseLogScreenEvents.SAVE_LOGS)

        val user = Start.userId()
        val cycling = Start.await { runBlocking { model.logExerciseRepository.getByUserId(user).first() }.singleOrNull() }
        assertEquals(Cycling.id, cycling.exerciseId)
        assertEquals(20, cycling.minutes)
        assertEquals(72 * 8.0 * 20 / 60, cycling.calorieField.toDouble(), 0.01)
        assertEquals(date, cycling.date)
    }
}
