/*
 * Maps each emitted user to that user's current measurement records; on a new user, flatMapLatest
 * cancels the previous user's stream and follows the new one.
 */
package diet.dietai.homepage.main.tabscreenmodel

import diet.dietai.data.room.repository.MeasurementRepository
import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<UserAuthModel>.observeMeasurements(
    measurementRepository: MeasurementRepository,
) = flatMapLatest { userModel ->
    measurementRepository.getCurrentRecords(userModel.userId)
}
