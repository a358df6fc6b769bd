/*
 * Collects a wheel's settings with defaults: slices, two ring colors, a target index, turn count,
 * duration and two gradient stop lists.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep

/**
 * Each color stop pairs a 0 to 1 fraction with a Long color.
 */
@Keep
data class WheelOptions(
    val slices: List<WheelSlice> = emptyList(),
    val ringColor: Long = 0xFF1E49F5,
    val innerRingColor: Long = 0xFFE9D26E,
    val fixedTargetIndex: Int = 2,
    val fullTurnCount: Int = 3,
    val animationDuration: Int = 6000,
    val colorStops: List<Pair<Float, Long>> = listOf(
        0.0f to 0xFF4A90FA,
        0.50f to 0xFF764FE5,
        1.0f to 0xFFFF4B7A
    ),
    val colorStopsWhiteBg: List<Pair<Float, Long>> = listOf(
        0.0f to 0xFFF3F3F3,
        1f to 0xFFFFFFFF
    )
)
