/*
 * Pairs a value of generic type T with a Float number.
 */
package diet.dietai.network.model

import androidx.annotation.Keep

@Keep
data class EnumWithFloatValue<T>(
    val enum: T,
    val value: Float
)
