// Hand-on layer for androidx.compose.material3: the slider state's tick fractions and value fraction under their shrunk names (material3 1.3.2, internal, reached with the suppression).
@file:JvmName("HandOnSliderState")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

/** tickFractions. */
val SliderState.e: FloatArray get() = tickFractions

/** coercedValueAsFraction. */
fun SliderState.c(): Float = coercedValueAsFraction
