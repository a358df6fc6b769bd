/*
 * Output flag telling whether an analytics event was saved; false unless set.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

@Keep
data class AnalyticsEventCheckOutput(
    val eventSaved: Boolean = false
) : BaseOutput()
