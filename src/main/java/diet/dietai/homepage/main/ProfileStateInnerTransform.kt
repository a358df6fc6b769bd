/*
 * Emits every profile value that the profile repository reports for the given user and yyyyMMdd
 * day, passing each one unchanged to the collector.
 */
package diet.dietai.homepage.main

import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<ProfileDataModel?>.profileStateInnerTransform(
    yyyyMMdd: String,
    viewModel: HomePageMainScreenModel,
    userAuth: UserAuthModel
) {

    val userId = userAuth.userId

    // emitAll suspends until the repository flow completes, so the caller relies on
    // transformLatest to cancel it when the day changes.
    emitAll(
        viewModel.profileRepository
            .observeProfile(userId, yyyyMMdd)
    )
}
