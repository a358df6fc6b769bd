/*
 * One immutable snapshot of the steps screen, changed through copy, as the profile collector does
 * for profileDataModel. Only purpose and the two required steps must be given; the rest default to
 * null or NONE.
 */
package diet.dietai.feature.steps.main

import diet.dietai.core.common.enums.StepExtraDetail
import diet.dietai.core.common.enums.StepLogChoice
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.domain.model.ProfileDataModel

data class StepsUIState(
    val purpose: StepViewPurpose,
    val currentStep: StepViewEnum,
    val startStep: StepViewEnum,
    val endStep: StepViewEnum? = null,
    val profileDataModel: ProfileDataModel? = null,
    val extraTextChoice: StepExtraDetail = StepExtraDetail.NONE,
    val logChoice: StepLogChoice = StepLogChoice.NONE,
)
