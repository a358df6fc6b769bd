package diet.dietai.data.remoteconfig

class FetchContinuation(private val manager: RemoteConfigManager) {
    // Resumes the manager's suspended fetch.
    suspend fun invokeSuspend(): Any? {
        // Passes through whatever syncTopicSubscriptions returns, unchanged.
        return manager.syncTopicSubscriptions()
    }
}
