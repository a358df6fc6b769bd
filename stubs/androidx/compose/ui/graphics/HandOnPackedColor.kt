// Hand-on layer for Java files: a Color crosses Java boxed; the decompiled code reads its packed value (field a).
@file:JvmName("HandOnPackedColor")
package androidx.compose.ui.graphics

/** The packed Color.value of a boxed Color. */
fun packedColor(color: Any): Long = (color as Color).value.toLong()
