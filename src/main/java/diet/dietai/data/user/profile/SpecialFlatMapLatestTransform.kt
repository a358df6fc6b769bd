/*
 * For one auth state, passes the store's database, the UserProfileEntity table name and a
 * DaoLambda keyed by the user's id to f.p. It then hands the result a UserProfileCollector, which
 * forwards each entity, or a built default, to the given collector.
 */
package diet.dietai.data.user.profile

import diet.dietai.data.room.dao.DaoLambda
import diet.dietai.data.room.dao.ProfileStore
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserAuthModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.k_2
import kotlinx.coroutines.flow.a

class SpecialFlatMapLatestTransform (private val owner: UserProfileModelRepositoryImp) {
    private val editor: ProfileStore = owner.userProfileDao as ProfileStore

    suspend operator fun invoke(collector: FlowCollector<ProfileDataModel> , it: UserAuthModel) {
        val flow = androidx.work.impl.model.f.p(
            editor.database,
            false,
            arrayOf("UserProfileEntity"),
            DaoLambda(2, it.userId, editor),
        )
          k_2.l(collector)
        flow.a(UserProfileCollector(collector,owner))
    }


}
