package diet.dietai.core.common.utils;

import diet.dietai.core.common.models.PaywallUXMode;

public final class PaywallUxModeSetting
        extends CachedPreference {
    /**
     * Default PaywallUXMode (every constructor default: zero for both) under key "paywallUxMode".
     */
    public static final PaywallUxModeSetting setting = new PaywallUxModeSetting("paywallUxMode", PaywallUXMode.class, new PaywallUXMode());

    public PaywallUxModeSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
