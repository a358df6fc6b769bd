/*
 * Registers the cached int preference "logFirebasePurchases" with a default of 4095, shared
 * through the static INSTANCE created when the class loads.
 */
package diet.dietai.core.common.utils;

public final class LogFirebasePurchasesConfig extends CachedPreference {

    public static final LogFirebasePurchasesConfig INSTANCE = new LogFirebasePurchasesConfig("logFirebasePurchases", int.class, 4095);

    public LogFirebasePurchasesConfig(final String name, final Class type, final Object defaultValue) {
        super(name, type, defaultValue);
    }
}
