/*
 * Registers the int setting "overrideUrlWebView" with default 0, forwarding key, type and default
 * value to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class OverrideUrlWebViewSetting
        extends CachedPreference {
    public static final OverrideUrlWebViewSetting setting = new OverrideUrlWebViewSetting("overrideUrlWebView", int.class, 0);

    public OverrideUrlWebViewSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
