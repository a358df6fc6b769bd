// Hand-on layer (session 6, group F): coroutineawait.AuthCoroutineUtils is a holder R8 merged; pack is ui-unit's
// TextUnitKt.pack(unitType, value) (a packed TextUnit from a value and a packed unit type).
@file:JvmName("HandOnCoroutineawaitS6FKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutineawait

object AuthCoroutineUtils {
    @JvmStatic
    fun pack(value: Float, unitType: Long): Long = androidx.compose.ui.unit.pack(unitType, value).packedValue
}
