package diet.dietai.jobs

import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import android.content.pm.PackageManager
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 2 and 3 as a new user meets them: the onboarding steps, tapped through from the first screen, end in the saved
 * profile (job 2); the summary then syncs it with the backend replacement, the result screen shows the plan made for
 * it and its button leads home (job 3).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class OnboardingStepsTest {
    private val repo get() = Start.component().profileRepositoryProvider.get() as UserProfileRepositoryImpl

    /** The steps' continue button (its label shows as its pinned resource name). */
    private val next = "string_7f120052"

    /** Sets a weight ruler as a user does: to its start (the weight above it shows that mark), then on by tenths. */
    private fun weigh(kg: Int) {
        Ui.scroll(0)
        val first = Ui.texts().first { it.endsWith(" kg") }.removeSuffix(" kg").toFloat()
        Ui.scroll(((kg - first) * 10).roundToInt())
        Ui.await("$kg kg")
    }

    /** The steps from START to RATING answered as she answers them (female, 165 cm, 34, moderate, 72 kg losing to 65 kg, Ann). */
    private fun answerSteps(activity: android.app.Activity) {
        Ui.tap(next)                                    // START
        Ui.tap("female"); Ui.tap(next)                  // GENDER
        // HEIGHT: this screen's ruler runs from 200 cm down by 70/64 cm a row, so row 32 is 165 cm.
        Ui.scroll(32); Ui.tap(next)
        Ui.tap(next)                                    // LONG_TERM
        Ui.scroll(22); Ui.tap(next)                     // AGE: the wheel runs from 12, so row 22 is 34
        Ui.tap("Moderately active"); Ui.tap(next)       // ACTIVITY
        Ui.tap(next)                                    // POTENTIAL
        weigh(72); Ui.tap(next)                         // WEIGHT
        Ui.tap("string_7f120080"); Ui.tap(next)         // GOAL: weight loss
        // TARGET: a target above her weight while losing is refused with the code's own popup (title and message
        // show as their pinned names); she cancels and sets 65 kg.
        weigh(80); Ui.tap(next)
        Ui.await("string_7f1205bd"); Ui.await("string_7f1205be")
        Ui.tap("string_7f120036")
        weigh(65); Ui.tap(next)
        Ui.await("Your goal is realistic")
        // REALISTIC, SPEED, TWO_MORE, RESTRICTION … EXTRA as they come; where Android asks for notifications, she
        // allows them (the step then goes on by itself).
        var asked: Any? = null
        repeat(12) {
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && request !== asked) {
                asked = request
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                Ui.settle()
            } else if (Ui.node("What is your name?") == null) Ui.tap(next)
        }
        Ui.await("What is your name?")
        Ui.type("Ann"); Ui.tap(next)                    // NAME
        Ui.tap(next)                                    // RATING
    }

    @Test fun stepsSaveTheProfileAndTheResultShowsThePlanMadeForIt() {
        val activity = Start.launch()
        answerSteps(activity)
        // While her free first meal log is due, it is offered (LOG_READY, then LOG_CHOICE): she skips it.
        if (Ui.node("string_7f12055e") != null) repeat(2) { Ui.tap(next) }

        // Job 2: the saved profile holds her answers, and her calorie target follows from them: Mifflin-St Jeor
        // 10 * 72 + 6.25 * 165 - 5 * 34 - 161 = 1420, times 1.55 (moderate) = 2201, less 550 for 0.5 kg a week.
        val profile = Start.await { repo.profileState.value.takeIf { it.stepsCompleted } }
        assertEquals(listOf<Any>(Gender.FEMALE, 34, 165f, DailyActivityEnum.MODERATE, DietaryGoalsEnum.WEIGHT_LOSS, 65f, "Ann"),
            listOf(profile.gender, profile.age, profile.heightCm, profile.activityType, profile.dietGoal, profile.targetEndWeightKg, profile.name))
        assertEquals(72f, profile.weightKg, 0.01f)
        assertEquals(1651.0, profile.requiredValue(NutrientEnum.KCAL), 0.0)

        // Job 3: the summary syncs; the unpaid user meets the step_result paywall and closes it.
        Ui.await("CONTINUE")
        Ui.back(activity)
        // The backend's plan for her: (10 * 72 + 6.25 * 165 - 5 * 34 - 161) * 1.55 - 500 = 1701 kcal a day, in meals of
        // 25/35/30/10 % (425 + 595 + 510 + 170 = 1700 kcal shown for the day); it is in Room as her active plan, and
        // the result screen shows it.
        val active = (Start.component().userDietPlanRepositoryProvider.get() as UserDietPlanRepositoryImpl)
            .observeCurrentWeeklyDietPlan(Start.scope)
        val plan = Start.await { active.value }
        assertEquals(plan.randomId, repo.profileState.value.activePlan)
        Ui.await("Ann, ", part = true)
        Ui.await("1700 kcal")
        Ui.await("425 kcal · P 27 g · F 14 g · C 48 g")
        // Its button leads home, where the unpaid user's opening paywall comes first: closed, the tabs show.
        Ui.tap(next)
        Ui.await("CONTINUE")
        Ui.back(activity)
        Ui.await("Dietitian")
    }

    /** Job 2's first meal: the photo she picks at LOG_CORE is the picture the logged meal keeps. */
    @Test fun thePhotoPickedForTheFirstMealIsStoredWithIt() {
        val photo = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "breakfast.png")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo)
        val activity = Start.launch()
        answerSteps(activity)
        Ui.await("string_7f12055e"); Ui.tap(next)      // LOG_READY
        Ui.tap("Choose a photo"); Ui.tap(next)          // LOG_CHOICE: LOG_CORE opens the system's picker, which answers
        val picker = Start.await { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        Ui.settle(); Ui.tap("string_7f120354")         // LOG_CORE's last button: the steps end with the meal logged
        val meal = LogFoodJobs.awaitMeal { it.image != null }
        val picture = android.graphics.BitmapFactory.decodeFile(meal.image!!.path)
        assertEquals(64 to 48, picture?.width to picture?.height)
    }
}
