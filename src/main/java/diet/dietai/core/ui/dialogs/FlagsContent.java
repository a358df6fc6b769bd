package diet.dietai.core.ui.dialogs;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes the sign dialog with its captured callbacks and flags.
 */
public final class FlagsContent implements Function2 {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    /**
     * changed is dropped here; restarts pass the fixed flags below.
     */
    public FlagsContent(int changed, Function0 onConfirm, Function0 onDismiss, boolean primaryFlag, boolean secondaryFlag) {
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The flags come from the constant 3073 on every restart, not from the caller.
        DialogsKt.showSignDialog(this.onConfirm, onDismiss, primaryFlag, secondaryFlag, composer,
                androidx.compose.runtime.b_2.C(3073));
        return Unit.INSTANCE;
    }
}
