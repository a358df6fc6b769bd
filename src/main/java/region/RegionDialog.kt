/*
 * Shows a scrollable alert dialog that lists every food-data region, each with a radio button.
 * Tapping a row or its button passes that region to onSelect, while dismissing or pressing close
 * calls onDismiss. The dialog keeps no selection of its own, so the caller must update
 * currentRegion and show for the mark to move or the dialog to close.
 */
package region

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import diet.dietai.R
import diet.dietai.core.common.enums.Regions

/** The food-data regions, the one whose code is [currentRegion] marked; a tap hands the region to [onSelect]. */
@Composable
fun RegionDialog(show: Boolean, currentRegion: String, onDismiss: () -> Unit, onSelect: (Regions) -> Unit) {
    // Returning early keeps the dialog out of composition entirely while it is hidden.
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.settings_region)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Regions.entries.forEach { region ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onSelect(region) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Codes are compared ignoring case, so a currentRegion of "x" marks an id
                        // "X". When no id matches, no button is selected.
                        RadioButton(selected = region.id.equals(currentRegion, ignoreCase = true), onClick = { onSelect(region) })
                        Text(region.text)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } },
    )
}
