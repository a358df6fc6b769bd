/*
 * Registers the int setting "const_param" with default 7, forwarding key, type and default to
 * CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class ConstParamSetting
        extends CachedPreference {
    public static final ConstParamSetting setting = new ConstParamSetting("const_param", int.class, 7);

    public ConstParamSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
