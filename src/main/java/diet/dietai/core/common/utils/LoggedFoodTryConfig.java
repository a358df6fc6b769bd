/*
 * Registers the int preference "loggedFoodTry" with a default of 5, shared through the static
 * INSTANCE created when the class loads.
 */
package diet.dietai.core.common.utils;

public final class LoggedFoodTryConfig extends CachedPreference {

    public static final LoggedFoodTryConfig INSTANCE = new LoggedFoodTryConfig("loggedFoodTry", int.class, 5);

    public LoggedFoodTryConfig(final String name, final Class type, final Object defaultValue) {
        super(name, type, defaultValue);
    }
}
