/*
 * Builds a table once, at class load, that maps each FilterOptions ordinal to a fixed case number
 * from 1 to 4. A switch can then branch on the table entry instead of on the enum itself.
 */
package diet.dietai.logfood.loggedfoods;

import diet.dietai.core.common.enums.FilterOptions;

// Maps FilterOptions ordinals to switch case labels.
public abstract class FilterOptionsSwitchMap {
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$FilterOptions;

    static {
        int[] mapping = new int[FilterOptions.values().length];
        // The array is sized from the enum as it exists at run time. A listed constant that is
        // missing then leaves its slot at 0 instead of stopping class initialization.
        try {
            mapping[FilterOptions.EXERCISES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FilterOptions.FOODS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FilterOptions.FAVORITE_FOODS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FilterOptions.WATER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$diet$dietai$core$common$enums$FilterOptions = mapping;
    }
}
