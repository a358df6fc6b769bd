/*
 * Pairs a logged exercise with a profile that may be null, parcelable as one unit.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserLoggedExerciseWithProfileModel(
    val exercise: UserLoggedExerciseModel,
    val profile : ProfileDataModel?
): Parcelable
