package diet.dietai.feature.steps.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.commandiron.wheel_picker_compose.WheelDatePicker
import com.commandiron.wheel_picker_compose.core.WheelPickerDefaults
import diet.dietai.core.common.enums.DietPreferEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.utils.now
import diet.dietai.core.common.utils.toDateTime
import diet.dietai.core.ui.base.ConfirmDialog
import diet.dietai.feature.steps.R
import diet.dietai.feature.steps.components.stepIcon
import diet.dietai.feature.steps.components.stepTitle
import java.time.ZoneId

/**
 * Date step of the steps flow. The saved time is read only on first composition, so a later change
 * to eventTime does not move the picker.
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
              // The picker opens on the last snapped date. Selection is limited to today through
              // three years ahead, both computed from the current clock on each recomposition.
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
                // Stored as midnight of the picked day in the device's time zone, so the same date
                // can give different millis on devices in other zones.
                date.longValue = millis
                onSelected(millis)
              }
            }
      }
}

@Composable
fun goalsStep(
    goal: DietaryGoalsEnum?,
    gender: Gender,
    onSelected: (DietaryGoalsEnum) -> Unit,
) {
  // Seeded once from goal. A new goal argument after first composition does not change the
  // highlighted row.
  val myGoal = remember { mutableStateOf(goal) }
  Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier.fillMaxSize()) {
        stepTitle(res = StepViewEnum.GOAL.stepBigIcon, title = StepViewEnum.GOAL.title)
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.Top),
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
          // One row per goal in enum declaration order, with the image chosen by gender.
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
              // Fires on every tap, including a repeat tap on the row that is already selected.
              onSelected(entry)
              myGoal.value = entry
            }
          }
        }
        Spacer(modifier = Modifier.height(4.dp))
      }
}

@Composable
fun preferStep(prefer: DietPreferEnum?, onSelected: (DietPreferEnum) -> Unit) {
  // Seeded once from prefer, as in goalsStep.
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
            // Null when the entry has no cross emoji, so no string lookup is made for it.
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
