// Hand-on layer: the shrunk build's static holder androidx.work.impl.model.c_2 also holds
// constraintlayout's VerticalAnchorable.linkTo$default (mask bit 2: margin defaulted).
@file:JvmName("HandOnConstraintLinks")
@file:Suppress("ClassName")

package androidx.work.impl.model

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object c_2 {
    @JvmStatic
    fun r(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
}
