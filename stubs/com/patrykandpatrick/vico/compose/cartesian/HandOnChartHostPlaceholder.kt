// Hand-on layer for vico compose's cartesian package (2.0.0-alpha.27). s_2 is the body of
// CartesianChartHost's default placeholder (ComposableSingletons$CartesianChartHostKt's lambda-1, key 973048765,
// which t wraps): an empty BoxScope content. The library's own instance sits in an internal object, out of reach,
// so its body is written here as the library compiles it: it draws nothing and skips when it may.
@file:JvmName("HandOnChartHostPlaceholderKt")
@file:Suppress("ClassName")

package com.patrykandpatrick.vico.compose.cartesian

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

class s_2 private constructor() : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /** The one instance (the library's INSTANCE). */
        @JvmField val a: s_2 = s_2()
    }
}
