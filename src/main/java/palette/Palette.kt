package palette

import androidx.compose.ui.graphics.Color

object AppColors {
    /** Packed (Color.value), as the selectable card's container colour is held. */
    val unselectedContainer: Long = Color(0xFFF2F2F2).value.toLong()
}

/** Colours of a nutrient value with no nutrient of its own, by the sign of its threshold. */
object NutrientColors {
    val nonNegative = Color(0xFF6CD825)
    val negative = Color(0xFFD13B32)
}

val TargetLineColor = Color(0xFF007FFF)
