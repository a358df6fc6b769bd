/*
 * Lays out the table in several passes. Every title and description is composed and measured with
 * a shared Ref.LongRef seeded from its style's maxFontSize, and the refs are read back once both
 * loops end. Each row is then measured with those settled values and the row heights are summed
 * against the height limit. Last, the real content is composed with that flag and the result is
 * sized. invoke picks one of two variants that run the same steps.
 */
package app.ui.table

import D0.U_2

import androidx.compose.ui.layout.J0_2
import androidx.compose.ui.layout.b0_2
import androidx.compose.ui.layout.t
import androidx.compose.ui.layout.E
import androidx.compose.ui.layout.a
import androidx.compose.ui.layout.b

import diet.dietai.core.ui.base.FontSizeRange

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import t9.n_2
import D0.a
import D0.b
import D0.c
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

/**
 * Measures every title and description to find the common font size, checks whether all rows
 * fit into the available height and then lays out the content.
 */
class TableLayout(
    val spacing: Float,
    val titleTextStyle: FontSizeRange,
    val titles: ArrayList<String>,
    val descTextStyle: FontSizeRange,
    val descriptions: ArrayList<String>,
    val rows: List<Triple<*, *, *>>,
    val titleSlot: U_2,
    val descSlot: U_2,
    val kind: Int
) : Function2<J0_2, O0.a_2, Any?> {

    /**
     * kind 0 selects invoke0, and every other value selects invoke1.
     */
    override fun invoke(p1: J0_2, p2: O0.a_2): Any? {
        when (kind) {
            0 -> return invoke0(p1, p2)
            else -> return invoke1(p1, p2)
        }
    }

    private fun invoke0(p1: J0_2, p2: O0.a_2): Any? {
        val subcomposeLayout: J0_2 = p1
        val constraints = p2.a

        var iconSizePx = subcomposeLayout.l0(spacing)
        var gapPx = subcomposeLayout.l0(8f)
        // The text width is the O0.a_2.i limit minus the l0 results for spacing and 8f, floored at
        // zero before it goes to O0.b_2.b. For example, 300 - 24 - 8 gives 268, while 20 - 24 - 8
        // is clamped to 0.
        val availableWidth = (O0.a_2.i(constraints) - iconSizePx - gapPx)
            .coerceAtLeast(0)
            .let { O0.b_2.b(it, 0, 13) }

        // The DeleteAccountContinuation of every title gets this same ref. Its value after the
        // loop is passed on to TableRowContent as titleFontSize and to FetchNutrientsContinuation.
        val maxTitleHeight = Ref.LongRef().apply { element = titleTextStyle.maxFontSize }
        // The measure result is thrown away, so these calls matter only for their effect on
        // maxTitleHeight. A title whose t call returns an empty list is skipped. Each key joins a
        // prefix unique to its loop with the index.
        titles.forEachIndexed { index, text ->
            subcomposeLayout.t(
                "title_measure_$index",
                m0.b_2(-668864266, DeleteAccountContinuation(text, titleTextStyle, titleSlot, maxTitleHeight, 2), true)
            ).firstOrNull()?.E(availableWidth)
        }

        val maxDescHeight = Ref.LongRef().apply { element = descTextStyle.maxFontSize }
        descriptions.forEachIndexed { index, text ->
            subcomposeLayout.t(
                "desc_measure_$index",
                m0.b_2(528025311, DeleteAccountContinuation(text, descTextStyle, descSlot, maxDescHeight, 3), true)
            ).firstOrNull()?.E(availableWidth)
        }

        // These are read only after both loops have finished, so every row and the content see the
        // same values.
        val finalTitleHeight = maxTitleHeight.element
        val finalDescHeight = maxDescHeight.element
        var totalSupplementaryHeight = 0

        // Rows are measured at the full O0.a_2.i width rather than availableWidth. The b of each
        // row's first measured item is added to the total, and a row with no items adds nothing.
        rows.forEachIndexed { index, _ ->
            subcomposeLayout.t(
                "row_measure_$index",
                m0.b_2(
                    1237650173,
                    TableRowContent(rows, index, spacing, titles, finalTitleHeight, titleSlot, descriptions, finalDescHeight, descSlot, 1),
                    true
                )
            ).firstOrNull()
                ?.E(O0.b_2.b(O0.a_2.i(constraints), 0, 13))
                ?.let { measuredContent ->
                    totalSupplementaryHeight += measuredContent.b
                }
        }
        // This is a boolean: true when the summed row heights fit within the O0.a_2.h limit. For
        // example, rows of 40, 40 and 50 sum to 130, which fails a limit of 120 and passes a limit
        // of 130.
        val dynamicMaxWidth = totalSupplementaryHeight <= O0.a_2.h(constraints)

        // invoke0 passes kind 1 to TableRowContent and kind 0 here and to OfflineFoodContinuation,
        // and invoke1 swaps these values.
        val delegate = FetchNutrientsContinuation(dynamicMaxWidth, rows, spacing, titles, finalTitleHeight, titleSlot, descriptions, finalDescHeight, descSlot, 0)
        val subcomposeMeasureScope = subcomposeLayout.t("content", m0.b_2(-425375513, delegate, true))
        // Content items are measured with the original constraints, not the narrowed text width.
        val measuredPlaceables = subcomposeMeasureScope.map { it.E(constraints) }
        // With no content items, the size falls back to the i and h limits of the constraints.
        val finalWidth = measuredPlaceables.maxOfOrNull { it.a } ?: O0.a_2.i(constraints)
        val finalHeight = measuredPlaceables.maxOfOrNull { it.b } ?: O0.a_2.h(constraints)

        return b0_2.p0(subcomposeLayout, finalWidth, finalHeight, OfflineFoodContinuation(0, measuredPlaceables))
    }

    /**
     * Same steps as invoke0, but with DeleteAccountContinuation kinds 0 and 1 instead of 2 and 3,
     * the swapped kinds noted above, and different integer keys for m0.b_2.
     */
    private fun invoke1(p1: J0_2, p2: O0.a_2): Any? {
        val subcomposeLayout: J0_2 = p1
        val constraints = p2.a

        var iconSizePx = subcomposeLayout.l0(spacing)
        var gapPx = subcomposeLayout.l0(8f)
        val availableWidth = (O0.a_2.i(constraints) - iconSizePx - gapPx)
            .coerceAtLeast(0)
            .let { O0.b_2.b(it, 0, 13) }

        val maxTitleHeight = Ref.LongRef().apply { element = titleTextStyle.maxFontSize }
        titles.forEachIndexed { index, text ->
            subcomposeLayout.t(
                "title_measure_$index",
                m0.b_2(-1632107119, DeleteAccountContinuation(text, titleTextStyle, titleSlot, maxTitleHeight, 0), true)
            ).firstOrNull()?.E(availableWidth)
        }

        val maxDescHeight = Ref.LongRef().apply { element = descTextStyle.maxFontSize }
        descriptions.forEachIndexed { index, text ->
            subcomposeLayout.t(
                "desc_measure_$index",
                m0.b_2(984473672, DeleteAccountContinuation(text, descTextStyle, descSlot, maxDescHeight, 1), true)
            ).firstOrNull()?.E(availableWidth)
        }

        val finalTitleHeight = maxTitleHeight.element
        val finalDescHeight = maxDescHeight.element
        var totalSupplementaryHeight = 0

        rows.forEachIndexed { index, _ ->
            subcomposeLayout.t(
                "row_measure_$index",
                m0.b_2(
                    919044330,
                    TableRowContent(rows, index, spacing, titles, finalTitleHeight, titleSlot, descriptions, finalDescHeight, descSlot, 0),
                    true
                )
            ).firstOrNull()
                ?.E(O0.b_2.b(O0.a_2.i(constraints), 0, 13))
                ?.let { measuredContent ->
                    totalSupplementaryHeight += measuredContent.b
                }
        }
        val dynamicMaxWidth = totalSupplementaryHeight <= O0.a_2.h(constraints)

        val delegate = FetchNutrientsContinuation(
            dynamicMaxWidth,
            rows, spacing, titles, finalTitleHeight, titleSlot, descriptions, finalDescHeight, descSlot, 1
        )

        val subcomposeMeasureScope = subcomposeLayout.t("content", m0.b_2(454040384, delegate, true))
        val measuredPlaceables = subcomposeMeasureScope.map { it.E(constraints) }
        val finalWidth = measuredPlaceables.maxOfOrNull { it.a } ?: O0.a_2.i(constraints)
        val finalHeight = measuredPlaceables.maxOfOrNull { it.b } ?: O0.a_2.h(constraints)

        return b0_2.p0(subcomposeLayout, finalWidth, finalHeight, OfflineFoodContinuation(1, measuredPlaceables))
    }
}
