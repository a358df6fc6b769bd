package diet.dietai.data.room.dao

import androidx.room.util.performSuspending
import diet.dietai.data.room.tables.UserProfileEntity

abstract class UserProfileResolver {
    /** Runs both profile queries and returns the first result, else the second. */
    suspend fun resolveProfile(userId: String, date: String): UserProfileEntity? {
        // This throws ClassCastException unless the instance is a UserProfileResolverImpl.
        val firstResolver = this as UserProfileResolverImpl
        // Both queries always run, even when this one already found a profile.
        val firstProfile: UserProfileEntity? = performSuspending(
            firstResolver.database,
            true,
            false,
            UserProfileQuery(userId, date, firstResolver, 2)
        ) as UserProfileEntity?
        val secondResolver = this as UserProfileResolverImpl
        val secondProfile: UserProfileEntity? = performSuspending(
            secondResolver.database,
            true,
            false,
            UserProfileQuery(userId, date, secondResolver, 0)
        ) as UserProfileEntity?
        // The result is null only when both queries return null.
        if (firstProfile == null) {
            return secondProfile
        }
        return firstProfile
    }

    /** The profile in force on [date]: the newest on or before it, else the first after it. */
    suspend fun getProfile(userId: String, date: String): UserProfileEntity? = resolveProfile(userId, date)

    abstract suspend fun upsert(entity: UserProfileEntity)

    abstract suspend fun insertProfiles(list: List<UserProfileEntity>)
}
