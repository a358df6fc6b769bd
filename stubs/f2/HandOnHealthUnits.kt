@file:JvmName("HandOnHealthUnits")
@file:Suppress("unused", "FunctionName", "EnumEntryName")

package f2

import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Mass
import androidx.health.connect.client.units.Volume

// Health Connect's units (androidx.health.connect.client.units) under their shrunk package.

/** Energy's factory. */
object c_2 {
    /** Energy.kilocalories */
    @JvmStatic
    fun a(kilocalories: Double): Energy = Energy.kilocalories(kilocalories)
}

/** The volume units the code names (Volume's own unit type is private). */
enum class C_2 { LITERS, MILLILITERS, FLUID_OUNCES_US }

/** A Volume of the value in the unit. */
fun D_2(value: Double, unit: C_2): Volume = when (unit) {
    C_2.LITERS -> Volume.liters(value)
    C_2.MILLILITERS -> Volume.milliliters(value)
    C_2.FLUID_OUNCES_US -> Volume.fluidOuncesUs(value)
}

/** The mass units the code names (Mass's own unit type is private). */
enum class j_2 { GRAMS, KILOGRAMS, MILLIGRAMS, MICROGRAMS, OUNCES, POUNDS }

/** The mass in the unit. */
fun Mass.a(unit: j_2): Double = when (unit) {
    j_2.GRAMS -> inGrams
    j_2.KILOGRAMS -> inKilograms
    j_2.MILLIGRAMS -> inMilligrams
    j_2.MICROGRAMS -> inMicrograms
    j_2.OUNCES -> inOunces
    j_2.POUNDS -> inPounds
}
