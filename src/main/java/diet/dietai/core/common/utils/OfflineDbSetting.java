/*
 * Registers the int setting "offlineDB" with default 1, forwarding key, type and default to
 * CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class OfflineDbSetting
        extends CachedPreference {
    public static final OfflineDbSetting setting = new OfflineDbSetting("offlineDB", int.class, 1);

    public OfflineDbSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
