/*
 * Registers the long setting "verificationCache" with default 36000000L, forwarding key, type and
 * default to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class VerificationCacheSetting
        extends CachedPreference {
    public static final VerificationCacheSetting setting = new VerificationCacheSetting("verificationCache", long.class, 36000000L);

    public VerificationCacheSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
