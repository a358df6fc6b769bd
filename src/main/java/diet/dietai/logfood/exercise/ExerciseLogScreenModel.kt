package diet.dietai.logfood.exercise

/** The screen's model is [ExerciseLogViewModel]; callers written against the screen-model name reach it here. */
typealias ExerciseLogScreenModel = ExerciseLogViewModel

/** The assisted factory the screen asks for is the component's [ExerciseLogEvents] key. */
typealias ExerciseLogScreenModelFactory = ExerciseLogEvents
