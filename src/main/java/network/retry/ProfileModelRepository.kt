package network.retry

import diet.dietai.domain.model.ProfileDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's profile: the current one, the one in force on a day, and saving a new version.
 */
interface ProfileModelRepository {
    val profileState: StateFlow<ProfileDataModel>

    fun observeProfile(user: String, yyyyMMdd: String): Flow<ProfileDataModel>

    suspend fun getProfile(userId: String, date: String): ProfileDataModel

    fun saveProfile(profileDataModel: ProfileDataModel)

    suspend fun saveHealthConnectRecords(list: List<*>)
}
