package diet.dietai.logfood.detected

/** The screen's model is [LoggedMealViewModel]; callers written against the screen-model name reach it here. */
typealias LoggedMealScreenModel = LoggedMealViewModel
