/*
 * Draws one page of a pager of logged meals: for an index inside meals it shows a LoggedMealCard
 * for that meal with seven stored callbacks and a liked flag, and otherwise only an empty group.
 * Each callback is read with R and stored with o0, and is rebuilt only when its own lambda, the
 * meals list or the page index is reported changed, or when R returns l_2.a. Click, edit, delete,
 * share, favorite, duplicate and move become MealPageAction objects carrying the handler, the
 * list, the index and a distinct number from 0 to 6, while dismiss is a ForwardingAction over
 * onDismiss alone.
 */
package diet.dietai.homepage.main.tabs

import androidx.compose.foundation.pager.v_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

import diet.dietai.core.ui.common.CommonComposables
import diet.dietai.core.ui.common.LoggedMealCard
import diet.dietai.logfood.loggedfoods.`$stable`
import diet.dietai.domain.model.UserLoggedMeal

import java.util.ArrayList
import androidx.compose.runtime.*

class MealPagerPage(
    @JvmField val meals: ArrayList<UserLoggedMeal>,
    @JvmField val likedIds: List<String>,
    @JvmField val expanded: Boolean,
    @JvmField val onMealClick: (Int) -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onEdit: (Int) -> Unit,
    @JvmField val onDelete: (Int) -> Unit,
    @JvmField val onShare: (Int) -> Unit,
    @JvmField val onFavorite: (Int) -> Unit,
    @JvmField val onDuplicate: (Int) -> Unit,
    @JvmField val onMove: (Int) -> Unit
) : (v_2, Int, m_2?, Int) -> Unit {
    override fun invoke(
        pagerScope: v_2,
        pageIndex: Int,
        composer: m_2?,
        changed: Int
    ) {
        // Indexes outside 0 until meals.size skip the card, so index 3 with three meals takes the
        // empty branch instead of throwing IndexOutOfBoundsException.
        if (pageIndex >= 0 && pageIndex < meals.size) {
            val composerImpl = composer as r_2
            // This d0 and the r(false) after the card bracket the branch; the else branch passes a
            // different number to its own d0 and r(false) pair.
            composerImpl.d0(-2065766664)
            val meal = meals[pageIndex]
            val randomId = meals[pageIndex].randomId
            // isLiked is true only when likedIds contains this meal's randomId.
            val isLiked = likedIds.contains(randomId)

            // Each callback is remembered and rebuilt when its lambda, the meal list or the page index changes.
            val onClickKeysChanged = composerImpl.g(onMealClick) or composerImpl.i(meals)
            // Example: changed 0x20 gives pageFlags 0x10, so e is skipped but (changed and 0x30)
            // == 32 forces a rebuild; changed 0x50 gives 0x60, above 32, so e(pageIndex) decides;
            // changed 0x30 gives 0 and 48, so the index counts as unchanged.
            val pageFlags = (changed and 0x70) xor 0x30
            val onClickChanged = onClickKeysChanged or
                (pageFlags > 32 && composerImpl.e(pageIndex) || (changed and 0x30) == 32)
            var onClick = composerImpl.R()
            val empty = l_2.a
            if (onClickChanged || onClick === empty) {
                onClick = MealPageAction(onMealClick, meals, pageIndex, 3)
                composerImpl.o0(onClick)
            }
            val onClickAction = onClick as () -> Unit

            // The dismiss callback depends only on onDismiss, so a new meal list or page index
            // does not rebuild it.
            val onDismissChanged = composerImpl.g(onDismiss)
            var onDismissMenu = composerImpl.R()
            if (onDismissChanged || onDismissMenu === empty) {
                onDismissMenu = ForwardingAction(9, onDismiss)
                composerImpl.o0(onDismissMenu)
            }
            val onDismissAction = onDismissMenu as () -> Unit

            val onEditChanged = composerImpl.g(onEdit) or composerImpl.i(meals) or
                (pageFlags > 32 && composerImpl.e(pageIndex) || (changed and 0x30) == 32)
            var onEditCallback = composerImpl.R()
            if (onEditChanged || onEditCallback === empty) {
                onEditCallback = MealPageAction(onEdit, meals, pageIndex, 4)
                composerImpl.o0(onEditCallback)
            }
            val onEditAction = onEditCallback as () -> Unit

            val onDeleteChanged = composerImpl.g(onDelete) or composerImpl.i(meals) or
                (pageFlags > 32 && composerImpl.e(pageIndex) || (changed and 0x30) == 32)
            var onDeleteCallback = composerImpl.R()
            if (onDeleteChanged || onDeleteCallback === empty) {
                onDeleteCallback = MealPageAction(onDelete, meals, pageIndex, 5)
                composerImpl.o0(onDeleteCallback)
            }
            val onDeleteAction = onDeleteCallback as () -> Unit

            val onShareKeysChanged = composerImpl.g(onShare) or composerImpl.i(meals)
            // Same test as the other callbacks with the operands swapped; the || still calls e
            // only when pageFlags exceeds 32.
            val onShareChanged =
                (pageFlags > 32 && composerImpl.e(pageIndex) || (changed and 0x30) == 32) or onShareKeysChanged
            var onShareCallback = composerImpl.R()
            if (onShareChanged || onShareCallback === empty) {
                onShareCallback = MealPageAction(onShare, meals, pageIndex, 6)
                composerImpl.o0(onShareCallback)
            }
            val onShareAction = onShareCallback as () -> Unit

            val onFavoriteKeysChanged = composerImpl.g(onFavorite) or composerImpl.i(meals)
            // Written in negated form, but by De Morgan's law it equals the page test used for the
            // other callbacks.
            val onFavoritePageChanged =
                !((pageFlags <= 32 || !composerImpl.e(pageIndex)) && (changed and 0x30) != 32)
            val onFavoriteChanged = onFavoriteKeysChanged or onFavoritePageChanged
            var onFavoriteCallback = composerImpl.R()
            if (onFavoriteChanged || onFavoriteCallback === empty) {
                onFavoriteCallback = MealPageAction(onFavorite, meals, pageIndex, 0)
                composerImpl.o0(onFavoriteCallback)
            }
            val onFavoriteAction = onFavoriteCallback as () -> Unit

            val onDuplicateKeysChanged = composerImpl.g(onDuplicate) or composerImpl.i(meals)
            val onDuplicatePageChanged =
                !((pageFlags <= 32 || !composerImpl.e(pageIndex)) && (changed and 0x30) != 32)
            val onDuplicateChanged = onDuplicateKeysChanged or onDuplicatePageChanged
            var onDuplicateCallback = composerImpl.R()
            if (onDuplicateChanged || onDuplicateCallback === empty) {
                onDuplicateCallback = MealPageAction(onDuplicate, meals, pageIndex, 1)
                composerImpl.o0(onDuplicateCallback)
            }
            val onDuplicateAction = onDuplicateCallback as () -> Unit

            val onMoveChanged = composerImpl.g(onMove) or composerImpl.i(meals) or
                (pageFlags > 32 && composerImpl.e(pageIndex) || (changed and 0x30) == 32)
            var onMoveCallback = composerImpl.R()
            if (onMoveChanged || onMoveCallback === empty) {
                onMoveCallback = MealPageAction(onMove, meals, pageIndex, 2)
                composerImpl.o0(onMoveCallback)
            }
            val onMoveAction = onMoveCallback as () -> Unit

            // The card receives the actions in the order click, dismiss, edit, delete, share,
            // favorite, duplicate, move, followed by isLiked, expanded and false.
            CommonComposables.LoggedMealCard(
                UserLoggedMeal.`$stable` or 0xc00,
                0,
                composerImpl,
                meal,
                onClickAction,
                onDismissAction,
                onEditAction,
                onDeleteAction,
                onShareAction,
                onFavoriteAction,
                onDuplicateAction,
                onMoveAction,
                isLiked,
                expanded,
                false
            )
            // Ends the group opened by d0 above, after the card is drawn.
            composerImpl.r(false)
        } else {
            val composerImpl = composer as r_2
            // Opens a group and ends it at once, so both branches leave matched d0 and r(false)
            // calls.
            composerImpl.d0(-2085182367)
            composerImpl.r(false)
        }
    }
}
