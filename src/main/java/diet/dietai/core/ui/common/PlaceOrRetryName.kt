package diet.dietai.core.ui.common

/** The remote-config retry callback under the name the config manager builds it by. */
internal typealias PlaceOrRetry = RemoteConfigRetryCallback
