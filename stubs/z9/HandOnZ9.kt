// Hand-on layer: z9 is the shrunk name of kotlin.ranges (j_2 = IntRange).
@file:JvmName("HandOnZ9")
package z9

typealias j_2 = IntRange
