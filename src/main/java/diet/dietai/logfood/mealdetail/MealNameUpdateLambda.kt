/*
 * Builds a coroutine block that passes an UPDATE_MEAL_NAME event's name and a new value to a
 * callback.
 */
package diet.dietai.logfood.mealdetail

import kotlinx.coroutines.CoroutineScope

/**
 * The cast runs inside the block, so any other event type throws ClassCastException only when the
 * block executes.
 */
fun MealNameUpdateLambda(
    callback: (String, String) -> Unit,
    event: MealDetailScreenEvents,
    newValue: String
): suspend CoroutineScope.() -> Unit = {
    callback((event as MealDetailScreenEvents.UPDATE_MEAL_NAME).name, newValue)
}
