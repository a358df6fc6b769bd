@file:JvmName("HandOnMaterial3StartuiLocals")
@file:Suppress("unused", "ClassName")

package androidx.compose.material3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** ContentColorKt under its shrunk name: a is LocalContentColor. */
object O_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Color> = LocalContentColor
}
