// Hand-on layer for androidx.compose.runtime: i0_2 (MutableFloatState) built as the shrunk code
// builds it, through its constructor (the real implementation class is internal): mutableFloatStateOf(value).
@file:JvmName("HandOnMutableFloatStateKt")
@file:Suppress("FunctionName")

package androidx.compose.runtime

fun i0_2(value: Float): MutableFloatState = mutableFloatStateOf(value)
