/*
 * Parcelable screen argument with an optional logged exercise and an optional Long date.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ExerciseLogScreenParams(val log: UserLoggedExerciseModel?, val date: Long?) : Parcelable
