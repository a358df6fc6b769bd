/*
 * Folds each incoming profile into the last-profile, UI and profile state flows, in that order,
 * then keeps re-emitting the last profile.
 */
package diet.dietai.feature.steps.main

import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.domain.model.ProfileDataModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update

/** `flatMapLatest` transform for each incoming profile: syncs the step state, then re-emits the last profile. */
class StepsFlatMapLatestCollector(private val screenModel: StepsScreenModel) {
    suspend fun collect(collector: FlowCollector<ProfileDataModel>, model: ProfileDataModel) {
        screenModel.lastProfile.update { model }
        screenModel.uiStateFlow.update {
            val profile =
                when (it.currentStep) {
                    // On START or GENDER the held profile is replaced whole; later steps keep
                    // their edits and take only userId and yyyymmdd, and a null profile stays
                    // null.
                    StepViewEnum.START, StepViewEnum.GENDER -> model
                    else -> it.profileDataModel?.copy(userId = model.userId, yyyymmdd = model.yyyymmdd)
                }
            it.copy(profileDataModel = profile)
        }

        screenModel.profileStateFlow.update {
            when (screenModel.uiStateFlow.value.currentStep) {
                StepViewEnum.START, StepViewEnum.GENDER -> model
                else -> it.copy(userId = model.userId, yyyymmdd = model.yyyymmdd)
            }
        }

        // lastProfile is a MutableStateFlow, whose collection never completes, so this call
        // suspends until its coroutine is cancelled.
        collector.emitAll(screenModel.lastProfile)
    }
}
