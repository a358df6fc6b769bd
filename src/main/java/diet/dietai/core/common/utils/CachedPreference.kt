/*
 * Reads one stored preference string by key and turns it into the declared type, memoizing each
 * parse. Results are cached under the key joined with the raw string, so a changed stored value is
 * parsed afresh while a repeat read returns the earlier result.
 */
package diet.dietai.core.common.utils

abstract class CachedPreference(val key: String, val type: Class<*>, val defaultValue: Any?) {
    val cache = LinkedHashMap<String, Any?>()

    fun read(): Any? {
        return try {
            val value = AuthViewModel.instance.delegate.getString(key)
            // A null cached value counts as a miss, so a null result is parsed again on every
            // read.
            var cached = cache[key + "~~~~" + value]
            if (cached == null) {
                cached = when (type) {
                    // Only primitive class objects match these branches; a boxed type such as
                    // Integer falls through to JSON parsing.
                    Int::class.javaPrimitiveType -> {
                        if (value.isBlank()) defaultValue else value.toInt()
                    }
                    Long::class.javaPrimitiveType -> {
                        if (value.isBlank()) defaultValue else value.toLong()
                    }
                    Double::class.javaPrimitiveType -> {
                        if (value.isBlank()) defaultValue else value.toDouble()
                    }
                    String::class.java -> {
                        if (value.isBlank()) defaultValue else value
                    }
                    else -> if (value.isBlank()) defaultValue else CommonUtils.parseJson(type, value)
                }
                cache[key + "~~~~" + value] = cached
                cached
            } else {
                cached
            }
        } catch (e: Throwable) {
            defaultValue
        }
    }

    /** The current value, as [read] gives it. */
    fun get(): Any? = read()
}
