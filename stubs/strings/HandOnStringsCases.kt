@file:JvmName("HandOnStringsCases")

package strings

/** The shrinker's outlined string concatenation. */
object StringJoin {
    /** prefix + value + suffix, e.g. ('.', "Can't open ", url) gives "Can't open <url>." */
    @JvmStatic
    fun withSuffix(suffix: Char, prefix: String, value: String): String = prefix + value + suffix
}
