/*
 * Suspend function returning the account profile when it is non-null, otherwise the guest profile,
 * which may also be null.
 */
package diet.dietai.data.room.dao

import diet.dietai.data.room.tables.UserProfileEntity

class ProfileMergeLambda : suspend (UserProfileEntity?, UserProfileEntity?) -> UserProfileEntity? {
    override suspend fun invoke(
        accountProfile: UserProfileEntity?,
        guestProfile: UserProfileEntity?,
    ): UserProfileEntity? = accountProfile ?: guestProfile
}
