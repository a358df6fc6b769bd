/*
 * Gives callers one holder, StepsUi, for the steps' colours, the smooth-curve helper and two
 * composables. Each composable is held in a private composable lambda value. The matching StepsUi
 * method casts that value to ComposableLambda and invokes it with the Composer and changed flags
 * the caller passes in.
 */
package diet.dietai.feature.steps.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

/**
 * The casts in StepsUi.WeightComparisonContent and StepsUi.AnimatedProgressBar depend on these
 * values being ComposableLambda instances.
 */
private val weightComparisonBridge: @Composable (Modifier) -> Unit = { WeightComparisonContent(it) }
private val progressBarBridge: @Composable (Modifier) -> Unit = { AnimatedProgressBar(it) }

/** The steps' chart helpers, colours and composables under the holder name their callers use. */
object StepsUi {
    /**
     * These getters have no backing field, so each read reaches the top-level colour. The full
     * package path is needed because a bare accentColor inside the object would resolve to this
     * property itself.
     */
    val accentColor: Color get() = diet.dietai.feature.steps.components.accentColor
    val warningColor: Color get() = diet.dietai.feature.steps.components.warningColor
    val neutralColor: Color get() = diet.dietai.feature.steps.components.neutralColor

    /** See the top-level drawSmoothCurve. */
    fun drawSmoothCurve(path: Path, points: List<Offset>) =
        diet.dietai.feature.steps.components.drawSmoothCurve(path, points)

    /** WeightComparisonContent with an explicit composer. */
    @JvmStatic
    fun WeightComparisonContent(modifier: Modifier, composer: Composer, changed: Int) {
        (weightComparisonBridge as ComposableLambda).invoke(modifier, composer, changed)
    }

    /** AnimatedProgressBar with an explicit composer. */
    @JvmStatic
    fun AnimatedProgressBar(modifier: Modifier, composer: Composer, changed: Int) {
        (progressBarBridge as ComposableLambda).invoke(modifier, composer, changed)
    }
}
