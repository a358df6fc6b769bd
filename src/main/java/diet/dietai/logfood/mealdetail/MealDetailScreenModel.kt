package diet.dietai.logfood.mealdetail

/** The screen's model is [MealDetailViewModel]; callers written against the screen-model name reach it here. */
typealias MealDetailScreenModel = MealDetailViewModel
