@file:JvmName("HandOnF8")
@file:Suppress("unused", "ClassName")

package f8

/** A holder the shrinker merged; these members are the Kotlin standard library's collection helpers. */
object c_2 {
    /** listOf(vararg) */
    @JvmStatic
    fun <T> W(vararg elements: T): List<T> = listOf(*elements)

    /** List.lastIndex */
    @JvmStatic
    fun Q(list: List<*>): Int = list.lastIndex

    /** take(n) */
    @JvmStatic
    fun <T> K(n: Int, items: Iterable<T>): List<T> = items.take(n)
}
