/*
 * Device registration response with a nullable fitDiscount that defaults to null.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

@Keep
data class DeviceRegisterOutput(
    private val unused: String? = null,
    val fitDiscount: Int? = null
) : BaseOutput()
