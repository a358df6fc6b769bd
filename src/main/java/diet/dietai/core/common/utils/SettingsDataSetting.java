/*
 * Registers the int setting "settingsData" with default 48, forwarding key, type and default value
 * to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class SettingsDataSetting
        extends CachedPreference {
    public static final SettingsDataSetting setting = new SettingsDataSetting("settingsData", int.class, 48);

    public SettingsDataSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
