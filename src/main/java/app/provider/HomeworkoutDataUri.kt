/*
 * Holds the content URI that ProfileDataReader queries for profile JSON.
 */
package app.provider

import android.content.UriMatcher
import android.net.Uri

object HomeworkoutDataUri {

    private const val providerAuthority: String = "homeworkout.fitness.app.DFContentProvider"
    private const val providerPath: String = "data"

    @JvmField
    val CONTENT_URI: Uri = Uri.parse("content://$providerAuthority/$providerPath")

    init {
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        uriMatcher.addURI(providerAuthority, providerPath, 1)
    }

}
