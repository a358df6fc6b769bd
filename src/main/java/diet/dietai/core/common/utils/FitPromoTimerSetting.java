/*
 * Registers the setting "fitPromoTimer" holding a FitPromoTimer; its default is one instance from
 * the no-argument constructor, created when this class is initialized and forwarded to
 * CachedPreference.
 */
package diet.dietai.core.common.utils;

import diet.dietai.core.common.models.FitPromoTimer;

public final class FitPromoTimerSetting
        extends CachedPreference {
    /**
     * Default FitPromoTimer: every constructor default.
     */
    public static final FitPromoTimerSetting setting = new FitPromoTimerSetting("fitPromoTimer", FitPromoTimer.class, new FitPromoTimer());

    public FitPromoTimerSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
