/*
 * Inserts one domain profile by converting it to an entity and passing it, in a one-element array,
 * to a_2.p together with the store's database and a DaoLambda.
 */
package diet.dietai.data.user.profile

import androidx.room.util.a_2
import diet.dietai.data.room.dao.DaoLambda
import diet.dietai.data.room.dao.ProfileStore
import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.domain.model.ProfileDataModel

import kotlinx.coroutines.CoroutineScope

class InsertProfileLambda (private val owner: UserProfileModelRepositoryImp,private val newProfile: ProfileDataModel) {
    /**
     * The store is the owner's DAO itself, so construction fails if that DAO is another type.
     */
    private val editor: ProfileStore = owner.userProfileDao as ProfileStore

    suspend operator fun invoke(scope: CoroutineScope) { a_2.p(
        editor.database,
        false,
        true,
        DaoLambda(4, editor, arrayOf(UserProfileEntity.toEntity(newProfile)))
    ) }
}
