/*
 * Registers the String setting "appWorkingMessage", defaulting to "Sorry", by handing key, type
 * and default to CachedPreference's constructor.
 */
package diet.dietai.core.common.utils;

public final class AppWorkingMessageSetting
        extends CachedPreference {
    public static final AppWorkingMessageSetting setting = new AppWorkingMessageSetting("appWorkingMessage", String.class, "Sorry");

    public AppWorkingMessageSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
