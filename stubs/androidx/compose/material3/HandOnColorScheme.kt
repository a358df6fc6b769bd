// Hand-on layer: ColorScheme's field p (surface) as a Color, for Kotlin callers that hand it to a colour parameter (imported as p).
@file:JvmName("HandOnColorScheme")

package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/** ColorScheme.p (surface, the 16th colour in declaration order) as a Color; `import androidx.compose.material3.pColor as p`. */
val ColorScheme.pColor: Color get() = surface
