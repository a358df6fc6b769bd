// Hand-on layer: R8's outlined API-28 ImageDecoder calls the shared bitmap loader makes, under the
// holder name the shrunk build gave them.
@file:JvmName("HandOnCoreViewCoreui")
@file:Suppress("ClassName")

package androidx.core.view

import android.graphics.ImageDecoder
import android.os.Build
import androidx.annotation.RequiresApi

object o0_2 {
    /** Decodes into a software bitmap (readable pixels, no hardware buffer). */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.P)
    fun r(decoder: ImageDecoder) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }

    /** Asks for a mutable bitmap. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.P)
    fun A(decoder: ImageDecoder) {
        decoder.isMutableRequired = true
    }
}
