/*
 * Stores visibility, the current value and both callbacks, then on each invoke with a Composer
 * calls DialogsKt.showNumberPickerDialog with them.
 */
package diet.dietai.core.ui.dialogs;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes the number picker dialog with its captured arguments.
 */
public final class ToggleSectionContent implements Function2 {
    public final boolean visible;
    public final double value;
    public final Function0 onDismiss;
    public final Function1 onConfirm;

    /**
     * The changed argument is accepted but not stored, so invoke never sees it.
     */
    public ToggleSectionContent(boolean visible, double value, Function0 onDismiss, Function1 onConfirm, int changed) {
        this.visible = visible;
        this.value = value;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Flags are the constant 385 passed through b_2.C, not derived from changed, so every
        // restart sends the same value.
        int flags = androidx.compose.runtime.b_2.C(385);
        DialogsKt.showNumberPickerDialog(visible, value, this.onDismiss, onConfirm, composer, flags);
        return Unit.INSTANCE;
    }
}
