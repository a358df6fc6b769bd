/*
 * Pairs a stored exercise entity with its hcAppId, which may be null.
 */
package diet.dietai.data.room.models

import androidx.annotation.Keep
import diet.dietai.data.room.tables.UserLoggedExerciseEntity

@Keep
class UserLoggedExerciseEntityWithHCAppId(
    val userLoggedExerciseEntity: UserLoggedExerciseEntity,

    val hcAppId: String?,
)
