/*
 * Registers the int setting "autoSyncMins" with default 10; the constructor only forwards key,
 * type and default to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class AutoSyncMinsSetting
        extends CachedPreference {
    public static final AutoSyncMinsSetting setting = new AutoSyncMinsSetting("autoSyncMins", int.class, 10);

    public AutoSyncMinsSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
