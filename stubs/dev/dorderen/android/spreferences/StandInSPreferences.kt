// Stand-in for the SPreferences library (dev.dorderen.android.spreferences, not served): a
// SharedPreferences file whose properties are delegates, each stored under the property's name.
// Only what the app uses: Int, Long and String values, JSON objects (with a default, or nullable),
// and maps of such values keyed by a sub-key.
@file:JvmName("StandInSPreferences")
package dev.dorderen.android.spreferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A preferences file; COMMIT writes synchronously, APPLY in the background. */
open class SPreferences(context: Context, name: String, private val saveMode: SaveMode) {
    enum class SaveMode { APPLY, COMMIT }

    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    internal fun write(block: SharedPreferences.Editor.() -> Unit) {
        val editor = sharedPreferences.edit()
        editor.block()
        if (saveMode == SaveMode.COMMIT) editor.commit() else editor.apply()
    }
}

/** A value stored under a key of the file. */
abstract class SPreference<T> : ReadWriteProperty<SPreferences, T> {
    abstract fun read(prefs: SharedPreferences, key: String): T
    abstract fun write(editor: SharedPreferences.Editor, key: String, value: T)

    override fun getValue(thisRef: SPreferences, property: KProperty<*>): T = read(thisRef.sharedPreferences, property.name)

    override fun setValue(thisRef: SPreferences, property: KProperty<*>, value: T) =
        thisRef.write { write(this, property.name, value) }
}

class IntPreference(private val default: Int = 0) : SPreference<Int>() {
    override fun read(prefs: SharedPreferences, key: String) = prefs.getInt(key, default)
    override fun write(editor: SharedPreferences.Editor, key: String, value: Int) { editor.putInt(key, value) }
}

class LongPreference(private val default: Long = 0L) : SPreference<Long>() {
    override fun read(prefs: SharedPreferences, key: String) = prefs.getLong(key, default)
    override fun write(editor: SharedPreferences.Editor, key: String, value: Long) { editor.putLong(key, value) }
}

class StringPreference(private val default: String = "") : SPreference<String>() {
    override fun read(prefs: SharedPreferences, key: String) = prefs.getString(key, default) ?: default
    override fun write(editor: SharedPreferences.Editor, key: String, value: String) { editor.putString(key, value) }
}

/** An object stored as JSON; the default (whose class is the stored one) while nothing is stored. */
class ObjectPreference<T : Any>(private val default: T) : SPreference<T>() {
    override fun read(prefs: SharedPreferences, key: String): T =
        prefs.getString(key, null)?.let { Gson().fromJson(it, default.javaClass) } ?: default

    override fun write(editor: SharedPreferences.Editor, key: String, value: T) { editor.putString(key, Gson().toJson(value)) }
}

/** An object stored as JSON with its class name; null while nothing is stored. */
class NullableObjectPreference<T> : SPreference<T?>() {
    @Suppress("UNCHECKED_CAST")
    override fun read(prefs: SharedPreferences, key: String): T? {
        val stored = prefs.getString(key, null) ?: return null
        val className = stored.substringBefore('\n')
        return Gson().fromJson(stored.substringAfter('\n'), Class.forName(className)) as T
    }

    override fun write(editor: SharedPreferences.Editor, key: String, value: T?) {
        if (value == null) editor.remove(key) else editor.putString(key, value.javaClass.name + "\n" + Gson().toJson(value))
    }
}

/** Values of one kind under sub-keys of the property (stored as "<property>_<sub-key>"). */
class MapPreference<T>(private val value: SPreference<T>) : ReadOnlyPropertyMap<T> {
    override fun getValue(thisRef: SPreferences, property: KProperty<*>): PreferenceMap<T> =
        PreferenceMap(thisRef, property.name, value)
}

interface ReadOnlyPropertyMap<T> : kotlin.properties.ReadOnlyProperty<SPreferences, PreferenceMap<T>>

class PreferenceMap<T>(private val file: SPreferences, private val name: String, private val value: SPreference<T>) {
    operator fun get(subKey: String): T = value.read(file.sharedPreferences, name + "_" + subKey)

    operator fun set(subKey: String, newValue: T) = file.write { value.write(this, name + "_" + subKey, newValue) }

    /** set, value first (as the library's callers pass it) */
    fun set(newValue: T, subKey: String) = set(subKey, newValue)

    /** get */
    fun a(subKey: String): T = get(subKey)

    /** set, value first */
    fun b(newValue: T, subKey: String) = set(subKey, newValue)
}
