// Hand-on layer (log food part): X.f, foundation's CornerBasedShape, both as the type the decompiled
// code declares and as the static holder it calls (b is copy$default).
@file:JvmName("HandOnShapesD")
@file:Suppress("ClassName")

package X

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize

typealias f = CornerBasedShape

/** The holder's statics, read as X.f in expressions. */
@JvmField
val f: CornerBasedShapeStatics = CornerBasedShapeStatics

object CornerBasedShapeStatics {
    /** shape.copy(topStart, topEnd, bottomEnd, bottomStart): bits 0..3 of mask keep the shape's own corner. */
    @JvmStatic
    fun b(shape: CornerBasedShape, topStart: CornerSize?, topEnd: CornerSize?, bottomEnd: CornerSize?,
          bottomStart: CornerSize?, mask: Int): CornerBasedShape = shape.copy(
        if (mask and 1 != 0 || topStart == null) shape.topStart else topStart,
        if (mask and 2 != 0 || topEnd == null) shape.topEnd else topEnd,
        if (mask and 4 != 0 || bottomEnd == null) shape.bottomEnd else bottomEnd,
        if (mask and 8 != 0 || bottomStart == null) shape.bottomStart else bottomStart,
    )
}
