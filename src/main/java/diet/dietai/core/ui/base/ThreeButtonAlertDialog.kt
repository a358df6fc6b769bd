package diet.dietai.core.ui.base

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The message dialog with a third button: confirm (confirmText), neutral (neutralText) and cancel
 * (dismissing it, as a tap outside does), each reporting through its own callback.
 */
@Composable
fun AppAlertDialog(
    show: Boolean,
    text: String,
    title: String? = null,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onNeutral: () -> Unit,
    confirmText: String,
    neutralText: String,
) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(it) } },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = {
            Row {
                TextButton(onClick = onNeutral) { Text(neutralText) }
                TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
            }
        },
    )
}
