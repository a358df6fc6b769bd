/*
 * Gives Health Connect's record classes shrunk-build names, and builds a NutritionRecord from
 * arguments that end with the metadata by passing that metadata fifth, where the library
 * constructor takes it; the nutrients keep their order, and name and meal type stay last.
 */
@file:JvmName("HandOnHealthRecords")
@file:Suppress("unused", "FunctionName")

package a2

import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Mass
import java.time.Instant
import java.time.ZoneOffset

// Health Connect's record classes (androidx.health.connect.client.records) under their shrunk package.
typealias ExerciseSessionRecord = androidx.health.connect.client.records.ExerciseSessionRecord
typealias HeightRecord = androidx.health.connect.client.records.HeightRecord
typealias HydrationRecord = androidx.health.connect.client.records.HydrationRecord
typealias NutritionRecord = androidx.health.connect.client.records.NutritionRecord
typealias WeightRecord = androidx.health.connect.client.records.WeightRecord

typealias c0 = androidx.health.connect.client.records.ExerciseSessionRecord
typealias k0_2 = androidx.health.connect.client.records.HeightRecord
typealias m0_2 = androidx.health.connect.client.records.HydrationRecord
typealias l1_2 = androidx.health.connect.client.records.NutritionRecord
typealias S1_2 = androidx.health.connect.client.records.TotalCaloriesBurnedRecord
typealias X1 = androidx.health.connect.client.records.WeightRecord

/**
 * NutritionRecord in the shrunk build's argument order (the nutrients, name and meal type, then the
 * metadata last), handed to the served constructor, which takes the metadata fifth.
 */
fun l1_2(
    startTime: Instant, startZoneOffset: ZoneOffset?, endTime: Instant, endZoneOffset: ZoneOffset?,
    biotin: Mass?, caffeine: Mass?, calcium: Mass?, energy: Energy?, energyFromFat: Energy?,
    chloride: Mass?, cholesterol: Mass?, chromium: Mass?, copper: Mass?, dietaryFiber: Mass?,
    folate: Mass?, folicAcid: Mass?, iodine: Mass?, iron: Mass?, magnesium: Mass?, manganese: Mass?,
    molybdenum: Mass?, monounsaturatedFat: Mass?, niacin: Mass?, pantothenicAcid: Mass?,
    phosphorus: Mass?, polyunsaturatedFat: Mass?, potassium: Mass?, protein: Mass?, riboflavin: Mass?,
    saturatedFat: Mass?, selenium: Mass?, sodium: Mass?, sugar: Mass?, thiamin: Mass?,
    totalCarbohydrate: Mass?, totalFat: Mass?, transFat: Mass?, unsaturatedFat: Mass?, vitaminA: Mass?,
    vitaminB12: Mass?, vitaminB6: Mass?, vitaminC: Mass?, vitaminD: Mass?, vitaminE: Mass?,
    vitaminK: Mass?, zinc: Mass?, name: String?, mealType: Int, metadata: Metadata
): androidx.health.connect.client.records.NutritionRecord =
    androidx.health.connect.client.records.NutritionRecord(
        startTime, startZoneOffset, endTime, endZoneOffset, metadata,
        biotin, caffeine, calcium, energy, energyFromFat, chloride, cholesterol, chromium, copper,
        dietaryFiber, folate, folicAcid, iodine, iron, magnesium, manganese, molybdenum,
        monounsaturatedFat, niacin, pantothenicAcid, phosphorus, polyunsaturatedFat, potassium,
        protein, riboflavin, saturatedFat, selenium, sodium, sugar, thiamin, totalCarbohydrate,
        totalFat, transFat, unsaturatedFat, vitaminA, vitaminB12, vitaminB6, vitaminC, vitaminD,
        vitaminE, vitaminK, zinc, name, mealType
    )
