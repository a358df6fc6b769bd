/*
 * Pairs an app id with a display name; @Keep preserves it under shrinking.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep

@Keep
data class HCAppIdName(val appId: String, val name: String)
