/*
 * Registers the int setting "useTotalValidity" with default 0, forwarding key, type and default
 * value to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class UseTotalValiditySetting
        extends CachedPreference {
    public static final UseTotalValiditySetting setting = new UseTotalValiditySetting("useTotalValidity", int.class, 0);

    public UseTotalValiditySetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
