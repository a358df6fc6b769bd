package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.Composable

/** The sign-in prompt shown to guests: the sign-in button is enabled while no sign-in is running. */
@Composable
fun SignInPromptDialog(onSignIn: () -> Unit, onDismissRequest: () -> Unit, visible: Boolean, isSigningIn: Boolean) =
    showSignDialog(onSignIn, onDismissRequest, visible, !isSigningIn)
