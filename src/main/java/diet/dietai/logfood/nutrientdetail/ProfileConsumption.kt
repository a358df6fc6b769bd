package diet.dietai.logfood.nutrientdetail

import diet.dietai.domain.model.ProfileDataModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

// Restarts the consumption query for the profile whenever the selected day changes.
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun NutrientDetailScreenModel.profileConsumption(collector: FlowCollector<Any?>, model: ProfileDataModel) {
    // transformLatest cancels the running query whenever consumptionDay emits, so values for a
    // previously selected day are never emitted after a switch.
    collector.emitAll(
        consumptionDay.transformLatest<Int, Any?> { day -> consumptionFlow(this, day, model) }
    )
}
