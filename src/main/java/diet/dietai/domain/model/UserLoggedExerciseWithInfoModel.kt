/*
 * Pairs a logged exercise with its exercise definition and a non-null profile. The whole group can
 * be passed between Android components as one Parcelable.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.core.common.enums.ExerciseModel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserLoggedExerciseWithInfoModel(
    val loggedExercise: UserLoggedExerciseModel,
    val exercise: ExerciseModel,
    val profile : ProfileDataModel
) : Parcelable {
    companion object
}
