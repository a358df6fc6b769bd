@file:JvmName("HandOnPlatform")
@file:Suppress("unused", "ClassName")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The locals of AndroidCompositionLocals_androidKt (a file facade Kotlin can't name; callers import
 * this object under that name): b_3 is LocalContext, a_4 LocalConfiguration.
 */
object AndroidCompositionLocalsHandOn {
    @JvmField
    val b_3: ProvidableCompositionLocal<Context> = LocalContext

    @JvmField
    val a_4: ProvidableCompositionLocal<Configuration> = LocalConfiguration
}
