@file:JvmName("HandOnActivityComposeStartui")
@file:Suppress("unused", "ClassName")

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable

/** ComponentActivity's setContent under its shrunk holder. */
object j_2 {
    /** setContent(parent = null, content): content is a composable lambda in its compiled form. */
    @JvmStatic
    fun a(activity: ComponentActivity, content: Any) {
        activity.setContent(null, unchecked<@Composable () -> Unit>(content))
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any): T = value as T
}
