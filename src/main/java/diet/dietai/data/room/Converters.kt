/*
 * Turns the database's text columns into typed values and back, using Gson for JSON and a search
 * over each enum's entries for ids. JSON lists, maps and sets are read through one private parse
 * helper, which returns a given empty value on blank, null or unreadable text. Diet plans and the
 * enums are read outside it and have their own rules. The instance methods only call the
 * companion, and the kind field is not read here.
 */
package diet.dietai.data.room

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.GPTMessageType
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.IngredientServing
import diet.dietai.domain.model.MealIngredientWithNutrients

/**
 * The database's type converters: the text forms of the list, map, set and enum columns.
 * The generated DAOs hold an instance (`converters`, `typeConverters`); the adapters call the
 * same conversions statically. The shrunk build names each conversion several ways; every name
 * hands on to the one conversion below.
 */
class Converters(@JvmField val kind: Int = 0) {

    @JvmName("serializeListOf") fun serializeList(list: List<*>): String = Companion.serializeList(list)
    @JvmName("serializeMapOf") fun serializeMap(map: Map<*, *>): String = Companion.serializeMap(map)
    @JvmName("fromIngredientsOf") fun fromIngredients(list: List<*>): String = Companion.serializeList(list)
    @JvmName("fromFreeTextOf") fun fromFreeText(map: Map<*, *>): String = Companion.serializeMap(map)
    @JvmName("parseDietPlanOf") fun parseDietPlan(json: String?): DietPlan? = Companion.parseDietPlan(json)
    @JvmName("toDietPlanOf") fun toDietPlan(json: String?): DietPlan? = Companion.parseDietPlan(json)
    @JvmName("toServingsOf") fun toServings(value: String): List<IngredientServing> = Companion.toServings(value)
    @JvmName("toIngredientServingsOf") fun toIngredientServings(value: String): List<IngredientServing> = Companion.toServings(value)
    @JvmName("parseLoggedMealsOf") fun parseLoggedMeals(value: String): List<MealIngredientWithNutrients> = Companion.parseLoggedMeals(value)
    @JvmName("stringToMapOf") fun stringToMap(map: String): Map<String, String> = Companion.stringToMap(map)
    @JvmName("parseStringMapOf") fun parseStringMap(map: String): Map<String, String> = Companion.stringToMap(map)
    @JvmName("parseFreeTextMapOf") fun parseFreeTextMap(map: String): Map<String, String> = Companion.stringToMap(map)
    fun stringToNutrientMap(map: String): Map<String, Float> = Companion.stringToMapFloat(map)
    @JvmName("parseFloatMapOf") fun parseFloatMap(map: String): Map<String, Float> = Companion.stringToMapFloat(map)
    @JvmName("parseNutrientTargetsOf") fun parseNutrientTargets(map: String): Map<String, Float> = Companion.stringToMapFloat(map)
    @JvmName("stringToSetOf") fun stringToSet(set: String): MutableSet<String> = Companion.stringToSet(set)
    @JvmName("parseStringSetOf") fun parseStringSet(set: String): MutableSet<String> = Companion.stringToSet(set)
    @JvmName("parseSetOf") fun parseSet(set: String): MutableSet<String> = Companion.stringToSet(set)
    @JvmName("findMealTypeOf") fun findMealType(id: String?): MealTypeEnum? = Companion.findMealType(id)
    @JvmName("parseMealTypeOf") fun parseMealType(id: String?): MealTypeEnum? = Companion.findMealType(id)
    @JvmName("findExerciseLevelOf") fun findExerciseLevel(id: String?): ExerciseLevelEnums? = Companion.findExerciseLevel(id)
    @JvmName("parseExerciseLevelOf") fun parseExerciseLevel(id: String?): ExerciseLevelEnums? = Companion.findExerciseLevel(id)
    @JvmName("logUnitsToStringOf") fun logUnitsToString(unit: LogUnits): String = Companion.logUnitsToString(unit)
    /**
     * DivisionToString has no companion namesake either; it stores the unit's id, as
     * logUnitsToString does.
     */
    fun DivisionToString(unit: LogUnits): String = Companion.logUnitsToString(unit)
    @JvmName("stringToLogUnitsOf") fun stringToLogUnits(id: String): LogUnits = Companion.toLogUnits(id)
    @JvmName("toLogUnitsOf") fun toLogUnits(id: String): LogUnits = Companion.toLogUnits(id)
    @JvmName("messageTypeToStringOf") fun messageTypeToString(type: GPTMessageType): String = Companion.messageTypeToString(type)
    @JvmName("messageTypeFromStringOf") fun messageTypeFromString(name: String): GPTMessageType = Companion.messageTypeFromString(name)

    companion object {
        private const val TAG = "Converters"

        // A new Gson is built for each call; toJson writes elements by their runtime classes,
        // since the static type is List<*>.
        @JvmStatic
        fun serializeList(list: List<*>): String = Gson().toJson(list)

        @JvmStatic
        fun serializeMap(map: Map<*, *>): String = Gson().toJson(map)

        @JvmStatic
        fun fromIngredients(list: List<*>): String = serializeList(list)

        @JvmStatic
        fun fromFreeText(map: Map<*, *>): String = serializeMap(map)

        /** Null or blank text is no plan. */
        @JvmStatic
        fun parseDietPlan(json: String?): DietPlan? =
            if (json.isNullOrBlank()) null else Gson().fromJson(json, DietPlan::class.java)

        // Only blank or null text is caught before Gson, so malformed plan text reaches fromJson,
        // which throws JsonSyntaxException instead of giving null.
        @JvmStatic
        fun toDietPlan(json: String?): DietPlan? = parseDietPlan(json)

        /** Blank text, JSON null and unreadable text all give an empty list. */
        @JvmStatic
        fun toServings(value: String): List<IngredientServing> =
            parse(value, object : TypeToken<List<IngredientServing>>() {}, emptyList(), "serving list")

        @JvmStatic
        fun toIngredientServings(value: String): List<IngredientServing> = toServings(value)

        @JvmStatic
        fun parseLoggedMeals(value: String): List<MealIngredientWithNutrients> =
            parse(value, object : TypeToken<List<MealIngredientWithNutrients>>() {}, emptyList(), "logged meal JSON")

        @JvmStatic
        fun stringToMap(map: String): Map<String, String> =
            parse(map, object : TypeToken<Map<String, String>>() {}, emptyMap(), "string map")

        @JvmStatic
        fun parseStringMap(map: String): Map<String, String> = stringToMap(map)

        @JvmStatic
        fun parseFreeTextMap(map: String): Map<String, String> = stringToMap(map)

        @JvmStatic
        fun stringToMapFloat(map: String): Map<String, Float> =
            parse(map, object : TypeToken<Map<String, Float>>() {}, emptyMap(), "float map")

        @JvmStatic
        fun parseFloatMap(map: String): Map<String, Float> = stringToMapFloat(map)

        @JvmStatic
        fun parseNutrientTargets(map: String): Map<String, Float> = stringToMapFloat(map)

        // The empty value is a new LinkedHashSet on each call, so a returned set can be changed
        // without touching any other result.
        @JvmStatic
        fun stringToSet(set: String): MutableSet<String> =
            parse(set, object : TypeToken<MutableSet<String>>() {}, LinkedHashSet(), "string set")

        @JvmStatic
        fun parseStringSet(set: String): MutableSet<String> = stringToSet(set)

        @JvmStatic
        fun parseSet(set: String): MutableSet<String> = stringToSet(set)

        // find returns the first entry whose id equals the text. No match, including null when no
        // entry's id is null, gives null rather than an error.
        @JvmStatic
        fun findMealType(id: String?): MealTypeEnum? = MealTypeEnum.entries.find { it.id == id }

        @JvmStatic
        fun parseMealType(id: String?): MealTypeEnum? = findMealType(id)

        @JvmStatic
        fun findExerciseLevel(id: String?): ExerciseLevelEnums? = ExerciseLevelEnums.entries.find { it.id == id }

        @JvmStatic
        fun parseExerciseLevel(id: String?): ExerciseLevelEnums? = findExerciseLevel(id)

        // Log units are stored by id, so toLogUnits must find the same id when the row is read
        // back.
        @JvmStatic
        fun logUnitsToString(unit: LogUnits): String = unit.id

        /** An unknown unit id is a corrupt row: it throws, as Room's enum converter does. */
        @JvmStatic
        fun toLogUnits(id: String): LogUnits =
            LogUnits.entries.firstOrNull { it.id == id } ?: throw IllegalArgumentException("Can't convert value to enum, unknown value: $id")

        @JvmStatic
        fun stringToLogUnits(id: String): LogUnits = toLogUnits(id)

        // Message types are stored by constant name, so renaming a GPTMessageType constant makes
        // older rows fail in valueOf.
        @JvmStatic
        fun messageTypeToString(type: GPTMessageType): String = type.name

        // valueOf throws IllegalArgumentException on a name that matches no constant.
        @JvmStatic
        fun messageTypeFromString(name: String): GPTMessageType = GPTMessageType.valueOf(name)

        // Every JSON reader except the diet plan uses this. For example, "  " gives empty without
        // calling Gson, and "null" makes Gson return null, which also gives empty. "[{" throws, is
        // logged with the raw text and gives empty.
        private fun <T> parse(text: String, type: TypeToken<T>, empty: T, what: String): T {
            if (text.isBlank()) return empty
            return try {
                // type.type carries the full generic type, so elements such as IngredientServing
                // are built as that class rather than left as maps.
                Gson().fromJson<T>(text, type.type) ?: empty
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing $what: $text", e)
                empty
            }
        }
    }
}
