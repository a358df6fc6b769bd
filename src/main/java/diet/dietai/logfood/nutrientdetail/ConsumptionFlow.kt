package diet.dietai.logfood.nutrientdetail

import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.ProfileDataModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits the consumption of the selected nutrient for the day [value] days before today; -1 selects the epoch start date.
internal suspend fun NutrientDetailScreenModel.consumptionFlow(collector: FlowCollector<Any?>, value: Number, model: ProfileDataModel) {
    val intValue = value.toInt()
    // -1 is a sentinel for the epoch start date. Any other value counts back from today, so 0
    // means today and 1 yesterday.
    val localDay = if (intValue == -1) TimeUtils.epochMillisToDate(0L) else TimeUtils.now().minusDays(intValue.toLong())
    val formattedDate = localDay.format(TimeUtils.dateKeyFormatter())
    // Suspends here until the repository flow completes or the caller cancels.
    collector.emitAll(
        loggedMealRepository.observeNutrientConsumption(model, params.nutrient, model.userId, formattedDate)
    )
}
