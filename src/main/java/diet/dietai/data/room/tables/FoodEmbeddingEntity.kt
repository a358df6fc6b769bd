/*
 * Stores one embedding byte array for each food, keyed by the food's id. Deleting a FoodDataEntity
 * row cascades to its embedding. Equality compares the array's contents.
 */
package diet.dietai.data.room.tables

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Keep
@Entity(
    tableName = "FoodEmbeddingEntity",
    primaryKeys = ["foodId"],
    foreignKeys = [
        ForeignKey(
            entity = FoodDataEntity::class,
            parentColumns = ["id"],
            childColumns = ["foodId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("foodId")]
)
data class FoodEmbeddingEntity(
    val foodId: Long,
    val embedding: ByteArray
) {
    // The embedding array is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FoodEmbeddingEntity

        if (foodId != other.foodId) return false
        if (!embedding.contentEquals(other.embedding)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = foodId.hashCode()
        // contentHashCode makes instances with equal contents hash alike, keeping hashCode
        // consistent with equals.
        result = 31 * result + embedding.contentHashCode()
        return result
    }
}
