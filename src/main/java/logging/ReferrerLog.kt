package logging

import com.android.installreferrer.commons.InstallReferrerCommons

/** The install-referrer library's log, under the tag the library uses. */
object ReferrerLog {
    @JvmStatic
    fun verbose(message: String) = InstallReferrerCommons.logVerbose("InstallReferrerClient", message)

    @JvmStatic
    fun warn(message: String) = InstallReferrerCommons.logWarn("InstallReferrerClient", message)
}
