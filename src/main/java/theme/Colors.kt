package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's fixed colours, outside the Material colour scheme. */
object AppColors {
    val rulerTint = Color(0xFF9E9E9E)
    val GoalBadgeBackground = Color(0xFF6CD825)
    val FooterText = Color(0xFF8A8A8A).value.toLong()

    // Read by the decompiled lambdas, which take colours packed.
    val tickColor = Color(0xFF191919).value.toLong()
    val uncheckedTint = Color(0xFFC9CDD0).value.toLong()
    val caloriesTint = Color(0xFFFF7C01).value.toLong()
    /** Fill of an unselected unit chip (the icon background grey). */
    val unitChipFill = IconBackgroundColor.value.toLong()
}

/** Colours of the calorie summary's burned and goal figures, packed. */
object SummaryColors {
    val burnColor = Color(0xFFFF7C01).value.toLong()
    val goalColor = Color(0xFF6CD825).value.toLong()
}

val StarColor = Color(0xFFFFC107)
val SecondaryTextColor = Color(0xFF8A8A8A)
val OverlayColor = Color(0xFF000000)
val IconBackgroundColor = Color(0xFFF2F2F2)
val ReviewTextColor = Color(0xFF5F6368)
val PlaceholderColor = Color(0xFFE0E0E0)
val HighlightColor = Color(0xFFD13B32)

private val LightColors = lightColorScheme()
private val DarkColors = darkColorScheme()

/** The app theme; a null darkTheme follows the system setting. */
@Composable
fun DietTheme(darkTheme: Boolean?, dynamicColor: Boolean, content: @Composable () -> Unit) {
    val dark = darkTheme ?: isSystemInDarkTheme()
    MaterialTheme(colorScheme = if (dark) DarkColors else LightColors, content = content)
}
