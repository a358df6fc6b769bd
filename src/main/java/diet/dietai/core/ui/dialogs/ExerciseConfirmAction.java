/*
 * Reads three Compose states that the dialog shares (calorie text field, duration in minutes,
 * level) at the moment of confirmation. It packs them into a Triple of level, minutes and calories
 * for onConfirm, and calls onDismiss only after onConfirm returns.
 */
package diet.dietai.core.ui.dialogs;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;


import diet.dietai.core.common.enums.ExerciseLevelEnums;
import diet.dietai.core.common.enums.ExerciseModel;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Confirms the exercise dialog: passes the level, the duration and the entered calories on,
 * using the estimated calorie burn when the entered text is not a number, then dismisses.
 */
public final class ExerciseConfirmAction implements Function0 {
    public final ExerciseModel exercise;
    public final float weight;
    public final Function1 onConfirm;
    public final Function0 onDismiss;
    public final MutableState caloriesText;
    public final MutableIntState duration;
    public final MutableState level;

    public ExerciseConfirmAction(ExerciseModel exercise, float weight, Function1 onConfirm, Function0 onDismiss,
            MutableState caloriesText, MutableIntState duration, MutableState level) {
        this.exercise = exercise;
        this.weight = weight;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.caloriesText = caloriesText;
        this.duration = duration;
        this.level = level;
    }

    @Override
    public final Object invoke() {
        State caloriesText = this.caloriesText;
        MutableIntState duration = this.duration;
        State level = this.level;
        int calories;
        // parseInt accepts only a plain integer. "250" yields 250, while "", "250 kcal" or "12.5"
        // throw NumberFormatException and fall into the estimate below.
        try {
            calories = Integer.parseInt(((androidx.compose.ui.text.input.TextFieldValue) caloriesText.getValue()).getText());
        } catch (Throwable parseError) {
            int minutes = ((MutableIntState) duration).getIntValue();
            ExerciseLevelEnums selectedLevel = (ExerciseLevelEnums) level.getValue();
            // The estimate combines weight with the current minutes and level, and the value
            // returned by v9.a_2.E becomes calories.
            calories = v9.a_2.E(exercise.getCalorieBurn(weight, minutes, selectedLevel));
        }
        // Level and duration are read again here because the catch block, which also reads them,
        // runs only when parsing fails.
        Triple triple = new Triple<>((ExerciseLevelEnums) level.getValue(), ((MutableIntState) duration).getIntValue(), calories);
        // onConfirm runs before onDismiss, so the receiver gets the values while the dialog is
        // still up. If onConfirm throws, onDismiss is not reached.
        onConfirm.invoke(triple);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
