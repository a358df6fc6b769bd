package util

import android.content.Context
import com.google.firebase.sessions.p_2
import dorrarix.app.review.DorraRixManager

/** Builds the rate popup's manager (ServiceProvider id 63). */
object Factories {
    /**
     * The manager over the context [holder] holds: the popup may show once the install is older
     * than [daysThreshold] days and the app was opened more than [appOpenThreshold] times.
     */
    @JvmStatic
    fun create(holder: p_2, daysThreshold: Int, appOpenThreshold: Int): DorraRixManager =
        DorraRixManager(holder.a as Context, daysThreshold.toLong(), appOpenThreshold)
}
