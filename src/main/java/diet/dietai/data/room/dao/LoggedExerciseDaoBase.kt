package diet.dietai.data.room.dao

import a2.c0
import androidx.room.util.performSuspending
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.data.room.models.UserLoggedExerciseEntityWithHCAppId
import diet.dietai.data.room.models.UserLoggedExerciseWithProfile
import diet.dietai.domain.model.UserLoggedExerciseWithProfileModel

/**
 * Both methods cast this to LoggedExerciseDaoImpl, so any other subclass throws ClassCastException
 * on the first call.
 */
abstract class LoggedExerciseDaoBase {

    val TAG: String = AppUtils.retrieveKlassName(c0::class)

    // Both queries run on the generated implementation's database as read-only, outside a transaction.
    @Suppress("UNCHECKED_CAST")
    suspend fun loadLoggedExercises(userId: Long, condition: String) =
        (this as LoggedExerciseDaoImpl).let { dao ->
            performSuspending(
                dao.db,
                true,
                false,
                LoggedExerciseQuery2(condition, TAG, userId, dao, 1)
            ) as Iterable<UserLoggedExerciseEntityWithHCAppId>
        }.map {
            // The hcAppId comes from the joined row, not the entity.
            it.userLoggedExerciseEntity.toLoggedExercise(it.hcAppId)
        }

    /**
     * The query built with 0 must yield UserLoggedExerciseWithProfile rows. The cast is unchecked,
     * so a mismatch only fails inside map. A row without a profile is kept, with a null profile
     * model.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadLoggedExercisesWithProfiles(
        userId: Long,
        condition: String
    ): List<UserLoggedExerciseWithProfileModel> =
        (this as LoggedExerciseDaoImpl).let { dao ->
            performSuspending(
                dao.db,
                true,
                false,
                LoggedExerciseQuery2(condition, TAG, userId, dao, 0)
            ) as Iterable<UserLoggedExerciseWithProfile>
        }.map { userLoggedExerciseWithProfile ->
            UserLoggedExerciseWithProfileModel(
                userLoggedExerciseWithProfile.userLoggedExerciseEntity.toLoggedExercise(
                    userLoggedExerciseWithProfile.hcAppId
                ),
                userLoggedExerciseWithProfile.userProfileEntity?.toDataModel()
            )
        }

    /** The exercises changed after [time], each with its Health Connect source app. */
    suspend fun loadLoggedExercisesByTime(time: Long, user: String) = loadLoggedExercises(time, user)

    /** The exercises changed after [time], each with the profile of its day. */
    suspend fun loadLoggedExercisesWithProfilesByTime(time: Long, user: String) =
        loadLoggedExercisesWithProfiles(time, user)

    /** The Health Connect record type the exercises are synced as. */
    val exRecordName: String get() = TAG

    /** Marks the exercise deleted, stamped [time]. */
    abstract suspend fun setUpdateTime(randomId: String, time: Long)

    abstract suspend fun insertLoggedExercises(list: List<diet.dietai.data.room.tables.UserLoggedExerciseEntity>)

    /** The user's live exercises, newest change first, re-read whenever the table changes. */
    abstract fun observeUserExercises(userId: String): kotlinx.coroutines.flow.Flow<List<diet.dietai.data.room.tables.UserLoggedExerciseEntity>>
}
