@file:JvmName("WaterAmountRange")

package z9

/**
 * The water wheels' steps, 1 to 60 (glasses one by one, other units times 50), under the range
 * name the water dialog builds them by.
 */
fun j_2(): IntRange = IntRange(1, 60)
