/*
 * Draws one item of a weight ruler for the weight at a given index of a list, comparing weights by
 * their truncated tenths. Each call reads the shared current-weight, first-index and last-index
 * states, so the item follows the selected weight and those index bounds as they change. The item
 * is built in a fixed order: an optional highlight band between the target and the selected
 * weight, then either a tall marker line for the selected weight or a regular tick, and finally a
 * target label when the item holds the target weight. A regular tick's height and label come from
 * the modularity step in params, and its color fades near the first and last indices.
 */
package diet.dietai.feature.steps.components

import androidx.compose.runtime.*
import D0.U_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.lazy.e_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.State as a1_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.foundation.g
import com.google.android.gms.internal.firebase_auth_api.s
import diet.dietai.R
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.models.WeightContentParams
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.base.DietComponents
import theme.AppColors
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.material3.r
import androidx.compose.material3.s
import D0.a
import D0.b
import D0.c
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h

/**
 * Implements a function of an item scope, an index, a composer and an int flag word, so an
 * instance can be passed wherever that function type is expected. values gives the weight for each
 * index. A null targetWeight counts as 0. currentWeight, firstIndex and lastIndex are states read
 * on every call. params supplies weightItem, weightLine and modularity, and metricSystem only
 * affects the target label text.
 */
class WeightRulerItem(
    val values: List<Float>,
    val targetWeight: Float?,
    val params: WeightContentParams,
    val currentWeight: a1_2<Float>,
    val highlightEnabled: Boolean,
    val metricSystem: MetricSystem,
    val firstIndex : a1_2<Int>,
    val lastIndex : a1_2<Int>
) : (e_2, Int, m_2, Int) -> Unit {

    /**
     * Builds the item for values[index], so index must lie within values or the lookup throws
     * IndexOutOfBoundsException. None of the drawing runs unless the composer test below passes.
     */
    override fun invoke(
        items: e_2,
        index: Int,
        receiver: m_2,
        state: Int
    ) {
        val columnAlignment = androidx.compose.ui.c_2.p
        val bandAlignment = androidx.compose.ui.c_2.w
        val tickAlignment = androidx.compose.ui.c_2.x
        val composer = receiver as r_2
        var dirty = state
        // The 6 mask is tied to items and the 0x30 mask to index. Each is filled in from the
        // composer only when the caller left those bits at zero: 4 or 2 for items, 32 or 16 for
        // index.
        if ((state and 6) == 0) {
            dirty = (if (composer.g(items)) 4 else 2) or state
        }
        if ((state and 0x30) == 0) {
            // For example, with state 0 and both composer checks false, dirty becomes 2 or 16 =
            // 18. Since 18 and 0x93 is 18, not 146, the next test receives true. It receives false
            // only when bits 128, 16 and 2 are set and bit 1 is clear, and bit 128 can only come
            // from the caller's state.
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // Skip recomposition when the item scope and index are unchanged
        if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
            // This is the item's own weight, not the selected one; the selected weight is read
            // from the currentWeight state further down.
            val currentWeightValue = values[index]
            composer.d0(512094750)
            val noPadding = 0f
            val bandPadding = 8f
            // With a null target this becomes 0, so isTarget is then true only for items whose
            // tenths truncate to 0.
            val targetWeightValue = targetWeight ?: 0f
            val scale = 10f
            // Weights are compared in tenths
            val tenths = (currentWeightValue * scale).toInt()
            // Truncation drops everything past the first decimal. An item of 72.35 gives 723.5,
            // which truncates to 723, and a target of 72.38 gives 723.8, which also truncates to
            // 723, so the item counts as the target. toInt rounds toward zero, so negative
            // products truncate upward.
            val isTarget = (targetWeightValue * scale).toInt() == tenths
            // selectedWeightOf returns currentWeight.value, so this is the same tenths test that
            // later chooses the marker line over a regular tick.
            val isSelected = (selectedWeightOf(currentWeight) * scale).toInt() == tenths
            val modifier = androidx.compose.ui.q_2.a
            val itemModifier = f0_2.t(f0_2.c(modifier, 1.0f), params.weightItem.value)
            val boxPolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.h, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.m()
            val boxModifier = androidx.compose.ui.a_2.c(composer, itemModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            // The same sequence repeats for every row and column below, each with its own policy,
            // hash and modifier: measure policy, locals, the key hash when it changed, and then
            // the modifier, all passed through b_2.z.
            b_2.z(composer, boxPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.t.f
            b_2.z(composer, boxLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.t.j
            if (composer.S || composer.R() != boxHash) {
                F.d_2.x(boxHash, composer, boxHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            b_2.z(composer, boxModifier, setModifier)
            val bandShape = y_2.a
            // Highlight band between the target and the current weight
            if (highlightEnabled) {
                composer.d0(1968550876)
                // When the item is both the target and the selected weight, no band is built,
                // since there is no range between the two.
                if (isTarget && isSelected) {
                    composer.d0(1968549853)
                    composer.r(false)
                } else if (isTarget) {
                    composer.d0(1968647689)
                    // bottomPadding equals the 8 given to the tick rows, so the band rows and the
                    // tick rows share that inset.
                    val bottomPadding = noPadding + bandPadding
                    val bandModifier = androidx.compose.foundation.x_2.g(
                        f0_2.h(
                            f0_2.t(
                                d_2.w(
                                    modifier,
                                    if (currentWeight.value > targetWeightValue) params.weightItem.value / 2 else noPadding,
                                    0.0f, 0.0f, bottomPadding, 6
                                ),
                                params.weightItem.value / 2
                            ),
                            16f
                        ),
                        (composer.k(H_2.a) as F_2).h,
                        bandShape
                    )
                    val rowPolicy = androidx.compose.foundation.layout.x_2.a(j_2.c, bandAlignment, composer, 0)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowModifier = androidx.compose.ui.a_2.c(composer, bandModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b_2.z(composer, rowPolicy, setMeasurePolicy)
                    b_2.z(composer, rowLocals, setLocals)
                    if (composer.S || composer.R() != rowHash) {
                        F.d_2.x(rowHash, composer, rowHash, setKeyHash)
                    }
                    b_2.z(composer, rowModifier, setModifier)
                    composer.r(true)
                    composer.r(false)
                } else if (isSelected) {
                    composer.d0(1969233961)
                    val bottomPadding = noPadding + bandPadding
                    val bandModifier = androidx.compose.foundation.x_2.g(
                        f0_2.h(
                            f0_2.t(
                                d_2.w(
                                    modifier,
                                    if (currentWeight.value < targetWeightValue) params.weightItem.value / 2 else noPadding,
                                    0.0f, 0.0f, bottomPadding, 6
                                ),
                                params.weightItem.value / 2
                            ),
                            16f
                        ),
                        (composer.k(H_2.a) as F_2).h,
                        bandShape
                    )
                    val rowPolicy = androidx.compose.foundation.layout.x_2.a(j_2.c, bandAlignment, composer, 0)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowModifier = androidx.compose.ui.a_2.c(composer, bandModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b_2.z(composer, rowPolicy, setMeasurePolicy)
                    b_2.z(composer, rowLocals, setLocals)
                    if (composer.S || composer.R() != rowHash) {
                        F.d_2.x(rowHash, composer, rowHash, setKeyHash)
                    }
                    b_2.z(composer, rowModifier, setModifier)
                    composer.r(true)
                    composer.r(false)
                } else {
                    composer.d0(1969809104)
                    // Items strictly between the target and the selected weight get a band of full
                    // weightItem size, in either direction. With target 70 and selection 75, item
                    // 72 passes the first test, while 76 fails both. This test compares raw values
                    // rather than tenths.
                    if (currentWeightValue > targetWeightValue && currentWeightValue < currentWeight.value ||
                        currentWeightValue < targetWeightValue && currentWeightValue > currentWeight.value
                    ) {
                        composer.d0(1970183088)
                        val bandModifier = androidx.compose.foundation.x_2.g(
                            f0_2.h(
                                d_2.w(
                                    f0_2.t(modifier, params.weightItem.value),
                                    0.0f, 0.0f, 0.0f, noPadding + bandPadding, 7
                                ),
                                16f
                            ),
                            (composer.k(H_2.a) as F_2).h,
                            bandShape
                        )
                        // Unlike the end bands, which pass bandAlignment and 0, this row passes
                        // tickAlignment and 54, matching the tick rows below.
                        val rowPolicy = androidx.compose.foundation.layout.x_2.a(j_2.d, tickAlignment, composer, 54)
                        val rowHash = composer.T.hashCode()
                        val rowLocals = composer.m()
                        val rowModifier = androidx.compose.ui.a_2.c(composer, bandModifier)
                        composer.h0()
                        if (composer.S) {
                            composer.l(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        b_2.z(composer, rowPolicy, setMeasurePolicy)
                        b_2.z(composer, rowLocals, setLocals)
                        if (composer.S || composer.R() != rowHash) {
                            F.d_2.x(rowHash, composer, rowHash, setKeyHash)
                        }
                        b_2.z(composer, rowModifier, setModifier)
                        composer.r(true)
                        composer.r(false)
                    } else {
                        composer.d0(1962827191)
                        composer.r(false)
                    }
                    composer.r(false)
                }
            } else {
                // With highlighting turned off, no band of any kind is built for this item.
                composer.d0(1962827191)
            }
            composer.r(false)

            // This repeats the isSelected test, reading the state directly.
            if ((currentWeight.value * scale).toInt() == tenths) {
                // Marker line of the selected weight
                composer.d0(1971029233)
                val tickRowModifier = d_2.w(
                    f0_2.t(f0_2.c(modifier, 1.0f), params.weightItem.value),
                    0.0f, 0.0f, 0.0f, noPadding + bandPadding, 7
                )
                val rowPolicy = androidx.compose.foundation.layout.x_2.a(j_2.d, tickAlignment, composer, 54)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.m()
                val rowModifier = androidx.compose.ui.a_2.c(composer, tickRowModifier)
                composer.h0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.r0()
                }
                b_2.z(composer, rowPolicy, setMeasurePolicy)
                b_2.z(composer, rowLocals, setLocals)
                if (composer.S || composer.R() != rowHash) {
                    F.d_2.x(rowHash, composer, rowHash, setKeyHash)
                }
                b_2.z(composer, rowModifier, setModifier)
                // The marker line is built from 80 (88 on the target item) and weightLine + 1. It
                // takes the .f color of F_2 rather than the tick color, so it never fades with the
                // index bounds.
                val lineModifier = androidx.compose.foundation.x_2.g(
                    f0_2.t(
                        f0_2.h(modifier, 80 + (if (isTarget) bandPadding else noPadding)),
                        params.weightLine.value + 1
                    ),
                    (composer.k(H_2.a) as F_2).f,
                    bandShape
                )
                val columnPolicy = a0_2.a(j_2.a, columnAlignment, composer, 0)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.m()
                val columnModifier = androidx.compose.ui.a_2.c(composer, lineModifier)
                composer.h0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.r0()
                }
                b_2.z(composer, columnPolicy, setMeasurePolicy)
                b_2.z(composer, columnLocals, setLocals)
                if (composer.S || composer.R() != columnHash) {
                    F.d_2.x(columnHash, composer, columnHash, setKeyHash)
                }
                b_2.z(composer, columnModifier, setModifier)
                composer.r(true)
                composer.r(true)
                composer.r(false)
            } else {
                // Regular tick, taller on every modular step
                composer.d0(1971873301)
                // The result is 32 on modular steps and 16 otherwise, plus 8 on the target item.
                // With modularity 10, 72.0 gives 720 % 10 = 0 and a height of 32, while 72.3 gives
                // 16. A modularity of 0 makes the remainder throw ArithmeticException.
                val tickHeight = (if (tenths % params.modularity == 0) 32 else 16) + (if (isTarget) bandPadding else noPadding)
                val tickRowModifier = d_2.w(
                    f0_2.t(f0_2.c(modifier, 1.0f), params.weightItem.value),
                    0.0f, 0.0f, 0.0f, noPadding + bandPadding, 7
                )
                val rowPolicy = androidx.compose.foundation.layout.x_2.a(j_2.d, tickAlignment, composer, 54)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.m()
                val rowModifier = androidx.compose.ui.a_2.c(composer, tickRowModifier)
                composer.h0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.r0()
                }
                b_2.z(composer, rowPolicy, setMeasurePolicy)
                b_2.z(composer, rowLocals, setLocals)
                if (composer.S || composer.R() != rowHash) {
                    F.d_2.x(rowHash, composer, rowHash, setKeyHash)
                }
                b_2.z(composer, rowModifier, setModifier)

                // Ticks fade out over the first and last 11 items
                val arraySize = 11
                // Taking the 10 divisor below: a difference of 0 gives fraction 0, 5 gives 0.5 and
                // 10 gives 1.0. The same scale applies from lastIndex, and items more than 10 from
                // both bounds use 1.
                val weightDifferenceFirst = index - firstIndex.value
                val fraction: Float
                // The first bound is checked first, so an index within 10 of both bounds takes its
                // fraction from firstIndex. Indices before firstIndex give a negative difference
                // and fall through to the lastIndex test.
                if (weightDifferenceFirst in 0..<arraySize) {
                    fraction = (index - firstIndex.value) / 10f
                } else {
                    val weightDifferenceSecond = lastIndex.value - index
                    fraction = if (weightDifferenceSecond !in 0..<arraySize) {
                        1f
                    } else {
                        (lastIndex.value - index) / 10f
                    }
                }

                if (tenths % params.modularity == 0) {
                    composer.d0(1151418701)
                    // Only modular ticks get a number, formatted from this item's weight with the
                    // flag false.
                    val label = TimeUtils.formatNumber(currentWeightValue, false)
                    val labelStyle = (composer.k(L3_2.a) as J3_2).n
                    // The label color is built from the same fraction and tickColor as the line
                    // color of a non-target tick, so a label fades together with its tick.
                    val labelColor = androidx.compose.ui.graphics.t.c(fraction, AppColors.tickColor)
                    DietComponents.BaseText(
                        label,
                        f0_2.y(f0_2.o(d_2.s(modifier, noPadding), 24f), 2), labelColor, 0L, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, null, labelStyle, false, composer, 48, 0, 786424
                    )
                    com.google.android.gms.internal.firebase_auth_api.a_2.s(modifier, 4f, composer, false)
                } else {
                    composer.d0(1141562344)
                    composer.r(false)
                }
                // The line is sized by weightLine (plus 1 on the target item) and tickHeight.
                val lineModifier = f0_2.h(
                    f0_2.t(modifier, params.weightLine.value + (if (isTarget) 1f else noPadding)),
                    tickHeight
                )
                val lineColor: Long
                // The target tick takes the .o color of F_2, the same color as the target label,
                // and is not faded. All other ticks take the faded tick color.
                if (isTarget) {
                    composer.d0(-1763939066)
                    lineColor = (composer.k(H_2.a) as F_2).o
                    composer.r(false)
                } else {
                    composer.d0(-1763937840)
                    composer.r(false)
                    lineColor = androidx.compose.ui.graphics.t.c(fraction, AppColors.tickColor)
                }
                val lineBackground = androidx.compose.foundation.x_2.g(lineModifier, lineColor, bandShape)
                val columnPolicy = a0_2.a(j_2.a, columnAlignment, composer, 0)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.m()
                val columnModifier = androidx.compose.ui.a_2.c(composer, lineBackground)
                composer.h0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.r0()
                }
                b_2.z(composer, columnPolicy, setMeasurePolicy)
                b_2.z(composer, columnLocals, setLocals)
                if (composer.S || composer.R() != columnHash) {
                    F.d_2.x(columnHash, composer, columnHash, setKeyHash)
                }
                b_2.z(composer, columnModifier, setModifier)
                composer.r(true)
                composer.r(true)
                composer.r(false)
            }

            // Label of the target weight
            if (isTarget) {
                composer.d0(1973975535)
                // The text formats this item's weight, which equals the target only to the tenth,
                // rather than targetWeight itself, using metricSystem and the flag false.
                val targetText = I.e_2.H(
                    R.string.target_c_n_format,
                    arrayOf<Any>(TimeUtils.formatWeight(currentWeightValue, metricSystem, false)),
                    composer
                )
                val targetStyle = U_2.a(
                    (composer.k(L3_2.a) as J3_2).o, 0L, v.c_2.d0(8), null, null, 0L, 0L, null, 16777213
                )
                val targetColor = (composer.k(H_2.a) as F_2).o
                // The label uses the fixed sizes 30 and 120 and the c_2.v alignment, and its
                // padding and sizes start from noPadding, which is 0.
                DietComponents.BaseText(
                    targetText,
                    f0_2.w(
                        f0_2.y(
                            f0_2.o(
                                f0_2.k(
                                    f0_2.h(
                                        f0_2.t(d_2.w(modifier, 0.0f, 0.0f, 0.0f, noPadding, 7), noPadding),
                                        noPadding
                                    ),
                                    30f
                                ),
                                120f
                            ),
                            2
                        ),
                        androidx.compose.ui.c_2.v,
                        2
                    ),
                    targetColor, 0L, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, null, targetStyle, false, composer, 48, 0, 786424
                )
            } else {
                composer.d0(1962827191)
            }
            composer.r(false)
            composer.r(true)
            composer.r(false)
        } else {
            // This is the only call made when the composer test fails: no state is read and
            // values[index] is not accessed.
            composer.X()
        }
    }
}

/** The ruler's selected weight: the value of the current-weight state it draws against. */
private fun selectedWeightOf(currentWeight: a1_2<Float>): Float = currentWeight.value
