/*
 * Wraps three gender-dependent composables as classes implementing `@Composable () -> Unit`, each
 * holding the Gender it renders, so they can be passed wherever a composable lambda is expected.
 * Two delegate to StepContentComposables.GenderCard and GenderStepContent.GenderStep; the third
 * draws the gender's image itself.
 */
package diet.dietai.feature.steps.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import diet.dietai.core.common.enums.Gender
import diet.dietai.feature.steps.content.GenderStepContent
import diet.dietai.feature.steps.content.StepContentComposables

private class GenderStepLambda(val gender: Gender) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StepContentComposables.GenderCard(gender)
    }
}

private class GenderStepContentLambda(val gender: Gender) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GenderStepContent.GenderStep(gender)
    }
}

private class GenderImageLambda(val gender: Gender) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // FillWidth scales the image to the full box width and lets its height follow the
            // aspect ratio; gender.value doubles as the accessibility description.
            Image(
                painter = painterResource(gender.genderImage),
                contentDescription = gender.value,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
