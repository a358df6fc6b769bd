package diet.dietai.jobs

import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.jobs.LogFoodJobs.awaitDetection
import diet.dietai.jobs.LogFoodJobs.awaitMeal
import diet.dietai.logfood.logscreen.LogFoodEvents
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import network.retry.LoggedMealRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 7: a scanned barcode is logged as "~~BARCODE~~<code>" and the worker fills it from Open Food Facts (the local stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LogFoodByBarcodeTest {
    @Test
    fun scannedBarcodeBecomesTheProductWithItsNutrients() {
        Ui.home()
        // Paid, as only a test may set it (the barcode entry is a premium one).
        (Start.component().dietRepositoryProvider.get() as BillingLifecycle).isSubscribed.value = true
        Ui.tap("Pick Gallery")
        Ui.tap("barcode")
        // The camera and ML Kit's scanner need a device: the code they read goes to the shown screen's model as the
        // screen's scanner callback hands it on (a premium user, the code read alike many times).
        val screen = Start.await { LogFoodJobs.shownModel() }
        screen.onEvent(LogFoodEvents.DETECT_MEAL(MealTypeEnum.SNACK, LocalDateTime.now(), null, null, 4000000000017))

        val meal = awaitDetection(awaitMeal("~~BARCODE~~4000000000017").randomId)
        assertTrue(meal.dataComplete)
        val product = meal.data.ingredients.single()
        assertEquals("Oat flakes", product.name)
        // A 40 g serving of a 500 g pack at 372 kcal per 100 g: 148.8 kcal.
        assertEquals(40.0, product.getAmount(1.0), 0.0)
        assertEquals(148.8, product.getCalories(1.0), 0.01)
        // Home, where the screen went back to, shows the product.
        Ui.await("Oat flakes")
    }

    /** A barcode the host doesn't hold: the worker counts the attempt, the meal stays incomplete and empty. */
    @Test
    fun unknownBarcodeCountsAnAttemptAndStaysIncomplete() {
        val meals = Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository
        val meal = UserLoggedMeal(AppUtils.randomUuid(), LogFoodJobs.signedIn(), "~~BARCODE~~4000000000099", null,
            LoggedMeal("", System.currentTimeMillis(), 1.0, MealTypeEnum.SNACK, emptyList()), 0, false, false, false)
        runBlocking {
            meals.saveLoggedMeal(meal)
            Start.component().workManagerServiceProvider.get().enqueue(meal.userId, meal.randomId)
        }
        val detected = awaitDetection(meal.randomId)
        assertFalse(detected.dataComplete)
        assertEquals(1, detected.retryCount)
        assertTrue(detected.data.ingredients.isEmpty())
    }
}
