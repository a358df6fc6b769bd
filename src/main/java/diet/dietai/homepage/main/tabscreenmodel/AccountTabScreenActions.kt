/*
 * Account tab actions on the shared Action base; OPEN_STEPS names a purpose and starting step,
 * with endStep null unless given.
 */
package diet.dietai.homepage.main.tabscreenmodel

import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import app.state.Action

sealed class AccountTabScreenActions : Action() {
    data class OPEN_STEPS(
        val stepViewPurpose: StepViewPurpose,
        val step: StepViewEnum,
        val endStep: StepViewEnum? = null,
    ) :
        AccountTabScreenActions()
}
