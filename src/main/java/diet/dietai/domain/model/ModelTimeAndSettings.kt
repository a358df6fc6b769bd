package diet.dietai.domain.model

import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.models.HCAppIdNameContainer
import diet.dietai.core.common.utils.HcAppIdNamesConfig
import extensions.forMetricSystem
import java.time.LocalDateTime
import java.time.ZoneId

/** A local date-time as the database stores times: epoch milliseconds in the device's zone. */
internal fun LocalDateTime.toDatabaseTimeSTamp(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** The exercise's Health Connect exercise types (its hCExerciseType, by its Java getter's name). */
internal fun ExerciseModel.getHCExerciseType(): Set<Int> = hCExerciseType

/** The "hcAppIdNames" setting's current value, as the logged meal reads it. */
internal object HcAppIdNamesHolder {
    val appIdNames: HCAppIdNameContainer
        get() = HcAppIdNamesConfig.INSTANCE.read() as HCAppIdNameContainer
}

/**
 * A height for the steps' summary, the app's string for it ("178 cm", or feet and inches); the
 * shrunk build called it through androidx.datastore.preferences.protobuf.L0_2.
 */
@androidx.compose.runtime.Composable
internal fun androidx.datastore.preferences.protobuf.L0_2.C(heightCm: Float, metric: diet.dietai.core.common.enums.MetricSystem): String =
    if (metric == diet.dietai.core.common.enums.MetricSystem.KGCM) {
        androidx.compose.ui.res.stringResource(2131887015, kotlin.math.round(heightCm).toInt())
    } else {
        val inches = kotlin.math.round(heightCm / 2.54f).toInt()
        androidx.compose.ui.res.stringResource(2131887016, inches / 12, inches % 12)
    }

/** Servings shown in a unit system, under the holder name the search result calls. */
internal object ServingFilter {
    fun filterByMetricSystem(
        servings: List<IngredientServing>?,
        metricSystem: diet.dietai.core.common.enums.MetricSystem
    ): List<IngredientServing>? = servings.forMetricSystem(metricSystem)
}
