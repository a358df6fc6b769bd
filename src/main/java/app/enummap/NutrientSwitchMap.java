/*
 * Builds a table indexed by NutrientEnum.ordinal() that labels 24 nutrients 1 to 24, from KCAL to
 * POTASSIUM, during class initialization. The labels match the NutrientEnum table in
 * EnumSwitchMaps one for one, but the array here is a separate object, so a write to one does not
 * show in the other. Each write is guarded on its own against NoSuchFieldError; a failure leaves
 * that slot at 0 and the remaining writes still run.
 */
package app.enummap;

import diet.dietai.core.common.enums.NutrientEnum;

// Maps NutrientEnum ordinals to switch case indices.
public abstract class NutrientSwitchMap {
    /**
     * The length comes from NutrientEnum.values() when this class initializes, so a nutrient added
     * to the enum without a matching write below reads 0.
     */
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$NutrientEnum = new int[NutrientEnum.values().length];

    static {
        try {
            // Labels are written per line rather than counted, so KCAL gets 1 whatever its
            // ordinal. For example, if KCAL had ordinal 3, slot 3 would hold 1.
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.KCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.PROTEIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.FAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.CARBS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.CHOLESTEROL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.OMEGA3.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.SATURATED_FAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.SODIUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            // FIBER keeps label 9 even if an earlier write such as SODIUM fails, since a caught
            // error skips only its own assignment.
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.FIBER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.WATER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.SUGAR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.TRANS_FAT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.CAFFEINE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.ALCOHOL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.VIT_D.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.VIT_B12.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.VIT_C.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.VIT_B9.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.VIT_A.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.IRON.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.CALCIUM.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Resolved by this exact constant name; if it cannot be linked, its slot stays 0 and
            // label 22 belongs to no nutrient.
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.MANGESIUM.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.ZINC.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Final write; afterwards each slot holds a label from 1 to 24 or 0, and no label
            // repeats.
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.POTASSIUM.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
    }
}
