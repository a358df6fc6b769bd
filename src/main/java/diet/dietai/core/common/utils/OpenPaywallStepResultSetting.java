/*
 * Registers the int setting "open_paywall_stepresult" with default 2, forwarding key, type and
 * default value to CachedPreference's constructor.
 */
package diet.dietai.core.common.utils;

public final class OpenPaywallStepResultSetting
        extends CachedPreference {
    public static final OpenPaywallStepResultSetting setting = new OpenPaywallStepResultSetting("open_paywall_stepresult", int.class, 2);

    public OpenPaywallStepResultSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
