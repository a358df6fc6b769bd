/*
 * Builds a UriMatcher that returns code 1 for the content URI formed from the authority and path
 * below, and NO_MATCH for any other URI.
 */
package app.provider

import android.content.UriMatcher
import android.net.Uri

object DietProviderMatcher {

    private const val providerAuthority: String =
        "dietaiplan.calorietracker.app.DFContentProvider"
    private const val providerPath: String = "data"

    private val uri =
        Uri.parse("content://$providerAuthority/$providerPath")

    @JvmField
    val uriMatcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(providerAuthority, providerPath, 1)
    }

}
