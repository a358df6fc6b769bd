// Hand-on layer: ranges.Interval / ranges.FloatInterval are Kotlin's closed float range
// (ClosedFloatingPointRange<Float>, built by Float.rangeTo).
@file:JvmName("HandOnRangesKt")
@file:Suppress("FunctionName")

package ranges

typealias Interval = ClosedFloatingPointRange<Float>

/** start..end */
fun FloatInterval(start: Float, end: Float): ClosedFloatingPointRange<Float> = start..end
