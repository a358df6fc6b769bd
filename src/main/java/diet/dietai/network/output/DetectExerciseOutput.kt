/*
 * Describes a detected exercise: default minutes plus a MET value and explanation for each
 * intensity, low through very high.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

@Keep
data class DetectExerciseOutput(
    val name: String,
    val defaultMinutes: Int,
    val metLow: Float,
    val metModerate: Float,
    val metHigh: Float,
    val metVeryHigh: Float,
    val explanation: String,
    val explanationLow: String,
    val explanationModerate: String,
    val explanationHigh: String,
    val explanationVeryHigh: String,
)
