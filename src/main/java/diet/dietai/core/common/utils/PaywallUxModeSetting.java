package diet.dietai.core.common.utils;

import diet.dietai.core.common.models.PaywallUXMode;

public final class PaywallUxModeSetting
        extends CachedPreference {
    /**
     * Default PaywallUXMode passes zero for its first two arguments under key "paywallUxMode".
     */
    public static final PaywallUxModeSetting setting = new PaywallUxModeSetting("paywallUxMode", PaywallUXMode.class, new PaywallUXMode(0, 0, 3, null));

    public PaywallUxModeSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
