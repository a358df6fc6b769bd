/*
 * Runs one of two fixed SQL queries on the given connection and turns each result row into an
 * EmbeddingRow. The kind chosen at construction picks the query, and both branches map rows the
 * same way. The caller's embedding bytes are bound into the SELECT as a constant column, so every
 * returned row carries those same bytes rather than anything stored per food. Servings and unit
 * text are decoded through the converter. The class is itself a function from connection to list,
 * so it can be passed wherever such a block is taken. Each branch closes its statement in a
 * finally, whether it returns or throws.
 */
package diet.dietai.data.room.dao

import diet.dietai.core.common.enums.LogUnits
import diet.dietai.data.room.models.EmbeddingRow
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.IngredientServing
import W3.Z
import W3.f
import W3.g
import W3.u0
import W3.y0

// kind 0: top scored foods, otherwise: foods from the most recently updated logs
class EmbeddingRowQuery(val embedding: ByteArray, val converter: FoodConverters, val kind: Int) : (W3.a_2) -> List<EmbeddingRow> {
    /**
     * Only kind 0 takes the score branch; every other value, negative ones included, takes the
     * logs branch. An empty result yields an empty list, not null.
     */
    override fun invoke(connection: W3.a_2): List<EmbeddingRow> {
        val _stmt: W3.c_2
        when (kind) {
            0 -> {
                // Orders all foods by score, highest first. Foods with equal scores come back in
                // no order that SQL guarantees. The first placeholder puts the caller's embedding
                // into every row under the alias "embedding".
                val _sql: String = "\n" + "        SELECT f.*, ? as embedding\n" +
                        "        FROM FoodDataEntity f\n" + "        ORDER BY f.score desc\n" +
                        "        LIMIT ?\n" + "  "
                // The statement is obtained before the try, so the finally only ever closes a
                // statement that exists.
                _stmt = connection.y0(_sql)
                try {
                    // Index 1 pairs with the first placeholder (the embedding) and index 2 with
                    // LIMIT. With 20 foods stored, all 20 come back; with 200, only the 50 best
                    // scored do.
                    var _argIndex: Int = 1
                    _stmt.g(_argIndex, embedding)
                    _argIndex = 2
                    _stmt.f(_argIndex, 50.toLong())
                    // Column positions are found by name once, before the loop. These names must
                    // match FoodDataEntity's columns and the SQL alias, and the insert adapter
                    // lists the same columns. Renaming a column means changing it here, in the
                    // other branch, and in the insert SQL.
                    val _cursorIndexOfId: Int = androidx.room.util.a_2.i(_stmt, "id")
                    val _cursorIndexOfName: Int = androidx.room.util.a_2.i(_stmt, "name")
                    val _cursorIndexOfServings: Int = androidx.room.util.a_2.i(_stmt, "servings")
                    val _cursorIndexOfUnit: Int = androidx.room.util.a_2.i(_stmt, "unit")
                    val _cursorIndexOfCalorie: Int = androidx.room.util.a_2.i(_stmt, "calorie")
                    val _cursorIndexOfProtein: Int = androidx.room.util.a_2.i(_stmt, "protein")
                    val _cursorIndexOfCarbohydrate: Int = androidx.room.util.a_2.i(_stmt, "carbohydrate")
                    val _cursorIndexOfFat: Int = androidx.room.util.a_2.i(_stmt, "fat")
                    val _cursorIndexOfFiber: Int = androidx.room.util.a_2.i(_stmt, "fiber")
                    val _cursorIndexOfSugar: Int = androidx.room.util.a_2.i(_stmt, "sugar")
                    val _cursorIndexOfTransFat: Int = androidx.room.util.a_2.i(_stmt, "transFat")
                    val _cursorIndexOfSaturatedFat: Int = androidx.room.util.a_2.i(_stmt, "saturatedFat")
                    val _cursorIndexOfVitaminA: Int = androidx.room.util.a_2.i(_stmt, "vitaminA")
                    val _cursorIndexOfVitaminC: Int = androidx.room.util.a_2.i(_stmt, "vitaminC")
                    val _cursorIndexOfVitaminD: Int = androidx.room.util.a_2.i(_stmt, "vitaminD")
                    val _cursorIndexOfVitaminB9: Int = androidx.room.util.a_2.i(_stmt, "vitaminB9")
                    val _cursorIndexOfVitaminB12: Int = androidx.room.util.a_2.i(_stmt, "vitaminB12")
                    val _cursorIndexOfCalcium: Int = androidx.room.util.a_2.i(_stmt, "calcium")
                    val _cursorIndexOfMagnesium: Int = androidx.room.util.a_2.i(_stmt, "magnesium")
                    val _cursorIndexOfPotassium: Int = androidx.room.util.a_2.i(_stmt, "potassium")
                    val _cursorIndexOfIron: Int = androidx.room.util.a_2.i(_stmt, "iron")
                    val _cursorIndexOfZinc: Int = androidx.room.util.a_2.i(_stmt, "zinc")
                    val _cursorIndexOfSodium: Int = androidx.room.util.a_2.i(_stmt, "sodium")
                    val _cursorIndexOfOmega3: Int = androidx.room.util.a_2.i(_stmt, "omega3")
                    val _cursorIndexOfCholesterol: Int = androidx.room.util.a_2.i(_stmt, "cholesterol")
                    val _cursorIndexOfCaffeine: Int = androidx.room.util.a_2.i(_stmt, "caffeine")
                    val _cursorIndexOfWater: Int = androidx.room.util.a_2.i(_stmt, "water")
                    val _cursorIndexOfAlcohol: Int = androidx.room.util.a_2.i(_stmt, "alcohol")
                    val _cursorIndexOfScore: Int = androidx.room.util.a_2.i(_stmt, "score")
                    // This is the aliased placeholder column, not a column of FoodDataEntity.
                    val _cursorIndexOfEmbedding: Int = androidx.room.util.a_2.i(_stmt, "embedding")
                    // Entries are added in the order the SQL returns them, so the list keeps the
                    // score ordering.
                    val _result: MutableList<EmbeddingRow> = mutableListOf<EmbeddingRow>()
                    // Each pass builds one EmbeddingRow from the current row.
                    while (_stmt.u0()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_cursorIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.Z(_cursorIndexOfName)
                        val _tmpServings: List<IngredientServing>
                        val _tmp: String
                        // Servings are stored as text. The insert adapter writes them as Gson JSON
                        // of the servings list, so toIngredientServings has to read that form.
                        _tmp = _stmt.Z(_cursorIndexOfServings)
                        _tmpServings = converter.converters.toIngredientServings(_tmp)
                        val _tmpUnit: LogUnits
                        val _tmp_1: String
                        // Unit text goes back through stringToLogUnits, the counterpart of the
                        // logUnitsToString call used when food rows are inserted.
                        _tmp_1 = _stmt.Z(_cursorIndexOfUnit)
                        _tmpUnit = converter.stringToLogUnits(_tmp_1)
                        val _tmpScore: Double
                        _tmpScore = _stmt.getDouble(_cursorIndexOfScore)
                        val _tmpEmbedding: ByteArray
                        // These bytes are the caller's embedding echoed back by the query,
                        // identical for every row.
                        _tmpEmbedding = _stmt.getBlob(_cursorIndexOfEmbedding)
                        val _tmpCalorie: Double
                        // The 24 nutrient columns are read as Double in the same order
                        // AllNutrientsCore takes them.
                        _tmpCalorie = _stmt.getDouble(_cursorIndexOfCalorie)
                        val _tmpProtein: Double
                        _tmpProtein = _stmt.getDouble(_cursorIndexOfProtein)
                        val _tmpCarbohydrate: Double
                        _tmpCarbohydrate = _stmt.getDouble(_cursorIndexOfCarbohydrate)
                        val _tmpFat: Double
                        _tmpFat = _stmt.getDouble(_cursorIndexOfFat)
                        val _tmpFiber: Double
                        _tmpFiber = _stmt.getDouble(_cursorIndexOfFiber)
                        val _tmpSugar: Double
                        _tmpSugar = _stmt.getDouble(_cursorIndexOfSugar)
                        val _tmpTransFat: Double
                        _tmpTransFat = _stmt.getDouble(_cursorIndexOfTransFat)
                        val _tmpSaturatedFat: Double
                        _tmpSaturatedFat = _stmt.getDouble(_cursorIndexOfSaturatedFat)
                        val _tmpVitaminA: Double
                        _tmpVitaminA = _stmt.getDouble(_cursorIndexOfVitaminA)
                        val _tmpVitaminC: Double
                        _tmpVitaminC = _stmt.getDouble(_cursorIndexOfVitaminC)
                        val _tmpVitaminD: Double
                        _tmpVitaminD = _stmt.getDouble(_cursorIndexOfVitaminD)
                        val _tmpVitaminB9: Double
                        _tmpVitaminB9 = _stmt.getDouble(_cursorIndexOfVitaminB9)
                        val _tmpVitaminB12: Double
                        _tmpVitaminB12 = _stmt.getDouble(_cursorIndexOfVitaminB12)
                        val _tmpCalcium: Double
                        _tmpCalcium = _stmt.getDouble(_cursorIndexOfCalcium)
                        val _tmpMagnesium: Double
                        _tmpMagnesium = _stmt.getDouble(_cursorIndexOfMagnesium)
                        val _tmpPotassium: Double
                        _tmpPotassium = _stmt.getDouble(_cursorIndexOfPotassium)
                        val _tmpIron: Double
                        _tmpIron = _stmt.getDouble(_cursorIndexOfIron)
                        val _tmpZinc: Double
                        _tmpZinc = _stmt.getDouble(_cursorIndexOfZinc)
                        val _tmpSodium: Double
                        _tmpSodium = _stmt.getDouble(_cursorIndexOfSodium)
                        val _tmpOmega3: Double
                        _tmpOmega3 = _stmt.getDouble(_cursorIndexOfOmega3)
                        val _tmpCholesterol: Double
                        _tmpCholesterol = _stmt.getDouble(_cursorIndexOfCholesterol)
                        val _tmpCaffeine: Double
                        _tmpCaffeine = _stmt.getDouble(_cursorIndexOfCaffeine)
                        val _tmpWater: Double
                        _tmpWater = _stmt.getDouble(_cursorIndexOfWater)
                        val _tmpAlcohol: Double
                        _tmpAlcohol = _stmt.getDouble(_cursorIndexOfAlcohol)
                        val _tmpNutrients: AllNutrientsCore
                        // Arguments are positional and all Double, so swapping two would mix
                        // nutrients silently without any compile error. The order runs calorie
                        // through alcohol.
                        _tmpNutrients =
                            AllNutrientsCore(_tmpCalorie, _tmpProtein, _tmpCarbohydrate, _tmpFat, _tmpFiber, _tmpSugar, _tmpTransFat, _tmpSaturatedFat, _tmpVitaminA, _tmpVitaminC, _tmpVitaminD, _tmpVitaminB9, _tmpVitaminB12, _tmpCalcium, _tmpMagnesium, _tmpPotassium, _tmpIron, _tmpZinc, _tmpSodium, _tmpOmega3, _tmpCholesterol, _tmpCaffeine, _tmpWater, _tmpAlcohol)
                        // Positional order is id, name, embedding, nutrients, servings, unit,
                        // score.
                        _result.add(EmbeddingRow(_tmpId, _tmpName, _tmpEmbedding, _tmpNutrients, _tmpServings, _tmpUnit, _tmpScore))
                    }
                    // Returning from inside the try still runs the finally, so the statement is
                    // closed before the caller gets the list.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                // Starts from log rows, newest updateTime first, and keeps only those whose
                // object1 matches a food id. A log row with no matching food drops out of the
                // inner join. A food logged several times appears once per log row, so duplicates
                // are possible. Only f.* and the embedding alias are selected, so the columns
                // match the score branch.
                val _sql: String = "\n" + "        SELECT f.*, ? as embedding\n" +
                        "        FROM LogsREntity lr\n" + "        JOIN FoodDataEntity f on f.id == lr.object1\n" +
                        "        ORDER BY lr.updateTime desc\n" + "        LIMIT ?\n" + "  "
                // As in the score branch, the statement exists before the try that closes it.
                _stmt = connection.y0(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.g(_argIndex, embedding)
                    _argIndex = 2
                    // This branch caps the result at 30 rows, against 50 in the score branch.
                    // Example: 45 joined log rows give the 30 newest.
                    _stmt.f(_argIndex, 30.toLong())
                    // These lookups repeat the score branch, so any change to the column mapping
                    // must be made in both places.
                    val _cursorIndexOfId: Int = androidx.room.util.a_2.i(_stmt, "id")
                    val _cursorIndexOfName: Int = androidx.room.util.a_2.i(_stmt, "name")
                    val _cursorIndexOfServings: Int = androidx.room.util.a_2.i(_stmt, "servings")
                    val _cursorIndexOfUnit: Int = androidx.room.util.a_2.i(_stmt, "unit")
                    val _cursorIndexOfCalorie: Int = androidx.room.util.a_2.i(_stmt, "calorie")
                    val _cursorIndexOfProtein: Int = androidx.room.util.a_2.i(_stmt, "protein")
                    val _cursorIndexOfCarbohydrate: Int = androidx.room.util.a_2.i(_stmt, "carbohydrate")
                    val _cursorIndexOfFat: Int = androidx.room.util.a_2.i(_stmt, "fat")
                    val _cursorIndexOfFiber: Int = androidx.room.util.a_2.i(_stmt, "fiber")
                    val _cursorIndexOfSugar: Int = androidx.room.util.a_2.i(_stmt, "sugar")
                    val _cursorIndexOfTransFat: Int = androidx.room.util.a_2.i(_stmt, "transFat")
                    val _cursorIndexOfSaturatedFat: Int = androidx.room.util.a_2.i(_stmt, "saturatedFat")
                    val _cursorIndexOfVitaminA: Int = androidx.room.util.a_2.i(_stmt, "vitaminA")
                    val _cursorIndexOfVitaminC: Int = androidx.room.util.a_2.i(_stmt, "vitaminC")
                    val _cursorIndexOfVitaminD: Int = androidx.room.util.a_2.i(_stmt, "vitaminD")
                    val _cursorIndexOfVitaminB9: Int = androidx.room.util.a_2.i(_stmt, "vitaminB9")
                    val _cursorIndexOfVitaminB12: Int = androidx.room.util.a_2.i(_stmt, "vitaminB12")
                    val _cursorIndexOfCalcium: Int = androidx.room.util.a_2.i(_stmt, "calcium")
                    val _cursorIndexOfMagnesium: Int = androidx.room.util.a_2.i(_stmt, "magnesium")
                    val _cursorIndexOfPotassium: Int = androidx.room.util.a_2.i(_stmt, "potassium")
                    val _cursorIndexOfIron: Int = androidx.room.util.a_2.i(_stmt, "iron")
                    val _cursorIndexOfZinc: Int = androidx.room.util.a_2.i(_stmt, "zinc")
                    val _cursorIndexOfSodium: Int = androidx.room.util.a_2.i(_stmt, "sodium")
                    val _cursorIndexOfOmega3: Int = androidx.room.util.a_2.i(_stmt, "omega3")
                    val _cursorIndexOfCholesterol: Int = androidx.room.util.a_2.i(_stmt, "cholesterol")
                    val _cursorIndexOfCaffeine: Int = androidx.room.util.a_2.i(_stmt, "caffeine")
                    val _cursorIndexOfWater: Int = androidx.room.util.a_2.i(_stmt, "water")
                    val _cursorIndexOfAlcohol: Int = androidx.room.util.a_2.i(_stmt, "alcohol")
                    val _cursorIndexOfScore: Int = androidx.room.util.a_2.i(_stmt, "score")
                    val _cursorIndexOfEmbedding: Int = androidx.room.util.a_2.i(_stmt, "embedding")
                    val _result: MutableList<EmbeddingRow> = mutableListOf<EmbeddingRow>()
                    // Rows arrive in updateTime order, newest first, and the list keeps that
                    // order.
                    while (_stmt.u0()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_cursorIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.Z(_cursorIndexOfName)
                        val _tmpServings: List<IngredientServing>
                        val _tmp: String
                        _tmp = _stmt.Z(_cursorIndexOfServings)
                        // Same servings decoding as the score branch, and it depends on the same
                        // JSON written by the insert adapter.
                        _tmpServings = converter.converters.toIngredientServings(_tmp)
                        val _tmpUnit: LogUnits
                        val _tmp_1: String
                        _tmp_1 = _stmt.Z(_cursorIndexOfUnit)
                        _tmpUnit = converter.stringToLogUnits(_tmp_1)
                        val _tmpScore: Double
                        _tmpScore = _stmt.getDouble(_cursorIndexOfScore)
                        val _tmpEmbedding: ByteArray
                        // Again these are the caller's embedding bytes, not stored food data.
                        _tmpEmbedding = _stmt.getBlob(_cursorIndexOfEmbedding)
                        val _tmpCalorie: Double
                        _tmpCalorie = _stmt.getDouble(_cursorIndexOfCalorie)
                        val _tmpProtein: Double
                        _tmpProtein = _stmt.getDouble(_cursorIndexOfProtein)
                        val _tmpCarbohydrate: Double
                        _tmpCarbohydrate = _stmt.getDouble(_cursorIndexOfCarbohydrate)
                        val _tmpFat: Double
                        _tmpFat = _stmt.getDouble(_cursorIndexOfFat)
                        val _tmpFiber: Double
                        _tmpFiber = _stmt.getDouble(_cursorIndexOfFiber)
                        val _tmpSugar: Double
                        _tmpSugar = _stmt.getDouble(_cursorIndexOfSugar)
                        val _tmpTransFat: Double
                        _tmpTransFat = _stmt.getDouble(_cursorIndexOfTransFat)
                        val _tmpSaturatedFat: Double
                        _tmpSaturatedFat = _stmt.getDouble(_cursorIndexOfSaturatedFat)
                        val _tmpVitaminA: Double
                        _tmpVitaminA = _stmt.getDouble(_cursorIndexOfVitaminA)
                        val _tmpVitaminC: Double
                        _tmpVitaminC = _stmt.getDouble(_cursorIndexOfVitaminC)
                        val _tmpVitaminD: Double
                        _tmpVitaminD = _stmt.getDouble(_cursorIndexOfVitaminD)
                        val _tmpVitaminB9: Double
                        _tmpVitaminB9 = _stmt.getDouble(_cursorIndexOfVitaminB9)
                        val _tmpVitaminB12: Double
                        _tmpVitaminB12 = _stmt.getDouble(_cursorIndexOfVitaminB12)
                        val _tmpCalcium: Double
                        _tmpCalcium = _stmt.getDouble(_cursorIndexOfCalcium)
                        val _tmpMagnesium: Double
                        _tmpMagnesium = _stmt.getDouble(_cursorIndexOfMagnesium)
                        val _tmpPotassium: Double
                        _tmpPotassium = _stmt.getDouble(_cursorIndexOfPotassium)
                        val _tmpIron: Double
                        _tmpIron = _stmt.getDouble(_cursorIndexOfIron)
                        val _tmpZinc: Double
                        _tmpZinc = _stmt.getDouble(_cursorIndexOfZinc)
                        val _tmpSodium: Double
                        _tmpSodium = _stmt.getDouble(_cursorIndexOfSodium)
                        val _tmpOmega3: Double
                        _tmpOmega3 = _stmt.getDouble(_cursorIndexOfOmega3)
                        val _tmpCholesterol: Double
                        _tmpCholesterol = _stmt.getDouble(_cursorIndexOfCholesterol)
                        val _tmpCaffeine: Double
                        _tmpCaffeine = _stmt.getDouble(_cursorIndexOfCaffeine)
                        val _tmpWater: Double
                        _tmpWater = _stmt.getDouble(_cursorIndexOfWater)
                        val _tmpAlcohol: Double
                        _tmpAlcohol = _stmt.getDouble(_cursorIndexOfAlcohol)
                        val _tmpNutrients: AllNutrientsCore
                        // The positional order must match AllNutrientsCore exactly, just as in the
                        // score branch.
                        _tmpNutrients =
                            AllNutrientsCore(_tmpCalorie, _tmpProtein, _tmpCarbohydrate, _tmpFat, _tmpFiber, _tmpSugar, _tmpTransFat, _tmpSaturatedFat, _tmpVitaminA, _tmpVitaminC, _tmpVitaminD, _tmpVitaminB9, _tmpVitaminB12, _tmpCalcium, _tmpMagnesium, _tmpPotassium, _tmpIron, _tmpZinc, _tmpSodium, _tmpOmega3, _tmpCholesterol, _tmpCaffeine, _tmpWater, _tmpAlcohol)
                        // Field order matches the score branch: id, name, embedding, nutrients,
                        // servings, unit, score.
                        _result.add(EmbeddingRow(_tmpId, _tmpName, _tmpEmbedding, _tmpNutrients, _tmpServings, _tmpUnit, _tmpScore))
                    }
                    return _result
                } finally {
                    // This runs after the return or after any exception thrown while reading rows.
                    _stmt.close()
                }
            }
        }
    }
}
