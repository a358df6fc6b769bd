/*
 * Registers the String setting "rate_watch_step2" with an empty default, forwarding key, type and
 * default to CachedPreference.
 */
package diet.dietai.core.common.utils;

public final class RateWatchStep2Setting
        extends CachedPreference {
    public static final RateWatchStep2Setting setting = new RateWatchStep2Setting("rate_watch_step2", String.class, "");

    public RateWatchStep2Setting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
