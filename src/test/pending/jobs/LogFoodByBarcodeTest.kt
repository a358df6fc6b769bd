package diet.dietai.jobs

import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.jobs.LogFoodJobs.awaitDetection
import diet.dietai.jobs.LogFoodJobs.loggedMeals
import diet.dietai.logfood.logscreen.LogFoodEvents
import diet.dietai.logfood.logscreen.LogFoodNavigable
import diet.dietai.logfood.logscreen.LogFoodState
import diet.dietai.network.openfood.OpenFoodFetcher
import java.time.LocalDateTime
import openfoodfacts.LocalOpenFoodFacts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 7: a scanned barcode is logged as "~~BARCODE~~<code>" and the worker fills it from Open Food Facts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LogFoodByBarcodeTest {
    @Before
    fun localOpenFoodFacts() {
        OpenFoodFetcher.host = LocalOpenFoodFacts.start()
    }

    private fun logBarcode(barcode: Long): String {
        val model = Start.launch().screenModelFactory(LogFoodNavigable::class.java).create(LogFoodState(null, null, null))
        model.onEvent(LogFoodEvents.DETECT_MEAL(MealTypeEnum.SNACK, LocalDateTime.of(2026, 3, 2, 10, 0), null, null, barcode))
        return LogFoodJobs.await("the saved meal") { loggedMeals().firstOrNull() }.randomId
    }

    @Test
    fun knownBarcodeBecomesTheProductWithItsNutrients() {
        val meal = awaitDetection(logBarcode(4000000000017))
        assertEquals("~~BARCODE~~4000000000017", meal.text)
        assertTrue(meal.dataComplete)
        val product = meal.data.ingredients.single()
        assertEquals("Oat flakes", product.name)
        assertEquals(372.0, product.getNutrients().calorie, 0.01)
        // A 40 g serving of a 500 g pack: 372 kcal per 100 g gives 148.8 kcal.
        assertEquals(148.8, product.getCalories(1.0), 0.01)
    }

    @Test
    fun unknownBarcodeCountsAnAttemptAndStaysIncomplete() {
        val meal = awaitDetection(logBarcode(4000000000099))
        assertFalse(meal.dataComplete)
        assertEquals(1, meal.retryCount)
        assertTrue(meal.data.ingredients.isEmpty())
    }
}
