/*
 * Reads one profile record from a content provider and parses it into
 * DFContentProviderProfileData. The read only happens when the stored FitPromoTimer setting has
 * profileAvailable set. It queries HomeworkoutDataUri.CONTENT_URI, takes the json_data column of
 * the first row and parses it with AppUtils.
 */
package app.provider

import android.content.Context
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.FitPromoTimerSetting
import diet.dietai.core.common.models.FitPromoTimer
import diet.dietai.domain.model.DFContentProviderProfileData

class ProfileDataReader(@JvmField val context: Context) {

    fun readProfileData(): DFContentProviderProfileData? {
        // Any failure returns null: a missing column, a null JSON string or a parse error. An
        // empty cursor also returns null.
        return try {
            if (!(FitPromoTimerSetting.setting.read() as FitPromoTimer).profileAvailable) {
                return null
            }

            val cursor = context.contentResolver.query(
                HomeworkoutDataUri.CONTENT_URI,
                null,
                null,
                null,
                null
            ) ?: return null

            // use closes the cursor on every exit, including the early null return.
            cursor.use {
                if (!it.moveToFirst()) {
                    return null
                }

                val index = it.getColumnIndexOrThrow("json_data")
                val jsonString = it.getString(index)
                AppUtils.parseJson(DFContentProviderProfileData::class.java, jsonString!!) as DFContentProviderProfileData?
            }
        } catch (_: Throwable) {
            null
        }
    }

}
