package androidx.compose.foundation.lazy

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserAuthModel
import diet.dietai.settings.SettingsContent

/**
 * The settings body's recompose lambda (the shrunk build keeps it under this package): runs
 * SettingsContent again with the arguments of the skipped call and its changed flags.
 */
class b_2(
    @JvmField val screenSize: Int,
    @JvmField val scrollState: ScrollState,
    @JvmField val profileDataModel: ProfileDataModel,
    @JvmField val userAuthModel: UserAuthModel,
    @JvmField val isPremium: Boolean,
    @JvmField val isLoggedIn: Boolean,
    @JvmField val userName: String,
    @JvmField val email: String,
    @JvmField val appVersion: String,
    @JvmField val onBackPressed: () -> Unit,
    @JvmField val onClick: (Any?) -> Unit,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        SettingsContent(
            screenSize, scrollState, profileDataModel, userAuthModel, isPremium, isLoggedIn, userName, email, appVersion,
            onBackPressed, onClick, composer, androidx.compose.runtime.b_2.C(changed or 1),
        )
    }
}
