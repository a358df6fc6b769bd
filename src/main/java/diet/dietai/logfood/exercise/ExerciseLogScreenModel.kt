package diet.dietai.logfood.exercise

/** The screen's model is [ExerciseLogViewModel]; callers written against the screen-model name reach it here. */
typealias ExerciseLogScreenModel = ExerciseLogViewModel
