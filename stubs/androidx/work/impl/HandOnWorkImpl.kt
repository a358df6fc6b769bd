@file:JvmName("HandOnWorkImpl")
@file:Suppress("unused")

package androidx.work.impl

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlin.coroutines.CoroutineContext

/** A holder the shrinker merged across libraries; each member hands on to the library it came from. */
object q_2 {
    /** Compose's lerp of two floats. */
    @JvmStatic
    fun E(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop

    /** CornerSize of a size in dp. */
    @JvmStatic
    fun c(size: Float): CornerSize = CornerSize(size.dp)

    /** DpSize of a width and height in dp. */
    @JvmStatic
    fun d(width: Float, height: Float): DpSize = DpSize(width.dp, height.dp)

    /** Hilt's default view-model factory of an activity. */
    @JvmStatic
    fun z(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity, delegate)

    /** The two coroutine contexts joined. */
    @JvmStatic
    fun J(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second

    /** A storage bucket address as a Uri. */
    @JvmStatic
    fun I(url: String): Uri = Uri.parse(url)
}
