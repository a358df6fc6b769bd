@file:JvmName("HandOnActivityStartui")
@file:Suppress("unused", "ClassName", "FunctionName")

package androidx.activity

import android.content.res.Resources
import android.graphics.Color

/** A system bar style under its shrunk name. */
typealias I_2 = SystemBarStyle

/** A transparent system bar style whose dark mode [detectDarkMode] decides (SystemBarStyle.auto). */
fun I_2(detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT, detectDarkMode)

/** EdgeToEdge's static holder under its shrunk name. */
object o_2 {
    /** Draws the activity edge to edge with the given status and navigation bar styles. */
    @JvmStatic
    fun a(activity: ComponentActivity, statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) =
        activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
}
