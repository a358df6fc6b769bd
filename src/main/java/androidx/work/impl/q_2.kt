package androidx.work.impl

import android.graphics.Bitmap

/**
 * The app's member of the merged holder q_2 (its library members hand on from stubs/): the bitmap
 * scaled down so that its longer side is at most maxSide pixels, keeping its aspect ratio; a bitmap
 * already that small comes back as it is.
 */
fun q_2.N(bitmap: Bitmap, maxSide: Int): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    val longer = maxOf(width, height)
    if (longer <= maxSide) return bitmap
    val scale = maxSide.toFloat() / longer
    return Bitmap.createScaledBitmap(
        bitmap,
        maxOf(1, Math.round(width * scale)),
        maxOf(1, Math.round(height * scale)),
        true
    )
}
