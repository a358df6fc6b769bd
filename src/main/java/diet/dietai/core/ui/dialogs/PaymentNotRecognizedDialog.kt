/*
 * Shows a single-button alert with the payment-not-recognized title and message, while show is
 * set. Both the close button and a dismiss request call onDismiss.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import diet.dietai.R

/** What to do when a payment made does not unlock Pro; [onDismiss] closes it. */
@Composable
fun PaymentNotRecognizedDialog(show: Boolean, onDismiss: () -> Unit) {
    // When hidden, nothing is composed.
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.payment_not_recognized_title)) },
        text = { Text(stringResource(R.string.payment_not_recognized_message)) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } },
    )
}
