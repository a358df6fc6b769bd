package diet.dietai.core.ui.dietplan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The day/week toggle's segment labels as the shrunk build kept them (the same "Day" and "Week"
 * as SegmentedToggle's buttons).
 */
object DietPlanScreenKt {
    @JvmField
    val BreakfastLambda: @Composable () -> Unit = { Text("Day") }

    @JvmField
    val LunchLambda: @Composable () -> Unit = { Text("Week") }
}
