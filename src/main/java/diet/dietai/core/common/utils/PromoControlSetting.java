/*
 * Registers the int setting "promo_control" with default 2, forwarding key, type and default value
 * to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class PromoControlSetting
        extends CachedPreference {
    public static final PromoControlSetting setting = new PromoControlSetting("promo_control", int.class, 2);

    public PromoControlSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
