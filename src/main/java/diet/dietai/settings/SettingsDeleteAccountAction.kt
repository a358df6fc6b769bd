/*
 * Emits DELETE on the settings model's action flow, suspending until collectors take it.
 */
package diet.dietai.settings

class SettingsDeleteAccountAction(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.actionFlow.emit(SettingsScreenActions.DELETE)
    }
}
