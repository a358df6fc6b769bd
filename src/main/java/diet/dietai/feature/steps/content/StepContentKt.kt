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
        // Slider works in the user's unit, while month_year is in kilograms and is multiplied into
        // pounds when the metric is not KGCM. For example, 0.5 kg becomes about 1.10 lb.
        mutableFloatStateOf(
            if (metric == MetricSystem.KGCM) month_year else month_year * 2.204622f
        )
    }

    // Converted back to kilograms so the speed thresholds below are the same in either unit
    // system.
    val weightInKg =
        if (metric == MetricSystem.KGCM) speed else speed / 2.204622f
    Instant.ofEpochMilli(input)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
    ProfileDataModel.calculateGoalDate(bias, stddev, weightInKg, input)

    var showInfo by remember { mutableStateOf(false) }

    if (showInfo) {
        ModalBottomSheet(
            onDismissRequest = { showInfo = false },
            containerColor = MaterialTheme.colorScheme.n
        ) {
        }
    }
    Column(
        verticalArrangement = Arrangement.c,
        horizontalAlignment = Alignment.x,
        modifier = Modifier.fillMaxSize(1f)
    ) {
        // stddev greater than bias selects the weight-gain wording; otherwise the weight-loss
        // wording is used.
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
            // Current speed is shown in the user's unit system.
            DietComponents.AppText(
                stringResource(
                    R.string.weight_speed_weekly_change,
                    TimeUtils.formatWeightWithUnit(speed, metric, false)
                ),
                color = MaterialTheme.colorScheme.f,
                style = MaterialTheme.typography.d.copy(fontWeight = FontWeight.t)
            )

            Spacer(modifier = Modifier.weight(1f))

            Row(
                horizontalArrangement = Arrangement.g,
                verticalAlignment = Alignment.p,
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                // The kilogram thresholds 0.2999 and 0.801 split speed into three bands, so
                // exactly one icon is highlighted. The margins absorb float error: 0.3f as a
                // double is about 0.30000001, which counts as normal, and 0.8f is about
                // 0.80000001, which stays below 0.801.
                Icon(
                    ImageVector.vectorResource(R.drawable.ic_speed_low),
                    contentDescription = "slow",
                    modifier = Modifier.size(48.dp),
                    tint = if (weightInKg.toDouble() < 0.2999) MaterialTheme.colorScheme.f else MaterialTheme.colorScheme.o
                )
                Icon(
                    ImageVector.vectorResource(R.drawable.ic_shutter_speed),
                    contentDescription = "normal",
                    modifier = Modifier.size(48.dp),
                    tint = if (weightInKg.toDouble() >= 0.2999 && weightInKg.toDouble() < 0.801) MaterialTheme.colorScheme.f else MaterialTheme.colorScheme.o
                )
                Icon(
                    ImageVector.vectorResource(R.drawable.ic_speed_high),
                    contentDescription = "high",
                    modifier = Modifier.size(48.dp),
                    tint = if (weightInKg.toDouble() >= 0.801) MaterialTheme.colorScheme.f else MaterialTheme.colorScheme.o
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // This range bounds the slider, and its start, midpoint and end are used as the three
            // labels under it.
            val date1 = TimeUtils.stepsFor(metric)
            val new = date1.endInclusive
            CommonComposables.WeightSlider(
                speed,
                { value ->
                    speed = value
                    // Reports the value to the caller in kilograms whatever the display unit is.
                    // For example, 2.2 lb gives about 0.998 kg.
                    onSelected(if (metric == MetricSystem.KGCM) value else value / 2.204622f)
                },
                Modifier
                    .fillMaxWidth(.95f)
                    .size(32.dp)
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // Reports a layout 16 px taller than the slider and places it at the top,
                        // leaving a gap below it. The 16 is in pixels, not dp.
                        layout(placeable.width, placeable.height + 16) {
                            placeable.place(0, 0)
                        }
                    },
                false,
                SliderDefaults.colors(
                    thumbColor = MaterialTheme.colorScheme.f,
                    activeTrackColor = MaterialTheme.colorScheme.f,
                    activeTickColor = Color.g,
                    inactiveTickColor = Color.g
                ),
                null,
                TimeUtils.stepsFor(metric)
            )

            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.g,
                verticalAlignment = Alignment.p,
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                DietComponents.AppText(
                    TimeUtils.formatWeightWithUnit(date1.start, metric, false),
                    color = MaterialTheme.colorScheme.o,
                    style = MaterialTheme.typography.g_2.copy(fontWeight = FontWeight.t)
                )
                // Midpoint label is half the range end, rounded to one decimal. For example, an
                // end of 1.5 gives 0.75 * 10 + 0.01 = 7.51, which rounds to 8 and is shown as 0.8.
                DietComponents.AppText(
                    TimeUtils.formatWeightWithUnit((new / 2 * 10 + 0.01f).roundToInt() / 10f, metric, false),
                    modifier = Modifier.padding(end = 8.dp),
                    color = MaterialTheme.colorScheme.o,
                    style = MaterialTheme.typography.g_2.copy(fontWeight = FontWeight.t)
                )
                DietComponents.AppText(
                    TimeUtils.formatWeightWithUnit(new, metric, false),
                    color = MaterialTheme.colorScheme.o,
                    style = MaterialTheme.typography.g_2.copy(fontWeight = FontWeight.t)
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // True when daily calories fall below the gender's hard minimum. This overrides the
            // speed description and uses a larger, heavier font.
            val isTooMuchWeightLoss = dailyCalories < gender.minCalorieHard
            Box(
                contentAlignment = Alignment.e,
                modifier = Modifier.defaultMinSize(minHeight = 80.dp)
            ) {
                Box(
                    contentAlignment = Alignment.e,
                    modifier = Modifier
                        .fillMaxWidth(.85f)
                        .heightIn(min = 64.dp)
                        .background(MaterialTheme.colorScheme.E, shape = X.g.a)
                        .padding(horizontal = 24.dp, vertical = 8.dp)
                ) {
                    DietComponents.AppText(
                        stringResource(
                            id = when {
                                // Order matters here: the calorie warning is checked first so it
                                // wins over every speed band, even at a low speed.
                                isTooMuchWeightLoss -> R.string.weekly_weight_loss_too_much
                                // Uses the same kilogram thresholds as the icons, so the text
                                // always agrees with the highlighted icon.
                                weightInKg.toDouble() < 0.2999 -> R.string.weight_speed_weekly_change_description_below_30
                                weightInKg.toDouble() < 0.801 -> R.string.weight_speed_weekly_change_description_between_30_and_80
                                // Above the top threshold, the text is worded for gain or loss by
                                // the same stddev > bias test as the header.
                                stddev > bias -> R.string.weight_speed_weekly_change_description_above_80_gain
                                else -> R.string.weight_speed_weekly_change_description_above_80_loss
                            }
                        ),
                        color = MaterialTheme.colorScheme.o,
                        textAlign = N0.j_2.a(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        fontSizeRange = FontSizeRange(8.sp, if (isTooMuchWeightLoss) 20.sp else 16.sp),
                        style = MaterialTheme.typography.j.copy(
                            fontWeight = if (isTooMuchWeightLoss) FontWeight.v else FontWeight.p
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.weight(.5f))
        }
    }
}
