// Hand-on layer: the SPreferences library's delegates under their shrunk names (E8).
@file:JvmName("HandOnE8Di")
package E8

import dev.dorderen.android.spreferences.IntPreference
import dev.dorderen.android.spreferences.LongPreference
import dev.dorderen.android.spreferences.MapPreference
import dev.dorderen.android.spreferences.NullableObjectPreference
import dev.dorderen.android.spreferences.ObjectPreference

typealias a_2 = IntPreference
typealias b_2 = LongPreference
typealias d_2<T> = MapPreference<T>
typealias e_2<T> = NullableObjectPreference<T>
typealias f<T> = ObjectPreference<T>
