// Hand-on layer: androidx.core.content's ContextCompat under its shrunk name (g1.c_2): a is
// checkSelfPermission (the caller compares the result with 0, PERMISSION_GRANTED).
@file:JvmName("HandOnContextCompat")
package g1

import android.content.Context
import androidx.core.content.ContextCompat

object c_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
