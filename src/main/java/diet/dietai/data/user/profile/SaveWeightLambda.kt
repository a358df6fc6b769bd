/*
 * Records a profile's weight for the user held in the auth state, converting the weight to Double
 * and storing it through the measurement repository on the IO dispatcher.
 */
package diet.dietai.data.user.profile

import diet.dietai.auth.AuthStateHolder
import diet.dietai.data.room.repository.InsertWeightLambda
import diet.dietai.domain.model.ProfileDataModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveWeightLambda (private val owner: UserProfileModelRepositoryImp,
                                 private val profileDataModel: ProfileDataModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The profile's own userId is not read, so the weight goes to whichever user the auth
        // state holds at this moment.
        val userIdFromAuth: String = (owner.userAuthRepository as AuthStateHolder).userAuth.value.userId
        val weightKg: Double = profileDataModel.weightKg.toDouble()
        val userMeasurementRepository = owner.userMeasurementRepository;

        withContext(Dispatchers.IO) {
            InsertWeightLambda(userMeasurementRepository, userIdFromAuth, weightKg).invoke(this) // 顯式地調用invoke函數
        }
    }
}
