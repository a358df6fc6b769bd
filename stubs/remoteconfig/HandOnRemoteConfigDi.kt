// Hand-on layer: Firebase Remote Config under the names the component's providers use.
@file:JvmName("HandOnRemoteConfigDi")
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent

typealias RemoteConfigClient = FirebaseRemoteConfig

/** Remote Config's per-app component (FirebaseApp.get hands it out). */
typealias RemoteConfigRegistry = RemoteConfigComponent

/** The default-namespace Remote Config instance (what FirebaseRemoteConfig.getInstance returns). */
fun RemoteConfigComponent.getDefault(): FirebaseRemoteConfig = get(RemoteConfigComponent.DEFAULT_NAMESPACE)
