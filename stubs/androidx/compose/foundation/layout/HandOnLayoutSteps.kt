// Hand-on layer (steps part): the Arrangement members the step contents read by their obfuscated
// names from Kotlin (Arrangement.c for Arrangement.Top, ...), as the j_2 holder maps them.
@file:JvmName("HandOnLayoutSteps")

package androidx.compose.foundation.layout

val Arrangement.c: Arrangement.Vertical get() = j_2.c
val Arrangement.g: Arrangement.HorizontalOrVertical get() = j_2.g
