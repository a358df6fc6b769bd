// Hand-on layer for androidx.compose.material3: the slider's colours and defaults under their shrunk names (material3 1.3, internal members reached with the suppression).
@file:JvmName("HandOnSliderColors")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

/** SliderColors. */
typealias q2_2 = SliderColors

/** trackColor(enabled, active) as packed colour bits. */
fun SliderColors.a(enabled: Boolean, active: Boolean): Long = trackColor(enabled, active).value.toLong()

/** SliderDefaults' fields (INSTANCE a, TrackStopIndicatorSize b, TickSize c). */
object v2_2 {
    /** SliderDefaults.TrackStopIndicatorSize in dp. */
    @JvmStatic val b: Float get() = SliderDefaults.TrackStopIndicatorSize.value
}
