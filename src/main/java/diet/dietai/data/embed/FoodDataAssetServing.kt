package diet.dietai.data.embed

import androidx.annotation.Keep

/**
 * Kept so R8 leaves the unit and amount property names unchanged.
 */
@Keep
data class FoodDataAssetServing(
    val unit: Int,
    val amount: Double,
)
