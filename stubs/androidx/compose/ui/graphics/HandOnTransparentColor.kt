// Hand-on layer (log food part): y_2's colour member the logged meal panel's fade ends on.
@file:JvmName("HandOnTransparentColor")
@file:Suppress("unused")

package androidx.compose.ui.graphics

/** Color.Transparent as its packed value. */
fun y_2.s(): Long = Color.Transparent.value.toLong()
