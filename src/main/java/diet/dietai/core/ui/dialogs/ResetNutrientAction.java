/*
 * Click action that submits a fixed value and then clears the input. onSubmit receives value
 * together with true, then onDone runs, and finally textState is replaced by an empty
 * TextFieldValue once both callbacks have run.
 */
package diet.dietai.core.ui.dialogs;

import androidx.compose.ui.text.TextRange;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ResetNutrientAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 onSubmit;
    /**
     * Submitted unchanged on every invoke. The current text in textState is never read.
     */
    public final double value;
    public final kotlin.jvm.functions.Function0 onDone;
    public final MutableState textState;

    public ResetNutrientAction(kotlin.jvm.functions.Function2 onSubmit, double value, kotlin.jvm.functions.Function0 onDone, MutableState textState) {

        this.onSubmit = onSubmit;
        this.value = value;
        this.onDone = onDone;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        this.onSubmit.invoke(this.value, true);
        this.onDone.invoke();
        // Empty text, with the selection given by HandOnD0Kt.getB on TextRange.Companion.
        TextFieldValue emptyTextFieldValue = androidx.compose.ui.text.input.HandOnTextInputKt.z_2("", D0.HandOnD0Kt.getB(TextRange.Companion), 4);
        MutableState textState = this.textState;
        textState.setValue(emptyTextFieldValue);
        return kotlin.Unit.INSTANCE;
    }
}
