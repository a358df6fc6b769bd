package diet.dietai.core.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout

/*
 * The Health Connect promo banner's pieces that HCPromoBannerLayoutContent names by their shrunk
 * holders (the button's constraints and the button's click), and the banner itself.
 */

/**
 * The Health Connect promo banner, whose ConstraintLayout the shrunk build inlined (the HCPromoBanner*
 * lambdas): the logo, [description] (HTML) beside it and the "New" button, which calls [onClick].
 * The library's ConstraintLayout hosts the layout content; the content's own write of the content
 * tracker and its scope reset repeat what the library already did for this pass.
 */
@Composable
fun HCPromoBanner(description: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    ConstraintLayout(modifier) {
        val contentTracker = remember { mutableStateOf<Any?>(Unit, neverEqualPolicy()) }
        HCPromoBannerLayoutContent(contentTracker, this, {}, onClick, description).invoke(currentComposer, 0)
    }
}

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
