package diet.dietai.feature.steps.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.MetricSystem

// The step contents name the step header and a few step parts under several names. The header is
// the step's big icon over its title (IconCaptionLarge), or a title over a description
// (LabelledValue); each name below hands on to the part it stands for.

@Composable
fun StepHeader(@DrawableRes bigIcon: Int, @StringRes title: Int) = IconCaptionLarge(bigIcon, title)

@Composable
fun stepIcon(@DrawableRes res: Int, @StringRes title: Int) = IconCaptionLarge(res, title)

@Composable
fun stepTitle(@DrawableRes res: Int, @StringRes title: Int) = IconCaptionLarge(res, title)

@Composable
fun StepDescriptionHeader(@StringRes title: Int, @StringRes description: Int) = LabelledValue(title, description)

@Composable
fun GenderCardExp(selectedGender: Gender?, onGenderSelected: (Gender) -> Unit) =
    GenderPicker(selectedGender, onGenderSelected)

/** The long-term weight curve of the LONG_TERM step; a null gender draws the male curve. */
@Composable
fun LongTermSection(gender: Gender?) = AnimatedChart(
    modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1.75f),
    startColor = MaterialTheme.colorScheme.primary,
    endColor = MaterialTheme.colorScheme.secondary,
    isFemale = gender == Gender.FEMALE,
)

private val stepTitleBridge: @Composable (Int, Int) -> Unit = { title, description -> LabelledValue(title, description) }

/** The step parts as the decompiled callers name their file class. */
object StepLayouts {
    @Composable
    fun StepHeader(@DrawableRes bigIcon: Int, @StringRes title: Int) = IconCaptionLarge(bigIcon, title)

    /** The step title over an optional second line, for callers that pass the composer themselves. */
    fun StepTitle(@StringRes title: Int, @StringRes description: Int, composer: Composer, changed: Int) {
        (stepTitleBridge as ComposableLambda).invoke(title, description, composer, changed)
    }

    @Composable
    fun StepIndicatorRow(accentColor: Color, @StringRes titleRes: Int, @StringRes actionRes: Int) =
        diet.dietai.feature.steps.components.StepIndicatorRow(accentColor = accentColor, titleRes = titleRes, actionRes = actionRes)

    @Composable
    fun FormatHeightOrWeight(value: Int, unit: MetricSystem?, isMetric: Boolean): String =
        diet.dietai.feature.steps.components.FormatHeightOrWeight(value, unit, isMetric)
}
