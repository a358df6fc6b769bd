/*
 * Registers the String setting "privacyPolicyURL" with a privacy-policy page link as default,
 * forwarding key, type and default to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class PrivacyPolicyUrlSetting
        extends CachedPreference {
    public static final PrivacyPolicyUrlSetting setting = new PrivacyPolicyUrlSetting("privacyPolicyURL", String.class, "https://legal.example/app/privacypolicy");

    public PrivacyPolicyUrlSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
