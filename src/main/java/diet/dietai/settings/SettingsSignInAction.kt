/*
 * Emits SIGN_IN on the settings model's action flow, suspending until collectors take it.
 */
package diet.dietai.settings

class SettingsSignInAction(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.actionFlow.emit(SettingsScreenActions.SIGN_IN)
    }
}
