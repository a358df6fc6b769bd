package diet.dietai.core.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import diet.dietai.domain.model.UserLoggedMeal

/*
 * The tracker's meal pager page card (CommonComposables.LoggedMealCard in the shrunk build) as the page's
 * decompiled content (MealPagerPage) calls it: the two stability words, its composer, the meal and eight
 * remembered callbacks that already hold the page index, then whether the meal is still being read, whether the
 * list is loading, and an unused flag. It draws LoggedMealPage, the card the tracker's pager draws.
 */

private val loggedMealCardBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val onClick = a[1] as Function0<*>
    val onDismiss = a[2] as Function0<*>
    val onEdit = a[3] as Function0<*>
    val onDelete = a[4] as Function0<*>
    val onShare = a[5] as Function0<*>
    val onFavorite = a[6] as Function0<*>
    val onDuplicate = a[7] as Function0<*>
    val onMove = a[8] as Function0<*>
    val meal = a[0] as UserLoggedMeal
    LoggedMealPage(
        meal = meal,
        // The card shows its spinner while the meal is among those still being read.
        savedMeals = if (a[9] as Boolean) listOf(meal) else emptyList(),
        isLoading = a[10] as Boolean,
        onMealClick = { onClick() },
        onEmptyStateClick = { onDismiss() },
        onMealCopy = { onDuplicate() },
        onMealEdit = { onEdit() },
        onMealDelete = { onDelete() },
        onMealFavorite = { onFavorite() },
        onMealShare = { onShare() },
        onMealDetails = { onMove() },
    )
}

@Suppress("UNUSED_PARAMETER")
fun CommonComposables.LoggedMealCard(
    stable: Int, stable1: Int, composer: Composer, meal: UserLoggedMeal,
    onClick: Function0<*>, onDismiss: Function0<*>, onEdit: Function0<*>, onDelete: Function0<*>, onShare: Function0<*>,
    onFavorite: Function0<*>, onDuplicate: Function0<*>, onMove: Function0<*>, isProcessing: Boolean, isLoading: Boolean,
    flag: Boolean,
) {
    (loggedMealCardBridge as ComposableLambda).invoke(
        arrayOf<Any?>(meal, onClick, onDismiss, onEdit, onDelete, onShare, onFavorite, onDuplicate, onMove, isProcessing, isLoading),
        composer, 0
    )
}
