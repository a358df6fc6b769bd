/*
 * Shares a bitmap. It writes the bitmap as a full-quality JPEG into the app's cache directory and
 * turns the file into a content Uri with FileProvider, using the package name as the authority. It
 * then opens a share chooser on the main thread. The file write runs on the caller's dispatcher,
 * because only the launch switches context.
 */
package diet.dietai.core.ui.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapShareSaver {

    suspend fun saveAndShare(
        context: Context,
        filename: String,
        bitmap: Bitmap,
    ) {
        // A fixed prefix plus the cleaned name means sharing with the same filename overwrites the
        // earlier cache file.
        val cacheFile = File(
            context.cacheDir,
            "DietAI_${filename.sanitizeFilename()}.jpeg",
        )
        cacheFile.outputStream()
            .use { fileOutputStreat ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStreat)
            }
        // getUriForFile throws IllegalArgumentException if the cache file is not under a path set
        // up for this authority.
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName,
            cacheFile,
        )
        withContext(Dispatchers.Main) {
            ShareImageLauncher(context = context, uri = uri).launch()
        }
    }

    private class ShareImageLauncher(
        private val context: Context,
        private val uri: Uri,
    ) {
        fun launch() {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the receiving app read the content Uri, which it could not open otherwise.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(
                Intent.createChooser(shareIntent, "Share image"),
            )
        }
    }

    /**
     * Each run of whitespace becomes one underscore, then underscores at the ends are trimmed. For
     * example, " week  1 " becomes "_week_1_" and then "week_1".
     */
    private fun String.sanitizeFilename(): String =
        replace("\\s+".toRegex(), "_").trim('_')
}
