package diet.dietai.logfood.detected

import app.state.ScreenModel
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.logfood.mealdetail.MealDetailScreenEvents

/**
 * Shared by the log screens of one navigator (SwitchingProvider id 18): per caller screen id, what
 * the meal detail screen hands an edited meal to. The activity component gives each instance its
 * own empty maps.
 */
class DetectedFoodScreenModel : ScreenModel() {
    /** Per caller screen: saves the edited ingredient (ingredient, screen id). */
    var foodItems: LinkedHashMap<String, ((MealIngredientWithNutrients, String) -> Unit)?> = LinkedHashMap()

    /** Per caller screen: takes a renamed meal (event, screen id). */
    var foodQuantities: LinkedHashMap<String, ((MealDetailScreenEvents, String) -> Unit)?> = LinkedHashMap()

    /** Per caller screen: the unit chosen for the meal. */
    var foodUnits: LinkedHashMap<String, Any?> = LinkedHashMap()

    /** Per caller screen (the logged meal screen): an ingredient renamed elsewhere (name, list id). */
    val ingredientNameUpdates: LinkedHashMap<String, ((String, String) -> Unit)?> = LinkedHashMap()

    /** Per caller screen (the logged meal screen): more food to add to the meal. */
    val addMoreRequests: LinkedHashMap<String, ((LoggedMealSharedData) -> Unit)?> = LinkedHashMap()

    /** Per caller screen: an edited ingredient (ingredient, list id), as the logged meal screen files it. */
    val nutrientsUpdates: LinkedHashMap<String, ((MealIngredientWithNutrients, String) -> Unit)?>
        get() = foodItems

    /** The maps under the names the screens read them by. */
    val callbacks: Map<String, ((MealIngredientWithNutrients, String) -> Unit)?>
        get() = foodItems
    /** The meal detail's renames (UPDATE_MEAL_NAME, list id): the logged meal screen's [ingredientNameUpdates] among them. */
    val secondaryCallbacks: Map<String, ((MealDetailScreenEvents, String) -> Unit)?>
        get() = foodQuantities + ingredientNameUpdates.mapValues { (_, rename) ->
            rename?.let { { event: MealDetailScreenEvents, listId: String -> it((event as MealDetailScreenEvents.UPDATE_MEAL_NAME).name, listId) } }
        }

    /** The three maps in order, as a screen clears its own entries when it closes. */
    val first: LinkedHashMap<String, ((MealIngredientWithNutrients, String) -> Unit)?>
        get() = foodItems
    val second: LinkedHashMap<String, ((MealDetailScreenEvents, String) -> Unit)?>
        get() = foodQuantities
    val third: LinkedHashMap<String, Any?>
        get() = foodUnits
}

/** The logged meal screen's cache of those maps names the shared model AppComponent. */
typealias AppComponent = DetectedFoodScreenModel

/** The log food screen fetches the same shared model under this name. */
typealias DetectedMealScreenModel = DetectedFoodScreenModel
