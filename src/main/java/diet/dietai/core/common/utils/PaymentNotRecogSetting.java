/*
 * Registers the String setting "paymentNotRecog", defaulting to a video link, and forwards key,
 * type and default to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class PaymentNotRecogSetting
        extends CachedPreference {
    public static final PaymentNotRecogSetting setting = new PaymentNotRecogSetting("paymentNotRecog", String.class, "https://youtube.com/shorts/VIDEO_ID");

    public PaymentNotRecogSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
