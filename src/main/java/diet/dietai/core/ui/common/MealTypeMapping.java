/*
 * Builds a table indexed by MealTypeEnum ordinal that gives BREAKFAST, LUNCH, DINNER and SNACK the
 * case numbers 1 to 4; other ordinals stay 0.
 */
package diet.dietai.core.ui.common;

import diet.dietai.core.common.enums.MealTypeEnum;

public abstract class MealTypeMapping {
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$MealTypeEnum;

    static {
        int[] mapping = new int[MealTypeEnum.values().length];
        // Each entry sits in its own try, so a constant absent at runtime only leaves its own slot
        // at 0.
        try {
            mapping[MealTypeEnum.BREAKFAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MealTypeEnum.LUNCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MealTypeEnum.DINNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MealTypeEnum.SNACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$diet$dietai$core$common$enums$MealTypeEnum = mapping;
    }
}
