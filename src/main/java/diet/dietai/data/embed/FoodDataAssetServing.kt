package diet.dietai.data.embed

import androidx.annotation.Keep

/**
 * Kept so R8 leaves the unit and amount property names unchanged.
 */
@Keep
data class FoodDataAssetServing(
    val unit: Int,
    val amount: Double,
) {
    /** The unit's id, as the importer reads it. */
    val id: Int get() = unit
}

/** The importer's name for a serving amount of the asset. */
typealias UnitAmount = FoodDataAssetServing
