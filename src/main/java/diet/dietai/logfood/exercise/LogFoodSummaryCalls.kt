package diet.dietai.logfood.exercise

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import diet.dietai.domain.model.ProfileDataModel
import java.time.LocalDateTime

/**
 * The exercise log's composables (LogFoodSummary.kt) under the holder the shrunk build's restart lambdas call
 * them by (ExerciseLogBody, ExerciseLogContent), the composer and the changed flags after the arguments, as those
 * lambdas pass them; arguments hand on in their order.
 */
object LogFoodSummary {
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun SummaryContent(
        profile: ProfileDataModel, items: List<*>, isToday: Boolean, isMetric: Boolean, date: LocalDateTime,
        onDelete: Function0<*>, onClose: Function0<*>,
    ) = diet.dietai.logfood.exercise.SummaryContent(
        profile, items as List<ExerciseItemData>, isToday, isMetric, date,
        { onDelete.invoke() }, { onClose.invoke() },
    )

    /**
     * LogFoodScreen as the restart lambda calls it: its twelve arguments, the composer and one flags word (the
     * composable's own form takes two). It composes the real one through a bridge; the flags are not handed on
     * (0: every argument compared), since they describe no parameter of the bridge.
     */
    @JvmStatic
    @Suppress("LongParameterList")
    fun LogFoodScreen(
        listState: LazyListState, date: LocalDateTime, isMetric: Boolean, profile: ProfileDataModel, items: List<*>,
        isToday: Boolean, onAdd: Function0<*>, onDelete: Function0<*>, onEdit: Function0<*>, onSelect: Function1<*, *>,
        onFilter: Function1<*, *>, onClose: Function0<*>, composer: Composer, changed: Int,
    ) {
        (logFoodScreenBridge as ComposableLambda).invoke(
            listOf(listState, date, isMetric, profile, items, isToday, onAdd, onDelete, onEdit, onSelect, onFilter, onClose),
            composer, 0,
        )
    }
}

@Suppress("UNCHECKED_CAST")
private val logFoodScreenBridge: @Composable (List<Any?>) -> Unit = { a ->
    diet.dietai.logfood.exercise.LogFoodScreen(
        a[0] as LazyListState, a[1] as LocalDateTime, a[2] as Boolean, a[3] as ProfileDataModel,
        a[4] as List<ExerciseItemData>, a[5] as Boolean,
        { (a[6] as Function0<*>).invoke() }, { (a[7] as Function0<*>).invoke() }, { (a[8] as Function0<*>).invoke() },
        { (a[9] as Function1<ExerciseItemData, *>).invoke(it) },
        { (a[10] as Function1<ExerciseItemData, *>).invoke(it) },
        { (a[11] as Function0<*>).invoke() },
    )
}
