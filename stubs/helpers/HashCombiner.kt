@file:JvmName("HandOnHelpersHashCombiner")

package helpers

import androidx.compose.runtime.Composer

/**
 * Hand-on (steps part) for the outlined Compose tails the start-step pager pages call, under the
 * names they use: the composite key hash set on a new node, and a string resource read in its own
 * group (F.d_2.i).
 */
object HashCombiner {
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(key, setter as Any?.(Int) -> Unit)
    }

    @JvmStatic
    fun groupString(composer: Composer, key: Int, id: Int, readWith: Composer, isNode: Boolean): String =
        F.d_2.i(composer, key, id, readWith, isNode)
}
