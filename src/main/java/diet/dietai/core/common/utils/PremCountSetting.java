/*
 * Registers the int setting "premCount" with default 5, forwarding key, type and default to
 * CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class PremCountSetting
        extends CachedPreference {
    public static final PremCountSetting setting = new PremCountSetting("premCount", int.class, 5);

    public PremCountSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
