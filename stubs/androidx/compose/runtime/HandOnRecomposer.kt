// Hand-on layer for androidx.compose.runtime: the Recomposer and its controlled compositions under their shrunk names (runtime 1.9.4).
@file:JvmName("HandOnRecomposer")
@file:Suppress("ClassName", "unused")

package androidx.compose.runtime

/** ControlledComposition, which the Recomposer's read and write observers record into. */
typealias x_2 = ControlledComposition

/** recordWriteOf(value). */
fun ControlledComposition.C(value: Any?) = recordWriteOf(value!!)

/** Recomposer. */
typealias D0_2 = Recomposer
