/*
 * Extension that casts the analytic service to TrackingRegistrar and suspends until its
 * registerDevice call completes.
 */
package diet.dietai.app.di

import diet.dietai.network.callables.TrackingRegistrar
import kotlinx.coroutines.coroutineScope
import network.retry.CallableAnalyticService

suspend fun CallableAnalyticService.CallableCoroutine(): Unit = coroutineScope {
    (this@CallableCoroutine as TrackingRegistrar).registerDevice()
}
