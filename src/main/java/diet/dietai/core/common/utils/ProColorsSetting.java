package diet.dietai.core.common.utils;

import diet.dietai.core.common.models.PROColors;

public final class ProColorsSetting
        extends CachedPreference {
    /**
     * Default PROColors: every constructor default.
     */
    public static final ProColorsSetting setting = new ProColorsSetting("proColors", PROColors.class, new PROColors());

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
