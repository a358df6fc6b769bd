// Hand-on layer: TextRange constants as the decompiled code holds them (a TextRange packed in a Long).
@file:JvmName("HandOnTextRange")
package textrange

object TextRangeConstants {
    /** TextRange.Zero packed: start 0 in the upper 32 bits, end 0 in the lower. */
    const val zero: Long = 0L
}
