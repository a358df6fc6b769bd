/*
 * Confirm action for the amount-and-unit dialogs. Kind 0 submits a Double amount with a
 * NutrientUnit, and kind 1 submits an Integer amount with a WaterLogUnits. Both then call
 * onDismiss, close the dialog and empty the text field. The second constructor sets kind 2 and
 * stores a coroutine scope, an executor, a view model and a screen in the same Object-typed
 * fields, so each field's real type depends on kind.
 */
package diet.dietai.core.ui.dialogs;

import androidx.compose.ui.text.TextRange;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import diet.dietai.core.common.enums.NutrientUnit;
import diet.dietai.core.common.enums.WaterLogUnits;
import diet.dietai.logfood.logscreen.LogFoodScreen;
import diet.dietai.logfood.logscreen.LogFoodViewModel;

import kotlin.Pair;

import java.util.concurrent.ExecutorService;

public final class SubmitNutrientAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * A Function1 for kinds 0 and 1, a CoroutineScope for kind 2.
     */
    public final Object onSubmit;
    /**
     * A Function0 for kinds 0 and 1, an ExecutorService for kind 2.
     */
    public final Object onDismiss;
    public final MutableState valueState;
    public final MutableState enabledState;
    /**
     * A MutableState holding the selected unit for kinds 0 and 1, a LogFoodViewModel for kind 2.
     */
    public final Object unitState;
    /**
     * A MutableState holding the dialog-open flag for kinds 0 and 1, a LogFoodScreen for kind 2.
     */
    public final Object dialogOpenState;
    public final MutableState amountState;

    public SubmitNutrientAction(kotlin.jvm.functions.Function1 onSubmit, kotlin.jvm.functions.Function0 onDismiss, MutableState valueState, MutableState enabledState, MutableState amountState, MutableState unitState, MutableState dialogOpenState, int kind) {

        this.kind = kind;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.valueState = valueState;
        this.enabledState = enabledState;
        this.amountState = amountState;
        this.unitState = unitState;
        this.dialogOpenState = dialogOpenState;
    }

    public SubmitNutrientAction(MutableState valueState, kotlinx.coroutines.CoroutineScope scope, ExecutorService executor, MutableState enabledState, LogFoodViewModel viewModel, LogFoodScreen screen, MutableState amountState) {
        this.kind = 2;
        this.valueState = valueState;
        this.onSubmit = scope;
        this.onDismiss = executor;
        this.enabledState = enabledState;
        this.unitState = viewModel;
        this.dialogOpenState = screen;
        this.amountState = amountState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 onSubmit = (kotlin.jvm.functions.Function1) this.onSubmit;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.onDismiss;
                MutableState unitState = (MutableState) this.unitState;
                MutableState dialogOpenState2 = (MutableState) this.dialogOpenState;
                MutableState valueState2 = this.valueState;
                String textContent = ((TextFieldValue) valueState2.getValue()).getText();
                // && binds tighter than ||, so this reads as (text present and x0 false) or
                // enabledState false. For example, when enabledState is false the submit goes
                // ahead whatever the text is.
                if (textContent != null && !kotlin.text.o_2.x0(textContent) || !((Boolean) this.enabledState.getValue())) {
                    // The amount comes from amountState, not from the text. The text only gates
                    // whether the submit happens.
                    double amount = ((Number) this.amountState.getValue()).doubleValue();
                    NutrientUnit selectedUnit = (NutrientUnit) unitState.getValue();
                    // onSubmit runs before dismiss, close and text reset, so it sees the amount
                    // and unit while the dialog state is still untouched.
                    onSubmit.invoke(new Pair<>(Double.valueOf(amount), selectedUnit));
                    onDismiss.invoke();
                    dialogOpenState2.setValue(false);
                    valueState2.setValue(androidx.compose.ui.text.input.HandOnTextInputKt.z_2("", D0.HandOnD0Kt.getB(androidx.compose.ui.text.TextRange.Companion), 4));
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.jvm.functions.Function1 onSubmit2 = (kotlin.jvm.functions.Function1) this.onSubmit;
                kotlin.jvm.functions.Function0 onDismiss2 = (kotlin.jvm.functions.Function0) this.onDismiss;
                MutableState unitState2 = (MutableState) this.unitState;
                MutableState dialogOpenState3 = (MutableState) this.dialogOpenState;
                MutableState valueState3 = this.valueState;
                String textContent2 = ((TextFieldValue) valueState3.getValue()).getText();
                // Same gate as kind 0, except that enabledState is read through
                // WaterLogDialogs.getBooleanValue.
                if (textContent2 != null && !kotlin.text.o_2.x0(textContent2) || !WaterLogDialogs.getBooleanValue(this.enabledState)) {
                    // intValue truncates toward zero, so a stored amount of 250.9 is submitted as
                    // 250.
                    int amount2 = ((Number) this.amountState.getValue()).intValue();
                    WaterLogUnits selectedUnit2 = (WaterLogUnits) unitState2.getValue();
                    onSubmit2.invoke(new Pair<>(Integer.valueOf(amount2), selectedUnit2));
                    onDismiss2.invoke();
                    dialogOpenState3.setValue(false);
                    valueState3.setValue(androidx.compose.ui.text.input.HandOnTextInputKt.z_2("", D0.HandOnD0Kt.getB(androidx.compose.ui.text.TextRange.Companion), 4));
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.onSubmit;
                ExecutorService executor = (ExecutorService) this.onDismiss;
                LogFoodViewModel viewModel = (LogFoodViewModel) this.unitState;
                LogFoodScreen screen = (LogFoodScreen) this.dialogOpenState;
                MutableState amountState = this.amountState;
                throw new UnsupportedOperationException("kind " + this.kind + ": no project code builds it (the log food screen scans barcodes through CameraSetup)");
        }
    }
}
