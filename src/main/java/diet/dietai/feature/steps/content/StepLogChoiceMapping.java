/*
 * Builds a table from StepLogChoice ordinals to the integers 1 to 6, so that switch statements
 * over that enum can branch on fixed case numbers.
 */
package diet.dietai.feature.steps.content;

import diet.dietai.core.common.enums.StepLogChoice;

public abstract class StepLogChoiceMapping {
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$StepLogChoice;

    static {
        // The table is sized by the enum's constant count; any ordinal not assigned below stays 0.
        int[] map = new int[StepLogChoice.values().length];
        try {
            // Each assignment is guarded on its own, so a constant missing at run time raises a
            // NoSuchFieldError that is caught, and the other constants stay mapped.
            map[StepLogChoice.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[StepLogChoice.GALLERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[StepLogChoice.CAMERA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[StepLogChoice.BARCODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[StepLogChoice.TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[StepLogChoice.VOICE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$diet$dietai$core$common$enums$StepLogChoice = map;
    }
}
