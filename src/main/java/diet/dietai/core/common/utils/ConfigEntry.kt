package diet.dietai.core.common.utils

/** A remote-config setting read as its stored type. */
class ConfigEntry<T>(private val setting: CachedPreference) {
    @Suppress("UNCHECKED_CAST")
    fun get(): T = setting.read() as T
}
