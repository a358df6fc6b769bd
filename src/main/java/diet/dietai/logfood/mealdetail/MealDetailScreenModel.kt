package diet.dietai.logfood.mealdetail

/** The screen's model is [MealDetailViewModel]; callers written against the screen-model name reach it here. */
typealias MealDetailScreenModel = MealDetailViewModel

/**
 * The meal detail screen model's assisted factory, registered in the activity component under
 * this key (SwitchingProvider id 6).
 */
interface MealDetailContract : m4.b_2 {
    fun create(state: MealDetailScreenState): MealDetailViewModel
}

typealias MealDetailScreenModelFactory = MealDetailContract
