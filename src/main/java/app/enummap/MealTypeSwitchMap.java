/*
 * Builds one table indexed by MealTypeEnum.ordinal() that gives BREAKFAST, LUNCH, DINNER and SNACK
 * the labels 1 to 4 at class initialization; every other slot stays 0.
 */
package app.enummap;

import diet.dietai.core.common.enums.MealTypeEnum;

// Maps MealTypeEnum ordinals to switch case indices.
public abstract class MealTypeSwitchMap {
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$MealTypeEnum = new int[MealTypeEnum.values().length];

    static {
        // A meal constant that cannot be resolved raises NoSuchFieldError, which is caught here,
        // so only its own slot stays 0.
        try {
            $SwitchMap$diet$dietai$core$common$enums$MealTypeEnum[MealTypeEnum.BREAKFAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$MealTypeEnum[MealTypeEnum.LUNCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$MealTypeEnum[MealTypeEnum.DINNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$MealTypeEnum[MealTypeEnum.SNACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
