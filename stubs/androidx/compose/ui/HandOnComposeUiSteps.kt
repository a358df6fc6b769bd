// Hand-on layer (steps part): the Alignment.Companion members the step contents read by their
// obfuscated names from Kotlin (Alignment.x for Alignment.CenterHorizontally, ...), as the c_2
// holder maps them for the decompiled callers.
@file:JvmName("HandOnComposeUiSteps")

package androidx.compose.ui

val Alignment.Companion.e: Alignment get() = c_2.e
val Alignment.Companion.p: Alignment.Vertical get() = c_2.p
val Alignment.Companion.t: Alignment.Vertical get() = c_2.t
val Alignment.Companion.v: Alignment.Vertical get() = c_2.v
val Alignment.Companion.w: Alignment.Horizontal get() = c_2.w
val Alignment.Companion.x: Alignment.Horizontal get() = c_2.x
val Alignment.Companion.y: Alignment.Horizontal get() = c_2.y
