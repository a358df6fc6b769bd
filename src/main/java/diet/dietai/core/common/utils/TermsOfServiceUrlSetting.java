/*
 * Registers the String setting "termsOfServiceURL" with a terms-of-service page link as default,
 * forwarding key, type and default to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class TermsOfServiceUrlSetting
        extends CachedPreference {
    public static final TermsOfServiceUrlSetting setting = new TermsOfServiceUrlSetting("termsOfServiceURL", String.class, "https://legal.example/app/termsofservice");

    public TermsOfServiceUrlSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
