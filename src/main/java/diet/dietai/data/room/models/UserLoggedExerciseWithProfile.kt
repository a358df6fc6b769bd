/*
 * Pairs a stored exercise entity with a nullable profile entity and a nullable hcAppId, so either
 * can be missing.
 */
package diet.dietai.data.room.models

import androidx.annotation.Keep
import diet.dietai.data.room.tables.UserLoggedExerciseEntity
import diet.dietai.data.room.tables.UserProfileEntity

@Keep
class UserLoggedExerciseWithProfile(
    val userLoggedExerciseEntity: UserLoggedExerciseEntity,

    val userProfileEntity: UserProfileEntity?,

    val hcAppId: String?,
)
