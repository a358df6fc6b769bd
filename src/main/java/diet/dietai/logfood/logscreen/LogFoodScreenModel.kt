package diet.dietai.logfood.logscreen

/** The screen's model is [LogFoodViewModel]; callers written against the screen-model name reach it here. */
typealias LogFoodScreenModel = LogFoodViewModel

/** The assisted factory the screen asks for is the component's [LogFoodNavigable] key. */
typealias LogFoodScreenModelFactory = LogFoodNavigable
