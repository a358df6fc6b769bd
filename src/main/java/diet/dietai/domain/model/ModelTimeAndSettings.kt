package diet.dietai.domain.model

import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.models.HCAppIdNameContainer
import diet.dietai.core.common.utils.HcAppIdNamesConfig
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
