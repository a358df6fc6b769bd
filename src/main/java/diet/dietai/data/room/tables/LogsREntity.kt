/*
 * Describes one log row with a default id from AppUtils.generateId(), a type, free-form text,
 * object, number and JSON slots, and two timestamps taken when the row is built. Two derived
 * properties read typed data back out: macronutrients parsed from MEAL_META messages and a food
 * string from RECENT_FOOD_LIST entries. Every other type gives null for both.
 */
package diet.dietai.data.room.tables

import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.MacroNutrients
import java.time.LocalDateTime

@Keep
@Suppress("unused")
data class LogsREntity(
    val logId: String = AppUtils.generateId(),
    val type: LogTypeRM,
    val message: String? = null,
    val object1: String? = null,
    val object2: String? = null,
    val number1: Int? = null,
    val number2: Int? = null,
    val json: String? = null,
    // Uses the synced reference time when available, otherwise the local clock.
    val creationTime: Long = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
        TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime)
    } else {
        a_2.c(LocalDateTime.now())
    },
    val updateTime: Long = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
        TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime)
    } else {
        a_2.c(LocalDateTime.now())
    }
) {
    // MEAL_META messages hold four "~~"-separated numbers; the third and fourth swap places here.
    val macroNutrient: MacroNutrients?
        get() = kotlin.runCatching {
            when (type) {
                // A null message becomes an empty list, which fails the size check and returns
                // null.
                LogTypeRM.MEAL_META -> (message?.split("~~") ?: listOf())
                    .let {
                        if (it.size != 4) null else {
                            // For example, "10~~20~~30~~40" yields arguments 10, 20, 40, 30. A
                            // non-numeric part throws, and runCatching turns that into null.
                            MacroNutrients(
                                it[0].toDouble(),
                                it[1].toDouble(),
                                it[3].toDouble(),
                                it[2].toDouble()
                            )
                        }
                    }

                else -> null
            }
        }
            .getOrNull()
    // The result is object1 only for RECENT_FOOD_LIST, and runCatching here wraps nothing more
    // than a plain field read.
    val recentFood: String?
        get() = kotlin.runCatching {
            when (type) {
                LogTypeRM.RECENT_FOOD_LIST -> object1
                else -> null
            }
        }.getOrNull()

    companion object
}
