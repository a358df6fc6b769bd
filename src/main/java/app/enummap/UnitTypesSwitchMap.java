/*
 * Builds a table indexed by UnitTypes.ordinal() that gives GR, ML, KCAL, MILLIGRAM and MICROGRAM
 * the labels 1 to 5, once, at class initialization.
 */
package app.enummap;

import diet.dietai.core.common.enums.UnitTypes;

// Maps UnitTypes ordinals to switch case indices.
public abstract class UnitTypesSwitchMap {
    /**
     * Slots of unit constants not written below keep 0, a value none of the five labels uses.
     */
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$UnitTypes = new int[UnitTypes.values().length];

    static {
        try {
            $SwitchMap$diet$dietai$core$common$enums$UnitTypes[UnitTypes.GR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$UnitTypes[UnitTypes.ML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // This KCAL is the UnitTypes constant, not NutrientEnum.KCAL, and takes label 3 here.
            $SwitchMap$diet$dietai$core$common$enums$UnitTypes[UnitTypes.KCAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$UnitTypes[UnitTypes.MILLIGRAM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$UnitTypes[UnitTypes.MICROGRAM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
