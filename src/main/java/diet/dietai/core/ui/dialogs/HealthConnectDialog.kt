package diet.dietai.core.ui.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import diet.dietai.R

/**
 * The Health Connect prompt, while show is set: whether the app is connected (a positive
 * permission status) or not, a button that asks for access (onConnect) and one that closes it.
 */
@Composable
fun HealthConnectDialog(show: Boolean, status: Int, onConnect: () -> Unit, onDismiss: () -> Unit) {
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            text = { Text(stringResource(if (status > 0) R.string.steps_hc_connected else R.string.steps_hc_message)) },
            confirmButton = { TextButton(onClick = onConnect) { Text(stringResource(R.string.hc_get_permission_button)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } },
        )
    }
}
