/*
 * Account deletion response carrying a required status string, as a BaseOutput.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

@Keep
data class DeleteAccountOutput(
    val status: String
) : BaseOutput()
