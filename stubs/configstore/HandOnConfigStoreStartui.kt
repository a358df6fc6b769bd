@file:JvmName("HandOnConfigStoreStartui")
@file:Suppress("unused", "UNUSED_PARAMETER")

package configstore

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

/**
 * FirebaseRemoteConfig.activate()'s continuation, run once both cache reads have finished (its result typed as the
 * completion listeners take it):
 * hands on to the client's activate(), which makes the fetched values the active ones (true) or
 * leaves them (false: nothing fetched, or nothing newer).
 */
class ConfigActivation(
    private val config: FirebaseRemoteConfig,
    private val kind: Int,
    private val fetchedTask: Task<ConfigContainer>,
    private val activatedTask: Task<ConfigContainer>,
) : Continuation<List<Task<*>>, Task<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<List<Task<*>>>): Task<Any> = config.activate() as Task<Any>
}

/**
 * ConfigFetchHandler.fetch(long)'s continuation after the fetched cache is read: fetches unless
 * the cached values are younger than [minimumFetchIntervalSeconds] or the backend throttles. The
 * handler adds the fetch-type header to [headers]' base itself.
 */
class FetchContinuation(
    private val handler: ConfigFetchHandler,
    private val minimumFetchIntervalSeconds: Int,
    private val headers: Map<String, String>,
    private val kind: Int,
) : Continuation<ConfigContainer, Task<ConfigFetchHandler.FetchResponse>> {
    override fun then(task: Task<ConfigContainer>): Task<ConfigFetchHandler.FetchResponse> =
        handler.fetch(minimumFetchIntervalSeconds.toLong())
}
