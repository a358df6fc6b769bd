/*
 * Builds, once at class initialization, a table from MealTypeEnum ordinal to case numbers 1 to 4
 * for breakfast, lunch, dinner and snack, for use by switches over meal types.
 */
package diet.dietai.core.common.utils;

import diet.dietai.core.common.enums.MealTypeEnum;

public abstract class MealTypeSwitchMap {
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$MealTypeEnum;

    // Maps each meal type's ordinal to its switch case index.
    static {
        // Sized from values() so every ordinal is a valid index; ordinals left unset stay 0, which
        // no case number uses.
        int[] mapping = new int[MealTypeEnum.values().length];
        // Each entry has its own try, so a constant missing at run time (NoSuchFieldError) leaves
        // only that entry at 0 while the rest still load.
        try {
            mapping[MealTypeEnum.BREAKFAST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MealTypeEnum.LUNCH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MealTypeEnum.DINNER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MealTypeEnum.SNACK.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$diet$dietai$core$common$enums$MealTypeEnum = mapping;
    }
}
