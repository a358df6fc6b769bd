package palette

import androidx.compose.ui.graphics.Color

object AppColors {
    val unselectedContainer = Color(0xFFF2F2F2)
}

/** Colours of a nutrient value with no nutrient of its own, by the sign of its threshold. */
object NutrientColors {
    val nonNegative = Color(0xFF6CD825)
    val negative = Color(0xFFD13B32)
}

val TargetLineColor = Color(0xFF007FFF)
