/*
 * Invoking this runs the manager's syncTopicSubscriptions and discards any result it returns.
 */
package diet.dietai.data.remoteconfig

class FetchRefreshLambda(private val manager: RemoteConfigManager) {
    suspend operator fun invoke() {
        manager.syncTopicSubscriptions()
    }
}
