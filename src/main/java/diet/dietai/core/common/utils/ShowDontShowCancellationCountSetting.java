/*
 * Registers the int setting "showDontShowCancellationCount" with default 3, forwarding key, type
 * and default value unchanged to CachedPreference's constructor.
 */
package diet.dietai.core.common.utils;

public final class ShowDontShowCancellationCountSetting
        extends CachedPreference {
    public static final ShowDontShowCancellationCountSetting setting = new ShowDontShowCancellationCountSetting("showDontShowCancellationCount", int.class, 3);

    public ShowDontShowCancellationCountSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
