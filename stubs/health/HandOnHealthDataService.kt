// Hand-on layer: Health Connect's IHealthDataService binder interface under the invented package health.
@file:JvmName("HandOnHealthDataService")
@file:Suppress("unused")

package health

/** The binder interface whose descriptor the holder writes ("androidx.health.platform.client.service.IHealthDataService"); transaction 1 is getApiVersion. */
typealias DataService = androidx.health.platform.client.service.IHealthDataService
