package diet.dietai.core.ui.dialogs;

import D0.T_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ResetNutrientAction implements t9.a_2 {
    public final t9.n_2 onSubmit;
    public final double value;
    public final t9.a_2 onDone;
    public final MutableState textState;

    public ResetNutrientAction(t9.n_2 onSubmit, double value, t9.a_2 onDone, MutableState textState) {

        this.onSubmit = onSubmit;
        this.value = value;
        this.onDone = onDone;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // Passes the stored value with true, then runs onDone, and only then clears the text
        // field.
        this.onSubmit.invoke(this.value, true);
        this.onDone.invoke();
        TextFieldValue emptyTextFieldValue = new TextFieldValue("", T_2.b, 4);
        MutableState textState = this.textState;
        textState.setValue(emptyTextFieldValue);
        return h9.w_2.a;
    }
}
