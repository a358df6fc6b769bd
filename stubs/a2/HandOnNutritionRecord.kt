// Hand-on layer: NutritionRecord's, Metadata's, DataOrigin's, Energy's and Mass's shrunk member names, handed on to Health Connect 1.1.0's getters.
@file:JvmName("HandOnNutritionRecord")
@file:Suppress("unused", "ObjectPropertyName")

package a2

import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Mass
import java.time.Instant
import java.time.ZoneOffset

// NutritionRecord's properties, lettered in the record's constructor order (start and end times and
// offsets, then biotin e to zinc T, name U, meal type V, metadata W). The letters the health sync
// reads match the nutrients the app itself writes into a NutritionRecord (UserLoggedMeal).

/** startTime */
val NutritionRecord.c: Instant get() = startTime
/** startZoneOffset */
val NutritionRecord.d: ZoneOffset? get() = startZoneOffset
/** caffeine */
val NutritionRecord.f: Mass? get() = caffeine
/** calcium (R8's g, written g_2 where it clashes) */
val NutritionRecord.g_2: Mass? get() = calcium
/** energy */
val NutritionRecord.h: Energy? get() = energy
/** cholesterol */
val NutritionRecord.k: Mass? get() = cholesterol
/** dietaryFiber */
val NutritionRecord.n: Mass? get() = dietaryFiber
/** folicAcid */
val NutritionRecord.p: Mass? get() = folicAcid
/** iron */
val NutritionRecord.r: Mass? get() = iron
/** magnesium */
val NutritionRecord.s: Mass? get() = magnesium
/** potassium */
@get:JvmName("getUpperA") val NutritionRecord.A: Mass? get() = potassium
/** protein */
@get:JvmName("getUpperB") val NutritionRecord.B: Mass? get() = protein
/** saturatedFat */
@get:JvmName("getUpperD") val NutritionRecord.D: Mass? get() = saturatedFat
/** sodium (R8's F, written F_3 where it clashes) */
@get:JvmName("getUpperF_3") val NutritionRecord.F_3: Mass? get() = sodium
/** sugar */
@get:JvmName("getUpperG") val NutritionRecord.G: Mass? get() = sugar
/** totalCarbohydrate */
@get:JvmName("getUpperI") val NutritionRecord.I: Mass? get() = totalCarbohydrate
/** totalFat */
@get:JvmName("getUpperJ") val NutritionRecord.J: Mass? get() = totalFat
/** transFat */
@get:JvmName("getUpperK") val NutritionRecord.K: Mass? get() = transFat
/** vitaminA */
@get:JvmName("getUpperM") val NutritionRecord.M: Mass? get() = vitaminA
/** vitaminB12 */
@get:JvmName("getUpperN") val NutritionRecord.N: Mass? get() = vitaminB12
/** vitaminC */
@get:JvmName("getUpperP") val NutritionRecord.P: Mass? get() = vitaminC
/** vitaminD */
@get:JvmName("getUpperQ") val NutritionRecord.Q: Mass? get() = vitaminD
/** zinc */
@get:JvmName("getUpperT") val NutritionRecord.T: Mass? get() = zinc
/** name */
@get:JvmName("getUpperU") val NutritionRecord.U: String? get() = name
/** mealType */
@get:JvmName("getUpperV") val NutritionRecord.V: Int get() = mealType
/** metadata */
@get:JvmName("getUpperW") val NutritionRecord.W: Metadata get() = metadata

/** Metadata.id (first in the constructor) */
val Metadata.a: String get() = id
/** Metadata.dataOrigin (second) */
val Metadata.b: DataOrigin get() = dataOrigin
/** DataOrigin.packageName (its only property) */
val DataOrigin.a: String get() = packageName

/** Energy.inKilocalories (the second of its getters: calories, kilocalories, joules, kilojoules) */
fun Energy.b(): Double = inKilocalories
/** Mass.inGrams (Mass.a(unit) is the in-unit reader; the macros are read in grams) */
fun Mass.b(): Double = inGrams
