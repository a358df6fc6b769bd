// Hand-on layer: coil's internal Bitmaps helpers (coil.util.-Bitmaps) under their shrunk name.
@file:JvmName("HandOnCoilBitmaps")
@file:Suppress("unused", "ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil.util

import android.graphics.Bitmap

object d_2 {
    /** Bitmap.allocationByteCountCompat, the size EmptyStrongMemoryCache hands to the weak cache. */
    @JvmStatic
    fun d(bitmap: Bitmap): Int = bitmap.allocationByteCountCompat
}
