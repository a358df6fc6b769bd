// Hand-on layer: the standard-library member of utils.ArrayUtils the savers call (listOf); its app composables are not here.
@file:JvmName("HandOnSaverArrayUtils")
@file:Suppress("unused")

package utils

object ArrayUtils {
    /** listOf(vararg) */
    @JvmStatic fun <T> listOfValues(vararg values: T): List<T> = listOf(*values)
}
