/*
 * Confirm action for an input dialog. It reads the current value from a Compose state, hands it to
 * onValueChange, then calls onDone. kind chooses how the value is read: 0 takes the text of a
 * TextFieldValue, 1 turns any Number into a Double, 2 reads a LocalDateTime, and any other kind
 * reads a LocalTime.
 */
package diet.dietai.core.ui.dialogs;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import java.time.LocalDateTime;
import java.time.LocalTime;

public final class FieldChangeAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function0 onDone;
    /**
     * Must hold the type that kind expects, otherwise invoke throws ClassCastException.
     */
    public final MutableState valueState;

    public FieldChangeAction(kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function0 onDone, MutableState valueState, int kind) {

        this.kind = kind;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String content = ((TextFieldValue) this.valueState.getValue()).getText();
                // onValueChange runs before onDone in every branch, so the value is delivered
                // before the done callback fires.
                this.onValueChange.invoke(content);
                onDone.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                // Any Number is widened to double, so an Integer 5 is passed on as 5.0.
                Double value = ((Number) this.valueState.getValue()).doubleValue();
                this.onValueChange.invoke(value);
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                LocalDateTime selectedDate = (LocalDateTime) this.valueState.getValue();
                this.onValueChange.invoke(selectedDate);
                onDone.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                LocalTime selectedTime = (LocalTime) this.valueState.getValue();
                this.onValueChange.invoke(selectedTime);
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
