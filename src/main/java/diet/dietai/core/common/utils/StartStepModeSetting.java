package diet.dietai.core.common.utils;

import diet.dietai.core.common.models.StartStepData;

public final class StartStepModeSetting
        extends CachedPreference {
    /**
     * Default StartStepData passes 0 as its first and fifth arguments and null as the second to
     * fourth.
     */
    public static final StartStepModeSetting setting = new StartStepModeSetting("startStepMode", StartStepData.class, new StartStepData(0, null, null, null, 0, 31, null));

    public StartStepModeSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
