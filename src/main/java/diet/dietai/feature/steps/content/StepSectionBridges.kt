package diet.dietai.feature.steps.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// The steps' content lambdas (diet.dietai.feature.steps.main.StepsLambdaDispatcher) call the title section
// with an explicit composer, under the name below.

private val titleSectionBridge: @Composable () -> Unit = { TitleSection() }

/** The title section (TitleSection) with the caller's composer. */
fun TitleSection(composer: Composer, changed: Int) {
    (titleSectionBridge as ComposableLambda).invoke(composer, changed)
}
