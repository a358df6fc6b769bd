package diet.dietai.data.user.profile

import com.google.gson.reflect.TypeToken
import diet.dietai.core.common.enums.SmartReminderModel
import java.util.ArrayList

/**
 * Gson type token for a list of [SmartReminderModel].
 */
internal class SmartReminderListType : TypeToken<ArrayList<SmartReminderModel>>()
