/*
 * Pairs the screen model with one weekly plan, so that calling the instance as a suspend function
 * saves that plan through the model's repository.
 */
package diet.dietai.feature.dietresult.main

import diet.dietai.domain.model.UserWeeklyPlanDataModel

internal class SaveDietPlanCoroutine(private val screenModel: DietResultScreenModel, private val dietPlan: UserWeeklyPlanDataModel) {

    suspend operator fun invoke() {
        screenModel.dietPlanRepository.saveWeeklyPlan(dietPlan)

    }
}
