/*
 * Emits the profile for whichever day viewModel.dateFlow currently holds, and switches to a new
 * repository query on each date change.
 */
package diet.dietai.homepage.main

import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<ProfileDataModel?>.specialProfileStateTransform(
    userAuth: UserAuthModel,
    viewModel: HomePageMainScreenModel
) {
    // The inner profile flow may not complete, so transformLatest is needed to cancel it on a date
    // change; a plain transform would stay inside the first date's flow.
    emitAll(
        viewModel.dateFlow.transformLatest { yyyyMMdd ->
            profileStateInnerTransform(yyyyMMdd, viewModel, userAuth)
        }
    )
}
