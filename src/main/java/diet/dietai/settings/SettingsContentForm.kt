/*
 * Lets the settings screen call SettingsContent without handling a composer. It reads the current
 * composer and passes it on with changed bits of 0, which mark no argument as known to be
 * unchanged.
 */
package diet.dietai.settings

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserAuthModel

/** The settings body (see the decompiled SettingsContent) as the settings screen calls it. */
@Composable
fun SettingsContent(
    screenSize: Int,
    scrollState: ScrollState,
    profileDataModel: ProfileDataModel,
    userAuthModel: UserAuthModel,
    isPremium: Boolean,
    isLoggedIn: Boolean,
    userName: String,
    email: String,
    appVersion: String,
    onBackPressed: () -> Unit,
    onClick: (Any?) -> Unit,
) {
    // This call resolves to the overload that takes a Composer and an int, not to this function
    // itself.
    SettingsContent(
        screenSize, scrollState, profileDataModel, userAuthModel, isPremium, isLoggedIn, userName, email, appVersion,
        onBackPressed, onClick, currentComposer, 0,
    )
}
