/*
 * Turns each emitted profile entity into a domain profile, falling back to
 * repository.buildProfile() for null, and passes it to the wrapped downstream collector.
 */
package diet.dietai.data.user.profile

import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.domain.model.ProfileDataModel

import kotlinx.coroutines.flow.FlowCollector

class UserProfileCollector(
    val downstream: FlowCollector<ProfileDataModel>,
    val repository: UserProfileModelRepositoryImp,
) : FlowCollector<UserProfileEntity?> {

    override suspend fun emit(value: UserProfileEntity?) {
        // A null emission still produces one downstream value.
        val profile = value?.toDataModel() ?: repository.buildProfile()
        downstream.emit(profile) // emit 是 suspend，就在 flow builder 的協程上下文裡
    }
}
