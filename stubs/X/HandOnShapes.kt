// Hand-on layer (log food part): X.f, the shrunk name of foundation's CornerBasedShape, which the
// decompiled code both declares values of and calls statics on (b is copy$default). Here it is the
// shape wrapped (drawn as the shape it wraps) with its statics on the companion.
@file:JvmName("HandOnShapes")
@file:Suppress("ClassName")

package X

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.graphics.Shape

class f(val shape: CornerBasedShape) : Shape by shape {
    companion object {
        /** shape.copy(topStart, topEnd, bottomEnd, bottomStart): bits 0..3 of mask keep the shape's own corner. */
        @JvmStatic
        fun b(shape: f, topStart: CornerSize?, topEnd: CornerSize?, bottomEnd: CornerSize?, bottomStart: CornerSize?,
              mask: Int): CornerBasedShape = shape.shape.copy(
            if (mask and 1 != 0 || topStart == null) shape.shape.topStart else topStart,
            if (mask and 2 != 0 || topEnd == null) shape.shape.topEnd else topEnd,
            if (mask and 4 != 0 || bottomEnd == null) shape.shape.bottomEnd else bottomEnd,
            if (mask and 8 != 0 || bottomStart == null) shape.shape.bottomStart else bottomStart,
        )
    }
}
