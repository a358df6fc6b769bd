package diet.dietai.settings

/** The screen's model is [SettingsViewModel]; callers written against the screen-model name reach it here. */
typealias SettingsScreenModel = SettingsViewModel
