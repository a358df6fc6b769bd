// Hand-on layer for androidx.work.impl.model, where R8 put ui-text's typeface request cache (ui-text 1.9.4, internal members reached with the suppression).
@file:JvmName("HandOnTypefaceCache")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE")

package androidx.work.impl.model

import androidx.compose.ui.text.font.TypefaceRequestCache

/** TypefaceRequestCache (fields b lock, c resultCache; the result cache is private). */
typealias e_2 = TypefaceRequestCache

/** lock. */
val TypefaceRequestCache.b: Any get() = lock
