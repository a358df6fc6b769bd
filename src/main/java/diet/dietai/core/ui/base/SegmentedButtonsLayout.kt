/*
 * Lays out segmented buttons in one row of equal widths, together with a separate divider slot.
 * Kind 0 runs during composition and caches a kind 1 copy of itself as the measure policy for
 * A_2.b. Kind 1 measures: it subcomposes the buttons, splits maxWidth evenly among them and sizes
 * every button to one common height. It then subcomposes dividers from lastIndex and colors, and
 * reports a maxWidth by buttonHeight result.
 */
package diet.dietai.core.ui.base

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.f0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.J0_2
import androidx.compose.ui.layout.t
import androidx.compose.ui.layout.b
import androidx.compose.ui.layout.E
import kotlin.jvm.internal.Ref
import O0.a
import O0.b
import O0.c
import O0.e
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q

// kind 0 is the composable content, any other kind is the measure policy it remembers.
class SegmentedButtonsLayout(
    val content: m0.b_2,
    val spacing: Float,
    val colors: SegmentedButtonColors,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val modifier = f0_2.f(Modifier, 1.0f)
                    val invalid = composer.g(content) or composer.d(spacing) or composer.g(colors)
                    var measurePolicy = composer.R()
                    // A new policy is created whenever content, spacing or colors changed, or
                    // while the slot still holds l_2.a, so measuring always sees the current
                    // values of all three.
                    if (invalid || measurePolicy === l_2.a) {
                        measurePolicy = SegmentedButtonsLayout(content, spacing, colors, 1)
                        composer.o0(measurePolicy)
                    }
                    androidx.compose.ui.layout.A_2.b(modifier, measurePolicy as (Any?, Any?) -> Any?, composer, 6, 0)
                } else {
                    composer.X()
                }
                Unit
            }
            else -> {
                val scope = p1 as J0_2
                val constraints = p2 as O0.a_2
                val maxWidth = O0.a_2.i(constraints.a)
                val buttons = scope.t(SegmentedButtonsSlot.Buttons, content)
                val buttonCount = buttons.size
                val lastIndex = buttons.size - 1
                val dividerWidth = scope.l0(spacing)
                // Every button gets an equal share of the available width.
                val buttonWidth = Ref.IntRef()
                if (buttonCount > 0) {
                    // Integer division: a maxWidth of 1000 across 3 buttons gives 333 each,
                    // leaving 1 px unassigned. With no buttons, the IntRef keeps its default of 0.
                    buttonWidth.element = maxWidth / buttonCount
                }
                // The row is as tall as its tallest button, but never below the minimum.
                var buttonHeight = scope.l0(SegmentedButtonDefaults.iconSize)
                for (button in buttons) {
                    // Example: if l0(iconSize) gives 24 and button.b returns 36 and 40,
                    // buttonHeight ends at 40. A start value above every result is kept.
                    buttonHeight = maxOf(button.b(buttonWidth.element), buttonHeight)
                }
                val buttonPlaceables = buttons.map {
                    val width = buttonWidth.element
                    // Every button gets the same four arguments, buttonWidth twice and
                    // buttonHeight twice, so all of them are measured alike.
                    it.E(O0.a_2.a(width, width, buttonHeight, buttonHeight))
                }
                val dividerContent = m0.b_2(
                    -807179146,
                    com.patrykandpatrick.vico.compose.cartesian.a_2(lastIndex, colors),
                    true,
                )
                // Dividers are inset from the top and bottom by their own width.
                val dividerPlaceables = scope.t(SegmentedButtonsSlot.Divider, dividerContent).map {
                    // Example: a buttonHeight of 40 with a dividerWidth of 1 gives dividers 38
                    // tall.
                    val dividerHeight = buttonHeight - dividerWidth * 2
                    it.E(O0.a_2.a(dividerWidth, dividerWidth, dividerHeight, dividerHeight))
                }
                // buttonWidth is passed as the IntRef itself, so placement reads the same width
                // that measuring used.
                androidx.compose.ui.layout.b0_2.p0(
                    scope,
                    maxWidth,
                    buttonHeight,
                    androidx.compose.foundation.layout.b0_2(
                        dividerWidth,
                        3,
                        buttonPlaceables,
                        dividerPlaceables,
                        buttonWidth,
                    ),
                )
            }
        }
}
