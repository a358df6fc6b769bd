/*
 * Holds one install referrer result and reads UTM values out of its referrer string on demand.
 * Each getter calls getParameter again, which tries to parse the string as an HTTP URL first and
 * then as a raw ampersand-separated list.
 */
package quanovel.app.models

import androidx.annotation.Keep
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@Keep
data class IRDataModel(
    val referrerUrl: String,
    val referrerClickTime: Long,
    val referrerClickServerTime: Long,
    val appInstallTime: Long,
    val appInstallServerTime: Long,
    val instantExperienceLaunched: Boolean,
    val installVersion: String,
) {

    /**
     * Returns "" when the referrer is blank or neither parse finds the name. For
     * "utm_source=x&utm_medium=y", which has no scheme, toHttpUrlOrNull gives null, so the thrown
     * Error moves control to the raw scan.
     */
    private fun getParameter(name: String): String {
        var result = ""
        if (referrerUrl.isNotBlank())
            try {
                return referrerUrl.toHttpUrlOrNull()?.queryParameter(name) ?: throw Error()
            } catch (e: Throwable) {
                // Not a parseable URL or parameter missing: scan the raw "key=value&..." string instead
                runCatching {
                    // Matching is by substring, so the first segment that contains the name and an
                    // "=" wins. For "utm_medium=y", the part after "=" is "y".
                    result = referrerUrl.split("&").first { it.contains(name) && it.contains("=") }.split("=")[1]
                }
            }
        return result
    }

    val rawData: String? get() = referrerUrl
    val campaign: String? get() = getParameter("utm_campaign")
    val medium: String? get() = getParameter("utm_medium")
    val source: String? get() = getParameter("utm_source")
    val utmTerm: String? get() = getParameter("utm_term")
    val utmContent: String? get() = getParameter("utm_content")

}
