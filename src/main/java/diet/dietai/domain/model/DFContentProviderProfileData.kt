/*
 * Plain profile values kept by Keep, with height in centimetres and weight in kilograms.
 */
package diet.dietai.domain.model

import androidx.annotation.Keep

@Keep
data class DFContentProviderProfileData(
    val gender: String,
    val age: Int,
    val name: String,
    val metric: String,
    val heightCm: Double,
    val weightKg: Double,
    val isComplete: Boolean
)
