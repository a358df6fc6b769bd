/*
 * Builds the request map for a chat request. It starts from the base map, adds the version number,
 * and serializes the messages, profile and meal logs with AppUtils.toJson2.
 */
package diet.dietai.network.input

import androidx.annotation.Keep
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.network.model.ProfileDataInput
import diet.dietai.network.model.UserMealLogServerModel

@Keep
data class GPTMessageInput(
    val version: Int = 2,
    val messages: List<GPTMessageDataInput>,
    val profile: ProfileDataInput,
    val mealLogs: List<UserMealLogServerModel>
) : BaseInput() {

    override fun manualMap(): MutableMap<String, Any> {
        return super.manualMap().apply {
            get("pToken")?.let { put("subsId", it) }
            put("version", version)
            put("messages", AppUtils.toJson2(messages))
            put("profile", AppUtils.toJson2(profile))
            put("mealLogs", AppUtils.toJson2(mealLogs))
        }
    }
}
