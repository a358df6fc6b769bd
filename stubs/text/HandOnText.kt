// Hand-on layer: the string-building helpers R8 outlined from data-class toString methods, under the holder
// name text.ToStringHelper (prefix + fields with their labels, then the last value and the closing text).
@file:JvmName("HandOnText")
package text

object ToStringHelper {
    @JvmStatic
    fun appendFields(first: Int, second: Int, prefix: String, firstSep: String, secondSep: String): StringBuilder =
        StringBuilder().append(prefix).append(first).append(firstSep).append(second).append(secondSep)

    @JvmStatic
    fun appendValue(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
