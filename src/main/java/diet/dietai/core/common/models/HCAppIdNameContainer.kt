/*
 * Maps app ids to display names from a list, giving no name for this app's own package.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep
import diet.dietai.app.di.AppInfoProvider
import diet.dietai.core.common.utils.AppUtils

@Keep
data class HCAppIdNameContainer(private val list: List<HCAppIdName>) {
    companion object

    fun findAppName(appId: String): String? {
        // Entries of this app itself get no name; a failed lookup skips this check
        try {
            // With no app context the fixed package string is used; a failing cast or provider
            // call lands in the catch below.
            val packageName = if (AppUtils.appContext == null)
                "dietaiplan.calorietracker.app"
            else
                (AppUtils.getInputProvider() as AppInfoProvider).appPackageName
            if (appId == packageName) {
                return null
            }
        } catch (e: Throwable) {
        }
        // The first matching entry wins when ids repeat; no match gives null.
        return list.find { it.appId == appId }?.name
    }
}
