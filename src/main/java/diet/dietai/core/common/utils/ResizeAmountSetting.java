/*
 * Registers the int setting "reziseAmount" with default 1024, forwarding key, type and default to
 * CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class ResizeAmountSetting
        extends CachedPreference {
    public static final ResizeAmountSetting setting = new ResizeAmountSetting("reziseAmount", int.class, 1024);

    public ResizeAmountSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
