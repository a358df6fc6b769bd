// Hand-on layer: the SPreferences stand-in under the invented package prefs that GpPreferences imports.
@file:JvmName("HandOnSPreferencesPrefs")

package prefs

typealias BasePreferences = dev.dorderen.android.spreferences.SPreferences
typealias IntPreference = dev.dorderen.android.spreferences.IntPreference
typealias LongPreference = dev.dorderen.android.spreferences.LongPreference
typealias StringPreference = dev.dorderen.android.spreferences.StringPreference
typealias MapPreference<T> = dev.dorderen.android.spreferences.MapPreference<T>
