package H8

import androidx.compose.runtime.Composer
import diet.dietai.core.common.enums.WaterLogUnits

/**
 * The app's item-label lambdas, merged into one holder by [kind]: 9 writes a water unit's id as
 * that unit's text (the unit wheel's rows).
 */
class a_2(@JvmField val kind: Int) : (Any?, Composer, Int) -> String {
    override fun invoke(item: Any?, composer: Composer, changed: Int): String = when (kind) {
        9 -> (WaterLogUnits.entries.firstOrNull { it.id == item }?.getUnitText(composer, 0)) ?: item.toString()
        else -> throw IllegalArgumentException("no label lambda of kind $kind")
    }
}
