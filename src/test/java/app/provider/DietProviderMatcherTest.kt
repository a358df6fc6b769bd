/*
 * Checks that the provider's URI matcher gives code 1 only for the data path under its own
 * authority, and NO_MATCH for another path or another authority.
 */
package app.provider

import android.content.UriMatcher
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies working Uri and UriMatcher classes, which are only stubs on a plain JVM.
 */
@RunWith(RobolectricTestRunner::class)
class DietProviderMatcherTest {

    @Test
    fun onlyTheProfileDataUriOfTheProviderMatches() {
        val matcher = DietProviderMatcher.uriMatcher
        assertEquals(1, matcher.match(Uri.parse("content://dietaiplan.calorietracker.app.DFContentProvider/data")))
        assertEquals(UriMatcher.NO_MATCH, matcher.match(Uri.parse("content://dietaiplan.calorietracker.app.DFContentProvider/other")))
        assertEquals(UriMatcher.NO_MATCH, matcher.match(Uri.parse("content://another.authority/data")))
    }
}
