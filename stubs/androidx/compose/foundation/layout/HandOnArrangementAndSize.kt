// Hand-on layer: foundation-layout names the core/ui/common Kotlin holders use: g is Arrangement.Horizontal (as the macro row's restart lambda, core/ui/common/ChartComposableLambda, holds it) and p SizeKt's size(Dp) in its extension form.
@file:JvmName("HandOnArrangementAndSize")
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

typealias g = Arrangement.Horizontal

/** Modifier.size(size) (SizeKt's p, as f0_2.p gives it to Java). */
fun Modifier.p(size: Dp): Modifier = size(size)

