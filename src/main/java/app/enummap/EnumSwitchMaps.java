/*
 * Builds five lookup tables, one per enum, that turn a constant's ordinal into a fixed small case
 * number. Each int array is sized to its enum's values().length. The static initializer then
 * writes 1, 2, 3 and onward into the slots of the named constants in a set order, and every other
 * slot keeps Java's default 0. Each write sits in its own try block that swallows
 * NoSuchFieldError, so a constant that cannot be resolved at run time leaves only its own slot at
 * 0 while the later writes still run. All tables are filled once, during class initialization, and
 * nothing in this class writes them afterwards.
 */
package app.enummap;

import diet.dietai.core.common.enums.DietPreferEnum;
import diet.dietai.core.common.enums.DietaryGoalsEnum;
import diet.dietai.core.common.enums.Gender;
import diet.dietai.core.common.enums.NutrientEnum;
import diet.dietai.core.common.enums.StepViewEnum;

// Maps enum ordinals to switch case indices for several onboarding and nutrient enums.
public abstract class EnumSwitchMaps {
    /**
     * Allocated in its field initializer, which runs before the static block, so the goal writes
     * below find the array in place. It is indexed by DietaryGoalsEnum.ordinal(), and IMPROVED,
     * WEIGHT_LOSS and WEIGHT_GAIN map to 1, 2 and 3.
     */
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$DietaryGoalsEnum = new int[DietaryGoalsEnum.values().length];
    /**
     * Blank final, assigned once inside the static block just before its nine writes; Java
     * requires the static initializer to definitely assign it exactly once.
     */
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$DietPreferEnum;
    /**
     * Also a blank final set in the static block; only MALE and FEMALE get labels, 1 and 2, so any
     * other Gender constant reads 0.
     */
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$Gender;
    /**
     * Blank final set in the static block; it holds labels 1 to 24 for the nutrients listed there,
     * the same numbers NutrientSwitchMap writes into its own separate array.
     */
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$NutrientEnum;
    /**
     * Sized by StepViewEnum.values().length at field-initialization time; the static block gives
     * 33 named steps the labels 1 to 33 in the order START through HOLDING, which need not match
     * their ordinal order.
     */
    public static final int[] $SwitchMap$diet$dietai$core$common$enums$StepViewEnum = new int[StepViewEnum.values().length];

    static {
        // Each write has its own try so that a NoSuchFieldError from one constant, raised when its
        // name cannot be linked against the loaded enum, skips just that assignment. Uncaught, the
        // error would propagate out of class initialization and leave this class in an erroneous
        // state, so every later use of it would fail.
        try {
            // Reading a table means indexing it with a constant's ordinal(), which throws
            // NullPointerException for a null constant. Example: if IMPROVED had ordinal 0, slot 0
            // becomes 1 and a lookup of IMPROVED yields 1, while a goal constant not named in this
            // block yields 0.
            $SwitchMap$diet$dietai$core$common$enums$DietaryGoalsEnum[DietaryGoalsEnum.IMPROVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$DietaryGoalsEnum[DietaryGoalsEnum.WEIGHT_LOSS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // WEIGHT_GAIN gets 3 even if an earlier goal write failed, because each label is fixed
            // in its own line and not counted at run time.
            $SwitchMap$diet$dietai$core$common$enums$DietaryGoalsEnum[DietaryGoalsEnum.WEIGHT_GAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The step table is filled before the last three tables are even allocated; this order
            // works because each table is written only after its own array exists.
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.GENDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.HEIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.WEIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.GOAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.TARGET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.AGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.EVENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.EVENT_TIME.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.SPEED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.ACTIVITY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.RESTRICTION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.PREFER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.HEALTH.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.NAME.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.EXTRA.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.EXTRA_SECOND.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.LOG_READY.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.LOG_CHOICE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.LOG_CORE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.SMART_REMINDER.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.HEALTH_CONNECT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.OTHER_APPS.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.LONG_TERM.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.REALISTIC.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.TWO_MORE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.POTENTIAL.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.TRUST.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.NOTIFICATIONS.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.ADD_BURN_BACK.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.RATING.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.TIME_TO_GENERATE.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            // HOLDING takes 33, the highest step label; a StepViewEnum constant not among these 33
            // names reads 0, which no named step ever does.
            $SwitchMap$diet$dietai$core$common$enums$StepViewEnum[StepViewEnum.HOLDING.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        // Allocated only here, after all step writes and before its first write; moving this
        // assignment below the first write would not compile, since a blank final cannot be read
        // before it is definitely assigned.
        $SwitchMap$diet$dietai$core$common$enums$DietPreferEnum = new int[DietPreferEnum.values().length];
        try {
            // Nine diet preferences get 1 to 9, from AI to LOW_FAT; any preference constant
            // outside this list keeps 0.
            $SwitchMap$diet$dietai$core$common$enums$DietPreferEnum[DietPreferEnum.AI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$DietPreferEnum[DietPreferEnum.BALANCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$DietPreferEnum[DietPreferEnum.MEDITERRANEAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$DietPreferEnum[DietPreferEnum.KETO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$DietPreferEnum[DietPreferEnum.PALEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$DietPreferEnum[DietPreferEnum.DASH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$DietPreferEnum[DietPreferEnum.LOW_CARB.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$DietPreferEnum[DietPreferEnum.HIGH_PROTEIN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$DietPreferEnum[DietPreferEnum.LOW_FAT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        // Same pattern of allocating the blank final and then filling it; the length follows
        // Gender.values().length, so the array grows with the enum even though only two slots are
        // labeled.
        $SwitchMap$diet$dietai$core$common$enums$Gender = new int[Gender.values().length];
        try {
            $SwitchMap$diet$dietai$core$common$enums$Gender[Gender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$Gender[Gender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Allocated last; the 24 writes that follow match those in NutrientSwitchMap label for
        // label.
        $SwitchMap$diet$dietai$core$common$enums$NutrientEnum = new int[NutrientEnum.values().length];
        try {
            // KCAL gets 1 and each later nutrient the next integer, so POTASSIUM, the last one
            // written, ends at 24.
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
            // Resolved by this exact constant name; if no such field can be linked at run time,
            // the catch leaves its slot at 0 and label 22 belongs to no nutrient.
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.MANGESIUM.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.ZINC.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Last write in the class; once the block ends, every nutrient slot holds either its
            // label from 1 to 24 or 0, and no label repeats.
            $SwitchMap$diet$dietai$core$common$enums$NutrientEnum[NutrientEnum.POTASSIUM.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
    }
}
