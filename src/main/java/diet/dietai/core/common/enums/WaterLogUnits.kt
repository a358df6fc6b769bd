package diet.dietai.core.common.enums

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.annotation.StringRes
import diet.dietai.core.common.R

/**
 * Units water is logged in from the water dialog: glasses or millilitres. [id] is the text the
 * unit wheel shows and matches.
 */
enum class WaterLogUnits(val id: String, @StringRes val unitText: Int) {
    GLASS("glass", R.string.water_unit_glass),
    ML("ml", R.string.water_unit_ml);

    @OptIn(InternalComposeApi::class)
    fun getUnitText(composer: Composer, changed: Int): String =
        composer.consume(LocalContext).getString(unitText)
}
