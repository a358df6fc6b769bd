/*
 * Registers the long setting "verificationCallCache" with default 60000L, forwarding key, type and
 * default value to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class VerificationCallCacheSetting
        extends CachedPreference {
    public static final VerificationCallCacheSetting setting = new VerificationCallCacheSetting("verificationCallCache", long.class, 60000L);

    public VerificationCallCacheSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
