package diet.dietai.data.room.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import diet.dietai.data.room.Converters
import diet.dietai.data.room.tables.UserProfileEntity

/** The generated profile DAO under the names its pieces cast it to. */
typealias ProfileStore = UserProfileResolverImpl
typealias UserProfileDao_Impl = UserProfileResolverImpl
typealias UserProfileQueryBlock = UserProfileQuery

/**
 * Generated implementation of [UserProfileResolver] (UserProfileEntity, one row per user and day);
 * the database hands it out as userProfileResolver() (index 11).
 */
class UserProfileResolverImpl(@JvmField val database: RoomDatabase) : UserProfileResolver() {
    val db: RoomDatabase get() = database

    @JvmField
    val converters = Converters()

    /** Upsert keyed by (userId, yyyymmdd). */
    @JvmField
    val entityAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(DaoInsertAdapter(this, 8), EntityUpdateAdapter(this, 6))

    override suspend fun upsert(entity: UserProfileEntity) {
        performSuspending(database, false, true) { entityAdapter.upsert(it, entity) }
    }

    override suspend fun insertProfiles(list: List<UserProfileEntity>) {
        performSuspending(database, false, true) { entityAdapter.upsert(it, list) }
    }

}

/** The profile merge as the shrunk build constructs it (with the coroutine completion it ignores). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProfileMergeTransform(completion: Any?): ProfileMergeLambda = ProfileMergeLambda()
