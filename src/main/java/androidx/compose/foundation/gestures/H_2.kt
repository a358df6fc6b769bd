package androidx.compose.foundation.gestures

import diet.dietai.app.di.ScopeFactory
import kotlinx.coroutines.launch
import network.retry.CallableAnalyticService
import kotlin.jvm.internal.Ref

/**
 * The app's cases of a four-argument class the shrinker merged into this package; the number picks
 * the case.
 * - 14: CampaignTracker's referrer handler, run once the install referrer was read (or needed no
 *   reading): unless the user installed before attribution existed (a, the legacy flag), the
 *   device is registered with the backend (c, CallableAnalyticService) in a new scope of b
 *   (ScopeFactory), which sends the attribution just stored. The argument is not read.
 */
class H_2(private val a: Any?, private val case: Int, private val b: Any?, private val c: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (case) {
            14 -> {
                val isLegacyUser = a as Ref.BooleanRef
                if (!isLegacyUser.element) {
                    val callable = c as CallableAnalyticService
                    (b as ScopeFactory).createScope().launch { callable.registerDevice() }
                }
            }
            else -> throw AssertionError(case)
        }
    }
}
