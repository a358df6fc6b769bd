package diet.dietai.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

private val settingsViewModelContentBridge: @Composable (SettingsViewModel) -> Unit = { it.Content() }

/** SettingsViewModel.Content with an explicit composer, as its decompiled restart lambda (SettingsLambda, kind 0) calls it. */
fun SettingsViewModel.Content(composer: Composer, changed: Int) {
    (settingsViewModelContentBridge as ComposableLambda).invoke(this, composer, changed)
}
