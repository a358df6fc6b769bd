/*
 * Contract for a remote sync backend whose suspending calls send and fetch data within a session,
 * with getSession exposing that session and a non-suspending merge of local and remote lists.
 */
package platform.compat

import common.SyncConfig
import coroutinecore.Continuation2
import payload.DataRequest
import payload.ExerciseSelection

interface RemoteSyncSource {
    suspend fun beginSession(id: String): Any?
    suspend fun upload(request: DataRequest): Any?
    suspend fun pullChanges(request: ExerciseSelection): Any?
    fun mergeChanges(
        config: SyncConfig,
        local: ArrayList<*>,
        remote: ArrayList<*>,
        status: Continuation2
    ): Any?
    suspend fun fetchByKey(pairs: List<*>): Any?
    fun getSession(): SyncSession
}
