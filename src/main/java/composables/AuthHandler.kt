package composables

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import diet.dietai.R
import diet.dietai.core.ui.auth.AuthScreenModel

/**
 * The sign-in and delete-account questions of [authScreenModel], shown while it raises them: a
 * sign-in that met an account already holding data goes on only when the user confirms, and a
 * delete asked with confirmation runs only when the user confirms. Dismissing clears the flag.
 */
@Composable
fun AuthHandler(authScreenModel: AuthScreenModel) {
    val signInInProgress by authScreenModel.signInInProgress.collectAsState()
    val deleteInProgress by authScreenModel.deleteInProgress.collectAsState()

    if (signInInProgress) {
        AlertDialog(
            onDismissRequest = { authScreenModel.clearSignInInProgress() },
            confirmButton = {
                TextButton(onClick = {
                    authScreenModel.clearSignInInProgress()
                    authScreenModel.continueSignIn()
                }) { Text(stringResource(R.string.auth_continue_sign_in)) }
            },
            dismissButton = {
                TextButton(onClick = { authScreenModel.clearSignInInProgress() }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.auth_account_exists)) },
        )
    }

    if (deleteInProgress) {
        AlertDialog(
            onDismissRequest = { authScreenModel.clearDeleteInProgress() },
            confirmButton = {
                TextButton(onClick = { authScreenModel.requestDeleteAccount(false) }) {
                    Text(stringResource(R.string.auth_delete_account))
                }
            },
            dismissButton = {
                TextButton(onClick = { authScreenModel.clearDeleteInProgress() }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.auth_delete_account_question)) },
        )
    }
}
