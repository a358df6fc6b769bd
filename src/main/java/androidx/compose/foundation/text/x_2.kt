package androidx.compose.foundation.text

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer-input handlers the shrinker merged into one class, picked by [kind]. Only the app's case
 * is here: 5, the photo preview's zoom (app.ui.compose.SwitchLambda 4), built with the preview's
 * remembered scale and offset states, which its graphics layer reads.
 */
class x_2(private val kind: Int, private val first: Any?, private val second: Any?) : PointerInputEventHandler {

    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            5 -> {
                val scale = first as MutableState<Float>
                val offset = second as MutableState<Offset>
                // Pinch scales the image, a drag (one or two fingers) moves it.
                detectTransformGestures { _, pan, zoom, _ ->
                    scale.value = scale.value * zoom
                    offset.value = offset.value + pan
                }
            }
            else -> throw IllegalArgumentException("x_2 case $kind")
        }
    }
}
