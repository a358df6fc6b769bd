package diet.dietai.core.ui.common

import diet.dietai.data.remoteconfig.RemoteConfigManager

/** Passes a successful fetch on; after a failure fetches again while fewer than two retries were made. */
internal class RemoteConfigRetryCallback(
    private val onRetry: (Any?) -> Any?,
    private val retryCount: Int,
    private val remoteConfigManager: RemoteConfigManager,
    private val retryDelay: Int,
) : (Boolean) -> Unit {
  /**
   * This allows at most two retries. Counts 0 and 1 fetch again with retryCount + 1, and from 2 on
   * a failure is passed on as false.
   */
  override operator fun invoke(p1: Boolean) {
    if (p1) {
      onRetry.invoke(true)
    } else if (retryCount < 2) {
      remoteConfigManager.fetchRemoteConfig(retryDelay, onRetry, retryCount + 1)
    } else {
      onRetry.invoke(false)
    }
  }
}
