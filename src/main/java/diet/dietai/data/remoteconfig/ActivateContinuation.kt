/*
 * Delegates to the manager's recordFirstOpenTime and returns its result unchanged.
 */
package diet.dietai.data.remoteconfig

class ActivateContinuation(private val manager: RemoteConfigManager) {
    suspend fun invokeSuspend(): Any? {
        return manager.recordFirstOpenTime()
    }
}
