/*
 * Builds, once at class load, a table indexed by MacroNutrientsEnum ordinal that gives PROTEIN 1,
 * FAT 2 and CARBS 3 and leaves any other constant at 0.
 */
package diet.dietai.core.ui.common;

import diet.dietai.core.common.enums.MacroNutrientsEnum;

public abstract class MacroNutrientsSwitchMap {
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$MacroNutrientsEnum;

    static {
        int[] mapping = new int[MacroNutrientsEnum.values().length];
        // A NoSuchFieldError from a missing constant is swallowed, leaving that slot 0 instead of
        // failing class initialisation.
        try {
            mapping[MacroNutrientsEnum.PROTEIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MacroNutrientsEnum.FAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MacroNutrientsEnum.CARBS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$diet$dietai$core$common$enums$MacroNutrientsEnum = mapping;
    }
}
