package metrics

/** A closed range of values in the user's unit (a slider's bounds, say). */
typealias MetricRange = ClosedFloatingPointRange<Float>

fun MetricRange(start: Float, endInclusive: Float): MetricRange = start..endInclusive
