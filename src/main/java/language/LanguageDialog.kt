/*
 * Shows an alert listing every Languages entry in a scrolling column, each row with a radio button
 * and the language's text. The row whose langCode equals currentLanguage is selected. Tapping
 * either the row or its radio button passes that language to onSelect. The close button and an
 * outside dismissal call onDismiss. Selecting does not close the dialog itself.
 */
package language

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
import diet.dietai.core.common.enums.Languages

/** The app languages, the one whose code is [currentLanguage] marked; a tap hands the language to [onSelect]. */
@Composable
fun LanguageDialog(show: Boolean, currentLanguage: String, onDismiss: () -> Unit, onSelect: (Languages) -> Unit) {
    // With show false nothing is composed, so the caller hides the dialog by clearing this flag.
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.settings_language)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Languages.entries.forEach { language ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onSelect(language) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // When no langCode matches the current code, no row shows as selected.
                        RadioButton(selected = language.langCode == currentLanguage, onClick = { onSelect(language) })
                        Text(language.text)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } },
    )
}
