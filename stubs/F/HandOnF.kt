// Hand-on layer for the repackaged holder F.d_2: outlined helpers R8 made from inlined library code
// (the composite-key-hash step of Compose's node emission, a string resource inside a replace group,
// string concatenation and data-class hashing).
@file:JvmName("HandOnFKt")
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package F

import androidx.compose.runtime.Composer

object d_2 {
    /** The tail of Updater.set for SetCompositeKeyHash, as the Compose compiler emits it inside a layout node:
     *  `composer.updateRememberedValue(hash); composer.apply(hash, block)`. */
    @JvmStatic fun x(hash: Int, composer: Composer, applied: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(applied, block as Any?.(Int) -> Unit)
    }

    /** A string resource read inside its own replace group: startReplaceGroup(key), stringResource(id), end. */
    @JvmStatic fun i(composer: Composer, key: Int, id: Int, readWith: Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        val text = I.HandOnIJava.stringResource(id, readWith)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return text
    }

    /** a + b + c (StringBuilder) */
    @JvmStatic fun D(a: Any?, b: Any?, c: Any?): String = StringBuilder().append(a).append(b).append(c).toString()

    /** a + b (StringBuilder) */
    @JvmStatic fun j(a: Any?, b: Any?): String = StringBuilder().append(a).append(b).toString()

    /** builder.append(b).append(c).toString() */
    @JvmStatic fun r(builder: StringBuilder, b: Any?, c: Any?): String = builder.append(b).append(c).toString()

    /** One step of a data class's hashCode: (acc + value.hashCode()) * multiplier. */
    @JvmStatic fun b(value: Float, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
