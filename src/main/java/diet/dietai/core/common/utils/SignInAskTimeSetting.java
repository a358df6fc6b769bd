/*
 * Registers the long setting "signInAskTime" defaulting to TimeUnit.DAYS.toMillis(1L), that is
 * 86400000 milliseconds, forwarded with key and type to CachedPreference.
 */
package diet.dietai.core.common.utils;

import java.util.concurrent.TimeUnit;

public final class SignInAskTimeSetting
        extends CachedPreference {
    public static final SignInAskTimeSetting setting = new SignInAskTimeSetting("signInAskTime", long.class, TimeUnit.DAYS.toMillis(1L));

    public SignInAskTimeSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
