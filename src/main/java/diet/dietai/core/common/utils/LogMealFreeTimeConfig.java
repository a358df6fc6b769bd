/*
 * Registers the long preference "logMealFreeTime", defaulting to one day in milliseconds;
 * TimeUnit.DAYS.toMillis(1) yields 86,400,000, matching long.class.
 */
package diet.dietai.core.common.utils;

import java.util.concurrent.TimeUnit;

public final class LogMealFreeTimeConfig extends CachedPreference {

    public static final LogMealFreeTimeConfig INSTANCE = new LogMealFreeTimeConfig("logMealFreeTime", long.class, TimeUnit.DAYS.toMillis(1));

    public LogMealFreeTimeConfig(final String name, final Class type, final Object defaultValue) {
        super(name, type, defaultValue);
    }
}
