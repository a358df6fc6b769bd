package diet.dietai.logfood.logscreen

/** The screen's model is [LogFoodViewModel]; callers written against the screen-model name reach it here. */
typealias LogFoodScreenModel = LogFoodViewModel
