// Stand-in for the AI callables of the app's backend (a language model on the server side, not here). Each answers
// from what the client sends, in the shape the client parses: a meal or an exercise described in text becomes its
// parts with the amounts the text names; nutrition given in numbers becomes an ingredient; plans are worked out from
// the profile (Mifflin-St Jeor energy need, activity, goal) and split into meals; a chat message is answered with
// the numbers of the logged meals. A photo without text can't be read here: that call fails as the server's would.
@file:JvmName("StandInAiBackend")

package com.google.firebase.functions

import java.util.UUID
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject

internal object AiBackend {
    private val mealShares = linkedMapOf("breakfast" to 0.25, "lunch" to 0.35, "dinner" to 0.30, "snack" to 0.10)

    fun registerAll(backend: CallableBackend) {
        backend.register("user-detectMeal") { data, _ ->
            val text = (data as Map<*, *>)["text"] as? String ?: invalid("no text to read")
            mapOf("detectedMeal" to mapOf("name" to text.trim(), "ingredients" to parts(text).map { ingredient(it.first, it.second, it.third) }))
        }
        backend.register("user-detectMealNutrition") { data, _ ->
            val input = data as Map<*, *>
            val n = { key: String -> (input[key] as? Number)?.toDouble() ?: 0.0 }
            mapOf("ingredient" to ingredient(input["text"] as String, 100.0, "GR", n("calorie"), n("protein"), n("carbohydrate"), n("fat")))
        }
        backend.register("user-detectExercise") { data, _ ->
            val text = ((data as Map<*, *>)["text"] as String).trim()
            val minutes = Regex("(\\d+)\\s*min").find(text)?.groupValues?.get(1)?.toInt() ?: 30
            val met = mapOf("Low" to 2.5f, "Moderate" to 4.5f, "High" to 7f, "VeryHigh" to 10f)
            mapOf("detectedExercise" to mapOf("name" to text, "defaultMinutes" to minutes, "explanation" to text) +
                met.flatMap { (level, value) -> listOf("met$level" to value, "explanation$level" to "$text, ${level.lowercase()} effort") })
        }
        backend.register("gpt-gptMessageCall") { data, _ -> chat(data as Map<*, *>) }
        backend.register("user-suggestNewWeeklyDietaryPlan") { data, _ ->
            val profile = JSONObject((data as Map<*, *>)["profile"] as String)
            mapOf("weeklyDietaryPlan" to mapOf("name" to planName(profile), "days" to (1..7).map { day(profile, it) }))
        }
        backend.register("user-fillWeeklyDietaryPlan") { data, _ ->
            val profile = JSONObject((data as Map<*, *>)["profile"] as String)
            val sent = (data["weeklyDietaryPlan"] as? String)?.let { JSONObject(it) }
            val days = sent?.optJSONArray("days") ?: JSONArray()
            mapOf("weeklyDietaryPlan" to mapOf(
                "name" to (sent?.optString("name")?.takeIf { it.isNotEmpty() } ?: planName(profile)),
                "days" to (1..7).map { if (days.isNull(it - 1)) day(profile, it) else AppBackend.plain(days.get(it - 1)) },
            ))
        }
        backend.register("user-replaceWeeklyDietaryPlanDay") { data, _ ->
            val profile = JSONObject((data as Map<*, *>)["profile"] as String)
            mapOf("dietaryPlan" to day(profile, ((data["dayIndex"] as Number).toInt()) + 1))
        }
        backend.register("user-replaceDietaryPlanMeal") { data, _ ->
            val profile = JSONObject((data as Map<*, *>)["profile"] as String)
            val type = data["meal"] as String
            val old = JSONObject(data["dietaryPlan"] as String).optJSONObject(type)?.optJSONObject("nutrients")
            mapOf("meal" to meal(profile, type, old?.optDouble("calorie") ?: energy(profile) * (mealShares[type] ?: 0.25), "another"))
        }
    }

    private fun invalid(message: String): Nothing =
        throw FirebaseFunctionsException(message, FirebaseFunctionsException.Code.INVALID_ARGUMENT, null)

    /** "200 g rice, 1 apple and 250ml milk": each part with the amount and unit it names (100 g when none). */
    private fun parts(text: String): List<Triple<String, Double, String>> =
        text.split(Regex(",|\\band\\b|\\bwith\\b|\\+")).map { it.trim() }.filter { it.isNotEmpty() }.map { part ->
            val m = Regex("^(\\d+(?:[.,]\\d+)?)\\s*(ml|g|gr|grams?)?\\b\\s*(.*)$", RegexOption.IGNORE_CASE).find(part)
            if (m == null) Triple(part, 100.0, "GR")
            else Triple(m.groupValues[3].ifEmpty { part }, m.groupValues[1].replace(',', '.').toDouble(),
                if (m.groupValues[2].equals("ml", true)) "ML" else "GR")
        }

    private fun ingredient(name: String, amount: Double, unit: String, kcal: Double = 0.0, protein: Double = 0.0,
                           carbs: Double = 0.0, fat: Double = 0.0): Map<String, Any?> {
        val nutrients = listOf("fiber", "sugar", "transFat", "saturatedFat", "vitaminA", "vitaminC", "vitaminD",
            "vitaminB9", "vitaminB12", "calcium", "magnesium", "potassium", "iron", "zinc", "sodium", "omega3",
            "cholesterol", "caffeine", "water", "alcohol").associateWith { 0.0 } +
            mapOf("calorie" to kcal, "protein" to protein, "carbohydrate" to carbs, "fat" to fat)
        return mapOf("id" to "ai__" + UUID.randomUUID(), "name" to name, "unit" to unit, "amount" to amount,
            "nutrientsAmount" to amount, "nutrients" to nutrients, "servings" to null, "selectedServing" to null)
    }

    /** Daily energy need: Mifflin-St Jeor, times the activity level, less or more for the weight goal. */
    private fun energy(profile: JSONObject): Double {
        val weight = profile.optDouble("chosenWeightKg", 70.0)
        val bmr = 10 * weight + 6.25 * profile.optDouble("chosenHeightCm", 170.0) - 5 * profile.optInt("age", 30) +
            if (profile.optString("gender").equals("male", true)) 5 else -161
        val activity = mapOf("sedentary" to 1.2, "light" to 1.375, "moderate" to 1.55, "active" to 1.725)
            .entries.firstOrNull { profile.optString("activityLevel").contains(it.key, true) }?.value ?: 1.4
        val target = profile.optDouble("targetEndWeightKg", weight)
        return bmr * activity + if (target < weight) -500 else if (target > weight) 300 else 0
    }

    private fun planName(profile: JSONObject) = "${energy(profile).roundToInt()} kcal plan for ${profile.optString("name")}".trim()

    /** Day [index] of a plan for [profile], as the sync hands a new user's first plan. */
    fun dayPlan(profile: JSONObject, index: Int) = day(profile, index)

    private fun day(profile: JSONObject, index: Int): Map<String, Any?> =
        mapOf("name" to "Day $index") + mealShares.map { (type, share) -> type to meal(profile, type, energy(profile) * share, "day $index") }

    /** A meal of [kcal]: 25% of the energy from protein, 45% from carbohydrates, 30% from fat. */
    private fun meal(profile: JSONObject, type: String, kcal: Double, label: String): Map<String, Any?> = mapOf(
        "name" to "${type.replaceFirstChar { it.uppercase() }}, $label",
        "nutrients" to mapOf("calorie" to kcal.roundToInt().toDouble(), "protein" to (kcal * 0.25 / 4).roundToInt().toDouble(),
            "carbohydrate" to (kcal * 0.45 / 4).roundToInt().toDouble(), "fat" to (kcal * 0.30 / 9).roundToInt().toDouble()),
        "ingredients" to emptyList<String>(),
        "preparationTime" to 15f,
        "preparation" to "",
        "benefit" to "${kcal.roundToInt()} kcal of ${energy(profile).roundToInt()} kcal a day",
    )

    /** Answers the last message with the meals the client sent: how many and their energy against the need. */
    private fun chat(data: Map<*, *>): Map<String, Any?> {
        val messages = JSONArray(data["messages"] as? String ?: "[]")
        val last = if (messages.length() == 0) null else messages.getJSONObject(messages.length() - 1)
        val meals = JSONArray(data["mealLogs"] as? String ?: "[]")
        var kcal = 0.0
        for (i in 0 until meals.length()) {
            val parts = meals.getJSONObject(i).optJSONArray("ingredients") ?: continue
            for (j in 0 until parts.length()) {
                val p = parts.getJSONObject(j)
                val per = p.optDouble("nutrientsAmount", 100.0).takeIf { it > 0 } ?: 100.0
                kcal += (p.optJSONObject("nutrients")?.optDouble("calorie", 0.0) ?: 0.0) * p.optDouble("amount", 0.0) / per
            }
        }
        val need = energy(JSONObject(data["profile"] as? String ?: "{}")).roundToInt()
        val asked = last?.optString("message")?.takeIf { it.isNotEmpty() && it != "null" }
        return mapOf(
            "message" to (asked?.let { "You asked: \"$it\". " } ?: "") +
                "You logged ${meals.length()} meals with ${kcal.roundToInt()} kcal; your need is about $need kcal a day.",
            "threadId" to (last?.optString("sessionId")?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()),
        )
    }
}
