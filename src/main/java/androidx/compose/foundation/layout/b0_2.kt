package androidx.compose.foundation.layout

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

/**
 * The app's placement blocks that R8 merged into one class (a layout's `layout(w, h) { ... }`
 * body); [kind] selects which. Kind 3 is SegmentedButtonsLayout's row: every button at the shared
 * width from the left, each divider centred on the boundary after its button and inset from the
 * top by its own width. The other kinds' callers are not in the build yet and have no constructor
 * here.
 */
class b0_2(
    private val dividerWidth: Int,
    private val kind: Int,
    private val first: List<*>,
    private val second: List<*>,
    private val buttonWidth: Ref.IntRef,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val placement = scope as Placeable.PlacementScope
        when (kind) {
            3 -> with(placement) {
                first.forEachIndexed { index, button ->
                    (button as Placeable).place(index * buttonWidth.element, 0)
                }
                second.forEachIndexed { index, divider ->
                    (divider as Placeable).place((index + 1) * buttonWidth.element - dividerWidth / 2, dividerWidth)
                }
            }
            else -> throw IllegalStateException("placement kind $kind is not built")
        }
        return Unit
    }
}
