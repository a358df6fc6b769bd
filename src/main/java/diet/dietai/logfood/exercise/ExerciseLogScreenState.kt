package diet.dietai.logfood.exercise

import android.os.Parcel
import android.os.Parcelable
import diet.dietai.domain.model.ExerciseLogScreenParams
import kotlinx.parcelize.Parcelize

/**
 * Parcelable state holding the [ExerciseLogScreenParams] of the exercise log screen.
 */
@Parcelize
data class ExerciseLogScreenState(
    val params: ExerciseLogScreenParams,
) : Parcelable
