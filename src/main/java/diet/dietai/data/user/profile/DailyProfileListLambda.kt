/*
 * Loads profile entities through the profile store's database with a read built from the given
 * time and user, then maps every entity to a domain profile.
 */
package diet.dietai.data.user.profile

import androidx.room.util.a_2
import diet.dietai.data.room.dao.ProfileStore
import diet.dietai.data.room.dao.RoomReadFunction
import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.domain.model.ProfileDataModel

import kotlinx.coroutines.CoroutineScope

class DailyProfileListLambda (private val owner: UserProfileModelRepositoryImp,
                                       val time: Long,
                                       val user: String) {
    /**
     * The cast makes construction throw ClassCastException when the owner's DAO is not a
     * ProfileStore.
     */
    private val editor: ProfileStore = owner.userProfileDao as ProfileStore

    suspend operator fun invoke(scope: CoroutineScope): List<ProfileDataModel>{
        // The result is cast to a list of entities; a non-list value fails here, but element types
        // are only checked when each item is used.
        val list: List<UserProfileEntity> = a_2.p(
            editor.database,
            true,
            false,
            RoomReadFunction(time, user, editor, 1)
        ) as List<UserProfileEntity>
        // An empty result yields an empty list.
        val profiles: List<ProfileDataModel> = list.map { it.toDataModel() }
        return profiles

    }
}
