/*
 * When invoked, joins the current text of a Compose text-field state with a stored piece of text,
 * stores the result back into that state, and reports the same joined string to a change callback.
 */
package diet.dietai.feature.steps.content;

import androidx.compose.runtime.MutableState;

public final class AppendTextAction implements kotlin.jvm.functions.Function0 {
    public final String appendedText;
    public final kotlin.jvm.functions.Function1 onTextChange;
    public final MutableState textState;

    public AppendTextAction(String str, kotlin.jvm.functions.Function1 onTextChange, MutableState textState) {
        this.appendedText = str;
        this.onTextChange = onTextChange;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        MutableState observableState = this.textState;
        String str = ((androidx.compose.ui.text.input.TextFieldValue) observableState.getValue()).getText();
        String str2 = ((androidx.compose.ui.text.input.TextFieldValue) observableState.getValue()).getText();
        // Separate the appended text with a space unless the current text is blank.
        String joined = F.d_2.D(str, (str2 == null || kotlin.text.o_2.x0(str2)) ? "" : " ", this.appendedText);
        observableState.setValue(androidx.compose.ui.text.input.HandOnTextInputKt.z_2(joined, 0L, 6));
        // The callback runs only after the state has been set, so it receives the string the field
        // now holds.
        this.onTextChange.invoke(joined);
        return kotlin.Unit.INSTANCE;
    }
}
