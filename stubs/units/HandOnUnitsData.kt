@file:JvmName("HandOnUnitsData")

package units

import androidx.health.connect.client.units.Mass

/** The mass units the code builds Health Connect masses in. */
enum class MassUnit { GRAMS, MILLIGRAMS, MICROGRAMS, KILOGRAMS, OUNCES, POUNDS }

/** Health Connect's Mass factories under the (value, unit) form the code calls. */
fun Mass(value: Double, unit: MassUnit): Mass = when (unit) {
    MassUnit.GRAMS -> Mass.grams(value)
    MassUnit.MILLIGRAMS -> Mass.milligrams(value)
    MassUnit.MICROGRAMS -> Mass.micrograms(value)
    MassUnit.KILOGRAMS -> Mass.kilograms(value)
    MassUnit.OUNCES -> Mass.ounces(value)
    MassUnit.POUNDS -> Mass.pounds(value)
}
