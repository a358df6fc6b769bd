/*
 * Wraps a FirebaseRemoteConfig and publishes the latest wrapper through a static field; each
 * construction overwrites instance, which stays null until the first one.
 */
package diet.dietai.core.common.utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class CommonInstanceHolder {
    public final FirebaseRemoteConfig delegate;
    public static CommonInstanceHolder instance;

    public CommonInstanceHolder(FirebaseRemoteConfig prefs) {
        this.delegate = prefs;
        instance = this;
    }
}
