package diet.dietai.core.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import diet.dietai.core.common.enums.UnitTypes
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.UserConsumptionData
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import palette.TargetLineColor

/**
 * A nutrient's daily consumption from [startDate] (a day key, yyyymmdd) to [endDaysBeforeToday]
 * days before today: a column per day in [color], the day's target as a line in the target colour
 * and the running average of the days so far as a lighter line. A day without an entry counts as
 * nothing eaten and keeps the last target seen.
 */
@Composable
fun ConsumptionChart(
    dailySums: List<UserConsumptionData>,
    startDate: String,
    color: Color,
    unitTypes: UnitTypes,
    endDaysBeforeToday: Long,
) {
    val start = LocalDate.parse(startDate, TimeUtils.dateKeyFormatter())
    val end = TimeUtils.now().toLocalDate().minusDays(endDaysBeforeToday)
    val normalized = remember(dailySums, startDate, endDaysBeforeToday) {
        val byDay = dailySums.groupBy { it.yyyymmdd }
        var target = 0.0
        var total = 0.0
        var count = 0
        val days = mutableListOf<UserConsumptionGraphData>()
        var day = start
        while (!day.isAfter(end)) {
            val entries = byDay[day.format(TimeUtils.dateKeyFormatter())].orEmpty()
            val consumption = entries.sumOf { it.consumption }
            entries.lastOrNull()?.let { target = it.target }
            total += consumption
            count++
            // The x value is the day's epoch day, so neighbouring days are one step apart.
            days.add(UserConsumptionGraphData(day.toEpochDay(), consumption, target, total / count))
            day = day.plusDays(1)
        }
        days
    }
    val modelProducer = remember { CartesianChartModelProducer() }
    LaunchedEffect(normalized) {
        if (normalized.isNotEmpty()) ChartUpdateLauncher(modelProducer, normalized)()
    }
    val dayFormatter = remember { DateTimeFormatter.ofPattern("dd MMM", AppUtils.getLocale()) }
    CartesianChartHost(
        chart = rememberCartesianChart(
            rememberColumnCartesianLayer(
                ColumnCartesianLayer.ColumnProvider.series(rememberLineComponent(color = color, thickness = 8.dp)),
            ),
            rememberLineCartesianLayer(
                LineCartesianLayer.LineProvider.series(
                    rememberLine(LineCartesianLayer.LineFill.single(fill(TargetLineColor))),
                    rememberLine(LineCartesianLayer.LineFill.single(fill(color.copy(alpha = 0.5f)))),
                ),
            ),
            startAxis = rememberStartAxis(
                valueFormatter = CartesianValueFormatter { value, _, _ -> unitTypes.unitFormat(value) },
            ),
            bottomAxis = rememberBottomAxis(
                valueFormatter = CartesianValueFormatter { value, _, _ ->
                    LocalDate.ofEpochDay(value.toLong()).format(dayFormatter)
                },
            ),
        ),
        modelProducer = modelProducer,
        modifier = Modifier.fillMaxWidth().height(200.dp),
    )
}
