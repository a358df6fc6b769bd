/*
 * Registers the int setting under key "adnOver", handing key, type and default value to
 * CachedPreference through the constructor.
 */
package diet.dietai.core.common.utils;

public final class AdnOverSetting
        extends CachedPreference {
    public static final AdnOverSetting setting = new AdnOverSetting("adnOver", int.class, 139732);

    public AdnOverSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
