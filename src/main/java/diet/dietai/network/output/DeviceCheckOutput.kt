/*
 * Response that holds only a creation time, as a Long.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

@Keep
data class DeviceCheckOutput(
    val creationTime: Long,
) : BaseOutput()
