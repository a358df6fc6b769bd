/*
 * Registers the String setting "callableSuffix" with default "_g2", forwarding key, type and
 * default value through to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class CallableSuffixSetting
        extends CachedPreference {
    public static final CallableSuffixSetting setting = new CallableSuffixSetting("callableSuffix", String.class, "_g2");

    public CallableSuffixSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
