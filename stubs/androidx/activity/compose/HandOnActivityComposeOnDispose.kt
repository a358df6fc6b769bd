// Hand-on layer for androidx.activity.compose: c_2 is the DisposableEffectResult holder R8
// merged the app's and its libraries' onDispose blocks into, made with (captured value, kind). Kind 15 is the onDispose
// of vico's chart host (CartesianChartHostImpl's `onDispose { scrollState.clearUpdated() }`): VicoScrollState's
// clearUpdated drops the measure context, horizontal dimensions and bounds it was last updated with (B_2's h, i, j).
// No code shows another kind's body.
@file:JvmName("HandOnActivityComposeOnDisposeKt")
@file:Suppress("ClassName")

package androidx.activity.compose

import androidx.compose.runtime.DisposableEffectResult
import com.patrykandpatrick.vico.compose.cartesian.B_2

fun c_2(captured: Any?, kind: Int): DisposableEffectResult {
    require(kind == 15) { "onDispose kind $kind is not known" }
    val scrollState = captured as B_2
    return object : DisposableEffectResult {
        override fun dispose() {
            scrollState.h = null
            scrollState.i = null
            scrollState.j = null
        }
    }
}
