package network.retry

import diet.dietai.core.common.enums.OpenFoodFactsCompletion
import diet.dietai.core.common.enums.StepViewPurpose

/** Analytics events the app reports. */
interface EventService {
    fun logStepOpen(stepViewEnum: String, purpose: StepViewPurpose)
    fun logStepClose(stepViewEnum: String, purpose: StepViewPurpose, durationMs: Long, isSuccess: Boolean)
    fun logShareFood(place: String, success: Boolean)

    /** As [logShareFood]: a logged meal shared (or not) from [place]. */
    fun logMealShared(place: String, success: Boolean) = logShareFood(place, success)
    fun logShareDiet(place: String, daily: Boolean, success: Boolean)
    fun logOpenFoodFactsCompleted(barcode: Long, completion: OpenFoodFactsCompletion)
    fun logBuyProClose(from: String, isIntroductory: Boolean, isSubscribed: Boolean)
    fun logBuyProOpen(from: String, isIntroductory: Boolean)
}
