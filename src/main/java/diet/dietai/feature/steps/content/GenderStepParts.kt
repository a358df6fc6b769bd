package diet.dietai.feature.steps.content

import androidx.compose.runtime.Composable
import diet.dietai.core.common.enums.Gender

/**
 * The GENDER step (GenderStepContent) for [GenderStep]'s gender alone, under the holder name the
 * steps' preview holder (GenderStepLambda) calls it by: it captures only the gender, so a pick
 * reports nowhere.
 */
object GenderStepContent {
    @JvmStatic
    @Composable
    fun GenderStep(gender: Gender) = GenderStepContent(gender) {}
}
