/*
 * Declares an FTS4 full-text index over the nameNorm column of FoodDataEntity.
 */
package diet.dietai.data.room.tables

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Fts4

@Keep
@Fts4(contentEntity = FoodDataEntity::class)
@Entity(tableName = "FoodFtsEntity")
data class FoodFtsEntity(
    val nameNorm: String,
)
