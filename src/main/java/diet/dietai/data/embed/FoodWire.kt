package diet.dietai.data.embed

import androidx.annotation.Keep

/**
 * A single food entry in the payload.
 */
@Keep
data class FoodWire(
    val i: String,
    val n: String,
    val s: Double,
    val du: Int,
    val u: List<List<Double>>,
    val x: List<List<Double>>,
    val t: List<String>,
)
