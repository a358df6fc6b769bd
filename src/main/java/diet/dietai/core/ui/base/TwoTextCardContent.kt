/*
 * Builds card content in a vertically scrollable, centered column: an optional title, a centered
 * body, then a row of text buttons whose presence depends on which optional arguments are given.
 */
package diet.dietai.core.ui.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
private fun TwoTextCardContent(
    title: String?,
    body: String,
    date: String?,
    amount: (() -> Unit)?,
    amountText: String?,
    edit: () -> Unit,
    delete: () -> Unit,
    deleteText: String,
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title
        title?.let {
            StyledText(
                text = it,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            // The 16.dp gap exists only with a title, so a card without one starts directly with
            // the body.
            Spacer(modifier = Modifier.height(16.dp))
        }
        StyledText(
            text = body,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // The date text is the label of the button that calls edit; with a null date no edit
            // button is shown at all.
            date?.let {
                DTextButton(onClick = edit) {
                    TextButtonLabel(it)
                }
            }
            // The weighted spacer takes the leftover width, pushing the amount and delete buttons
            // to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // Needs both the callback and a non-blank label; for example, an amountText of three
            // spaces hides the button even when amount is set.
            if (amount != null && amountText != null && amountText.isNotBlank()) {
                DTextButton(onClick = amount) {
                    TextButtonLabel(amountText)
                }
            }
            DTextButton(onClick = delete) {
                TextButtonLabel(deleteText)
            }
        }
    }
}
