/*
 * Registers the int setting "fbLogItemId" with default 1, forwarding key, type and default to
 * CachedPreference's constructor.
 */
package diet.dietai.core.common.utils;

public final class FbLogItemIdSetting
        extends CachedPreference {
    public static final FbLogItemIdSetting setting = new FbLogItemIdSetting("fbLogItemId", int.class, 1);

    public FbLogItemIdSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
