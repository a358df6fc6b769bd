/*
 * Registers the String setting "appWorking" with default "Y", passing key, type and default
 * straight on to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class AppWorkingSetting
        extends CachedPreference {
    public static final AppWorkingSetting setting = new AppWorkingSetting("appWorking", String.class, "Y");

    public AppWorkingSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
