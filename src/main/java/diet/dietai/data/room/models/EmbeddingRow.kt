/*
 * Carries one named row with its raw embedding bytes, nutrients, servings, unit and score, and
 * compares rows by byte contents rather than by array identity.
 */
package diet.dietai.data.room.models

import androidx.annotation.Keep
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.IngredientServing

@Keep
data class EmbeddingRow(
    val id: Long,
    val name: String,
    val embedding: ByteArray,
    val nutrients: AllNutrientsCore,
    val servings: List<IngredientServing>,
    val unit: LogUnits,
    val score: Double,
) {
    // Equality and hash cover only id, name and the embedding contents.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as EmbeddingRow
        if (id != other.id) return false
        if (name != other.name) return false
        // Compares array contents, not references, so separately loaded copies of one row still
        // match.
        if (!embedding.contentEquals(other.embedding)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // Hashes the bytes too, matching equals; score never affects either.
        result = 31 * result + embedding.contentHashCode()
        return result
    }
}
