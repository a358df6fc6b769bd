/*
 * Returns the given context's package name.
 */
package diet.dietai.core.common.utils

import android.content.Context

object ContextUtils {
    fun getAppPackage(context: Context): String = context.packageName
}
