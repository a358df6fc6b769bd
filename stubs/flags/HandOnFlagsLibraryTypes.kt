// Hand-on layer: library types the code imports under the invented package flags; each is the real one.
@file:JvmName("HandOnFlagsLibraryTypes")
package flags

typealias FeatureFlags = com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData
