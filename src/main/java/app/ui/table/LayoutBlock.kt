/*
 * Places every entry of items into the placement scope given as p1, with mode choosing the
 * placement call. Modes 0 and 1 are identical and put each item at 0, 0 through scope.m; modes 3
 * and 4 also use 0, 0 but through PlacementStatics.q and k. Mode 2 treats the entries as pages,
 * each with its own placeables and stored offsets. Any other mode stacks the items along y. Items
 * are visited in list order and cast to their expected type, so an element of the wrong type
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.table

import androidx.compose.foundation.pager.h_2
import androidx.compose.ui.layout.l0_2
import androidx.compose.ui.layout.m0_2
import errors.Errors
import geometry.IntOffsetMath
import androidx.compose.ui.layout.m
import androidx.compose.ui.layout.b
import androidx.compose.ui.layout.PlacementStatics
import androidx.compose.ui.layout.A
import androidx.compose.ui.layout.v

/** Layout placement block; [mode] selects how the entries of [items] are placed. */
class LayoutBlock(val mode: Int, val items: ArrayList<*>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as l0_2
                val size = items.size
                var i = 0
                while (i < size) {
                    val item = items[i]
                    i++
                    scope.m(item as m0_2, 0, 0, 0.0f)
                }
                return Unit
            }
            1 -> {
                val scope = p1 as l0_2
                val size = items.size
                var i = 0
                while (i < size) {
                    val item = items[i]
                    i++
                    scope.m(item as m0_2, 0, 0, 0.0f)
                }
                return Unit
            }
            2 -> {
                val scope = p1 as l0_2
                val size = items.size
                for (i in 0 until size) {
                    val page = items[i] as h_2
                    val pagePlaceables = page.b
                    val vertical = page.g
                    // A page that still holds Int.MIN_VALUE in k is handed to Errors.illegalState
                    // before its offsets are read.
                    if (page.k == Int.MIN_VALUE) {
                        Errors.illegalState("position() should be called first")
                    }
                    val count = pagePlaceables.size
                    for (j in 0 until count) {
                        val placeable = pagePlaceables[j] as m0_2
                        val offsets = page.i
                        // Offsets hold two Ints per placeable, so placeable j reads offsets[2j] as
                        // x and offsets[2j + 1] as y; for example, j = 1 reads entries 2 and 3.
                        val index = j * 2
                        // With x = 5 and y = -3, y is masked to 0xFFFFFFFD so its sign bits cannot
                        // spill into the high half. That gives 0x00000005FFFFFFFD, to which page.c
                        // is added through IntOffsetMath.add.
                        val x = offsets[index]
                        // Offsets are stored as x, y pairs; packed into one long before adding the page offset
                        val offset = IntOffsetMath.add(
                            (offsets[index + 1].toLong() and 0xffffffffL) or (x.toLong() shl 32),
                            page.c
                        )
                        // page.g being true selects PlacementStatics.A; false selects v.
                        if (vertical) {
                            PlacementStatics.A(scope, placeable, offset)
                        } else {
                            PlacementStatics.v(scope, placeable, offset)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val scope = p1 as l0_2
                val size = items.size
                for (i in 0 until size) {
                    PlacementStatics.q(scope, items[i] as m0_2, 0, 0)
                }
                return Unit
            }
            4 -> {
                val scope = p1 as l0_2
                val size = items.size
                for (i in 0 until size) {
                    PlacementStatics.k(scope, items[i] as m0_2, 0, 0)
                }
                return Unit
            }
            else -> {
                // Stacks the placeables vertically
                val scope = p1 as l0_2
                val size = items.size
                // y grows by each placed item's b. Items with b of 10 and 20 are placed at y 0 and
                // 10, leaving y at 30.
                var y = 0
                var i = 0
                while (i < size) {
                    val item = items[i]
                    i++
                    val placeable = item as m0_2
                    scope.m(placeable, 0, y, 0.0f)
                    y += placeable.b
                }
                return Unit
            }
        }
    }
}
