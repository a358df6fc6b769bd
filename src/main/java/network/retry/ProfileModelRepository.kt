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

    /** Saves each profile a sync brought in; saving a profile schedules its reminders again. */
    suspend fun rescheduleReminders(profiles: List<ProfileDataModel>) = profiles.forEach { saveProfile(it) }

    /** The profiles of [userId] changed after [time], for the sync. */
    suspend fun getProfilesSince(time: Long, userId: String): List<ProfileDataModel>

    /** The current profile, under the names the screens read it by. */
    fun observeProfile(): StateFlow<ProfileDataModel> = profileState

    val profile: StateFlow<ProfileDataModel> get() = profileState

    val currentProfile: StateFlow<ProfileDataModel> get() = profileState

    val userProfileFlow: StateFlow<ProfileDataModel> get() = profileState

    fun updateProfile(profileDataModel: ProfileDataModel) = saveProfile(profileDataModel)

    /** The profile in force on [date] (yyyyMMdd) for the current user. */
    suspend fun getProfileByDate(date: String): ProfileDataModel = getProfile(profileState.value.userId, date)

    suspend fun loadProfile(userId: String, date: String): ProfileDataModel = getProfile(userId, date)

    /** The current profile. */
    fun getProfile(): ProfileDataModel = profileState.value

    fun save(profileDataModel: ProfileDataModel) = saveProfile(profileDataModel)
}
