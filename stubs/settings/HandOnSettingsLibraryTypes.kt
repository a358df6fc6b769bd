// Hand-on layer: library types the code imports under the invented package settings; each is the real one
// (Crashlytics' settings record, which R8 merged into the app's default-settings factory).
@file:JvmName("HandOnSettingsLibraryTypes")
package settings

typealias RetryPolicy = com.google.firebase.crashlytics.internal.settings.Settings
