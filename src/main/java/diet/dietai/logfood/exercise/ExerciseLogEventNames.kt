package diet.dietai.logfood.exercise

/** The exercise description typed by the user, under the name the model reads. */
val ExerciseLogScreenEvents.NEW_EXERCISE_FROM_TEXT.text: String
    get() = description
