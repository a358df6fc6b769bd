// Hand-on layer for androidx.compose.foundation.lazy.layout: LazyLayout's types and the composable under their shrunk names.
@file:JvmName("HandOnLazyLayout")
@file:Suppress("ClassName", "unused")

package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** LazyLayoutPrefetchState. */
typealias K_2 = LazyLayoutPrefetchState

/** LazyLayoutMeasurePolicy. */
typealias C_2 = LazyLayoutMeasurePolicy

/** LazyLayoutKt. */
object l_2 {
    /** LazyLayout(itemProvider, modifier, prefetchState, measurePolicy), called with an explicit composer (its
     *  restart lambda; R8 dropped the defaults word, every argument is given). */
    @JvmStatic fun c(itemProvider: Function0<*>, modifier: Modifier, prefetchState: LazyLayoutPrefetchState?,
                     measurePolicy: LazyLayoutMeasurePolicy, composer: Composer, changed: Int) =
        HandOnLazyLayoutBridge.lazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, changed)
}
