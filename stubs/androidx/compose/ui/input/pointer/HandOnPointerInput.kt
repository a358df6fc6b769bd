@file:JvmName("HandOnPointerInput")
@file:Suppress("unused", "ClassName")

package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier

/** A holder the shrinker merged; b is Modifier.pointerInput(key1, block). */
object J_2 {
    @JvmStatic
    fun b(modifier: Modifier, key1: Any?, block: PointerInputEventHandler): Modifier = modifier.pointerInput(key1, block)
}
