/*
 * Registers the String setting "contactEmail" with a support address as default, forwarding key,
 * type and default to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class ContactEmailSetting
        extends CachedPreference {
    public static final ContactEmailSetting setting = new ContactEmailSetting("contactEmail", String.class, "support@mail.example");

    public ContactEmailSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
