// Hand-on layer (session 9, helper C): NutritionRecord's, Metadata's, DataOrigin's, Energy's and Mass's shrunk member names, handed on to Health Connect 1.1.0's getters.
@file:JvmName("HandOnNutritionRecordS9C")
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
typealias NutritionRecordS9C = androidx.health.connect.client.records.NutritionRecord

/** startTime */
val NutritionRecordS9C.c: Instant get() = startTime
/** startZoneOffset */
val NutritionRecordS9C.d: ZoneOffset? get() = startZoneOffset
/** caffeine */
val NutritionRecordS9C.f: Mass? get() = caffeine
/** calcium (R8's g, written g_2 where it clashes) */
val NutritionRecordS9C.g_2: Mass? get() = calcium
/** energy */
val NutritionRecordS9C.h: Energy? get() = energy
/** cholesterol */
val NutritionRecordS9C.k: Mass? get() = cholesterol
/** dietaryFiber */
val NutritionRecordS9C.n: Mass? get() = dietaryFiber
/** folicAcid */
val NutritionRecordS9C.p: Mass? get() = folicAcid
/** iron */
val NutritionRecordS9C.r: Mass? get() = iron
/** magnesium */
val NutritionRecordS9C.s: Mass? get() = magnesium
/** potassium */
@get:JvmName("getUpperA") val NutritionRecordS9C.A: Mass? get() = potassium
/** protein */
@get:JvmName("getUpperB") val NutritionRecordS9C.B: Mass? get() = protein
/** saturatedFat */
@get:JvmName("getUpperD") val NutritionRecordS9C.D: Mass? get() = saturatedFat
/** sodium (R8's F, written F_3 where it clashes) */
@get:JvmName("getUpperF_3") val NutritionRecordS9C.F_3: Mass? get() = sodium
/** sugar */
@get:JvmName("getUpperG") val NutritionRecordS9C.G: Mass? get() = sugar
/** totalCarbohydrate */
@get:JvmName("getUpperI") val NutritionRecordS9C.I: Mass? get() = totalCarbohydrate
/** totalFat */
@get:JvmName("getUpperJ") val NutritionRecordS9C.J: Mass? get() = totalFat
/** transFat */
@get:JvmName("getUpperK") val NutritionRecordS9C.K: Mass? get() = transFat
/** vitaminA */
@get:JvmName("getUpperM") val NutritionRecordS9C.M: Mass? get() = vitaminA
/** vitaminB12 */
@get:JvmName("getUpperN") val NutritionRecordS9C.N: Mass? get() = vitaminB12
/** vitaminC */
@get:JvmName("getUpperP") val NutritionRecordS9C.P: Mass? get() = vitaminC
/** vitaminD */
@get:JvmName("getUpperQ") val NutritionRecordS9C.Q: Mass? get() = vitaminD
/** zinc */
@get:JvmName("getUpperT") val NutritionRecordS9C.T: Mass? get() = zinc
/** name */
@get:JvmName("getUpperU") val NutritionRecordS9C.U: String? get() = name
/** mealType */
@get:JvmName("getUpperV") val NutritionRecordS9C.V: Int get() = mealType
/** metadata */
@get:JvmName("getUpperW") val NutritionRecordS9C.W: Metadata get() = metadata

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
