package diet.dietai.core.common.enums

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import diet.dietai.core.common.R

/**
 * The unit an ingredient's amount is logged in: grams, millilitres, or a custom portion. [id] is
 * the stored and transmitted form.
 */
enum class LogUnits(val id: String, @StringRes val unitText: Int) {
    GR("GR", R.string.nutrient_unit_gram),
    ML("ML", R.string.nutrient_unit_ml),
    CUSTOM("CUSTOM", R.string.nutrient_unit_serving);

    /** The amount, rounded to whole units, followed by the unit: "150g". */
    @OptIn(InternalComposeApi::class)
    fun getText(amount: Double, composer: Composer, changed: Int): String =
        Math.round(amount).toString() + composer.consume(LocalContext).getString(unitText)

    /** As above, from a composable. */
    @Composable
    @JvmName("getTextComposable")
    fun getText(amount: Double): String = getText(amount, currentComposer, 0)
}
