package diet.dietai.core.common.utils

import android.content.Context

/** Strings looked up by resource name. */
object StringUtils {
    /** The string resource named [name] in the current language; null when there is none. */
    fun translate(context: Context, name: String): String? = AppUtils.getStringResource(context, name)
}
