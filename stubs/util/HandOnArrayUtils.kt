// Hand-on layer: the standard-library members of util.ArrayUtils, a holder R8 merged with app composables (those are not here: no code shows them).
@file:JvmName("HandOnArrayUtils")
@file:Suppress("unused")

package util

object ArrayUtils {
    /** array.asList() of an array whose slots are all set (requireNoNulls) */
    @JvmStatic fun <T : Any> asList(array: Array<out T?>): List<T> = array.asList().requireNoNulls()

    /** listOf(vararg) */
    @JvmStatic fun <T> listOfValues(vararg values: T): List<T> = listOf(*values)
}
