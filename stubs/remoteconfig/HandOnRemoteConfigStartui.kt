@file:JvmName("HandOnRemoteConfigStartui")
@file:Suppress("unused")

package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.concurrent.Executor

/** Firebase Remote Config's client under the name the app imports. */
typealias RemoteConfigClient = FirebaseRemoteConfig

/** Remote Config's component registered with FirebaseApp, under the name the app imports. */
typealias RemoteConfigRegistry = RemoteConfigComponent

/** The default-namespace client the component hands out (its own getDefault is package-private). */
fun RemoteConfigComponent.getDefault(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

/*
 * R8 inlined FirebaseRemoteConfig.activate() and fetch() into the app, so the app reads the
 * client's own fields. The library keeps them private; these read the same fields.
 */
private fun Any.field(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The cache of fetched, not yet activated values. */
val FirebaseRemoteConfig.fetchedCache: ConfigCacheClient
    get() = field(FirebaseRemoteConfig::class.java, "fetchedConfigsCache") as ConfigCacheClient

/** The cache of activated values. */
val FirebaseRemoteConfig.activatedCache: ConfigCacheClient
    get() = field(FirebaseRemoteConfig::class.java, "activatedConfigsCache") as ConfigCacheClient

/** The client's background executor. */
val FirebaseRemoteConfig.executor: Executor
    get() = field(FirebaseRemoteConfig::class.java, "executor") as Executor

/** The client's fetch handler. */
val FirebaseRemoteConfig.fetchHandler: ConfigFetchHandler
    get() = field(FirebaseRemoteConfig::class.java, "fetchHandler") as ConfigFetchHandler

/** The custom HTTP headers the fetch handler sends. */
@Suppress("UNCHECKED_CAST")
val ConfigFetchHandler.customHeaders: Map<String, String>
    get() = field(ConfigFetchHandler::class.java, "customHttpHeaders") as Map<String, String>

/** The fetch handler's cache of fetched values. */
val ConfigFetchHandler.fetchedCache: ConfigCacheClient
    get() = field(ConfigFetchHandler::class.java, "fetchedConfigsCache") as ConfigCacheClient

/** The fetch handler's executor. */
val ConfigFetchHandler.executor: Executor
    get() = field(ConfigFetchHandler::class.java, "executor") as Executor

/** The fetch type's header value ("BASE" or "REALTIME"; the getter is package-private). */
val ConfigFetchHandler.FetchType.value: String
    get() = name
