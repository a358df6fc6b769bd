/*
 * Top-level payload with version v, string lists nut and langs, and FoodWire foods, all under
 * @Keep.
 */
package diet.dietai.data.embed

import androidx.annotation.Keep

@Keep
data class PayloadWire(
    val v: Int,
    val nut: List<String>,
    val langs: List<String>,
    val foods: List<FoodWire>,
)
