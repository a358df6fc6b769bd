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
     * From home, the logging tab's exercise add: a custom exercise from text is behind the subscription (unpaid, the
     * paywall shows); running, 30 minutes at its default, logs the calories the 72 kg profile burns (9.8 MET).
     */
    @Test
    fun runningFromTheLoggingTabAndTheGateOfAnExerciseFromText() {
        val activity = ScreenJobs.home()
        Ui.tap("string_7f1203d5") // the logging tab
        ScreenJobs.tapBeside("Exercise", 1) // its exercise add
        Ui.await("Running")
        ScreenJobs.tapBeside("string_7f1203cd", 1) // a new exercise from text
        Ui.type("40 min rowing on the lake")
        Ui.tap("OK")
        Ui.await("CONTINUE")
        Ui.back(activity)
        // Back from the paywall, the text dialog shows again: back closes it.
        Start.await { Ui.node("OK") ?: Ui.node("Running") }
        if (Ui.node("OK") != null) ScreenJobs.dialogBack()
        Ui.tap("Running")
        Ui.await("string_7f1205ce: 352.8Cal")
        Ui.tap("string_7f120209")
        val logged = Start.await {
            runBlocking { (Start.component().loggedExerciseRepositoryProvider.get() as LoggedExerciseRepositoryImp).getByUserId(Start.userId()).first() }
                .singleOrNull()
        }
        assertEquals(RunningExercise.id, logged.exerciseId)
        assertEquals(30, logged.minutes)
        assertEquals(72 * 9.8 * 30 / 60, logged.calorieField.toDouble(), 0.01)
        assertEquals(0, runBlocking { (Start.component().customExerciseRepositoryProvider.get() as CustomExerciseRepository).getCustomExercises(Start.userId()) }
            .filterIsInstance<CustomExerciseModel>().size)
    }

    /** Paid: the text is read into a custom exercise, saved and logged with cycling at 20 minutes. */
    @Test
    fun runningCyclingAndACustomExerciseFromText() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        (Start.component().retryableCallableProvider.get() as CloudFunctionsClient).ensureAnonymousSignIn()
        val profiles = Start.component().profileModelRepositoryProvider.get() as ProfileModelRepository
        profiles.saveProfile(profiles.profileState.value.copy(weightKg = 72f))
        Start.await { profiles.profileState.value.weightKg == 72f }

        val date = System.currentTimeMillis()
        val model = activity.screenModelFactory(ExerciseLogEvents::class.java).create(ExerciseLogScreenState(ExerciseLogScreenParams(null, date)))
        val items = Start.await { model.exerciseItems.value.takeIf { it.isNotEmpty() } }
        val running = items.first { it.exercise == RunningExercise }
        assertEquals(30, running.minute)
        assertEquals(72 * 9.8 * 30 / 60, running.calorie, 0.01)

        (Start.component().dietRepositoryProvider.get() as BillingLifecycle).isSubscribed.value = true
        model.onEvent(ExerciseLogScreenEvents.NEW_EXERCISE_FROM_TEXT("40 min rowing on the lake"))
        val custom = Start.await { model.editingExerciseFlow.value }
        assertEquals(40, custom.defaultMin)
        // The exercise dialog's confirm: the draft saved at its minutes and the calories it shows for them.
        model.onEvent(ExerciseLogScreenEvents.SAVE_NEW_EXERCISE(custom, ExerciseLevelEnums.MODERATE, 40,
            custom.getCalorieBurn(model.dateProfile.value.weightKg, 40, ExerciseLevelEnums.MODERATE).toInt()))
        Start.await { model.exerciseItems.value.firstOrNull()?.exercise?.id == custom.id }

        model.onEvent(ExerciseLogScreenEvents.UPDATE_SELECTED(RunningExercise))
        model.onEvent(ExerciseLogScreenEvents.UPDATE_SELECTED(Cycling))
        model.onEvent(ExerciseLogScreenEvents.UPDATE_UNIT(ExerciseUpdateDialogData(Cycling.id, ExerciseLevelEnums.MODERATE, 20,
            Cycling.getCalorieBurn(model.dateProfile.value.weightKg, 20, ExerciseLevelEnums.MODERATE))))
        model.onEvent(ExerciseLogScreenEvents.SAVE_LOGS)

        val user = Start.userId()
        val logged = Start.await {
            runBlocking { model.logExerciseRepository.getByUserId(user).first() }.takeIf { it.size == 3 }
        }.associateBy { it.exerciseId }
        assertEquals(30, logged.getValue(RunningExercise.id).minutes)
        assertEquals(72 * 9.8 * 30 / 60, logged.getValue(RunningExercise.id).calorieField.toDouble(), 0.01)
        assertEquals(72 * 8.0 * 20 / 60, logged.getValue(Cycling.id).calorieField.toDouble(), 0.01)
        assertEquals(72 * 4.5 * 40 / 60, logged.getValue(custom.id).calorieField.toDouble(), 1.0)
        assertEquals(listOf(custom.id), model.customExerciseRepository.getCustomExercises(user).filterIsInstance<CustomExerciseModel>().map { it.id })
        assertEquals(date, logged.getValue(Cycling.id).date)
    }
}
