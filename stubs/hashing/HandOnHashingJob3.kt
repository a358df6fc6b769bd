// Hand-on for the composite key hash step of a node emission (Compose's inlined
// `if (inserting || rememberedValue != hash) { updateRememberedValue(hash); apply(hash, SetCompositeKeyHash) }`
// body), under the name the tab bar calls it.
@file:JvmName("HandOnHashingJob3")

package hashing

import androidx.compose.runtime.Composer

object HashCombiner {
    @JvmStatic
    fun applyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) =
        composeutil.HashCombiner.applyCompositeHash(hash, composer, key, setter)
}
