/*
 * Builds two separate bundles from one server client id and exposes them, with the id and a
 * provider set, as public JVM fields for Java callers.
 */
package app.credentials.request

import android.os.Bundle
import androidx.camera.core.impl.utils.o_2

/**
 * Google ID request options for the given server client id. Auto-select is disabled and the
 * type priority is fixed on both bundles.
 *
 * @throws IllegalArgumentException if `serverClientId` is empty
 **/
class GoogleIdOptions(serverClientId: String) {
    @JvmField
    val primaryBundle: Bundle = o_2.T(serverClientId)

    @JvmField
    val secondaryBundle: Bundle = o_2.T(serverClientId)

    /**
     * Always empty, since nothing in this class adds to it.
     */
    @JvmField
    val allowedProviders: Set<String> = emptySet()

    @JvmField
    val serverClientId: String

    /**
     * Field initializers run first, so both bundles already exist when this block writes the
     * shared keys into each.
     */
    init {
        primaryBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
        secondaryBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
        primaryBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500)
        secondaryBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500)
        this.serverClientId = serverClientId
        // The check runs last, so o_2.T has already received the id and both bundles have been
        // written before an empty id throws.
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
    }
}
