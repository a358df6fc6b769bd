/*
 * Picks a text size for four lists of items and lays them out in one row or in two. Each trial
 * measures the rows with measureRowWidths at a candidate size and compares the widest result with
 * a quarter (one row) or half (two rows) of the available width. Sizes step down by 0.5sp from
 * minWidth/minHeight toward the lower bounds maxWidth/maxHeight. The chosen sizes and foundFit,
 * which is false for the two-row arrangement, then drive one final TwoRowContent composition.
 */
package diet.dietai.core.ui.common

import D0.U_2
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import D0.a
import D0.b
import D0.c

class TwoRowMeasurePolicy(
    val minWidth: TextUnit,
    val minHeight: TextUnit,
    val maxWidth: TextUnit,
    val maxHeight: TextUnit,
    val firstRowItems: List<Any?>,
    val secondRowItems: List<Any?>,
    val thirdRowItems: List<Any?>,
    val fourthRowItems: List<Any?>,
    val itemContent: U_2,
    val separatorContent: U_2,
    val spacing: Long,
    val gap: Float
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val layout = constraints.maxWidth
        var foundFit = true

        var crtWidth = minWidth
        var crtHeight = minHeight

        // With unbounded width no trial runs, so the content keeps minWidth/minHeight in the
        // one-row arrangement.
        if (layout != Int.MAX_VALUE) {
            // Integer division; e.g. 1000 px lets the widest measured width reach 250 px for one
            // row and 500 px for two.
            val maxRowWidth = layout / 4
            val maxHalfWidth = layout / 2

            val fit1 = measureRowWidths(
                scope, firstRowItems, secondRowItems, thirdRowItems, fourthRowItems,
                itemContent, separatorContent, spacing, gap,
                minWidth, minHeight, "1r_max"
            ).max() <= maxRowWidth

            if (!fit1) {
                // Shrink both sizes in 0.5sp steps until everything fits on one row.
                var oneRowWidth = (minWidth.value - 0.5f).sp
                var oneRowHeight = (minHeight.value - 0.5f).sp
                var fitsOneRow = false
                // Both sizes fall together, and the loop ends once either one passes its lower
                // bound; e.g. starting at 16sp with a 14sp bound it tries 15.5, 15, 14.5 and 14.
                // Each trial uses its own subcompose key because a slot id may be subcomposed only
                // once per measure pass.
                while (oneRowWidth >= maxWidth && oneRowHeight >= maxHeight) {
                    val ok = measureRowWidths(
                        scope, firstRowItems, secondRowItems, thirdRowItems, fourthRowItems,
                        itemContent, separatorContent, spacing, gap,
                        oneRowWidth, oneRowHeight, "1r_${oneRowWidth.value}_${oneRowHeight.value}"
                    ).max() <= maxRowWidth

                    if (ok) {
                        crtWidth = oneRowWidth
                        crtHeight = oneRowHeight
                        fitsOneRow = true
                        break
                    }
                    oneRowWidth = (oneRowWidth.value - 0.5f).sp
                    oneRowHeight = (oneRowHeight.value - 0.5f).sp
                }

                // No one-row size fits, so the two-row check restarts from the largest sizes.
                if (!fitsOneRow) {
                    // Fall back to two rows, shrinking again if needed.
                    foundFit = false
                    crtWidth = minWidth
                    crtHeight = minHeight

                    val fit2 = measureRowWidths(
                        scope, firstRowItems, secondRowItems, thirdRowItems, fourthRowItems,
                        itemContent, separatorContent, spacing, gap,
                        minWidth, minHeight, "2r_max"
                    ).max() <= maxHalfWidth

                    if (!fit2) {
                        var twoRowWidth = (minWidth.value - 0.5f).sp
                        var twoRowHeight = (minHeight.value - 0.5f).sp
                        while (twoRowWidth >= maxWidth && twoRowHeight >= maxHeight) {
                            val ok = measureRowWidths(
                                scope, firstRowItems, secondRowItems, thirdRowItems, fourthRowItems,
                                itemContent, separatorContent, spacing, gap,
                                twoRowWidth, twoRowHeight, "2r_${twoRowWidth.value}_${twoRowHeight.value}"
                            ).max() <= maxHalfWidth

                            if (ok) {
                                crtWidth = twoRowWidth
                                crtHeight = twoRowHeight
                                break
                            }
                            twoRowWidth = (twoRowWidth.value - 0.5f).sp
                            twoRowHeight = (twoRowHeight.value - 0.5f).sp
                        }

                        // This holds only when the loop ran out without a fit, so the lower bounds
                        // are used even though they failed the check.
                        if (twoRowWidth < maxWidth || twoRowHeight < maxHeight) {
                            crtWidth = maxWidth
                            crtHeight = maxHeight
                        }
                    }
                }
            }
        }

        // The chosen sizes are composed once more and measured against the real constraints; the
        // layout takes the content's size and places it at the origin.
        val final = scope.subcompose("final") {
            TwoRowContent(
                foundFit, firstRowItems, secondRowItems, thirdRowItems, fourthRowItems,
                itemContent, crtWidth, separatorContent, crtHeight, spacing, gap
            )
        }.first().measure(constraints)

        return scope.layout(final.width, final.height) {
            final.placeRelative(0, 0)
        }
    }
}
