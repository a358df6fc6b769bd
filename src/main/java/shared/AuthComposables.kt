package shared

import android.widget.Toast
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import diet.dietai.R
import diet.dietai.core.ui.auth.AuthScreenActions
import diet.dietai.core.ui.auth.AuthScreenModel

/** The account actions' outcomes: a sign-in, sign-out or delete that failed is told in a toast. */
@Composable
fun AuthEffects(model: AuthScreenModel) {
    val context = LocalContext.current
    LaunchedEffect(model) {
        model.completionEventsFlow.collect { action ->
            val success = when (action) {
                is AuthScreenActions.SIGN_COMPLETE -> action.success
                is AuthScreenActions.SIGN_OUT_COMPLETE -> action.success
                is AuthScreenActions.DELETE_COMPLETE -> action.success
            }
            if (!success) Toast.makeText(context, context.getString(R.string.auth_failed), Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * The account dialogs: the delete confirmation while a delete waits for it, and the question
 * whether to go on when the Google account signed in with already holds data.
 */
@Composable
fun AuthDialogs(model: AuthScreenModel) {
    val deleteInProgress by model.deleteInProgress.collectAsState()
    val signInInProgress by model.signInInProgress.collectAsState()
    if (deleteInProgress) {
        AlertDialog(
            onDismissRequest = { model.clearDeleteInProgress() },
            title = { Text(stringResource(R.string.auth_delete_title)) },
            text = { Text(stringResource(R.string.auth_delete_message)) },
            confirmButton = {
                TextButton(onClick = { model.requestDeleteAccount(false) }) { Text(stringResource(R.string.auth_delete_confirm)) }
            },
            dismissButton = { TextButton(onClick = { model.clearDeleteInProgress() }) { Text(stringResource(R.string.auth_cancel)) } },
        )
    }
    if (signInInProgress) {
        AlertDialog(
            onDismissRequest = { model.clearSignInInProgress() },
            title = { Text(stringResource(R.string.auth_sign_in_title)) },
            text = { Text(stringResource(R.string.auth_sign_in_message)) },
            confirmButton = {
                TextButton(onClick = {
                    model.clearSignInInProgress()
                    model.continueSignIn()
                }) { Text(stringResource(R.string.auth_sign_in_continue)) }
            },
            dismissButton = { TextButton(onClick = { model.clearSignInInProgress() }) { Text(stringResource(R.string.auth_cancel)) } },
        )
    }
}
