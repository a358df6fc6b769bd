package diet.dietai.logfood.exercise

import diet.dietai.core.common.enums.ExerciseLevelEnums

/** The exercise description typed by the user, under the name the model reads. */
val ExerciseLogScreenEvents.NEW_EXERCISE_FROM_TEXT.text: String
    get() = description

/** The exercise log screen's selected exercise unit is the update dialog's data. */
typealias ExerciseUnit = ExerciseUpdateDialogData

/** The unit's exercise id, under the name the screen reads. */
val ExerciseUpdateDialogData.exerciseId: String
    get() = id

/** The item's level, minutes and selection under the names the screen and its rows read. */
val ExerciseItemData.levelEnums: ExerciseLevelEnums
    get() = type
val ExerciseItemData.minutes: Int
    get() = minute
