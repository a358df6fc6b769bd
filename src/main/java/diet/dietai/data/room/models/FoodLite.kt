/*
 * Pairs a food's id with its name and nothing more.
 */
package diet.dietai.data.room.models

import androidx.annotation.Keep

@Keep
data class FoodLite(
    val id: Long,
    val name: String,
)
