package androidx.compose.material3.internal

import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.data.user.profile.UserProfileCollector
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.domain.model.ProfileDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8 merged the app's flow operators into this class under a library package; [kind] picks one.
 * Kind 2: the profile repository's profile flow, each merged row mapped through
 * UserProfileCollector (a missing row becomes the stored profile).
 */
class P_2(
    private val upstream: Flow<UserProfileEntity?>,
    private val owner: Any,
    private val kind: Int
) : Flow<ProfileDataModel> {
    override suspend fun collect(collector: FlowCollector<ProfileDataModel>) {
        when (kind) {
            2 -> upstream.collect(UserProfileCollector(collector, owner as UserProfileRepositoryImpl))
            else -> throw IllegalArgumentException("P_2 kind $kind is not joined yet")
        }
    }
}
