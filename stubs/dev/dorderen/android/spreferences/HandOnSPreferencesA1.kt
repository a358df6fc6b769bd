// SPreferences stand-in: a map preference's value read and written under a sub-key, in the form the
// purchase sync calls (read(subKey), write(value, subKey)).
@file:JvmName("HandOnSPreferencesA1")
package dev.dorderen.android.spreferences

fun <T> PreferenceMap<T>.read(subKey: String): T = get(subKey)

fun <T> PreferenceMap<T>.write(newValue: T, subKey: String) = set(subKey, newValue)
