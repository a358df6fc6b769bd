/*
 * Composable screens for the onboarding and food-logging steps. Many steps keep the user's choice
 * in remembered local state, seeded once from a parameter, and report every change through an
 * onSelected-style callback, so the caller owns the saved value while the step redraws on its own.
 * Most steps start with a header built from a StepViewEnum entry and then list an enum's entries
 * as selectable cards or fields. The StepContentKt object offers entry points that take a composer
 * and change flags explicitly: some cast a composable lambda held in a private top-level value to
 * ComposableLambda, and three functions drive the composer themselves with packed change flags.
 * StepInputScreen gathers gallery, camera, voice and barcode state through permission launchers
 * and lifecycle observers, then passes it all to StepInputContent.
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
import androidx.compose.foundation.clickable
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
import diet.dietai.core.common.enums.RestrictionsEnum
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
import androidx.compose.foundation.text.TextAutoSize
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
import androidx.compose.ui.text.font.d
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
import com.google.android.gms.internal.firebase_auth_api.z
import androidx.compose.foundation.g
import diet.dietai.feature.steps.content.FloatContentLambda as LogResultSectionRecompose
import diet.dietai.feature.steps.content.LogFoodContentLambda as LogChoiceSectionRecompose
import diet.dietai.feature.steps.content.PlaceholderDecorator as LogFoodDecorationBox
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.g
import androidx.compose.ui.e
import androidx.compose.ui.p
import androidx.compose.ui.t
import androidx.compose.ui.v
import androidx.compose.ui.w
import androidx.compose.ui.x
import androidx.compose.ui.y

/**
 * Weekly weight-change speed step: a slider for the speed, three speed icons
 * and a description of the chosen speed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpeedStepContent(
    number: Int,
    dailyCalories: Int,
    gender: Gender,
    event: SpecificEventsEnum,
    metric: MetricSystem,
    bias: Float,
    stddev: Float,
    input: Long,
    month_year: Float,
    onSelected: (Float) -> Unit
) {
    // The slider value is kept in the unit of the chosen metric system.
    var speed by remember {
        // Seeded once from month_year, unchanged for KGCM and otherwise multiplied by 2.204622 to
        // give pounds, so 0.5 becomes about 1.102. Because remember has no keys, a later change to
        // month_year or metric does not re-seed it; only the slider writes it after that.
        mutableFloatStateOf(
            if (metric == MetricSystem.KGCM) month_year else month_year * 2.204622f
        )
    }

    // Converts the slider value back to kilograms on every recomposition, so the icon tints and
    // description bands below use one set of kilogram thresholds for both unit systems: 1.102
    // pounds divided by 2.204622 gives 0.5 again.
    val weightInKg =
        if (metric == MetricSystem.KGCM) speed else speed / 2.204622f
    Instant.ofEpochMilli(input)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
    ProfileDataModel.calculateGoalDate(bias, stddev, weightInKg, input)

    var showInfo by remember { mutableStateOf(false) }

    // The sheet exists only while showInfo is true; its dismiss callback clears the flag, which
    // removes the sheet on the next recomposition.
    if (showInfo) {
        ModalBottomSheet(
            onDismissRequest = { showInfo = false },
            containerColor = MaterialTheme.colorScheme.background
        ) {
        }
    }
    // The header, the spacer and the fixed-width column take their own heights, and the column
    // weighted 1.25 takes all height left over, since it is the only weighted child here.
    Column(
        verticalArrangement = Arrangement.c,
        horizontalAlignment = Alignment.x,
        modifier = Modifier.fillMaxSize(1f)
    ) {
        // The header switches to the gain text when stddev is greater than bias; equal values get
        // the loss text. The same comparison later picks the gain or loss text for fast speeds.
        StepLayouts.StepHeader(
            StepViewEnum.SPEED.stepBigIcon,
            if (stddev > bias)
                R.string.weekly_weight_gain_description
            else
                R.string.weekly_weight_loss_description
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.c,
            horizontalAlignment = Alignment.w,
            modifier = Modifier.fillMaxWidth(0.8f)
        ) {
        }
        Column(
            verticalArrangement = Arrangement.c,
            horizontalAlignment = Alignment.x,
            modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1.25f)
        ) {
            // Shows the raw slider value in the chosen unit, formatted by TimeUtils, so a pound
            // user sees the pound figure rather than the kilogram value used for the thresholds.
            DietComponents.AppText(
                stringResource(
                    R.string.weight_speed_weekly_change,
                    TimeUtils.formatWeightWithUnit(speed, metric, false)
                ),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.d.copy(fontWeight = FontWeight.Medium)
            )

            // This spacer, the one above the description card and the half-weight one at the
            // bottom share the column's spare height in the ratio 1 : 1 : 0.5; with 250 dp spare
            // they get 100, 100 and 50 dp.
            Spacer(modifier = Modifier.weight(1f))

            // The icons mark speed bands in kilograms per week: below 0.2999, from 0.2999 up to
            // but not including 0.801, and 0.801 or more. The bands meet without a gap, so exactly
            // one icon takes the secondary color for any finite speed; 0.5 kg lights the middle
            // one, and 2 pounds, about 0.907 kg, lights the last.
            Row(
                horizontalArrangement = Arrangement.g,
                verticalAlignment = Alignment.p,
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                Icon(
                    ImageVector.vectorResource(R.drawable.ic_speed_low),
                    contentDescription = "slow",
                    modifier = Modifier.size(48.dp),
                    tint = if (weightInKg.toDouble() < 0.2999) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.onBackground
                )
                Icon(
                    ImageVector.vectorResource(R.drawable.ic_shutter_speed),
                    contentDescription = "normal",
                    modifier = Modifier.size(48.dp),
                    tint = if (weightInKg.toDouble() >= 0.2999 && weightInKg.toDouble() < 0.801) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.onBackground
                )
                Icon(
                    ImageVector.vectorResource(R.drawable.ic_speed_high),
                    contentDescription = "high",
                    modifier = Modifier.size(48.dp),
                    tint = if (weightInKg.toDouble() >= 0.801) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.onBackground
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // date1 is the slider's range in the slider's own unit; its start and endInclusive
            // also feed the three labels under the slider.
            val date1 = TimeUtils.stepsFor(metric)
            val new = date1.endInclusive
            // The slider works in the display unit: its callback keeps speed in that unit and
            // reports kilograms to onSelected, so a pound value of 2.0 is stored as 2.0 and
            // reported as about 0.907.
            CommonComposables.WeightSlider(
                speed,
                { value ->
                    speed = value
                    onSelected(if (metric == MetricSystem.KGCM) value else value / 2.204622f)
                },
                Modifier
                    .fillMaxWidth(.95f)
                    .size(32.dp)
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // The slider is measured with the incoming constraints but reports a
                        // height 16 pixels greater and is placed at the top. This leaves 16 pixels
                        // of empty space below it. The figure is raw pixels, so its physical size
                        // depends on screen density, unlike the dp spacers around it.
                        layout(placeable.width, placeable.height + 16) {
                            placeable.place(0, 0)
                        }
                    },
                false,
                SliderDefaults.colors(
                    thumbColor = MaterialTheme.colorScheme.secondary,
                    activeTrackColor = MaterialTheme.colorScheme.secondary,
                    activeTickColor = Color.Transparent,
                    inactiveTickColor = Color.Transparent
                ),
                null,
                TimeUtils.stepsFor(metric)
            )

            Spacer(modifier = Modifier.height(8.dp))
            // The left label is the range start and the right label is endInclusive, both
            // formatted in the chosen unit; the middle label is derived from the end alone.
            Row(
                horizontalArrangement = Arrangement.g,
                verticalAlignment = Alignment.p,
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                DietComponents.AppText(
                    TimeUtils.formatWeightWithUnit(date1.start, metric, false),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.g.copy(fontWeight = FontWeight.Medium)
                )
                // The middle label is half the range end rounded to one decimal: multiply by 10,
                // add 0.01, round, divide by 10. With an end of 1.5 this gives 0.75 × 10 = 7.5,
                // plus 0.01 is 7.51, which rounds to 8, so the label is 0.8. The 0.01 also lifts a
                // float result just under a .5 step, such as 7.4999, so it rounds up. The range
                // start never enters this value.
                DietComponents.AppText(
                    TimeUtils.formatWeightWithUnit((new / 2 * 10 + 0.01f).roundToInt() / 10f, metric, false),
                    modifier = Modifier.padding(end = 8.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.g.copy(fontWeight = FontWeight.Medium)
                )
                DietComponents.AppText(
                    TimeUtils.formatWeightWithUnit(new, metric, false),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.g.copy(fontWeight = FontWeight.Medium)
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // Compares the daily calories with the gender's hard minimum. When they are below it,
            // this check wins over every speed band in the description, raises the font ceiling
            // from 16 to 20 sp and makes the text bold. It is evaluated for gain and loss alike.
            val isTooMuchWeightLoss = dailyCalories < gender.minCalorieHard
            Box(
                contentAlignment = Alignment.e,
                modifier = Modifier.defaultMinSize(minHeight = 80.dp)
            ) {
                // The outer box never shrinks below 80 dp whatever the card's text, and it centers
                // the card. The card is 85% of the width and at least 64 dp tall.
                Box(
                    contentAlignment = Alignment.e,
                    modifier = Modifier
                        .fillMaxWidth(.85f)
                        .heightIn(min = 64.dp)
                        .background(MaterialTheme.colorScheme.surfaceContainer, shape = X.g.a)
                        .padding(horizontal = 24.dp, vertical = 8.dp)
                ) {
                    // The text auto-sizes between 8 sp and the ceiling chosen above, and is cut
                    // with an ellipsis past two lines.
                    DietComponents.AppText(
                        stringResource(
                            id = when {
                                // The branches are tried in order, so the first true one decides:
                                // too few calories first, then the kilogram speed bands. Only
                                // speeds of 0.801 or more are split into gain or loss, by
                                // comparing stddev with bias. For example, 0.5 kg with enough
                                // calories takes the 30–80 text, and 1.0 kg with stddev below bias
                                // takes the loss text.
                                isTooMuchWeightLoss -> R.string.weekly_weight_loss_too_much
                                weightInKg.toDouble() < 0.2999 -> R.string.weight_speed_weekly_change_description_below_30
                                weightInKg.toDouble() < 0.801 -> R.string.weight_speed_weekly_change_description_between_30_and_80
                                stddev > bias -> R.string.weight_speed_weekly_change_description_above_80_gain
                                else -> R.string.weight_speed_weekly_change_description_above_80_loss
                            }
                        ),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = N0.j_2.a(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        fontSizeRange = FontSizeRange(8.sp, if (isTooMuchWeightLoss) 20.sp else 16.sp),
                        style = MaterialTheme.typography.j.copy(
                            fontWeight = if (isTooMuchWeightLoss) FontWeight.Bold else FontWeight.Normal
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.weight(.5f))
        }
    }
}

/**
 * Holds nameStep as a composable lambda value, so ExtraFirstStep can cast it to ComposableLambda
 * and call it with the composer and change flags its own caller supplies. The cast works only
 * while this stays a composable lambda literal.
 */
private val nameStepBridge: @Composable (String, (String) -> Unit) -> Unit = { name, onSelected -> nameStep(name, onSelected) }

/**
 * Holds static entry points that take a composer and change flags explicitly. Some pass them to a
 * composable lambda held in a private top-level value; LogChoiceSection, LogFoodPrompt and
 * LogResultSection drive the composer themselves. The lateinit fields hold button content that
 * LogResultSection reads, so they must be assigned before it runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
object StepContentKt {

    /**
     * NAME step (nameStep: the name field, each edit reported) with an explicit composer, as the
     * merged restart holder StringContentLambda calls it beside ExtraSecondStep, the other step
     * with a text and a text callback.
     */
    @JvmStatic
    fun ExtraFirstStep(name: String, onSelected: (String) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        (nameStepBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(name, onSelected, composer, changed)
    }

    // Icon button content shown once the food has been logged.
    lateinit var loggedButtonContent: m0.b_2

    // Icon button content shown before the food has been logged.
    lateinit var logButtonContent: m0.b_2

    lateinit var stepContentLambda: m0.b_2

    /**
     * Nests an outer column holding the choice's title, a content column and an inner column, then
     * fills the inner one by choice.ordinal. Ordinal 0 adds nothing, 1 the image preview, 2 and 3
     * the camera section, 4 the food prompt, and 5 the prompt plus the log result section. The
     * composer must be an r_2, or the cast throws ClassCastException. changed packs three bits per
     * parameter for the first ten parameters from bit 1 upward, and changed1 does the same for the
     * last seven.
     */
    public fun LogChoiceSection(
        choice: StepLogChoice,
        isTestMode: Boolean,
        isPreviewMode: Boolean,
        cameraProvider: androidx.camera.lifecycle.f?,
        previewView: v.O_2?,
        onimageCapture: v.E_2?,
        isFlashOn: Boolean,
        photoPath: String?,
        selectedImageBitmap: Bitmap?,
        logFoodText: androidx.compose.ui.text.input.z_2,
        isFoodLoggedSuccessfully: Boolean,
        progress: Float,
        onLogFoodTextChanged: t9.k_2,
        onImagePicked: t9.a_2,
        onLaunchCamera: t9.a_2,
        onCapture: t9.a_2,
        onUseSampleImage: t9.a_2,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
        changed1: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.r_2
        composerImpl.f0(-981332221)
        // Change flags for each parameter
        var dirty: Int
        // Slot 0 (bits 1 to 3, mask 0xE) belongs to choice. When the caller set neither bit 1 nor
        // bit 2, the result of e on the ordinal chooses 4 or 2 for the slot; otherwise the
        // caller's bits stand. The blocks below repeat this for each later slot with the mask
        // shifted left by three: 0x30 for isTestMode, 0x180 for isPreviewMode, and so on up to
        // 0x30000000 for logFoodText.
        if (changed and 6 == 0) {
            dirty = (if (composerImpl.e(choice.ordinal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composerImpl.h(isTestMode)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composerImpl.h(isPreviewMode)) 256 else 128)
        }
        if (changed and 0xc00 == 0) {
            dirty = dirty or (if (composerImpl.i(cameraProvider)) 2048 else 1024)
        }
        if (changed and 0x6000 == 0) {
            dirty = dirty or (if (composerImpl.i(previewView)) 16384 else 8192)
        }
        if (changed and 0x30000 == 0) {
            dirty = dirty or (if (composerImpl.i(onimageCapture)) 131072 else 65536)
        }
        if (changed and 0x180000 == 0) {
            dirty = dirty or (if (composerImpl.h(isFlashOn)) 1048576 else 524288)
        }
        if (changed and 0xc00000 == 0) {
            dirty = dirty or (if (composerImpl.g(photoPath)) 8388608 else 4194304)
        }
        if (changed and 0x6000000 == 0) {
            dirty = dirty or (if (composerImpl.i(selectedImageBitmap)) 67108864 else 33554432)
        }
        if (changed and 0x30000000 == 0) {
            dirty = dirty or (if (composerImpl.g(logFoodText)) 536870912 else 268435456)
        }
        var dirty1: Int
        // changed1 uses the same layout for the last seven parameters: isFoodLoggedSuccessfully in
        // bits 1 to 3, progress in bits 4 to 6, and so on up to onUseSampleImage in bits 19 to 21.
        if (changed1 and 6 == 0) {
            dirty1 = changed1 or (if (composerImpl.h(isFoodLoggedSuccessfully)) 4 else 2)
        } else {
            dirty1 = changed1
        }
        if (changed1 and 0x30 == 0) {
            dirty1 = dirty1 or (if (composerImpl.d(progress)) 32 else 16)
        }
        if (changed1 and 0x180 == 0) {
            dirty1 = dirty1 or (if (composerImpl.i(onLogFoodTextChanged)) 256 else 128)
        }
        if (changed1 and 0xc00 == 0) {
            dirty1 = dirty1 or (if (composerImpl.i(onImagePicked)) 2048 else 1024)
        }
        if (changed1 and 0x6000 == 0) {
            dirty1 = dirty1 or (if (composerImpl.i(onLaunchCamera)) 16384 else 8192)
        }
        if (changed1 and 0x30000 == 0) {
            dirty1 = dirty1 or (if (composerImpl.i(onCapture)) 131072 else 65536)
        }
        if (changed1 and 0x180000 == 0) {
            dirty1 = dirty1 or (if (composerImpl.i(onUseSampleImage)) 1048576 else 524288)
        }
        // U gets bit 0 of dirty and a test that is false only when both masked words equal their
        // reference values. 306783378 is 0x12492492, the lowest bit of all ten slots of dirty with
        // bit 0 clear; 599186 is 0x92492, the same for the seven slots of dirty1. So any slot
        // whose lowest bit is clear, for example one holding 4, or bit 0 set in either word makes
        // the test true. If only progress read as changed, dirty1 holds 32 in slot 1 with bit 4
        // clear, and the body runs.
        if (composerImpl.U(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x92493 and dirty1) != 599186)) {
            val modifier = androidx.compose.ui.q_2.a
            val fillModifier = f0_2.d(modifier, 1.0f)
            val horizontalAlignment = androidx.compose.ui.c_2.x
            val topArrangement = androidx.compose.foundation.layout.j_2.c
            val outerColumnPolicy = androidx.compose.foundation.layout.x_2.a(topArrangement, horizontalAlignment, composerImpl, 48)
            val keyHash = composerImpl.T.hashCode()
            val localMap: s0_2 = composerImpl.m()
            val outerModifier = androidx.compose.ui.a_2.c(composerImpl, fillModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composerImpl, outerColumnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composerImpl, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.t.j
            if (composerImpl.S || composerImpl.R() != keyHash) {
                F.d_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composerImpl, outerModifier, setModifier)
            // The title comes from choice.text and sits above the content column for every
            // ordinal, including 0, which adds nothing below it.
            StepLayouts.StepTitle(choice.text, 0, composerImpl, 48)
            val contentModifier = com.google.android.gms.internal.firebase_auth_api.a_2.z(modifier, 16f, composerImpl, modifier, 1.0f)
            val contentColumnPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.j_2.e,
                horizontalAlignment, composerImpl, 54)
            val keyHash1 = composerImpl.T.hashCode()
            val localMap1: s0_2 = composerImpl.m()
            val contentColumnModifier = androidx.compose.ui.a_2.c(composerImpl, contentModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, contentColumnPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, localMap1, setLocalMap)
            if (composerImpl.S || composerImpl.R() != keyHash1) {
                F.d_2.x(keyHash1, composerImpl, keyHash1, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, contentColumnModifier, setModifier)
            val fillWidthModifier = f0_2.f(modifier, 1.0f)
            val innerColumnPolicy = androidx.compose.foundation.layout.x_2.a(topArrangement, horizontalAlignment, composerImpl, 48)
            val keyHash2 = composerImpl.T.hashCode()
            val localMap2: s0_2 = composerImpl.m()
            val innerModifier = androidx.compose.ui.a_2.c(composerImpl, fillWidthModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, innerColumnPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, localMap2, setLocalMap)
            if (composerImpl.S || composerImpl.R() != keyHash2) {
                F.d_2.x(keyHash2, composerImpl, keyHash2, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, innerModifier, setModifier)
            // The l_2.a value that the callback checks below compare against by identity.
            val empty = androidx.compose.runtime.l_2.a
            // Each branch opens with its own d0 key and pairs it with r(false). This holds even
            // for branch 0, which adds no content, and for the else branch, which calls r(false)
            // before throwing. Ordinals above 5 reach that else branch and throw
            // NoWhenBranchMatchedException, so any StepLogChoice entry past the sixth needs a
            // branch here.
            when (choice.ordinal) {
                0 -> {
                    composerImpl.d0(-390010007)
                    composerImpl.r(false)
                }
                1 -> {
                    composerImpl.d0(-389934832)
                    // The callee's flags are rebuilt from this function's slots.
                    // selectedImageBitmap's bits 25 to 27, shifted right by 24, land in slot 0
                    // (0xE). onUseSampleImage's bits 19 to 21 in dirty1, shifted right by 12, land
                    // in slot 2 (0x380). 0x30 fills slot 1 for the constant null second argument.
                    ImagePreviewSection(selectedImageBitmap, null, onUseSampleImage, composerImpl,
                        ((dirty1 shr 12) and 0x380) or (((dirty shr 24) and 0xe) or 0x30))
                    composerImpl.r(false)
                }
                2, 3 -> {
                    composerImpl.d0(-389642750)
                    // The first flag word carries selectedImageBitmap moved from bits 25 to 27
                    // into slot 0. The next seven parameters keep their own slots (masks 0x70
                    // through 0x1C00000). onLaunchCamera and onCapture move from dirty1 bits 13 to
                    // 18, shifted left by 12, into slots 8 and 9. The second word gets
                    // onUseSampleImage, shifted right by 18 from bits 19 to 21 into slot 0.
                    CameraCaptureSection(selectedImageBitmap, isTestMode, isPreviewMode, cameraProvider, previewView,
                        onimageCapture, isFlashOn, photoPath, onLaunchCamera, onCapture, onUseSampleImage, composerImpl,
                        ((dirty shr 24) and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00)
                            or (0xe000 and dirty) or (0x70000 and dirty) or (0x380000 and dirty)
                            or (0x1c00000 and dirty) or ((dirty1 shl 12) and 0xe000000) or ((dirty1 shl 12) and 0x70000000),
                        (dirty1 shr 18) and 0xe)
                    composerImpl.r(false)
                }
                4 -> {
                    composerImpl.d0(-388854513)
                    // 256 is bit 8, the middle bit of slot 2 in dirty1, where onLogFoodTextChanged
                    // sits; it is the value set when i on that callback returned true. In that
                    // case, or when R() returned the empty marker, c0 builds a new wrapper with
                    // tag 9 and hands it to o0. Otherwise the object R() returned is passed on as
                    // it is. The sibling branch uses tag 10, and LogFoodPrompt uses tag 11.
                    val invalid = (dirty1 and 0x380) == 256
                    var onValueChange = composerImpl.R()
                    if (invalid || onValueChange === empty) {
                        onValueChange = androidx.compose.animation.core.c0(onLogFoodTextChanged, 9)
                        composerImpl.o0(onValueChange)
                    }
                    // Ordinal 4 passes false as isTestMode, so the prompt gets its resource
                    // placeholder and drawable icon. The flags move logFoodText from bits 28 to
                    // 30, shifted right by 24, into slot 1 (0x70), and 6 fills slot 0 for the
                    // constant.
                    LogFoodPrompt(false, logFoodText, onValueChange as t9.k_2, composerImpl, ((dirty shr 24) and 0x70) or 6)
                    composerImpl.r(false)
                }
                5 -> {
                    composerImpl.d0(-388529540)
                    val invalid = (dirty1 and 0x380) == 256
                    var onValueChange = composerImpl.R()
                    if (invalid || onValueChange === empty) {
                        onValueChange = androidx.compose.animation.core.c0(onLogFoodTextChanged, 10)
                        composerImpl.o0(onValueChange)
                    }
                    // Ordinal 5 passes true instead, which gives the prompt an empty placeholder
                    // and the v.c_2.b0() icon, the same icon call LogResultSection uses in its
                    // logged row; the result section follows below.
                    LogFoodPrompt(true, logFoodText, onValueChange as t9.k_2, composerImpl, ((dirty shr 24) and 0x70) or 6)
                    androidx.compose.foundation.layout.d_2.g(composerImpl, androidx.compose.foundation.layout.A_2.a(modifier, 1.0f))
                    // The result section gets isFoodLoggedSuccessfully and progress in their own
                    // slots 0 and 1 (mask 0x7E). onImagePicked moves from bits 10 to 12, shifted
                    // right by 3, into slot 2, so onImagePicked is what the section's button runs.
                    LogResultSection(isFoodLoggedSuccessfully, progress, onImagePicked, composerImpl,
                        ((dirty1 shr 3) and 0x380) or (dirty1 and 0x7e))
                    composerImpl.r(false)
                }
                else -> {
                    composerImpl.d0(1095798065)
                    composerImpl.r(false)
                    throw NoWhenBranchMatchedException()
                }
            }
            // A single call with three true values follows the three column nodes started with h0
            // above.
            P0_2.u(composerImpl, true, true, true)
        } else {
            composerImpl.X()
        }
        // Re-run this composable when its scope is invalidated
        val scope: y0_2? = composerImpl.w()
        if (scope != null) {
            // The stored lambda captures the original changed and changed1, not the computed dirty
            // words, together with every parameter, so a later pass repeats the whole flag
            // computation from scratch.
            scope.d = LogChoiceSectionRecompose(choice, isTestMode, isPreviewMode, cameraProvider, previewView,
                onimageCapture, isFlashOn, photoPath, selectedImageBitmap, logFoodText, isFoodLoggedSuccessfully,
                progress, onLogFoodTextChanged, onImagePicked, onLaunchCamera, onCapture, onUseSampleImage, changed,
                changed1)
        }
    }

    /**
     * Builds a column holding one row: an icon, a 4-unit gap and a text field bound to logFoodText
     * that reports edits through a cached wrapper of onLogFoodTextChanged. isTestMode swaps the
     * placeholder for an empty string and the icon for the v.c_2.b0() one. The slots are
     * isTestMode in bits 1 to 3, logFoodText in bits 4 to 6 and the callback in bits 7 to 9. The
     * body runs unless bit 0 is clear and bits 1, 4 and 7 are all set: 0x93 masks bits 0, 1, 4 and
     * 7, and 146 is 0x92.
     */
    public fun LogFoodPrompt(
        isTestMode: Boolean,
        logFoodText: androidx.compose.ui.text.input.z_2,
        onLogFoodTextChanged: t9.k_2,
        composer: androidx.compose.runtime.m_2,
        changed: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.r_2
        composerImpl.f0(165100327)
        var dirty: Int
        if (changed and 6 == 0) {
            dirty = (if (composerImpl.h(isTestMode)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composerImpl.g(logFoodText)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composerImpl.i(onLogFoodTextChanged)) 256 else 128)
        }
        if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
            // In test mode the placeholder is an empty string; otherwise F.d_2.i supplies it from
            // a resource id.
            val placeholder: String
            if (isTestMode) {
                composerImpl.d0(766467351)
                composerImpl.r(false)
                placeholder = ""
            } else {
                placeholder = F.d_2.i(composerImpl, -252369605, 2131887056, composerImpl, false)
            }
            val modifier = androidx.compose.ui.q_2.a
            val fillWidthModifier = f0_2.f(modifier, 1.0f)
            val colorScheme: b1_2 = androidx.compose.material3.H_2.a
            val boxModifier = androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.x_2.g(fillWidthModifier,
                (composerImpl.k(colorScheme) as androidx.compose.material3.F_2).p, (composerImpl.k(j2_2.a) as h2).c), 8f)
            val horizontalAlignment = androidx.compose.ui.c_2.y
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.j_2.c,
                horizontalAlignment, composerImpl, 48)
            val keyHash = composerImpl.T.hashCode()
            val localMap: s0_2 = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.c(composerImpl, boxModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composerImpl, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.t.j
            if (composerImpl.S || composerImpl.R() != keyHash) {
                F.d_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composerImpl, columnModifier, setModifier)
            val verticalAlignment = androidx.compose.ui.c_2.t
            val rowPolicy: c0 = a0_2.a(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composerImpl, 48)
            val keyHash1 = composerImpl.T.hashCode()
            val localMap1: s0_2 = composerImpl.m()
            val rowModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, localMap1, setLocalMap)
            if (composerImpl.S || composerImpl.R() != keyHash1) {
                F.d_2.x(keyHash1, composerImpl, keyHash1, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, rowModifier, setModifier)
            // In test mode the icon comes from v.c_2.b0(); otherwise N4.a_2.B0 loads a drawable
            // resource. Either icon is then drawn with the "Log food prompt" content description
            // and tinted with the scheme's o color.
            val icon: androidx.compose.ui.graphics.vector.g
            if (isTestMode) {
                composerImpl.d0(1481607300)
                composerImpl.r(false)
                icon = v.c_2.b0()
            } else {
                composerImpl.d0(1481608016)
                icon = N4.a_2.B0(2131231295, composerImpl, 6)
                composerImpl.r(false)
            }
            val iconSizeModifier = f0_2.p(modifier, 24f)
            val spacing = 4f
            androidx.compose.material3.a0_2.b(icon, "Log food prompt", androidx.compose.foundation.layout.d_2.s(iconSizeModifier, spacing),
                (composerImpl.k(colorScheme) as androidx.compose.material3.F_2).o, composerImpl, 432, 0)
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, spacing))
            // Keyboard options come from b0_2.a(3, 0, 118); nameStep calls the same builder with 2
            // as the first value.
            val keyboardOptions = androidx.compose.foundation.text.b0_2.a(3, 0, 118)
            val fieldModifier = f0_2.f(modifier, 1.0f)
            val textStyle = D0.U_2.a((composerImpl.k(L3_2.a) as J3_2).k,
                (composerImpl.k(colorScheme) as androidx.compose.material3.F_2).q, 0L, null, null, 0L, 0L, null, 16777214)
            // The same cache check as in LogChoiceSection, here against slot 2 of this function's
            // own dirty word (mask 0x380), with tag 11 for the wrapper.
            val invalid = (dirty and 0x380) == 256
            var onValueChange = composerImpl.R()
            if (invalid || onValueChange === androidx.compose.runtime.l_2.a) {
                onValueChange = androidx.compose.animation.core.c0(onLogFoodTextChanged, 11)
                composerImpl.o0(onValueChange)
            }
            // The field reads logFoodText and writes only through the wrapper, so the caller's
            // state decides what it shows. Its decoration lambda is built by LogFoodDecorationBox
            // from logFoodText and the placeholder. The first flag word moves logFoodText's slot
            // from bits 4 to 6, shifted right by 3, into slot 0.
            androidx.compose.foundation.text.m_2.a(logFoodText, onValueChange as t9.k_2, fieldModifier, false, textStyle,
                keyboardOptions, null, false, 3, 3, null, null, null, null,
                m0.c_2.e(-817991362, composerImpl, LogFoodDecorationBox(logFoodText, placeholder, 0)), composerImpl,
                ((dirty shr 3) and 0xe) or 0x30000180, 196614, 31128)
            // Two r(true) calls follow the column and the row started by the two h0 calls; the
            // row's call comes first.
            composerImpl.r(true)
            composerImpl.r(true)
        } else {
            composerImpl.X()
        }
        // Re-run this composable when its scope is invalidated
        val scope: y0_2? = composerImpl.w()
        if (scope != null) {
            // The restart lambda here is S8.d_2, built from the original changed, tag 4, and the
            // parameters in the order logFoodText, callback, isTestMode.
            scope.d = S8.d_2(changed, 4, logFoodText, onLogFoodTextChanged, isTestMode)
        }
    }

    /**
     * Shows one button that runs onLogClick. When isLogged is false, the button stands alone with
     * logButtonContent. When isLogged is true, it sits in a column after an icon-and-title row, a
     * subtitle and a progress indicator for progress, and uses loggedButtonContent. The slots are
     * isLogged in bits 1 to 3, progress in bits 4 to 6 and onLogClick in bits 7 to 9, and the body
     * runs under the same 0x93-against-146 test as LogFoodPrompt.
     */
    public fun LogResultSection(isLogged: Boolean, progress: Float, onLogClick: t9.a_2, composer: androidx.compose.runtime.m_2, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.r_2
        composerImpl.f0(285920593)
        var dirty: Int
        if (changed and 6 == 0) {
            dirty = (if (composerImpl.h(isLogged)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composerImpl.d(progress)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composerImpl.i(onLogClick)) 256 else 128)
        }
        if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
            val modifier = androidx.compose.ui.q_2.a
            // In the logged form, two r(true) calls close the row right after the title and the
            // column after the final gap; the subtitle, indicator and button sit in the column
            // only.
            if (isLogged) {
                composerImpl.d0(940445580)
                val horizontalAlignment = androidx.compose.ui.c_2.x
                val columnPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.j_2.c,
                    horizontalAlignment, composerImpl, 48)
                val keyHash = composerImpl.T.hashCode()
                val localMap: s0_2 = composerImpl.m()
                val columnModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val nodeFactory = androidx.compose.ui.node.t.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.t.g
                androidx.compose.runtime.b_2.z(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.t.f
                androidx.compose.runtime.b_2.z(composerImpl, localMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.t.j
                if (composerImpl.S || composerImpl.R() != keyHash) {
                    F.d_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.t.d
                androidx.compose.runtime.b_2.z(composerImpl, columnModifier, setModifier)
                val verticalAlignment = androidx.compose.ui.c_2.t
                val rowPadding = androidx.compose.foundation.layout.d_2.w(modifier, 0.0f, 0.0f, 0.0f, 8f, 7)
                val rowPolicy: c0 = a0_2.a(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composerImpl, 48)
                val keyHash1 = composerImpl.T.hashCode()
                val localMap1: s0_2 = composerImpl.m()
                val rowModifier = androidx.compose.ui.a_2.c(composerImpl, rowPadding)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composerImpl, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composerImpl, localMap1, setLocalMap)
                if (composerImpl.S || composerImpl.R() != keyHash1) {
                    F.d_2.x(keyHash1, composerImpl, keyHash1, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, rowModifier, setModifier)
                val icon = v.c_2.b0()
                val iconSizeModifier = f0_2.p(modifier, 24f)
                val colorScheme: b1_2 = androidx.compose.material3.H_2.a
                androidx.compose.material3.a0_2.b(icon, "title", iconSizeModifier,
                    (composerImpl.k(colorScheme) as androidx.compose.material3.F_2).o, composerImpl, 432, 0)
                val spacing = 4f
                androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.t(modifier, spacing))
                val title = I.e_2.I(composerImpl, 2131887557)
                val typography: b1_2 = L3_2.a
                val titleStyle = (composerImpl.k(typography) as J3_2).h
                // The title auto-sizes from v.c_2.d0(10) up to the font size held in the
                // typography's h style.
                DietComponents.AutoSizeText(title, null, (composerImpl.k(colorScheme) as androidx.compose.material3.F_2).o,
                    0L, 0L, null, null, 0L, 2, false, 1, 0,
                    FontSizeRange(v.c_2.d0(10), (composerImpl.k(typography) as J3_2).h.a.b),
                    null, null, titleStyle, false, composerImpl, 0, 3120, 743418)
                composerImpl.r(true)
                val subtitle = I.e_2.I(composerImpl, 2131887558)
                val subtitleStyle = (composerImpl.k(typography) as J3_2).k
                DietComponents.AutoSizeText(subtitle, null, (composerImpl.k(colorScheme) as androidx.compose.material3.F_2).o,
                    0L, 0L, null, N0.j_2(3), 0L, 0, false, 0, 0, null, null, null, subtitleStyle, false, composerImpl, 0,
                    0, 785914)
                // ProgressIndicator gets progress's slot, shifted right by 3 from bits 4 to 6 into
                // slot 0.
                ComposeComponents.ProgressIndicator(progress, 0.0f, composerImpl, (dirty shr 3) and 0xe)
                // Both forms of the button share onLogClick and the same flags, which move its
                // slot from bits 7 to 9, shifted right by 6, into slot 0; only the content lambda
                // differs.
                androidx.compose.material3.e_2.b(onLogClick, f0_2.p(modifier, 72f), false, null, null, loggedButtonContent,
                    composerImpl, ((dirty shr 6) and 0xe) or 0x180030, 60)
                androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, spacing))
                composerImpl.r(true)
                composerImpl.r(false)
            } else {
                composerImpl.d0(942281834)
                androidx.compose.material3.e_2.b(onLogClick, f0_2.p(modifier, 72f), false, null, null, logButtonContent,
                    composerImpl, ((dirty shr 6) and 0xe) or 0x180030, 60)
                composerImpl.r(false)
            }
        } else {
            composerImpl.X()
        }
        // Re-run this composable when its scope is invalidated
        val scope: y0_2? = composerImpl.w()
        if (scope != null) {
            // As in the other two functions, the restart lambda keeps the original changed rather
            // than dirty.
            scope.d = LogResultSectionRecompose(isLogged, progress, onLogClick, changed)
        }
    }

    /** RealisticStep (the weight to lose or gain in the chosen unit) with an explicit composer. */
    @JvmStatic
    fun WeightStep(differenceKg: Float, metric: MetricSystem, composer: androidx.compose.runtime.Composer, changed: Int) {
        (realisticStepBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(differenceKg, metric, composer, 0)
    }

    /**
     * One smart reminder as a row: its title and time (24-hour form when is24Hour), a tap runs onClick,
     * its switch (on while the reminder is) runs onToggle.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SmartReminderContent(
        reminder: diet.dietai.core.common.enums.SmartReminderModel,
        is24Hour: Boolean,
        onClick: () -> Unit,
        onToggle: () -> Unit,
    ) {
        // The context is read here because the reminder builds its title from it.
        val context = androidx.compose.ui.platform.LocalContext.current
        // The whole row is clickable, text included, and because padding comes after clickable,
        // the horizontal padding lies inside the click area.
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text column all width the switch does not take, which keeps the
            // switch at the end of the row.
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                androidx.compose.material3.Text(
                    reminder.getTitle(context),
                    style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
                )
                // The time text comes from the reminder itself, in 24-hour form only when is24Hour
                // is true.
                androidx.compose.material3.Text(
                    reminder.getHourMinuteText(is24Hour),
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
                )
            }
            // The switch ignores the new checked value and only calls onToggle, so it shows a new
            // position only after the caller passes a reminder whose isEnabled has changed.
            androidx.compose.material3.Switch(checked = reminder.isEnabled, onCheckedChange = { onToggle() })
        }
    }

    /**
     * The camera part of the photo log, as its Java holder (BitmapContentLambda) calls it: the
     * step's camera section (CameraCaptureSection) with the caller's composer.
     */
    @JvmStatic
    fun PhotoLogContent(
        bitmap: Bitmap?,
        processing: Boolean,
        showProceedAfterImage: Boolean,
        cameraProvider: androidx.camera.lifecycle.ProcessCameraProvider?,
        imageCapture: androidx.camera.core.ImageCapture?,
        imageAnalysis: androidx.camera.core.ImageAnalysis?,
        isCameraReady: Boolean,
        proceedLabel: String?,
        onCaptureImage: () -> Any?,
        onRetakeImage: () -> Any?,
        onProceed: () -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int,
    ) = CameraCaptureSection(
        bitmap, processing, showProceedAfterImage, cameraProvider, imageCapture, imageAnalysis, isCameraReady,
        proceedLabel, onCaptureImage, onRetakeImage, onProceed, composer, changed, changed1,
    )

    /** The RESTRICTION step (RestrictionsStep) as its Java holder (SetContentLambda) calls it. */
    @JvmStatic
    fun RestrictionsStep(
        selection: Set<RestrictionsEnum>,
        freeText: Map<RestrictionsEnum, String>,
        onFreeTextEdited: (RestrictionsEnum, String) -> Unit,
        onSelected: (Set<RestrictionsEnum>) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        (restrictionsStepBridge as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(selection, freeText, onFreeTextEdited, onSelected, composer, changed)
    }
}

/**
 * Composable lambda wrapping RestrictionsStep, so StepContentKt.RestrictionsStep can cast it to
 * ComposableLambda and pass a composer and changed flags by hand.
 */
private val restrictionsStepBridge: @Composable (
    Set<RestrictionsEnum>, Map<RestrictionsEnum, String>, (RestrictionsEnum, String) -> Unit, (Set<RestrictionsEnum>) -> Unit,
) -> Unit = { selection, freeText, onFreeTextEdited, onSelected ->
    RestrictionsStep(selection, freeText, onFreeTextEdited, onSelected)
}

/**
 * Lists every DailyActivityEnum entry as a selectable field with its emoji, info text and a
 * gender-specific image, under the ACTIVITY header. The selection lives in local state seeded once
 * from selectedActivity, so later changes to that parameter are not shown. A tap stores the entry
 * and reports it. gender only picks the images.
 */
@Composable
fun DailyActivitySelector(
    // not read by this layout
    stepIndex: Int,
    gender: Gender,
    selectedActivity: DailyActivityEnum?,
    onSelected: (DailyActivityEnum) -> Unit
) {
    var selected by remember {
        mutableStateOf(selectedActivity)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconCaptionLarge(
            iconRes = StepViewEnum.ACTIVITY.stepBigIcon,
            labelRes = StepViewEnum.ACTIVITY.title,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Weight 1 gives the list all the height left after the header, spacers and bottom gap.
        // The scroll lets entries past that height be reached, and spacedBy with CenterVertically
        // centers a short list in that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .then(
                    Modifier.verticalScroll(rememberScrollState())
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        ) {
            // A null selectedActivity leaves every field unselected until the first tap, since no
            // entry equals null.
            DailyActivityEnum.entries.forEach {enum ->
                LabeledTextField(
                    label = stringResource(enum.text),
                    isSelected = selected == enum,
                    infoText = stringResource(enum.emoji),
                    description = stringResource(enum.info),
                    leadingIcon = gender.getActivityImage(enum),
                    onChecked = {
                        selected = enum
                        onSelected(enum)
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Static explainer for the ADD_BURN_BACK step: its title and description, then an image in a 2:3
 * frame with a white card laid over its lower left listing calories and calories burned. The kcal
 * figures are literal strings in this function. The step takes no input and reports nothing.
 */
@Composable
fun AddBurnBackContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LabelledValue(
            label = StepViewEnum.ADD_BURN_BACK.title,
            value = StepViewEnum.ADD_BURN_BACK.description
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The weighted column gets the height left over between the header and the 4 dp bottom
        // gap.
        Column(
            modifier = Modifier
                .weight(
                    1f
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        ) {
            // Both the box and the image carry the 2:3 ratio and the large rounded clip, so the
            // card laid over the image is clipped to the same rounded frame.
            Box(
                modifier = Modifier
                    .aspectRatio(2f / 3f)
                    .clip(MaterialTheme.shapes.extraLarge)
            ) {

                Image(
                    modifier = Modifier
                        .aspectRatio(2f / 3f)
                        .clip(MaterialTheme.shapes.extraLarge),
                    painter = painterResource(R.drawable.ic_rocket_fuel),
                    contentDescription = "app_icon",
                    contentScale = ContentScale.Fit,
                )
                // Summary card laid over the bottom of the image
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 16.dp, bottom = 48.dp)
                        .background(color = Color.White, shape = MaterialTheme.shapes.large)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // In the enclosing card, the first padding offsets it 16 dp from the left and
                    // 48 dp from the bottom of the image; the second padding, applied after the
                    // white background, pads the contents inside the card.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each icon is 40 dp with a circular IconBackgroundColor fill and 6 dp of
                        // inner padding, which leaves 28 dp for the vector itself.
                        Icon(
                            modifier = Modifier
                                .size(40.dp)
                                .then(
                                    Modifier
                                        .background(color = IconBackgroundColor, shape = CircleShape)
                                )
                                .padding(6.dp),
                            imageVector = ImageVector.vectorResource(R.drawable.ic_rocket),
                            contentDescription = "icon",
                            tint = MaterialTheme.colorScheme.onTertiary
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                        Column {
                            Text(
                                text = stringResource(R.string.calories),
                                color = SecondaryTextColor,
                                style = MaterialTheme.typography.titleSmall
                            )
                            Text(
                                text = "2000 kcal",
                                color = MaterialTheme.colorScheme.onTertiary,
                                style = MaterialTheme.typography.titleLarge.copy(lineHeight = 24.sp)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.size(8.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier
                                .size(40.dp)
                                .then(
                                    Modifier
                                        .background(color = IconBackgroundColor, shape = CircleShape)
                                )
                                .padding(6.dp),
                            imageVector = ImageVector.vectorResource(R.drawable.ic_run),
                            contentDescription = "icon",
                            tint = MaterialTheme.colorScheme.onTertiary
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                        Column {
                            Text(
                                text = stringResource(R.string.calories_burned),
                                color = SecondaryTextColor,
                                style = MaterialTheme.typography.titleSmall
                            )
                            // This figure uses a 12 sp font size, while the calories figure above
                            // keeps the titleLarge size with a 24 sp line height.
                            Text(
                                text = "+300 kcal",
                                color = MaterialTheme.colorScheme.onTertiary,
                                style = MaterialTheme.typography.titleLarge.copy(fontSize = 12.sp)
                            )
                        }
                    }
                }

            }
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Age step: a wheel picker whose list starts scrolled so the current age is the first visible
 * item, and whose selection callback stores and reports each age it settles on.
 */
@Composable
fun AgeStepContent(
    age: Int,
    onSelected: (Int) -> Unit
) {
    val ageState = remember { mutableIntStateOf(age) }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val step = StepViewEnum.AGE
        StepHeader(step.stepBigIcon, step.title)

        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            // Selectable ages run from 12 to 99; the list starts at the current one
            val listState = rememberLazyListState(
                initialFirstVisibleItemIndex = indexOfValue((12..99).toList(), ageState.value)
            )

            // The list state starts at the index indexOfValue finds for the age: in the 12-to-99
            // list, an age of 30 sits at position 18, since 30 − 12 = 18. The state is remembered,
            // so that start applies only on first composition.
            WheelPicker(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                listState
            ) { selected: Int ->
                LaunchedEffect(selected) {
                    // These writes run inside a LaunchedEffect keyed on the selected value, so
                    // they happen once per distinct value the picker hands in, not on every
                    // recomposition with the same value.
                    ageState.intValue = selected
                    onSelected(selected)
                }
            }
        }
    }
}

/**
 * Chooses what the photo area shows. With imageBitmap set, it shows the taken image with a close
 * button. Otherwise it shows an empty square placeholder when showProceedAfterImage is false, the
 * live camera box when previewView and cameraProvider both exist, and the proceedStep prompt,
 * whose button runs onCaptureImage, in the remaining case. The area's height is capped from the
 * screen size first.
 */
@Composable
internal fun ImageSection(
    imageBitmap: Bitmap?,
    processing: Boolean,
    showProceedAfterImage: Boolean,
    cameraProvider: ProcessCameraProvider?,
    previewView: O_2?,
    onCameraStateChange: E_2?,
    isCameraReady: Boolean,
    proceedLabel: String?,
    onCaptureImage: () -> Unit,
    onRetakeImage: () -> Unit,
    onProceed: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp

        val screenWidth = configuration.screenWidthDp

        // Leaves 450 dp of the screen height for other content. On an 800 by 400 dp screen that
        // leaves 350 dp, which is below 400 − 32 = 368, so the area is capped at 350 dp high. At
        // 900 dp height the 450 left is not below 368, so the area takes the full width instead.
        val availableHeight = screenHeight - 450

        val maxHeight = if (availableHeight < screenWidth - 32) {
            Modifier.heightIn(max = availableHeight.dp)
        } else {
            Modifier.fillMaxWidth()
        }

        Column(
            modifier = maxHeight
        ) {
            imageBitmap?.let {
                // The hint passed to the image view is proceedLabel only while isCameraReady is
                // true; onProceed becomes the action of its close button.
                ImageStepContent(it, if (isCameraReady) proceedLabel else null, onProceed)
            } ?: run {
                if (!showProceedAfterImage) {
                    // Camera placeholder
                    Box(
                        modifier = Modifier
                            .aspectRatio(1f)
                            .background(PlaceholderColor, MaterialTheme.shapes.medium),
                        contentAlignment = Alignment.Center
                    ) {
                    }
                } else {
                    // Both camera objects are needed; with either missing, the proceedStep prompt
                    // is shown instead. isCameraReady becomes the frame-guide switch of the camera
                    // box.
                    if (previewView != null && cameraProvider != null) {
                        // Camera ready
                        CameraLifecycleScope(
                            isCameraReady,
                            processing,
                            cameraProvider,
                            previewView,
                            onCameraStateChange
                        )
                    } else {
                        proceedStep(onCaptureImage)
                    }
                }
            }
        }
    }
}

/**
 * Shows the camera feed in a square black box: a view made once from the context and bound by
 * CameraBindingCoroutine, with a white veil while processing and two shaded bands when
 * showFrameGuides is true. Binding restarts when cameraProvider changes, and every use case is
 * unbound only when this composable leaves the composition.
 */
@Composable
private fun CameraLifecycleScope(
    showFrameGuides: Boolean,
    processing: Boolean,
    cameraProvider: ProcessCameraProvider,
    preview: O_2,
    cameraSelector: E_2?
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered without keys, so the same view is reused across recompositions; it is both the
    // one the binding coroutine receives and the one the AndroidView factory returns.
    val cameraView = remember { i_2(context) }

    LaunchedEffect(cameraProvider) {
        // The effect restarts when cameraProvider changes, and the lifecycleOwner it passes is the
        // one current when it starts.
        CameraBindingCoroutine(cameraProvider, lifecycleOwner, cameraSelector, cameraView, preview).invoke(this)
    }

    // Keyed on Unit, so unbindAll runs once, when this composable leaves the composition, not when
    // cameraProvider changes; it then acts on the provider captured at first composition.
    DisposableEffect(Unit) {
        onDispose {
            cameraProvider.unbindAll()
        }
    }

    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .background(Color.Black, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium),
        contentAlignment = Alignment.Center
    ) {
        // The processing veil and the guide bands use zIndex 100, so they are drawn above the
        // camera view even though the view is added last.
        if (processing) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(100f)
                    .background(Color.White.copy(alpha = 0.8f))
            )
        }

        // Each band covers 20% of the box height, one at the top and one at the bottom, leaving
        // the middle 60% unshaded.
        if (showFrameGuides) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(100f)
                    .fillMaxWidth()
                    .fillMaxHeight(0.2f)
                    .background(OverlayColor.copy(alpha = 0.5f))
            )
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .zIndex(100f)
                    .fillMaxWidth()
                    .fillMaxHeight(0.2f)
                    .background(OverlayColor.copy(alpha = 0.5f))
            )
        }

        // matchParentSize makes the view take the box's size without affecting it, so the square
        // ratio set on the box decides the size.
        AndroidView(
            factory = { cameraView },
            modifier = Modifier.matchParentSize()
        )
    }
}

/**
 * Date step: a three-row wheel date picker limited to the days from now() through three years
 * after it and seeded from eventTime. Each snapped day is turned into epoch millis at the start of
 * that day in the device zone, stored and reported. isEvent only picks the title.
 */
@Composable
fun eventTimeStep(
    isEvent: Boolean,
    eventTime: Long,
    onSelected: (Long) -> Unit,
) {
  // Currently picked date in epoch millis, seeded from the saved event time
  val date = remember { mutableLongStateOf(eventTime) }
  Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier.fillMaxSize()) {
        stepIcon(
            res = StepViewEnum.EVENT_TIME.stepBigIcon,
            title = if (isEvent) StepViewEnum.EVENT_TIME.title else R.string.isNot_event,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.Top),
            modifier = Modifier.fillMaxSize()) {
              // startDate is read from the stored millis, so the picker reopens on the last
              // snapped day; minDate and maxDate are recomputed from now() on every recomposition.
              WheelDatePicker(
                  startDate = toDateTime(date.longValue).toLocalDate(),
                  minDate = now().toLocalDate(),
                  maxDate = now().plusYears(3).toLocalDate(),
                  size = DpSize(256.dp, 128.dp),
                  rowCount = 3,
                  textStyle = MaterialTheme.typography.titleMedium,
                  textColor = MaterialTheme.colorScheme.onBackground,
                  selectorProperties =
                      WheelPickerDefaults.selectorProperties(
                          enabled = true,
                          shape = MaterialTheme.shapes.small,
                          color = MaterialTheme.colorScheme.background,
                          border = BorderStroke(2.dp, MaterialTheme.colorScheme.secondary)),
              ) { snappedDate ->
                val millis = snappedDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                // The millis mark local midnight of the snapped day, so any time of day in the
                // original eventTime is gone after the first snap.
                date.longValue = millis
                onSelected(millis)
              }
            }
      }
}

/**
 * Goal step: every DietaryGoalsEnum entry as a card in a scrolling list, with its text, emoji and
 * a gender-specific image. A tap reports the entry first and then marks it locally. The local
 * choice is seeded once from goal, and null selects nothing.
 */
@Composable
fun goalsStep(
    goal: DietaryGoalsEnum?,
    gender: Gender,
    onSelected: (DietaryGoalsEnum) -> Unit,
) {
  val myGoal = remember { mutableStateOf(goal) }
  Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier.fillMaxSize()) {
        stepTitle(res = StepViewEnum.GOAL.stepBigIcon, title = StepViewEnum.GOAL.title)
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.Top),
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
          DietaryGoalsEnum.entries.forEach { entry ->
            val text = stringResource(entry.text)
            val emoji = stringResource(entry.emoji)
            val isSelected = myGoal.value == entry
            ConfirmDialog(
                text,
                isSelected,
                emoji = emoji,
                imageRes = gender.getGoalImage(entry),
            ) {
              onSelected(entry)
              myGoal.value = entry
            }
          }
        }
        Spacer(modifier = Modifier.height(4.dp))
      }
}

/**
 * Diet-preference step, following the goalsStep pattern without images. Each card gets the entry's
 * info text as its description, and gets a cross emoji only when emojiCross is non-null, since the
 * let yields null otherwise.
 */
@Composable
fun preferStep(prefer: DietPreferEnum?, onSelected: (DietPreferEnum) -> Unit) {
  val myPre = remember { mutableStateOf(prefer) }
  Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier.fillMaxSize()) {
    stepTitle(res = StepViewEnum.PREFER.stepBigIcon, title = StepViewEnum.PREFER.title)
    Spacer(modifier = Modifier.height(16.dp))
    Column(
        verticalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.Top),
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
          DietPreferEnum.entries.forEach { entry ->
            val text = stringResource(entry.text)
            val emoji = stringResource(entry.emoji)
            val isSelected = myPre.value == entry
            val info = stringResource(entry.info)
            val crossEmoji = entry.emojiCross?.let { stringResource(it) }
            ConfirmDialog(
                title = text,
                selected = isSelected,
                emoji = emoji,
                crossEmoji = crossEmoji,
                contentDesc = info,
            ) {
              onSelected(entry)
              myPre.value = entry
            }
          }
        }
    Spacer(modifier = Modifier.height(8.dp))
  }
}

/**
 * Event step: each SpecificEventsEnum entry as a field that a click selects. Entries with
 * hasFreeText also take typed text, kept in a local copy of map_ and reported through
 * onFreeTextEdited. Selection and text are separate, so typing into a field does not select its
 * event.
 */
@Composable
fun EventStep(selection_: SpecificEventsEnum, map_: Map<SpecificEventsEnum, String>, onFreeTextEdited: (SpecificEventsEnum, String) -> Unit, onSelected: (SpecificEventsEnum) -> Unit) {
    // Both states are seeded once from the parameters, so the step keeps its own copies from then
    // on.
    var localSelectedEvent by remember { mutableStateOf(selection_) }
    var localEventsDescription by remember { mutableStateOf(map_) }

    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        val stepView = StepViewEnum.EVENT
        IconCaption(stepView.stepBigIcon, stepView.title)
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            // Each field's text is the local map's value for that event, or null for an event
            // without one.
            SpecificEventsEnum.entries.forEach { event ->
                LabeledTextField(
                    label = stringResource(event.text),
                    isSelected = localSelectedEvent == event,
                    prefix = stringResource(event.emoji),
                    onTextChange = if (event.hasFreeText) {
                        {
                            onFreeTextEdited(event, it)
                            // Adding the pair stores the edited text for the event, replacing any
                            // earlier text, including for an event that map_ did not contain.
                            localEventsDescription = localEventsDescription + (event to it)
                        }
                    } else null,
                    placeholder = if (event.hasFreeText) stringResource(2131886388) else null,
                    text = localEventsDescription[event],
                    onClick = {
                        localSelectedEvent = event
                        onSelected(event)
                    }

                )
            }
        }
        Spacer(Modifier.height(4.dp))
    }

}

/**
 * Extra-detail step: every StepExtraDetail entry as a field with a gender-specific big label. A
 * tap reports the entry and then marks it in local state seeded once from selection_.
 */
@Composable
fun ExtraStep(selection_: StepExtraDetail, gender: Gender, onSelected: (StepExtraDetail) -> Unit) {
    var localSelectedExtraContent by remember { mutableStateOf(selection_) }

    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        val stepView = StepViewEnum.EXTRA
        IconCaptionLarge(stepView.stepBigIcon, stepView.title)
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            StepExtraDetail.entries.forEach { extraDetail ->
                LabeledTextField(
                    label = stringResource(extraDetail.text),
                    bigLabel = gender.getStepExtraDetail(extraDetail),
                    isSelected = localSelectedExtraContent == extraDetail,
                    onClick = {
                        onSelected(extraDetail)
                        localSelectedExtraContent = extraDetail
                    }

                )
            }

        }
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Free-text step with a row of suggestion chips above a three-line text field. A chip replaces the
 * whole text with its option, typing reports each new text, and both report through onSelected.
 * The field's state is local and seeded once from selection_.
 */
@Composable
fun ExtraSecondStep(selection_: String, onSelected: (String) -> Unit) {
    // Starts with selection_ and the default selection of a new TextFieldValue; a chip later moves
    // the cursor past the option's last character.
    var localSelectedAbout by remember { mutableStateOf(TextFieldValue(selection_)) }
    val placeholderText = stringResource(2131887431)
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        LabelledValue(StepViewEnum.EXTRA_SECOND.title, 0)
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            Column(Modifier.fillMaxWidth()) {
                // Starts empty and is filled during the first composition. The shuffled order then
                // holds until the state is forgotten, so recompositions do not reorder the chips.
                var optionsList by remember { mutableStateOf<List<String>>(emptyList()) }
                // Suggestions are built once and shown in random order
                if (optionsList.isEmpty()) {
                    optionsList = listOf(
                        stringResource(2131887432),
                        stringResource(2131887436),
                        stringResource(2131887437),
                        stringResource(2131887438),
                        stringResource(2131887439),
                        stringResource(2131887440),
                        stringResource(2131887441),
                        stringResource(2131887442),
                        stringResource(2131887443),
                        stringResource(2131887433),
                        stringResource(2131887434),
                        stringResource(2131887435)
                    ).shuffled()
                }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A chip click reports the option and puts the cursor at its end: an option of
                    // 12 characters gets TextRange(12).
                    items(optionsList) { option ->
                        SuggestionChip(
                            onClick = {
                                onSelected(option)
                                localSelectedAbout = TextFieldValue(option, TextRange(option.length))
                            },
                            label = { Text(option) }
                        )
                    }
                }
                Spacer(Modifier.size(8.dp))
                Column(
                    Modifier.fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                        .padding(8.dp)
                ) {
                    // minLines and maxLines are both 3, so the field stays three lines tall and
                    // longer text scrolls inside it. ImeAction.None requests no specific action
                    // key.
                    BasicTextField(
                        localSelectedAbout,
                        onValueChange = {
                            onSelected(it.text)
                            localSelectedAbout = it
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            imeAction = ImeAction.None
                        ),
                        maxLines = 3,
                        minLines = 3,
                        decorationBox = { innerTextField ->
                            Box {
                                // The placeholder is drawn under the inner text field in the same
                                // box, and only while the text is empty.
                                if (localSelectedAbout.text.isEmpty()) {
                                    Text(placeholderText)
                                }
                                innerTextField()
                            }
                        }
                    )
                }
            }
        }
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Shows a bitmap with a close icon button in its top-start corner that runs onClick, plus a hint
 * caption at the bottom when imageHint has visible text. A null bitmap draws nothing at all.
 */
@Composable
fun ImageStepContent(
    bitmap: Bitmap?,
    imageHint: String?,
    onClick: () -> Unit,
) {
    if (bitmap == null) return
    Box(contentAlignment = Alignment.Center) {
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
            // Both gradient stops are the same 20% black, so the caption background is a flat tint
            // rather than a fade.
            val overlayBrush =
                Brush.linearGradient(
                    listOf(Color.Black.copy(alpha = 0.2f), Color.Black.copy(alpha = 0.2f)),
                )

            // The caption formats imageHint into the picture_hint resource. The padding before the
            // background sets it 12 dp above the bottom edge, and the padding after the background
            // pads the text inside the tint.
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

/**
 * Gender step: a card for choosing the gender, centered in the remaining height, with a hint text
 * below. The choice is local state seeded once from gender and reported on each pick.
 */
@Composable
fun GenderStepContent(
    gender: Gender?,
    genderSelected: (Gender) -> Unit,
) {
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
            GenderCardExp(
                selectedGender = localGender.value,
                onGenderSelected = {
                    localGender.value = it
                    genderSelected(it)
                },
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The hint shrinks in steps from the bodyMedium size down to 7 sp so it fits in two lines.
        Text(
            text = stringResource(id = R.string.gender_hint),
            textAlign = TextAlign.Center,
            maxLines = 2,
            autoSize = TextAutoSize.StepBased(7.sp, MaterialTheme.typography.bodyMedium.fontSize),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Health Connect step: shows the logo and, unless availabilityState is 1, a permission button that
 * runs onClickHCPermission. Each ON_RESUME of the lifecycle owner calls onHCPermissionCheck,
 * through which the caller can refresh availabilityState, and a later change to 1 can lead on to
 * onContinue.
 */
@Composable
fun HealthConnectStepContent(
    onClickHCPermission: () -> Unit,
    onHCPermissionCheck: () -> Unit,
    onContinue: () -> Unit,
    availabilityState: Int,
) {
    // Keeps the value seen on first composition and is never written, so it records where the step
    // started.
    val availabilityStateState = remember { mutableIntStateOf(availabilityState) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner only, so the observer keeps calling the onHCPermissionCheck captured
    // when it was added, even if a later recomposition passes a different lambda. Adding it to a
    // lifecycle that is already resumed delivers ON_RESUME at once.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    onHCPermissionCheck()
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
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
            // Any value other than 1 shows the button. With 1, nothing is drawn below the logo
            // unless the start value was 0; a step that started at 2 and now reads 1 shows only
            // the logo.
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
                    // This fires only if the step opened with 0 and has since turned 1, once per
                    // entry into this branch. A step opened already at 1 shows just the logo.
                    LaunchedEffect(Unit) {
                        onContinue()
                    }
                }
            }
        }
    }
}

/**
 * Health step: each HealthConditionEnum entry as a toggle card. A tap adds or removes the entry
 * from a local set and reports the whole new set. Entries whose hasFreeText resource is non-null
 * also take text, kept in a local map. Both states are seeded once from the parameters.
 */
@Composable
fun HealthConditionsStep(
    selection_: Set<HealthConditionEnum>,
    map_: Map<HealthConditionEnum, String>,
    onFreeTextEdited: (HealthConditionEnum, String) -> Unit,
    onSelected: (Set<HealthConditionEnum>) -> Unit,
) {
    //region find-data
    val selectedConditionsState = remember { mutableStateOf(selection_) }
    val healthConditionFreeTextState = remember { mutableStateOf(map_) }
    //endregion
    //region render
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        StepHeader(
            bigIcon  = StepViewEnum.HEALTH.stepBigIcon,
            title    = StepViewEnum.HEALTH.title
        )
        Spacer(Modifier.height(16.dp))
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement   = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            // hasFreeText is a nullable resource id: when non-null it both enables the text
            // callback, which updates the local map before reporting, and supplies the
            // placeholder. With {A} selected, tapping A reports the empty set, and tapping B
            // reports {A, B}.
            HealthConditionEnum.entries.forEach { healthCondition ->
                HealthConditionCard(
                    text             = stringResource(healthCondition.text),
                    selected         = healthCondition in selectedConditionsState.value,
                    icon             = stringResource(healthCondition.emoji),
                    onFreeText       = healthCondition.hasFreeText?.let {
                        { text: String ->
                            healthConditionFreeTextState.value =
                                healthConditionFreeTextState.value + (healthCondition to text)
                            onFreeTextEdited(healthCondition, text)
                        }
                    },
                    freeTextPlaceholder = healthCondition.hasFreeText?.let { stringResource(it) },
                    freeText         = healthConditionFreeTextState.value[healthCondition],
                    onUpdate         = {
                        val current = selectedConditionsState.value
                        selectedConditionsState.value =
                            if (healthCondition in current) current - healthCondition else current + healthCondition
                        onSelected(selectedConditionsState.value)
                    }
                )
            }
        }
        Spacer(Modifier.height(4.dp))
    }
    //endregion
}

/**
 * Height step: a header with a unit switch, then a centimetre or inch picker. Height is held in
 * centimetres, clamped to the metric range, and the inch picker shows it divided by 2.54.
 * Whichever picker moves writes centimetres back and reports them. The number of visible rows
 * comes from the pixel space left under the header once it is measured. The header column and the
 * picker are emitted as two siblings into the caller's layout.
 */
@Composable
fun HeightStep(
    gender: Gender,
    height: Float,
    metric_: MetricSystem,
    onMetricSelected: (MetricSystem) -> Unit,
    onHeightSelected: (Float) -> Unit,
    availableHeightPx: Int
) {
    //region find-data
    val selectedMetricSystem = remember { mutableStateOf(metric_) }
    // Params for both systems are rebuilt on every recomposition from gender and
    // availableHeightPx; they give each picker its range and its row height in pixels.
    val cmParams              = heightContentParams(MetricSystem.KGCM, gender, availableHeightPx)
    val lbFtParams            = heightContentParams(MetricSystem.LBFT, gender, availableHeightPx)
    val cmHeight = remember { mutableFloatStateOf(height.coerceIn(cmParams.heightMin, cmParams.heightMax)) }
    // Same height expressed in inches for the imperial picker
    val inchHeight = (cmHeight.floatValue / 2.54f).coerceIn(lbFtParams.heightMin, lbFtParams.heightMax)
    val pickerHeightPx = remember { mutableIntStateOf(availableHeightPx) }
    // Row counts start from the full availableHeightPx, before the header is measured: 1600 px
    // with rows of 100 px gives 16, and toInt drops any fraction.
    val cmVisibleItems = remember { mutableIntStateOf((availableHeightPx / cmParams.heightItemPx).toInt()) }
    val lbVisibleItems = remember { mutableIntStateOf((availableHeightPx / lbFtParams.heightItemPx).toInt()) }
    //endregion
    //region render
    Column(
        Modifier
            .fillMaxWidth()
            .zIndex(30f)
            .onSizeChanged { size ->
                val pickerSpacePx = availableHeightPx - size.height
                // With 1600 px available and a header measured at 400 px, 1600 − 400 leaves 1200
                // px, so 100 px rows give 12 visible rows.
                pickerHeightPx.intValue = pickerSpacePx
                // Recomputed from the space left below this header column once it is measured.
                cmVisibleItems.intValue = (pickerSpacePx / cmParams.heightItemPx).toInt()
                lbVisibleItems.intValue = (pickerSpacePx / lbFtParams.heightItemPx).toInt()
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            StepHeader(
                bigIcon  = StepViewEnum.HEIGHT.stepBigIcon,
                title    = StepViewEnum.HEIGHT.title
            )
            Spacer(Modifier.height(8.dp))
            MetricSwitch(
                selectedSystem = selectedMetricSystem.value,
                modifier       = Modifier
                    .width(120.dp)
                    .defaultMinSize(minHeight = 28.dp),
                onSelect       = { system ->
                    selectedMetricSystem.value = system
                    onMetricSelected(system)
                }
            )
        }
    }
    // The centimetre count gates both pickers, the imperial one included: when the header leaves
    // less than one centimetre row of space, no picker is drawn.
    if (cmVisibleItems.intValue > 0) {
        if (selectedMetricSystem.value == MetricSystem.KGCM) {
            // The metric picker shows the stored height truncated to whole centimetres, and stores
            // each pick clamped back into the metric range before reporting it.
            HeightPicker(
                MetricSystem.KGCM,
                gender,
                cmHeight.floatValue.toInt(),
                cmParams,
                cmVisibleItems.intValue
            ) { selectedHeight ->
                cmHeight.floatValue = selectedHeight.toFloat().coerceIn(cmParams.heightMin, cmParams.heightMax)
                onHeightSelected(cmHeight.floatValue)
            }
        } else {
            // The imperial picker starts at the height in inches with the fraction dropped: 170 cm
            // is 66.93 in, shown as 66. Picking 67 stores 67 × 2.54 = 170.18 cm, clamped to the
            // metric range.
            HeightPicker(
                MetricSystem.LBFT,
                gender,
                inchHeight.toInt(),
                lbFtParams,
                lbVisibleItems.intValue
            ) { selectedHeight ->
                cmHeight.floatValue = (selectedHeight.toFloat() * 2.54f).coerceIn(cmParams.heightMin, cmParams.heightMax)
                onHeightSelected(cmHeight.floatValue)
            }
        }
    }
    //endregion
}

/**
 * Holding-reason step: a scrolling list with one card per HoldingReasonEnum entry, each given its
 * index and a zero offset. A tap marks the entry locally and reports it; the local value is seeded
 * once from selectedReason.
 */
@Composable
fun HoldingReasonsStep(selectedReason: HoldingReasonEnum?, onSelected: (HoldingReasonEnum) -> Unit) {
    //region find-data
    val selectedReasonState = remember { mutableStateOf(selectedReason) }
    //endregion

    //region render
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        StepDescriptionHeader(
            title       = StepViewEnum.HOLDING.title,
            description = StepViewEnum.HOLDING.description
        )
        Spacer(Modifier.height(16.dp))
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.Top)
        ) {
            HoldingReasonEnum.entries.forEachIndexed { holdingReasonIndex: Int, holdingReasonEnum: HoldingReasonEnum ->
                    ThinkerCard(
                        stringResource(holdingReasonEnum.text),
                        selectedReasonState.value == holdingReasonEnum,
                        holdingReasonEnum.vector,
                        holdingReasonIndex,
                        0f
                    ) {
                        selectedReasonState.value = holdingReasonEnum
                        onSelected(holdingReasonEnum)
                    }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
    //endregion
}

/**
 * Owns the food-logging input state and hands it to StepInputContent. It decodes a gallery image
 * off the main thread, fetches the ProcessCameraProvider once the camera permission is granted,
 * binds voice recognition to a flag, and keeps barcode values. The callbacks passed down edit the
 * prompt, toggle listening, open the app's settings page, restart barcode scanning and clear the
 * image. LocalContext must be an Activity, since it is cast to one for the rationale checks.
 */
@Composable
fun StepInputScreen(
    speechRecognitionScreenModel: SpeechRecognitionScreenModel,
    type: StepLogChoice,
    isLoading: Boolean,
    isErrorAi: Boolean,
    onSelectPhotoResult: () -> Unit,
    onTakePhotoResult: () -> Unit,
    onImageSelected: (String) -> Unit,
    onImageBitmap: (Bitmap) -> Unit,
    onTextSelected: (String) -> Unit,
    onBarcodeSelected: (String) -> Unit,
) {
    val navigator = LocalNavigator.currentOrThrow
    val lifecycleOwner = LocalLifecycleOwner.current
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val cameraExecutor: ExecutorService = remember { Executors.newSingleThreadExecutor() }
    var cameraProvider by remember { mutableStateOf<ProcessCameraProvider?>(null) }
    var isCameraActive by remember { mutableStateOf(false) }
    var isCapturing by remember { mutableStateOf(false) }
    var prompt by remember { mutableStateOf(TextFieldValue("")) }
    var bitmap: Bitmap? by remember { mutableStateOf<Bitmap?>(null) }

    // A null uri, as when the picker is dismissed, does nothing. Otherwise the stream is decoded
    // on Dispatchers.IO, and a decoded bitmap is stored and reported. onImageSelected gets the uri
    // string even when decoding gave null.
    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                coroutineScope.launch {
                    val loadedBitmap = withContext(Dispatchers.IO) {
                        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    }
                    loadedBitmap?.let {
                        bitmap = it
                        onImageBitmap(it)
                    }
                    onImageSelected(uri.toString())
                }
            }
        }

    // Runs whenever isLoading changes, and acts only on true: it opens the picker for any image
    // type and calls onSelectPhotoResult right after launching, before any result arrives.
    LaunchedEffect(isLoading) {
        if (isLoading) {
            galleryLauncher.launch("image/*")
            onSelectPhotoResult()
        }
    }

    // Read once at first composition; the resume observer and the permission launcher refresh it
    // later.
    var hasCameraPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        )
    }
    // True when the system says no rationale should be shown for the camera permission.
    var cameraRationaleHidden by remember {
        mutableStateOf(
            !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.CAMERA)
        )
    }

    // After the dialog, both the grant and the rationale flag are refreshed, which restarts the
    // provider effect keyed on them whenever either value changed.
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            hasCameraPermission = granted
            cameraRationaleHidden =
                !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.CAMERA)
        }

    var hasAudioPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        )
    }
    var soundLevel by remember { mutableFloatStateOf(0f) }
    // Starts true only for the VOICE choice when the microphone permission is already granted.
    var bindSpeechScreenModel by remember {
        mutableStateOf(type == StepLogChoice.VOICE && hasAudioPermission)
    }
    // Keyed on the flag: turning it true starts listening, and turning it false disposes the
    // effect, which calls onStop. A result sets the prompt, reports the text and clears the flag,
    // so each recognition ends the session until the user toggles it again.
    DisposableEffect(bindSpeechScreenModel) {
        if (bindSpeechScreenModel) {
            speechRecognitionScreenModel.startListening(
                context,
                onRmsChanged = { soundLevel = it },
                onResult = { text ->
                    prompt = TextFieldValue(text)
                    onTextSelected(text)
                    bindSpeechScreenModel = false
                }
            )
            return@DisposableEffect onDispose {
                speechRecognitionScreenModel.onStop(context)
            }
        }
        return@DisposableEffect onDispose { }
    }

    // The grant result sets both flags, so granting starts listening at once and refusing leaves
    // listening off.
    val audioPermissionWarningLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            hasAudioPermission = it
            bindSpeechScreenModel = it
        }

    // Asks for the microphone only for the VOICE choice without the permission, once per change of
    // type.
    LaunchedEffect(type) {
        if (type == StepLogChoice.VOICE && !hasAudioPermission) {
            audioPermissionWarningLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    var imageCapture by remember { mutableStateOf<v.O_2?>(null) }
    var cameraUseCase by remember { mutableStateOf<v.E_2?>(null) }
    var isBarcodeActive by remember { mutableStateOf(type == StepLogChoice.BARCODE) }
    var lastBarcode by remember { mutableLongStateOf(0L) }
    var scanCount by remember { mutableIntStateOf(0) }
    var confirmedBarcode by remember { mutableLongStateOf(0L) }

    // Re-check the camera permission whenever the screen comes back to the foreground
    DisposableEffect(context, Manifest.permission.CAMERA) {
        // The effect is keyed on the context and the permission name, not on lifecycleOwner. On
        // each resume, both camera flags are read again, which restarts the provider effect if
        // either value changed.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                hasCameraPermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
                cameraRationaleHidden = !ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    Manifest.permission.CAMERA
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val onBarcodeScanned: (String) -> Unit = { barcode ->
        val code = barcode.toLongOrNull() ?: 0L
        if (code == lastBarcode) {
            scanCount++
        } else {
            lastBarcode = code
            scanCount = 1
        }
        confirmedBarcode = code
        isBarcodeActive = false
        onBarcodeSelected(barcode)
    }

    // Without the camera permission, only the BARCODE choice asks for it, and nothing else
    // happens. With the permission, the provider is fetched by a blocking get on Dispatchers.IO
    // and the camera is marked active. A change in any key reruns this and fetches the provider
    // again.
    LaunchedEffect(hasCameraPermission, cameraRationaleHidden, type) {
        if (!hasCameraPermission) {
            if (type == StepLogChoice.BARCODE) {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            return@LaunchedEffect
        }
        cameraProvider = withContext(Dispatchers.IO) {
            ProcessCameraProvider.getInstance(context).get()
        }
        isCameraActive = true
    }

    // Each time isErrorAi turns true, capture mode is set and onTakePhotoResult runs. A change
    // back to false does nothing, so isCapturing stays true.
    LaunchedEffect(isErrorAi) {
        if (isErrorAi) {
            isCapturing = true
            onTakePhotoResult()
        }
    }

    // A confirmed code of 0 or below, such as the 0 left by a reset, gives null; a positive code
    // is passed as the decimal text of the Long.
    val barcodeValue = if (confirmedBarcode > 0L) confirmedBarcode.toString() else null

    // The arguments are positional. In order, the last five lambdas edit the prompt, toggle
    // listening, open the settings page, restart scanning, and clear the image together with the
    // barcode.
    StepInputContent(
        type,
        isCapturing,
        isCameraActive,
        cameraProvider,
        imageCapture,
        cameraUseCase,
        isBarcodeActive,
        barcodeValue,
        bitmap,
        prompt,
        bindSpeechScreenModel,
        soundLevel,
        { value ->
            prompt = value
            onTextSelected(value.text)
        },
        {
            // Without the audio permission, a tap asks for it instead of toggling; the grant
            // result then sets the flag itself.
            if (hasAudioPermission) {
                bindSpeechScreenModel = !bindSpeechScreenModel
            } else {
                audioPermissionWarningLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        },
        {
            // Opens this app's details page in the system settings, addressed by the package name,
            // where a refused permission can be granted by hand.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
            context.startActivity(intent)
        },
        {
            // Clears every barcode value and turns scanning back on.
            lastBarcode = 0L
            scanCount = 0
            confirmedBarcode = 0L
            isBarcodeActive = true
        },
        {
            // Drops the image and the barcode values but, unlike the restart callback, leaves
            // isBarcodeActive as it is.
            bitmap = null
            lastBarcode = 0L
            scanCount = 0
            confirmedBarcode = 0L
        }
    )
}

/**
 * Lists every StepLogChoice entry under the LOG_CHOICE header as a field with its drawable at 60
 * by 60. A tap marks the entry in local state seeded once from choice and reports it.
 */
@Composable
fun LogChoiceContent(
    choice: StepLogChoice?,
    onSelected: (StepLogChoice) -> Unit,
) {
    var selectedStep by remember { mutableStateOf(choice) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val logInConjunctionStep = StepViewEnum.LOG_CHOICE
        StepLayout(logInConjunctionStep.stepBigIcon, logInConjunctionStep.title)
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            StepLogChoice.entries.forEach { _choice ->
                val iconCameraWidth = 60f
                // valueOf on the entry's own name returns that same entry, so the stored value
                // equals _choice.
                LabeledTextField(
                    label = stringResource(_choice.text),
                    isSelected = selectedStep == _choice,
                    photoPickerIcon = _choice.drawable,
                    iconCameraWidth = iconCameraWidth,
                    iconCameraheight = iconCameraWidth.dp,
                    onClick = {
                        selectedStep = StepLogChoice.valueOf(_choice.name)
                        onSelected(_choice)
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Shows, from the bottom up, a gender-specific image at full width, the element C5.b_2.a builds
 * from a resource at 240 by 240 dp, and a centered auto-sizing title. Nothing here takes input or
 * reports anything.
 */
@Composable
fun genderStep(
    gender: Gender,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is the only weighted child, so it takes all spare height and pushes the content to
        // the bottom; the 32 dp spacer after it adds a fixed gap.
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.size(32.dp))
        val titleStyle = MaterialTheme.typography.d
        // The title shrinks down to 12 sp, keeps to at most three lines and ends in an ellipsis
        // when it still does not fit.
        AutoResizeText(
            text = stringResource(2131887454),
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            // Text shrinks down to 12.sp when it does not fit at the style's size
            fontSizeRange = FontSizeRange(12.sp, MaterialTheme.typography.d.fontSize),
            style = titleStyle.copy(fontWeight = A_2.d),
        )
        Spacer(Modifier.size(16.dp))
        C5.b_2.a(
            2131820550,
            Modifier.width(240.dp).height(240.dp).scale(1f, 1f),
            1,
        )
        Spacer(Modifier.size(16.dp))
        Image(
            painter = painterResource(gender.genderImageLogReady),
            contentDescription = gender.value,
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            contentScale = l_2.f,
        )
    }
}

/**
 * Shows the LONG_TERM title and description over a LongTermSection given null; it takes no input
 * and reports nothing.
 */
@Composable
fun longTermStep() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val stepViewEnum = StepViewEnum.LONG_TERM
        StepTitleSection(
            stepViewEnum.title,
            stepViewEnum.description,
        )
        Spacer(Modifier.size(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        ) {
            LongTermSection(null)
        }
        Spacer(Modifier.size(4.dp))
    }
}

/**
 * Name step: a text field that takes focus on entry, prefilled with selection_ with the cursor at
 * its end, and reporting the text of every edit through onSelected. The field state is local and
 * seeded once.
 */
@Composable
fun nameStep(
    selection_: String,
    onSelected: (String) -> Unit,
) {
    // Prefilled name with the cursor placed at its end
    val textFieldState = remember {
        // For a five-character name the selection is TextRange(5, 5). An empty name gets
        // TextRange.Zero, which is the same collapsed range at position 0.
        mutableStateOf(
            TextFieldValue(
                text = selection_,
                selection = if (selection_.length == 0) TextRange.Zero
                else TextRange(selection_.length, selection_.length),
            )
        )
    }
    val focusRequester = remember { FocusRequester() }
    // Keyed on a constant, so focus is requested once, after the first composition has attached
    // the requester through the field's modifier.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val stepViewEnum = StepViewEnum.NAME
        StepBigIconTitle(
            stepViewEnum.stepBigIcon,
            stepViewEnum.title,
        )
        Spacer(Modifier.size(16.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        ) {
            val textFieldModifier = Modifier.focusRequester(focusRequester)
            val value = textFieldState.value
            val keyboardOptions = b0_2.a(2, 0, 118)
            val textStyle = MaterialTheme.typography.h
            val defaultColors = i3_2.c(MaterialTheme.colorScheme, LocalTextSelectionColors.current)
            val colors = d3.a(
                defaultColors,
                MaterialTheme.colorScheme.n,
                MaterialTheme.colorScheme.n,
                null,
                -49,
            )
            // Every edit replaces the whole field value, selection included, and then reports only
            // its text.
            n3_2.a(
                value,
                { newValue ->
                    textFieldState.value = newValue
                    onSelected(newValue.text)
                },
                textFieldModifier,
                false,
                textStyle,
                null,
                keyboardOptions,
                null,
                true,
                0,
                0,
                null,
                colors,
            )
            Spacer(Modifier.size(4.dp))
        }
    }
}

/**
 * A square prompt with two centered texts and an icon button whose tap runs action. aspectRatio
 * with false sizes the square from the width constraints first.
 */
@Composable
fun proceedStep(
    action: () -> Unit,
) {
    Column(
        modifier = Modifier
            .aspectRatio(1f, false)
            .background(N8.a_2.s, MaterialTheme.shapes.c)
            .padding(0.dp, 24.dp),
        verticalArrangement = j_2.h,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AutoResizeText(
            text = stringResource(2131886731),
            modifier = Modifier.fillMaxWidth(0.7f),
            color = N8.a_2.t_2,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h,
        )
        AutoResizeText(
            text = stringResource(2131886732),
            modifier = Modifier.fillMaxWidth(0.6f),
            color = N8.a_2.t_2,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.k,
        )
        IconTextButton(
            text = stringResource(2131887343),
            modifier = Modifier.fillMaxWidth(0.7f),
            icon = 2131231187,
            onClick = action,
        )
    }
}

/**
 * Shows only the NOTIFICATIONS title and description.
 */
@Composable
fun notificationsStep() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val stepViewEnum = StepViewEnum.NOTIFICATIONS
        StepTitleSection(
            stepViewEnum.title,
            stepViewEnum.description,
        )
    }
}

/**
 * Two-option step under the OTHER_APPS header: a thumbs-up item for true and a thumbs-down item
 * for false. A tap marks the value in local state seeded once from currentExperience and reports
 * it; a null currentExperience leaves both items unselected.
 */
@Composable
fun FeedbackButtons(
    currentExperience: Boolean?,
    onSelected: (Boolean) -> Unit
) {
    val selectedState = remember { mutableStateOf<Boolean?>(currentExperience) }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StepLayouts.StepHeader(
            StepViewEnum.OTHER_APPS.title,
            StepViewEnum.OTHER_APPS.description
        )
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            // "Yes" option first, then "No"
            listOf(true, false).forEachIndexed { index, rating ->
                AnimatedTabItem(
                    title = stringResource(if (rating) 2131887634 else 2131887094),
                    isSelected = selectedState.value == rating,
                    icon = if (rating) Icons.Filled.ThumbUp else Icons.Filled.ThumbDown,
                    index = index,
                    offset = 0.dp,
                    onSelected = {
                        selectedState.value = rating
                        onSelected(rating)
                    }
                )
            }
        }
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Title section, centered vertically between two flexible spacers.
 */
@Composable
fun TitleSection() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.weight(1f))
        // The title auto-sizes between 12 sp and the bodyLarge size over at most four lines,
        // ending in an ellipsis when it is still too long.
        DietaryApplicationStyledText(
            title = stringResource(2131886674),
            modifier = Modifier.fillMaxWidth(1f),
            textAlignment = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 4,
            fontSizeRange = FontSizeRange(12.sp, MaterialTheme.typography.bodyLarge.fontSize),
            style = MaterialTheme.typography.bodyLarge.copy(
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(Modifier.height(16.dp))

        // The indicator row takes the primary color and two string resources, one for its title
        // and one for its action.
        StepLayouts.StepIndicatorRow(
            accentColor = MaterialTheme.colorScheme.primary,
            titleRes = 2131886675,
            actionRes = 2131887637
        )
        Spacer(Modifier.weight(1f))
    }
}


/**
 * Composable lambda wrapping RealisticStep, so WeightStep can cast it to ComposableLambda and
 * supply a composer by hand.
 */
private val realisticStepBridge: @androidx.compose.runtime.Composable (Float, MetricSystem) -> Unit =
    { differenceKg, metric -> RealisticStep(differenceKg, metric) }

/**
 * The camera box (CameraLifecycleScope) for the log screen holders' call form
 * (LogScreenComposables.CameraPreview): frame guides, processing, provider, capture and analysis.
 */
internal val cameraPreviewBridge: @Composable (Array<Any?>) -> Unit = { a ->
    CameraLifecycleScope(a[0] as Boolean, a[1] as Boolean, a[2] as ProcessCameraProvider, a[3] as O_2, a[4] as E_2?)
}
