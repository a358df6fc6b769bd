/*
 * Maps the current step to its content and previews each step's content on a phone.
 * StepViewScreenMap reads stepTypeState.value during composition and takes one branch per listed
 * step. Each branch gives a content composable values read from the DietViewModel, with bound
 * view-model methods as its callbacks. Only the WELCOME and HEALTH_CONNECT branches write
 * stepTypeState, each from a coroutine in the view model's scope, which sends the map to another
 * branch when it next recomposes. StepViewEnumPreviewProvider hands out every StepViewEnum entry.
 * Each preview function wraps one step's content in AppTheme with fixed values and callbacks that
 * do nothing.
 */
package diet.dietai.feature.steps.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.common.CommonComposables
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.feature.steps.components.StepLayouts
import java.time.Instant
import java.time.ZoneId
import kotlin.math.roundToInt
import android.graphics.Bitmap
import androidx.compose.animation.P0_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.h2
import androidx.compose.material3.j2_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.y0_2
import diet.dietai.core.common.enums.StepLogChoice
import diet.dietai.core.ui.common.ComposeComponents
import kotlin.NoWhenBranchMatchedException
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.ui.base.LabeledTextField
import diet.dietai.core.ui.base.Text
import diet.dietai.feature.steps.R
import diet.dietai.feature.steps.components.IconCaptionLarge
import diet.dietai.feature.steps.components.LabelledValue
import theme.IconBackgroundColor
import theme.SecondaryTextColor
import L.i_2
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.LocalLifecycleOwner
import diet.dietai.core.ui.common.WheelPicker
import diet.dietai.core.ui.common.indexOfValue
import diet.dietai.feature.steps.components.StepHeader
import theme.OverlayColor
import theme.PlaceholderColor
import v.E_2
import v.O_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.unit.DpSize
import com.commandiron.wheel_picker_compose.WheelDatePicker
import com.commandiron.wheel_picker_compose.core.WheelPickerDefaults
import diet.dietai.core.common.enums.DietPreferEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.utils.TimeUtils.now
import diet.dietai.core.common.utils.toDateTime
import diet.dietai.core.ui.base.ConfirmDialog
import diet.dietai.feature.steps.components.stepIcon
import diet.dietai.feature.steps.components.stepTitle
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import diet.dietai.core.common.enums.StepExtraDetail
import diet.dietai.feature.steps.components.IconCaption
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import diet.dietai.core.ui.base.AppButton
import diet.dietai.core.ui.base.UpdateImage
import diet.dietai.feature.steps.components.GenderCardExp
import diet.dietai.feature.steps.components.IconCaptionLarge as StepHeaderBox
import diet.dietai.feature.steps.components.IconCaptionLarge as StepTitleHeader
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.onSizeChanged
import diet.dietai.core.common.enums.HealthConditionEnum
import diet.dietai.core.common.enums.HoldingReasonEnum
import diet.dietai.core.ui.base.HealthConditionCard
import diet.dietai.core.ui.base.ThinkerCard
import diet.dietai.core.ui.common.MetricSwitch
import diet.dietai.feature.steps.components.HeightPicker
import diet.dietai.feature.steps.components.StepDescriptionHeader
import content.params.HeightContentParamsFactory.create as heightContentParams
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.feature.steps.components.IconCaptionLarge as StepLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.state.SpeechController as SpeechRecognitionScreenModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.text.b0_2
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.d3
import androidx.compose.material3.i3_2
import androidx.compose.material3.n3_2
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.l_2
import androidx.compose.ui.text.font.A_2
import diet.dietai.core.ui.base.AutoResizeText
import diet.dietai.core.ui.base.IconTextButton
import diet.dietai.feature.steps.components.LongTermSection
import diet.dietai.feature.steps.components.IconCaptionLarge as StepBigIconTitle
import diet.dietai.feature.steps.components.LabelledValue as StepTitleSection
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import diet.dietai.core.ui.base.AnimatedTabItem
import diet.dietai.core.ui.base.DietaryApplicationStyledText
import D0.a
import D0.b
import D0.c
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.material3.r
import androidx.compose.material3.s
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c
import androidx.compose.runtime.*
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.k
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.r

// Moved here from StepContentKt.kt: a step map and previews written against a DietViewModel and steps
// (WELCOME, IMAGE, FINISH, TARGET_WEIGHT) that the app does not have. Nothing calls them; the file stays
// out of the build while those names do not exist.

// Map to step
@Composable
fun StepViewScreenMap(
    stepTypeState: MutableState<StepViewEnum>,
    dietViewModel: DietViewModel,
) {
    // Each StepViewEnum entry needs a branch here, or that step renders nothing.
    when (stepTypeState.value) {
        // stepTypeState is a MutableState read here during composition. A new value written to it
        // therefore recomposes this function, and the when picks the matching branch.
        StepViewEnum.WELCOME -> {
            // Skipping from the welcome step always goes straight to GENDER.
            WelcomeStepContent(onSkipClick = {
                dietViewModel.viewModelScope.launch {
                    // The coroutine belongs to the view model's scope, so it ends with that scope
                    // if the view model is cleared before the write runs.
                    stepTypeState.value = StepViewEnum.GENDER
                }
            })
        }
        // From here on, most branches follow one pattern: the stored value goes in, a bound setter
        // comes out, and the branch itself never changes stepTypeState.
        StepViewEnum.GENDER -> {
            // The current gender is read from the view model each time this branch composes. A
            // pick goes to setGender through a bound reference, so the view model owns the stored
            // value.
            GenderStepContent(
                gender = dietViewModel.userGender,
                genderSelected = dietViewModel::setGender,
            )
        }
        // HEIGHT hands the stored height to the step and routes every change to setHeight. The
        // step does not advance from this branch.
        StepViewEnum.HEIGHT -> {
            // The onChanged type must match setHeight's parameter, since a bound reference is
            // passed rather than a lambda that could convert the value.
            HeightStepContent(
                heightCm = dietViewModel.userHeightCm,
                onChanged = dietViewModel::setHeight,
            )
        }
        // WEIGHT works like HEIGHT, with userWeightKg in and setWeight out.
        StepViewEnum.WEIGHT -> {
            // The same weight is read again as the current weight in the TARGET_WEIGHT branch, so
            // a change saved here shows up there.
            WeightStepContent(
                weightKg = dietViewModel.userWeightKg,
                onChanged = dietViewModel::setWeight,
            )
        }
        // AGE follows the same pattern, with userAge in and setAge out.
        StepViewEnum.AGE -> {
            // No bounds are applied here; any range on the age belongs to AgeStepContent or
            // setAge.
            AgeStepContent(
                age = dietViewModel.userAge,
                onChanged = dietViewModel::setAge,
            )
        }
        // Only the target is written back. setTargetWeight receives each picked value, while
        // userWeightKg is passed only for display.
        StepViewEnum.TARGET_WEIGHT -> {
            // The current weight is passed along with the target so the step can show both.
            TargetWeightStepContent(
                currentKg = dietViewModel.userWeightKg,
                targetKg = dietViewModel.userTargetWeightKg,
                onChanged = dietViewModel::setTargetWeight,
            )
        }
        // GOAL passes the stored goal and reports a new choice to setGoal. Moving to the next step
        // is left to code outside this branch.
        StepViewEnum.GOAL -> {
            // onGoalSelected is a bound reference, so every selection the step reports reaches the
            // view model unchanged.
            GoalStepContent(
                goal = dietViewModel.userGoal,
                onGoalSelected = dietViewModel::setGoal,
            )
        }
        // IMAGE shows the picture chosen during setup together with a hint built from its
        // description.
        StepViewEnum.IMAGE -> {
            // The hint is formatted from R.string.picture_hint with the image description as its
            // argument, using the elvis fallback when that description is null. Clicks go to
            // changeImage.
            ImageStepContent(
                bitmap = dietViewModel.userSetupImage,
                imageHint = stringResource(R.string.picture_hint, dietViewModel.userSetupImageDescription ?: ""),
                onClick = dietViewModel::changeImage,
            )
        }
        // Unlike the branches from GENDER on, this one moves the flow itself. onContinue asks
        // getNextStepType for the step after HEALTH_CONNECT, given pictureFeatureEnabled, and
        // writes the answer to stepTypeState. The permission request goes to the checker from
        // LocalHCAvailabilityChecker, not to the view model. The permission check goes to
        // checkHCPermission.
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
        // FINISH is the last branch. It hands finishing to the view model and sets no next step.
        StepViewEnum.FINISH -> {
            // A lambda, not a bound reference, wraps finishOfStepje, so onFinish takes no
            // arguments whatever the view-model method's shape.
            StepFinishContent(
                onFinish = { dietViewModel.finishOfStepje() },
            )
        }
    }
}

/**
 * A preview parameter fed by this provider is rendered once per value, which gives one preview per
 * StepViewEnum entry.
 */
class StepViewEnumPreviewProvider : PreviewParameterProvider<StepViewEnum> {
    /**
     * Previews get every entry, in declaration order.
     */
    override val values: Sequence<StepViewEnum> = StepViewEnum.entries.asSequence()
}

@DevicePreviews
@Composable
fun WelcomeStepPreview() {
    // AppTheme applies DietTheme with the system's dark setting and no dynamic colours, so the
    // step draws in the app's colours and type.
    AppTheme {
        // An empty onSkipClick lets the welcome step render with no view model or step state
        // behind it.
        WelcomeStepContent(onSkipClick = {})
    }
}

/**
 * Shows the gender step with a fixed starting choice.
 */
@DevicePreviews
@Composable
fun GenderStepPreview() {
    // Every preview wraps its content in AppTheme, so all of them share the theme the app uses.
    AppTheme {
        // Gender.MALE fixes the starting pick shown. The no-op genderSelected means a pick is
        // never stored anywhere.
        GenderStepContent(
            gender = Gender.MALE,
            genderSelected = {},
        )
    }
}

/**
 * Shows the height step at a fixed height.
 */
@DevicePreviews
@Composable
fun HeightStepPreview() {
    AppTheme {
        // 175.0 is a Double literal, so heightCm takes a Double here. A Float parameter would need
        // 175f instead.
        HeightStepContent(
            heightCm = 175.0,
            onChanged = {},
        )
    }
}

/**
 * Shows the weight step at a fixed weight.
 */
@DevicePreviews
@Composable
fun WeightStepPreview() {
    AppTheme {
        // The 75 kg used here reappears as the target in TargetWeightStepPreview, below the 80 kg
        // current weight set there.
        WeightStepContent(
            weightKg = 75.0,
            onChanged = {},
        )
    }
}

/**
 * Shows the age step with a fixed age.
 */
@DevicePreviews
@Composable
fun AgeStepPreview() {
    AppTheme {
        // age takes an Int, so 30 is passed without a decimal part.
        AgeStepContent(
            age = 30,
            onChanged = {},
        )
    }
}

/**
 * Shows the target step with both weights set.
 */
@DevicePreviews
@Composable
fun TargetWeightStepPreview() {
    AppTheme {
        // With 80 as the current weight and 75 as the target, the target lies 5 below, which is
        // the case of losing weight.
        TargetWeightStepContent(
            currentKg = 80.0,
            targetKg = 75.0,
            onChanged = {},
        )
    }
}

/**
 * Shows the goal step with a fixed choice.
 */
@DevicePreviews
@Composable
fun GoalStepPreview() {
    AppTheme {
        // Goal.LOSE is the goal shown as chosen, which fits the lower target in the preview above.
        GoalStepContent(
            goal = Goal.LOSE,
            onGoalSelected = {},
        )
    }
}

/**
 * This preview and the next differ only in the hint: a fixed description here, null there.
 */
@DevicePreviews
@Composable
fun ImageStepPreviewBitmap() {
    // The same theme wrapper as the other previews, so both image cases draw under the app's
    // colours.
    AppTheme {
        // The bitmap is null, so this preview renders nothing despite the hint.
        ImageStepContent(
            bitmap = null,
            imageHint = "Sample image description",
            onClick = {},
        )
    }
}

/**
 * Both values are null here, the bare case of the image step.
 */
@DevicePreviews
@Composable
fun ImageStepPreviewNoBitmap() {
    AppTheme {
        // A null imageHint is passed as it is, with no fallback, unlike the map's IMAGE branch,
        // which always formats one.
        ImageStepContent(
            bitmap = null,
            imageHint = null,
            onClick = {},
        )
    }
}

/**
 * The two Health Connect previews differ only in availabilityState: 0 here and 1 in the next.
 */
@DevicePreviews
@Composable
fun HealthConnectStepPreviewAvailable() {
    // All four callbacks do nothing, so no permission request or check runs in the preview.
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

/**
 * Shows the Health Connect step when its availability state starts at 1.
 */
@DevicePreviews
@Composable
fun HealthConnectStepPreviewResolve() {
    // Same theme and callbacks as the preview above, so any difference in the output comes from
    // availabilityState alone.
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

/**
 * Shows the finish step on its own.
 */
@DevicePreviews
@Composable
fun FinishStepPreview() {
    AppTheme {
        // onFinish does nothing here, so the finish step renders with no view model behind it.
        StepFinishContent(
            onFinish = {},
        )
    }
}
