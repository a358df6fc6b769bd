// Hand-on layer (steps part): the emphasized type scale of material3 1.4 (Material 3 Expressive),
// which the steps read from MaterialTheme.typography; this build serves material3 1.3.2. Each
// style is its base style at the heavier weight the expressive scale gives it. With material3 1.4
// on the class path the real members take precedence over these extensions.
@file:JvmName("HandOnMaterial3Steps")

package androidx.compose.material3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

val Typography.displayLargeEmphasized: TextStyle get() = displayLarge.copy(fontWeight = FontWeight.Medium)
val Typography.displayMediumEmphasized: TextStyle get() = displayMedium.copy(fontWeight = FontWeight.Medium)
val Typography.displaySmallEmphasized: TextStyle get() = displaySmall.copy(fontWeight = FontWeight.Medium)
val Typography.headlineLargeEmphasized: TextStyle get() = headlineLarge.copy(fontWeight = FontWeight.Medium)
val Typography.headlineMediumEmphasized: TextStyle get() = headlineMedium.copy(fontWeight = FontWeight.Medium)
val Typography.headlineSmallEmphasized: TextStyle get() = headlineSmall.copy(fontWeight = FontWeight.Medium)
val Typography.titleLargeEmphasized: TextStyle get() = titleLarge.copy(fontWeight = FontWeight.Medium)
val Typography.titleMediumEmphasized: TextStyle get() = titleMedium.copy(fontWeight = FontWeight.Bold)
val Typography.titleSmallEmphasized: TextStyle get() = titleSmall.copy(fontWeight = FontWeight.Bold)
