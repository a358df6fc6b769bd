/*
 * Wraps a list of TopicsToSub entries in one object.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep

@Keep
data class TopicsToSubContainer(
    val list: List<TopicsToSub>
) {
    companion object
}
