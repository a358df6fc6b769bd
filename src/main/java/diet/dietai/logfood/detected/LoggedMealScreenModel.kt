package diet.dietai.logfood.detected

/** The screen's model is [LoggedMealViewModel]; callers written against the screen-model name reach it here. */
typealias LoggedMealScreenModel = LoggedMealViewModel

/**
 * The logged meal screen model's assisted factory, registered in the activity component under
 * this key (SwitchingProvider id 5).
 */
interface DetectedFoodContract : m4.b_2 {
    fun create(state: LoggedMealState): LoggedMealViewModel
}

typealias LoggedMealScreenModelFactory = DetectedFoodContract
