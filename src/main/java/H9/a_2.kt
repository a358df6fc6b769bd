package H9

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * A holder the shrinker merged across libraries and the app; [kind] picks the case. The app's case:
 * - 5: the Health Connect promo banner's logo (HCPromoBannerLayoutContent), constrained by the text
 *   row [first]: the row's own constraints (androidx.compose.foundation.text.Q_2, case 6) start it 4 dp
 *   after the logo's end and keep it 4 dp inside the banner's top and bottom; the logo takes the
 *   banner's start and the row's height (square through its aspect ratio).
 * Other cases belong to library code that runs its own copy.
 */
class a_2(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            5 -> {
                val scope = argument as ConstrainScope
                val row = first as ConstrainedLayoutReference
                scope.start.linkTo(scope.parent.start, 4.dp)
                scope.top.linkTo(row.top)
                scope.bottom.linkTo(row.bottom)
                scope.height = Dimension.fillToConstraints
            }
            else -> throw UnsupportedOperationException("library case $kind: the library runs its own copy")
        }
    }
}
