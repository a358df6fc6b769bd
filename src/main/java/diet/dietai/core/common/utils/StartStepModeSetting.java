/*
 * Registers "startStepMode" as a StartStepData setting; its default is one StartStepData from the
 * no-argument constructor, made when the class initializes and forwarded to CachedPreference.
 */
package diet.dietai.core.common.utils;

import diet.dietai.core.common.models.StartStepData;

public final class StartStepModeSetting
        extends CachedPreference {
    /**
     * Default StartStepData: every constructor default.
     */
    public static final StartStepModeSetting setting = new StartStepModeSetting("startStepMode", StartStepData.class, new StartStepData());

    public StartStepModeSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
