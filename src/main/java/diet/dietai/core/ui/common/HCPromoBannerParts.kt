package diet.dietai.core.ui.common

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/*
 * The Health Connect promo banner's pieces that HCPromoBannerLayoutContent names by their shrunk
 * holders: the button's constraints and the button's click.
 */

/**
 * The banner's button: at the banner's end, centred vertically. It depends on no other child, so
 * the layout content stores it once; the text row ends 12 dp before its start.
 */
object AppComponent : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        val scope = argument as ConstrainScope
        scope.end.linkTo(scope.parent.end, 4.dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

/** The banner button's click: hands on to the banner's onClick (the only case, 0). */
class PromoBannerClickAction(
    private val onClick: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
