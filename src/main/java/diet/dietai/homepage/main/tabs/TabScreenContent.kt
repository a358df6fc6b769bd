/*
 * Draws a ChartComposables.TextChartLayout over badgeMenuItems whose content is a
 * MacroSummaryContent row, using this invoke's n_2 as that row's header size. A FontSizeRange
 * built from moreButtonStyle and a stored z_2 for selectedChartPointIndex are passed alongside.
 * When U returns false, only X is called.
 */
package diet.dietai.homepage.main.tabs

import androidx.compose.runtime.*
import D0.U_2

import O0.n_2

import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

import diet.dietai.core.ui.base.ChartComposables
import diet.dietai.core.ui.base.FontSizeRange

import kotlin.jvm.internal.Ref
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

class TabScreenContent(
    @JvmField val badgeMenuItems: List<Any?>,
    @JvmField val moreButtonStyle: U_2,
    @JvmField val selectedChartPointIndex: Int,
    @JvmField val sectionScrollTargetY: U_2,
    @JvmField val summaryTransitionValue: String,
    @JvmField val iconDrawableContentDesc: String,
    @JvmField val sectionTransitionProgress: Float,
    @JvmField val isChartPressed: Ref.ObjectRef<String>,
    @JvmField val chartScaleX: String,
    @JvmField val layoutOutError: String,
    @JvmField val chartEntryAnimatable: String
) : (n_2, m_2?, Int) -> Unit {
    override fun invoke(
        fontSize: n_2,
        composer: m_2?,
        changed: Int
    ) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as r_2).f(fontSize.a)) 4 else 2
        }
        val composerImpl = composer as r_2
        if (composerImpl.U(dirty and 1, (dirty and 0x13) != 18)) {
            val style = moreButtonStyle
            // The range pairs d0(7) with the b of the style's a.
            val range = FontSizeRange(v.c_2.d0(7), style.a.b)
            val index = selectedChartPointIndex
            val indexChanged = composerImpl.e(index)
            var scrollHandler = composerImpl.R()
            // The z_2 from R is reused until e reports a new index or R returns l_2.a; then a
            // fresh one is built and stored with o0.
            if (indexChanged || scrollHandler === l_2.a) {
                scrollHandler = androidx.compose.foundation.lazy.z_2(index, 6)
                composerImpl.o0(scrollHandler)
            }
            val onScrollEvent = scrollHandler as Function1<*, *>
            val content = m0.c_2.e(
                -2002341518,
                composerImpl,
                MacroSummaryContent(
                    sectionScrollTargetY,
                    fontSize,
                    style,
                    summaryTransitionValue,
                    iconDrawableContentDesc,
                    sectionTransitionProgress,
                    isChartPressed,
                    chartScaleX,
                    layoutOutError,
                    chartEntryAnimatable
                )
            )
            ChartComposables.TextChartLayout(
                badgeMenuItems,
                range,
                style,
                null,
                onScrollEvent,
                content,
                composerImpl,
                196608,
                8
            )
        } else {
            composerImpl.X()
        }
    }
}
