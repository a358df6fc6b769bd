package composables

import androidx.compose.runtime.Composable
import diet.dietai.core.ui.auth.AuthScreenModel
import shared.AuthDialogs
import shared.AuthEffects

/**
 * The account tab's auth handling: the same as settings' (shared.AuthEffects and shared.AuthDialogs),
 * failed outcomes told in a toast, the sign-in and delete questions shown while [authScreenModel] raises them.
 */
@Composable
fun AuthHandler(authScreenModel: AuthScreenModel) {
    AuthEffects(authScreenModel)
    AuthDialogs(authScreenModel)
}
