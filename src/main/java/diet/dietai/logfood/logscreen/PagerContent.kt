/*
 * Supplies the content of each pager page through a function object that takes the pager scope,
 * page index, composer and flags. Page 0 invokes the stored emptyContent. Page 1 builds
 * FoodResultsSection from all the stored lists and callbacks. Any other index, negative ones
 * included, emits only a keyed d0 and r(false).
 */
package diet.dietai.logfood.logscreen

import androidx.compose.foundation.pager.v_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import diet.dietai.core.common.enums.MetricSystem
import androidx.compose.runtime.*
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.domain.model.UnitUpdateDialogDataV2

class PagerContent(val emptyContent: m0.b_2,val label: String, val metricSystem: MetricSystem, val showHints: Boolean, val entries: List<FoodSearchResult>, val items: List<FoodSearchResult>,
    val tags: List<FoodSearchResult>, val foods: List<FoodSearchResult>, val filters: List<UnitUpdateDialogDataV2>
    , val onSelect: t9.k_2, val pageMeta: t9.n_2,val onDelete: t9.k_2, val onSave: t9.k_2
    , val onTap: t9.k_2, val onDismiss: t9.a_2) : (v_2, Int, m_2, Int) -> Unit {
    override fun invoke(
        pagerScope: v_2,
        page: Int,
        composer: m_2,
        flags: Int
    ) {
        // Each of the three paths uses its own d0 key and exactly one r(false).
        if (page != 0) {
            val composerImpl = composer as r_2
            if (page != 1) {
                composerImpl.d0(-1845567741)
            } else {
                composerImpl.d0(-1859568354)
                // Remembered wrapper around onTap, recreated only when onTap changes
                val tapChanged = composerImpl.g(onTap)
                // The cast to t9.a_2 below assumes R() returns either l_2.a or the object stored
                // by o0. Any other value there makes the cast throw.
                var tapAction: Any? = composerImpl.R()
                if (tapChanged || tapAction === androidx.compose.runtime.l_2.a) {
                    tapAction = com.patrykandpatrick.vico.compose.cartesian.x_2(onTap, 18)
                    composerImpl.o0(tapAction)
                }
                LogScreenComposables.FoodResultsSection(
                    label = label,
                    metricSystem = metricSystem,
                    showHints = showHints,
                    entries = entries,
                    items = items,
                    tags = tags,
                    foods = foods,
                    filters = filters,
                    onSelect = onSelect,
                    pageMeta = pageMeta,
                    onDelete = onDelete,
                    onSave = onSave,
                    onTap = tapAction as t9.a_2,
                    onDismiss = onDismiss,
                    composerImpl,
                    0
                )
            }
            composerImpl.r(false)
        } else {
            val composerImpl = composer as r_2
            composerImpl.d0(-1859570548)
            // The 6 is a fixed argument; nothing from page or flags is forwarded to emptyContent.
            emptyContent.invoke(composerImpl, 6)
            composerImpl.r(false)
        }
    }
}
