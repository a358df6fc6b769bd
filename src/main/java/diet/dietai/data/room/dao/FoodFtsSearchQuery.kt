package diet.dietai.data.room.dao

import androidx.sqlite.SQLiteConnection
import diet.dietai.data.room.Converters
import diet.dietai.data.room.models.EmbeddingRow
import diet.dietai.domain.model.AllNutrientsCore

/**
 * The food table's full-text search, as the generated food DAO runs it (the shrunk build merged
 * this query into androidx.compose.animation.core.a_2 as its kind 11): best name matches first,
 * then score, then id, at most 30 rows, each carrying [embedding]. [match] feeds the FTS MATCH,
 * [term] the ranking.
 */
class FoodFtsSearchQuery(
    private val embedding: ByteArray,
    private val match: String,
    private val term: String,
) : (SQLiteConnection) -> List<EmbeddingRow> {
    override fun invoke(connection: SQLiteConnection): List<EmbeddingRow> {
        val stmt = connection.prepare("\n    SELECT f.*, ? as embedding\n    FROM FoodDataEntity f\n        JOIN FoodFtsEntity ft ON ft.rowid = f.id\n        WHERE ft.nameNorm MATCH ?\n        ORDER BY\n          CASE\n            WHEN ft.nameNorm = ? THEN 0\n            WHEN ft.nameNorm LIKE '% ' || ? or ft.nameNorm LIKE ? || ' %' THEN 1\n            WHEN ft.nameNorm LIKE '% ' || ? || ' %' THEN 2\n            WHEN ft.nameNorm LIKE ? || '%' or ft.nameNorm LIKE '%' || ? THEN 3\n            ELSE 5\n          END,\n          f.score desc,\n          f.id ASC\n        LIMIT ?\n  ")
        try {
            stmt.bindBlob(1, embedding)
            stmt.bindText(2, match)
            for (index in 3..8) stmt.bindText(index, term)
            stmt.bindLong(9, 30L)
            val result = ArrayList<EmbeddingRow>()
            while (stmt.step()) {
                fun d(name: String) = stmt.getDouble(col(stmt, name))
                result.add(
                    EmbeddingRow(
                        stmt.getLong(col(stmt, "id")),
                        stmt.getText(col(stmt, "name")),
                        stmt.getBlob(col(stmt, "embedding")),
                        AllNutrientsCore(
                            d("calorie"), d("protein"), d("carbohydrate"), d("fat"), d("fiber"), d("sugar"),
                            d("transFat"), d("saturatedFat"), d("vitaminA"), d("vitaminC"), d("vitaminD"),
                            d("vitaminB9"), d("vitaminB12"), d("calcium"), d("magnesium"), d("potassium"),
                            d("iron"), d("zinc"), d("sodium"), d("omega3"), d("cholesterol"), d("caffeine"),
                            d("water"), d("alcohol")
                        ),
                        Converters.toServings(stmt.getText(col(stmt, "servings"))),
                        Converters.toLogUnits(stmt.getText(col(stmt, "unit"))),
                        d("score")
                    )
                )
            }
            return result
        } finally {
            stmt.close()
        }
    }
}

/** The food rows written through the food DAO's upsert (the shrunk build's j0_2 kind 18). */
class FoodRowsWrite(
    private val services: AppServices,
    private val rows: List<Any?>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        services.entityAdapter.upsert(connection, rows.filterNotNull())
    }
}
