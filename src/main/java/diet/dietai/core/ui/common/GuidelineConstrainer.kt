/*
 * Configures one composable inside a ConstraintLayout: after the call on the scope's anchors, it
 * sets the width to a percentage of the parent and centers the composable vertically on the
 * parent.
 */
package diet.dietai.core.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.c
import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.f
import androidx.work.impl.model.c_2

object GuidelineConstrainer : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val anchorable = scope.f
        val parent = scope.c
        c_2.r(anchorable, parent.e, 0f, 6)
        scope.width = o_2("30.000002%")
        scope.centerVerticallyTo(parent)
    }
}
