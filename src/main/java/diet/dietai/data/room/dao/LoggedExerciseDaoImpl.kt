package diet.dietai.data.room.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import diet.dietai.data.room.Converters
import diet.dietai.data.room.tables.UserLoggedExerciseEntity

/** The generated exercise DAO under the names its query pieces cast it to. */
typealias LoggedExerciseDao_Impl = LoggedExerciseDaoImpl
typealias DbConverters = LoggedExerciseDaoImpl
typealias UserLoggedExerciseDao = LoggedExerciseDaoImpl
typealias ExerciseLogDao = LoggedExerciseDaoBase

/**
 * Generated implementation of [LoggedExerciseDaoBase] (UserLoggedExerciseEntity); the database
 * hands it out as loggedExerciseDao() (index 10).
 */
class LoggedExerciseDaoImpl(@JvmField val db: RoomDatabase) : LoggedExerciseDaoBase() {
    val database: RoomDatabase get() = db

    @JvmField
    val converters = Converters()

    val typeConverters: Converters get() = converters

    /** Upsert keyed by randomId. */
    @JvmField
    val entityAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(RoomEntityInsertAdapter(this, 2), RoomEntityUpdateAdapter(this, 2))

    override suspend fun setUpdateTime(randomId: String, time: Long) {
        performSuspending(db, false, true, UserSyncAction(randomId, 0, time))
    }

    override suspend fun insertLoggedExercises(list: List<UserLoggedExerciseEntity>) {
        performSuspending(db, false, true) { entityAdapter.upsert(it, list) }
    }
}
