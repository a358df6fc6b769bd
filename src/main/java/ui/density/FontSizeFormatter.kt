package ui.density

/**
 * A packed size or colour handed to a composable lambda in a box: the unit (or colour space) in
 * the upper bits and the value in the lower bits, as the lambda reads it back from packedValue.
 */
class FontSizeFormatter(@JvmField val packedValue: Long) {
    val value: Long get() = packedValue

    override fun equals(other: Any?): Boolean = other is FontSizeFormatter && other.packedValue == packedValue

    override fun hashCode(): Int = packedValue.hashCode()
}
