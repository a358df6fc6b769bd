/*
 * Maps StepViewEnum ordinals to switch case numbers: LOG_CORE to 1, SMART_REMINDER to 2,
 * NOTIFICATIONS to 3, and every other constant to 0. Each assignment sits in its own try, so a
 * constant missing at run time leaves its slot at 0 instead of stopping initialisation.
 */
package diet.dietai.feature.steps.main;

import diet.dietai.core.common.enums.StepViewEnum;

public abstract class StepViewEnumMapping {
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$StepViewEnum;

    static {
        int[] mapping = new int[StepViewEnum.values().length];
        try {
            mapping[StepViewEnum.LOG_CORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StepViewEnum.SMART_REMINDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StepViewEnum.NOTIFICATIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$diet$dietai$core$common$enums$StepViewEnum = mapping;
    }
}
