package diet.dietai.core.common.utils;

import diet.dietai.core.common.models.PROColors;

public final class ProColorsSetting
        extends CachedPreference {
    /**
     * Default PROColors passes null for each of its first six arguments.
     */
    public static final ProColorsSetting setting = new ProColorsSetting("proColors", PROColors.class, new PROColors(null, null, null, null, null, null, 63, null));

    /** The same setting under the name the badge reads it by. */
    public static final ProColorsSetting proColors = setting;

    /** The current colours (a PROColors). */
    public static Object getCurrent() {
        return setting.read();
    }

    public ProColorsSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
