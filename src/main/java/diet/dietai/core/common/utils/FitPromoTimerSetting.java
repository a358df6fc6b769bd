package diet.dietai.core.common.utils;

import diet.dietai.core.common.models.FitPromoTimer;

public final class FitPromoTimerSetting
        extends CachedPreference {
    /**
     * Default FitPromoTimer passes false for its five boolean arguments and 0 for the next one.
     */
    public static final FitPromoTimerSetting setting = new FitPromoTimerSetting("fitPromoTimer", FitPromoTimer.class, new FitPromoTimer(false, false, false, false, false, 0, 63, null));

    public FitPromoTimerSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
