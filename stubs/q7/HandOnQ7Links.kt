// Hand-on layer: the shrunk build's static holder q7.h_2 also holds constraintlayout's
// HorizontalAnchorable.linkTo (margin given, gone margin 0).
@file:JvmName("HandOnQ7Links")
@file:Suppress("ClassName")

package q7

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

object h_2 {
    @JvmStatic
    fun Z(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float) =
        anchorable.linkTo(anchor, margin.dp)
}
