package diet.dietai.jobs

import app.nutrients.emptyNutrients
import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.logfood.mealdetail.MealDetailContract
import diet.dietai.logfood.mealdetail.MealDetailScreenEvents
import diet.dietai.logfood.mealdetail.MealDetailScreenState
import diet.dietai.logfood.mealdetail.MealDetailViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import network.retry.LoggedMealRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 11: an ingredient's amount, a nutrient and its name are edited on the meal detail, then it is logged as a meal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class MealDetailTest {
    private val meals get() = Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository

    /** Chicken breast, 100 g at 165 kcal and 31 g protein per 100 g, for a lunch of one portion. */
    private fun open(): MealDetailViewModel {
        val chicken = MealIngredientWithNutrients("chicken", "Chicken breast", LogUnits.GR, 100.0, 100.0,
            AllNutrientsCore.emptyNutrients().copy(calorie = 165.0, protein = 31.0))
        val params = MealDetailScreenParams(chicken, 1.0, null, date = LocalDateTime.of(2026, 1, 5, 13, 0), type = MealTypeEnum.LUNCH)
        return Start.launch().screenModelFactory(MealDetailContract::class.java).create(MealDetailScreenState(params))
    }

    private fun savedMeal(name: String) = Start.await { runBlocking { meals.getLoggedMealsSince(0L, Start.userId()) }.find { it.data.name == name } }

    /** From home: the tracker's meal [name] (150 g of rice and [other]), then its rice's detail. */
    private fun openRiceOf(id: String, name: String, other: MealIngredientWithNutrients) {
        Ui.home()
        ScreenJobs.logMeal(id, name, System.currentTimeMillis(), ScreenJobs.food("rice", 150.0, 130.0), other)
        ScreenJobs.openMeal(name)
        Ui.tap("rice")
    }

    /**
     * From home: the tracker's meal, then its rice's detail; the amount set to 200 g (typed) gives the detail 260 kcal;
     * the detail's save hands it back to the meal, whose save stores it in Room.
     */
    @Test
    fun anIngredientsAmountChangedOnItsDetailIsSavedWithTheMeal() {
        openRiceOf("meal-3", "Rice and chicken", ScreenJobs.food("chicken", 100.0, 165.0))
        Ui.tap("150 g")
        // The amount dialog opens on its ruler; its switch gives a field.
        Ui.await("string_7f120209")
        if (Ui.nodes().none { it.config.getOrNull(SemanticsActions.SetText) != null }) ScreenJobs.tapBeside("string_7f12025f", 0)
        Ui.type("200")
        Ui.tap("string_7f120209")
        Ui.await("260Cal")
        Ui.tap("CAPTURE IMAGE") // the detail's save
        Ui.await("260 kcal")
        Ui.await("200 g")
        Ui.tap("Save")
        val saved = Start.await { ScreenJobs.stored("meal-3")?.takeIf { it.data.totalCalories() > 361.0 } }
        assertEquals(260.0 + 165.0, saved.data.totalCalories(), 0.01)
    }

    /** From home: an ingredient renamed on its detail (its title) comes back to the meal, whose save stores the new name. */
    @Test
    fun anIngredientRenamedOnItsDetailIsSavedWithTheMeal() {
        openRiceOf("meal-5", "Rice and beans", ScreenJobs.food("beans", 100.0, 120.0))
        Ui.await("CAPTURE IMAGE")
        Ui.tap("rice") // the detail's title
        Ui.type("Basmati rice")
        Ui.tap("OK")
        Ui.await("Basmati rice")
        Ui.tap("CAPTURE IMAGE") // the detail's save
        Ui.await("Basmati rice")
        Ui.tap("Save")
        val saved = Start.await { ScreenJobs.stored("meal-5")?.takeIf { it.data.name == "Rice and beans" && it.data.ingredients.any { i -> i.name != i.id } } }
        assertEquals(listOf("Basmati rice", "beans"), saved.data.ingredients.map { it.name })
    }

    @Test
    fun editedIngredientIsLoggedAsAMeal() {
        val model = open()
        model.onEvent(MealDetailScreenEvents.UPDATE_MEAL_NUTRIENT_AMOUNT(250.0, NutrientUnit.GRAM, null))
        model.onEvent(MealDetailScreenEvents.UPDATE_MEAL_NUTRIENT_TARGET(80.0, NutrientEnum.PROTEIN, null))
        model.onEvent(MealDetailScreenEvents.UPDATE_MEAL_NAME("Grilled chicken", null))
        model.onEvent(MealDetailScreenEvents.SAVE_LOGGED_MEAL)
        val meal = savedMeal("Grilled chicken").data
        assertEquals(MealTypeEnum.LUNCH, meal.mealTypeEnum)
        assertEquals(412.5, meal.totalCalories(), 0.01)
        assertEquals(80.0, meal.totalProtein(), 0.01)
    }

    /** Per 100 g: a nutrient entered is taken per 100 g, and the meal logged is that 100 g serving. */
    @Test
    fun per100gModeLogsOneHundredGrams() {
        val model = open()
        model.onEvent(MealDetailScreenEvents.UPDATE_MEAL_NUTRIENT_AMOUNT(250.0, NutrientUnit.GRAM, null))
        model.onEvent(MealDetailScreenEvents.CHECK_UPDATE(true))
        model.onEvent(MealDetailScreenEvents.UPDATE_MEAL_NUTRIENT_TARGET(20.0, NutrientEnum.PROTEIN, null))
        model.onEvent(MealDetailScreenEvents.SAVE_LOGGED_MEAL)
        val meal = savedMeal("Chicken breast").data
        assertEquals(1.0, meal.portion, 0.0)
        assertEquals(165.0, meal.totalCalories(), 0.01)
        assertEquals(20.0, meal.totalProtein(), 0.01)
    }
}
