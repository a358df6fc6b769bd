/*
 * Turns the configured step name strings into StepViewEnum values, keeping their order and
 * duplicates and dropping unmatched names. It also exposes a haptic flag stored as an int.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep
import diet.dietai.core.common.enums.StepViewEnum

@Keep
data class StepData(
    /** порядок шагов, учитываются только значения из StepViewEnum*/
    private val stepOrderList: List<String>,
    private val stepMode: Int,
    private val hapticEnabled: Int,
) {
    /** кеш для быстрого использования*/
    private var cacheList: List<StepViewEnum>? = null

    fun getEnumList(): List<StepViewEnum> {

        // An empty result is never kept as cached, so a list with no matches is rebuilt on every
        // call.
        if (cacheList.isNullOrEmpty()) {
            val tmp = mutableListOf<StepViewEnum>()

            stepOrderList.forEach { str ->
                StepViewEnum.entries.firstOrNull { it.value == str }?.let { e ->
                    tmp.add(e)
                }
            }
            cacheList = tmp
        }

        return cacheList ?: emptyList()
    }

    fun isHapticEnabled(): Boolean = hapticEnabled == 1

    companion object
}
