package diet.dietai.feature.steps.content

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.ui.base.AppButton
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.Text
import diet.dietai.core.ui.base.UpdateImage
import diet.dietai.feature.steps.components.GenderCardExp
import diet.dietai.feature.steps.components.StepHeaderBox
import diet.dietai.feature.steps.components.StepTitleHeader
import kotlinx.coroutines.launch

@Composable
fun ImageStepContent(
    bitmap: Bitmap?,
    imageHint: String?,
    onClick: () -> Unit,
) {
    // A null bitmap renders nothing for this step, not even the close button.
    if (bitmap == null) return
    Box(contentAlignment = Alignment.Center) {
        // The button is declared before the image, so without the zIndex the image would be drawn
        // over it.
        IconButton(
            onClick = onClick,
            modifier =
                Modifier
                    .zIndex(100f)
                    .size(32.dp)
                    .align(Alignment.TopStart),
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        UpdateImage(bitmap = bitmap)
        if (!imageHint.isNullOrBlank()) {
            // Both stops share one color, so this is a flat 20% black backdrop that keeps the
            // white hint readable on any picture.
            val overlayBrush =
                Brush.linearGradient(
                    listOf(Color.Black.copy(alpha = 0.2f), Color.Black.copy(alpha = 0.2f)),
                )

            Text(
                text = stringResource(R.string.picture_hint, imageHint),
                style = MaterialTheme.typography.titleMedium,
                color = Color.White,
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 12.dp)
                        .background(overlayBrush, MaterialTheme.shapes.small)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
            )
        }
    }
}

@Composable
fun GenderStepContent(
    gender: Gender?,
    genderSelected: (Gender) -> Unit,
) {
    // This is seeded from `gender` only on first composition. Later changes to the parameter are
    // not shown, but the user's own picks are.
    val localGender = remember { mutableStateOf(gender) }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val stepType = StepViewEnum.GENDER
        StepHeaderBox(stepType.stepBigIcon, stepType.title)
        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
        ) {
            // The local state is updated before the callback, so the card shows the choice without
            // waiting for the view model.
            GenderCardExp(
                selectedGender = localGender.value,
                onGenderSelected = {
                    localGender.value = it
                    genderSelected(it)
                },
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The hint is kept to two lines by shrinking the font, down to 7sp at most.
        Text(
            text = stringResource(id = R.string.gender_hint),
            textAlign = TextAlign.Center,
            maxLines = 2,
            autoSize = FontSizeRange(7.sp, MaterialTheme.typography.bodyMedium.fontSize),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}

@Composable
fun HealthConnectStepContent(
    onClickHCPermission: () -> Unit,
    onHCPermissionCheck: () -> Unit,
    onContinue: () -> Unit,
    availabilityState: Int,
) {
    // This holds the availability seen when the step first composed. It is never written again, so
    // it tells a fresh 0 → 1 change apart from a step that opened already at 1.
    val availabilityStateState = remember { mutableIntStateOf(availabilityState) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The check runs on every ON_RESUME, such as returning from the permission screen. Adding the
    // observer to an already resumed lifecycle also delivers ON_RESUME at once, so the check runs
    // on entry too.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    onHCPermissionCheck()
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // The observer is removed when the step leaves composition or the owner changes, so
            // checks stop after the step is gone.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val stepType = StepViewEnum.HEALTH_CONNECT
        StepTitleHeader(stepType.stepBigIcon, stepType.title)
        Spacer(modifier = Modifier.height(16.dp))

        // Content area
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Health Connect logo
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_health_connect),
                    contentDescription = "health connect",
                    modifier = Modifier.fillMaxWidth(0.9f),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
            }
            // This reads the current parameter, not the remembered one. Any value other than 1
            // shows the permission button.
            if (availabilityState != 1) {
                // Show permission button
                Spacer(modifier = Modifier.size(8.dp))
                AppButton(
                    text = stringResource(R.string.hc_get_permission_button),
                    modifier = Modifier.fillMaxWidth(0.75f),
                    accent = true,
                    R.drawable.ic_hc_permission,
                    topRounded = false,
                    Color.Transparent,
                    onClick = { onClickHCPermission() },
                )
                Spacer(modifier = Modifier.height(8.dp))
            } else {
                // Only continue when the step was first shown with state 0
                if (availabilityStateState.intValue == 0) {
                    // This fires only if the step opened with 0 and has since turned 1. A step
                    // opened already at 1 shows just the logo.
                    onContinue()
                }
            }
        }
    }
}

// Map to step
@Composable
fun StepViewScreenMap(
    stepTypeState: MutableState<StepViewEnum>,
    dietViewModel: DietViewModel,
) {
    // Each StepViewEnum entry needs a branch here, or that step renders nothing.
    when (stepTypeState.value) {
        StepViewEnum.WELCOME -> {
            // Skipping from the welcome step always goes straight to GENDER.
            WelcomeStepContent(onSkipClick = {
                dietViewModel.viewModelScope.launch {
                    stepTypeState.value = StepViewEnum.GENDER
                }
            })
        }
        StepViewEnum.GENDER -> {
            GenderStepContent(
                gender = dietViewModel.userGender,
                genderSelected = dietViewModel::setGender,
            )
        }
        StepViewEnum.HEIGHT -> {
            HeightStepContent(
                heightCm = dietViewModel.userHeightCm,
                onChanged = dietViewModel::setHeight,
            )
        }
        StepViewEnum.WEIGHT -> {
            WeightStepContent(
                weightKg = dietViewModel.userWeightKg,
                onChanged = dietViewModel::setWeight,
            )
        }
        StepViewEnum.AGE -> {
            AgeStepContent(
                age = dietViewModel.userAge,
                onChanged = dietViewModel::setAge,
            )
        }
        StepViewEnum.TARGET_WEIGHT -> {
            // The current weight is passed along with the target so the step can show both.
            TargetWeightStepContent(
                currentKg = dietViewModel.userWeightKg,
                targetKg = dietViewModel.userTargetWeightKg,
                onChanged = dietViewModel::setTargetWeight,
            )
        }
        StepViewEnum.GOAL -> {
            GoalStepContent(
                goal = dietViewModel.userGoal,
                onGoalSelected = dietViewModel::setGoal,
            )
        }
        StepViewEnum.IMAGE -> {
            ImageStepContent(
                bitmap = dietViewModel.userSetupImage,
                imageHint = stringResource(R.string.picture_hint, dietViewModel.userSetupImageDescription ?: ""),
                onClick = dietViewModel::changeImage,
            )
        }
        StepViewEnum.HEALTH_CONNECT -> {
            // The checker is read only while this step is shown.
            val hcAvailabilityChecker = LocalHCAvailabilityChecker.current
            // Reading `intValue` during composition subscribes this screen, so a change to 1
            // recomposes it and reaches the continue path.
            HealthConnectStepContent(
                onClickHCPermission = { hcAvailabilityChecker.requestPermission() },
                onHCPermissionCheck =
                    dietViewModel::checkHCPermission,
                onContinue = {
                    dietViewModel.viewModelScope.launch {
                        // The following step depends on whether the picture feature is enabled.
                        stepTypeState.value =
                            getNextStepType(
                                StepViewEnum.HEALTH_CONNECT,
                                dietViewModel.pictureFeatureEnabled,
                            )
                    }
                },
                availabilityState = dietViewModel.healthConnectAvailableState.intValue,
            )
        }
        StepViewEnum.FINISH -> {
            StepFinishContent(
                onFinish = { dietViewModel.finishOfStepje() },
            )
        }
    }
}

class StepViewEnumPreviewProvider : PreviewParameterProvider<StepViewEnum> {
    /**
     * Previews get every entry, in declaration order.
     */
    override val values: Sequence<StepViewEnum> = StepViewEnum.entries.asSequence()
}

@DevicePreviews
@Composable
fun WelcomeStepPreview() {
    AppTheme {
        WelcomeStepContent(onSkipClick = {})
    }
}

@DevicePreviews
@Composable
fun GenderStepPreview() {
    AppTheme {
        GenderStepContent(
            gender = Gender.MALE,
            genderSelected = {},
        )
    }
}

@DevicePreviews
@Composable
fun HeightStepPreview() {
    AppTheme {
        HeightStepContent(
            heightCm = 175.0,
            onChanged = {},
        )
    }
}

@DevicePreviews
@Composable
fun WeightStepPreview() {
    AppTheme {
        WeightStepContent(
            weightKg = 75.0,
            onChanged = {},
        )
    }
}

@DevicePreviews
@Composable
fun AgeStepPreview() {
    AppTheme {
        AgeStepContent(
            age = 30,
            onChanged = {},
        )
    }
}

@DevicePreviews
@Composable
fun TargetWeightStepPreview() {
    AppTheme {
        TargetWeightStepContent(
            currentKg = 80.0,
            targetKg = 75.0,
            onChanged = {},
        )
    }
}

@DevicePreviews
@Composable
fun GoalStepPreview() {
    AppTheme {
        GoalStepContent(
            goal = Goal.LOSE,
            onGoalSelected = {},
        )
    }
}

@DevicePreviews
@Composable
fun ImageStepPreviewBitmap() {
    AppTheme {
        // The bitmap is null, so this preview renders nothing despite the hint.
        ImageStepContent(
            bitmap = null,
            imageHint = "Sample image description",
            onClick = {},
        )
    }
}

@DevicePreviews
@Composable
fun ImageStepPreviewNoBitmap() {
    AppTheme {
        ImageStepContent(
            bitmap = null,
            imageHint = null,
            onClick = {},
        )
    }
}

@DevicePreviews
@Composable
fun HealthConnectStepPreviewAvailable() {
    AppTheme {
        // State 0 shows the permission button.
        HealthConnectStepContent(
            onClickHCPermission = {},
            onHCPermissionCheck = {},
            onContinue = {},
            availabilityState = 0,
        )
    }
}

@DevicePreviews
@Composable
fun HealthConnectStepPreviewResolve() {
    AppTheme {
        // State 1 from the start leaves the remembered value at 1, so onContinue is not called and
        // only the logo shows.
        HealthConnectStepContent(
            onClickHCPermission = {},
            onHCPermissionCheck = {},
            onContinue = {},
            availabilityState = 1,
        )
    }
}

@DevicePreviews
@Composable
fun FinishStepPreview() {
    AppTheme {
        StepFinishContent(
            onFinish = {},
        )
    }
}
