package v9

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the store page of [packageName]: the market: link, or the web store page where no app takes that link
 * (the same order as the Health Connect install prompt).
 */
fun openStorePage(context: Context, packageName: String) {
    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    if (marketIntent.resolveActivity(context.packageManager) != null) {
        context.startActivity(marketIntent)
    } else {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        )
    }
}
