/*
 * Builds a table once, when the class loads, that maps DietaryGoalsEnum ordinals to small integers
 * for switching on a goal.
 */
package diet.dietai.feature.dietresult.main;

import diet.dietai.core.common.enums.DietaryGoalsEnum;

public abstract class DietaryGoalsSwitchMap {
    // Maps DietaryGoalsEnum ordinals to switch case labels.
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$DietaryGoalsEnum;

    static {
        // The array is sized by the enum itself, so any constant not listed below keeps 0.
        // WEIGHT_LOSS maps to 1, IMPROVED to 2 and WEIGHT_GAIN to 3. Each assignment has its own
        // catch, so a missing constant leaves only its own slot at 0.
        int[] mapping = new int[DietaryGoalsEnum.values().length];
        try {
            mapping[DietaryGoalsEnum.WEIGHT_LOSS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DietaryGoalsEnum.IMPROVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DietaryGoalsEnum.WEIGHT_GAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$diet$dietai$core$common$enums$DietaryGoalsEnum = mapping;
    }
}
