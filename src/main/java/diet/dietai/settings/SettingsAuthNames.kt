package diet.dietai.settings

import diet.dietai.core.ui.auth.AuthScreenModel

/** The auth model's sign-out under the name the settings action collector calls it by. */
internal fun AuthScreenModel.logOutUser() = signOut()
