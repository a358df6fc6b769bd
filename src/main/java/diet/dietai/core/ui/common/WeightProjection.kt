package diet.dietai.core.ui.common

import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.ProfileDataModel
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The weight on the date [atTime]: from [startWeight] now, changing by [weeklyChange] a week
 * towards [goalWeight] and stopping there. A date before now gives the start weight.
 */
fun ProfileDataModel.Companion.weightOnDate(startWeight: Float, goalWeight: Float, weeklyChange: Float, atTime: Long): Float {
    val weeks = max(0L, atTime - TimeUtils.currentTimeMillis()) / TimeUnit.DAYS.toMillis(7L).toFloat()
    val change = min(abs(weeklyChange) * weeks, abs(goalWeight - startWeight))
    return if (goalWeight >= startWeight) startWeight + change else startWeight - change
}
