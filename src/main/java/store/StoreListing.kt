package store

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's store page at [uri] in the Play Store app; without it, the same page in a
 * browser (its https form).
 */
fun openStoreListing(activity: Activity, uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending")
    try {
        activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val web = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
        activity.startActivity(Intent(Intent.ACTION_VIEW, web))
    }
}
