// Hand-on layer: util.HashCombiner is the string concatenation R8 outlined from the
// standard library's prependIndent line mapper (foundation/j0_2's last kind: indent + line).
@file:JvmName("HandOnUtilKt")
package util

object HashCombiner {
    @JvmStatic fun combine(first: String, second: String): String = first + second
}
