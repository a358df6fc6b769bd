/*
 * Draws a meal's overflow menu: an icon button opens a dropdown whose items come from
 * LoggedMealMenuContent, which gets the same expanded state, meal, callbacks and flags. The open
 * or closed flag lives only in the shared MutableState. The button sets it to true and dismissal
 * sets it to false.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.p
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.H_2
import androidx.compose.material3.IconButton
import androidx.compose.material3.L3_2
import androidx.compose.material3.j
import androidx.compose.material3.pColor as p
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f
import androidx.work.impl.model.r
import diet.dietai.domain.model.UserLoggedMeal

class LoggedMealContent(
    private val expandedState: MutableState<Boolean>,
    private val meal: UserLoggedMeal,
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onToggleClick: () -> Unit,
    private val onRemoveClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val isEditable: Boolean,
    private val isCompact: Boolean
) {
    @Composable
    operator fun BoxScope.invoke() {

        // Reading the state value here makes this composable recompose whenever the menu opens or
        // closes.
        val expanded = expandedState.value

        Box(
          modifier = Modifier.align(androidx.compose.ui.c_2.c),
          contentAlignment = androidx.compose.ui.c_2.f,
        ) {
            DropdownMenu(
              expanded = expanded,
              onDismissRequest = { expandedState.value = false },
              containerColor = H_2.a.current.p,
            ) {
                // The constructor builds an object, and the trailing () calls its invoke so the
                // items are composed inside the dropdown.
                LoggedMealMenuContent(
                  expandedState,
                  meal,
                  onEditClick,
                  onDeleteClick,
                  onToggleClick,
                  onRemoveClick,
                  onCancelClick,
                  isEditable,
                  isCompact
                )()
            }

            // The button only sets the flag; the DropdownMenu above reads it and shows itself.
            IconButton(
              onClick = { expandedState.value = true },
              modifier = Modifier.p(f.r(L3_2.a.current.j) + 6.dp),
            ) {
            }
        }
    }
}
