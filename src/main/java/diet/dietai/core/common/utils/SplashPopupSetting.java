/*
 * Registers the "splashPopup" setting of type SplashPopup, defaulting to a new SplashPopup from
 * its no-argument constructor, forwarded to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class SplashPopupSetting
        extends CachedPreference {
    public static final SplashPopupSetting setting = new SplashPopupSetting("splashPopup", SplashPopup.class, new SplashPopup());

    public SplashPopupSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
