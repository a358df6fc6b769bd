package diet.dietai.logfood.loggedfoods

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import diet.dietai.core.common.enums.FilterOptions
import kotlin.jvm.internal.Ref

/*
 * The logged foods screen's header actions and list under the names its content calls them by.
 */

/**
 * The top bar's actions ([LoggedFoodsHeaderContent]): with water alone filtered, the water
 * confirmation; then the filter menu, whose choices go to [onToggleDivider]. None when
 * [showGalleryPicker] (the list opened read-only, from log food).
 */
@Composable
fun RowScope.FoodActionItem(
    onToggleDivider: (FilterOptions, Boolean) -> Unit,
    showGalleryPicker: Boolean,
    activeFilters: Set<FilterOptions>,
) {
    LoggedFoodsHeaderContent(showGalleryPicker, activeFilters, onToggleDivider).invoke(this, currentComposer, 0)
}

/**
 * One lazy row per logged entry of [items] ([LoggedFoodsListContent]); [sectionedItems] are the
 * randomIds of meals still being read, each row's callbacks get its randomId.
 */
fun LazyListScope.loggedFoodsList(
    items: List<Any>,
    sectionedItems: List<Any>,
    groupByDate: Boolean,
    showTotalItem: Boolean,
    onMealClick: (String) -> Unit,
    onEditMeal: (String) -> Unit,
    onDeleteMeal: (String) -> Unit,
    onSaveAsPreset: (String) -> Unit,
    onExerciseClick: (String) -> Unit,
    onEditExercise: (String) -> Unit,
    activeFilters: Set<FilterOptions>,
    onEditFood: (String) -> Unit,
    onDeleteFood: (String) -> Unit,
    showDivider: Boolean,
    onAddClick: () -> Unit,
    onGroupByClick: (String) -> Unit,
) {
    val entries = Ref.ObjectRef<List<LoggedEntry>>()
    entries.element = items.filterIsInstance<LoggedEntry>()
    LoggedFoodsListContent(
        entries, groupByDate, showTotalItem, onExerciseClick, onEditExercise, sectionedItems, showDivider,
        onMealClick, onAddClick, onEditMeal, onDeleteMeal, onSaveAsPreset, onGroupByClick, onEditFood,
        onDeleteFood, activeFilters,
    ).invoke(this)
}
