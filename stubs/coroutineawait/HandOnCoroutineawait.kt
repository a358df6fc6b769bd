// Hand-on layer: coroutineawait.AuthCoroutineUtils is a holder R8 merged; pack is ui-unit's
// TextUnitKt.pack(unitType, value) (a packed TextUnit from a value and a packed unit type).
@file:JvmName("HandOnCoroutineawaitKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutineawait

object AuthCoroutineUtils {
    @JvmStatic
    fun pack(value: Float, unitType: Long): Long = androidx.compose.ui.unit.pack(unitType, value).packedValue

    /** TextUnitKt.getSp(Int) of the same merged holder: value sp, packed (the meal-list charts' smallest size). */
    @JvmStatic
    fun awaitValue(value: Int): Long = androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp).packedValue
}
