/*
 * Pairs a value of generic type T with a String value.
 */
package diet.dietai.network.model

import androidx.annotation.Keep

@Keep
data class EnumWithValue<T>(
    val enum: T,
    val value: String
)
