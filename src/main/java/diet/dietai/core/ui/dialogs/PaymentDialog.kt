/*
 * Shows help for a payment the app does not recognize, while show is set. The confirm button
 * closes the dialog and then opens the address read from PaymentNotRecogSetting with a view
 * intent. The dismiss button only closes it.
 */
package diet.dietai.core.ui.dialogs

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import diet.dietai.R
import diet.dietai.core.common.utils.PaymentNotRecogSetting

/**
 * Help for a payment the app does not recognize, while [show] is set: the help video
 * (PaymentNotRecogSetting's address) opens on request; both buttons close the dialog.
 */
@Composable
fun showPaymentDialog(show: Boolean, onDismissRequest: () -> Unit) {
    if (!show) return
    // Read here because the click lambda runs outside composition and cannot read composition
    // locals itself.
    val context = LocalContext.current
    // The new-task flag lets the view intent start even when the context is not an Activity.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(R.string.payment_not_recognized_title)) },
        text = { Text(stringResource(R.string.payment_not_recognized_text)) },
        confirmButton = {
            TextButton(onClick = {
                onDismissRequest()
                val url = PaymentNotRecogSetting.setting.read() as String
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { Text(stringResource(R.string.payment_not_recognized_watch)) }
        },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.close)) } },
    )
}
